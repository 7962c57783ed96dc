/*
 * Robolectric tests of the identity-authentication screens, run against the stub server through
 * AppDriver. A logged-in supply list opens the authentication screen chosen for that user. Photos
 * are supplied by answering the screen's camera or gallery request with a small JPEG registered in
 * the media store. Results are read from toasts, dialogs and the certification status text. The
 * helpers chain as open, then fill and pick, then submit, then confirmed. The legacy screen has
 * its own slot helpers because its picture menu is a popup window, not a dialog.
 */
package com.aldanor.ddhy;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldanor.ddhy.activity.authentication.AuthenticationActivity_;
import com.aldanor.ddhy.activity.authentication.EnterpriseActivity;
import com.aldanor.ddhy.activity.authentication.InfoDepartmentActivity;
import com.aldanor.ddhy.activity.authentication.PersonalActivity;
import com.aldanor.ddhy.activity.authentication.ViewPicture;
import com.aldanor.ddhy.activity.main.SupplylistDetailsActivity;
import com.aldanor.ddhy.stubserver.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Identity authentication with document photos. Phones start with 1051. */
@RunWith(RobolectricTestRunner.class)
public class AuthenticationTest {
    /**
     * The ID number that every submitting test enters; the approved personal screen shows it back
     * in the ID field.
     */
    private static final String ID = "11010519491231002x";

    /** Opens 身份认证 from the supply list's menu and waits for the user's details. */
    private static Activity open(Activity supply) {
        // The menu entry is clicked only once no dialog is open on the supply list.
        AppDriver.waitFor(() -> AppDriver.dialog().isEmpty());
        AppDriver.click(supply, "身份认证");
        return loaded(AppDriver.next());
    }

    private static Activity loaded(Activity a) {
        // A screen counts as ready when no dialog is open and the status text is non-empty. The
        // status is filled only after the user's details arrive, so fields read earlier would
        // still hold their defaults.
        AppDriver.waitFor(() -> AppDriver.dialog().isEmpty() && text(a, R.id.text_Certification).length() > 0);
        return a;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void fill(Activity a, String name, String idNo) {
        ((EditText) a.findViewById(R.id.edit_fullName)).setText(name);
        ((EditText) a.findViewById(R.id.edit_idNumber)).setText(idNo);
    }

    /** Taps 提交认证; returns the toast it gives. */
    private static String submit(Activity a) {
        // Clearing earlier toasts makes the return value this tap's toast, or null when the tap
        // shows none, as on a form under review.
        ShadowToast.reset();
        AppDriver.click(a, "提交认证");
        // A fixed pause is used instead of waitFor because some taps show no toast at all, and a
        // wait on a toast would never end.
        AppDriver.settle(200);
        return AppDriver.toast();
    }

    /** Taps a photo slot and one of its menu items. */
    private static void slot(Activity a, int slot, String item) {
        ((GridView) a.findViewById(R.id.gridview_Picture)).performItemClick(null, slot, slot);
        // The slot tap opens a menu dialog; the item is clicked by its text.
        AppDriver.click(a, item);
    }

    /** Takes (拍照) or picks (从相机相册选择) a picture for the slot; returns the upload's toast. */
    private static String pick(Activity a, int slot, String how) throws Exception {
        // The item 拍照 is answered as a camera result; any other item is answered as a gallery
        // result.
        slot(a, slot, how);
        answer(a, how.equals("拍照"), Activity.RESULT_OK);
        // The upload runs asynchronously, so the first toast after answer's reset is its result.
        AppDriver.waitFor(() -> AppDriver.toast() != null);
        return AppDriver.toast();
    }

    /** Answers the screen's camera or gallery request as those apps do: a JPEG in the media store. */
    private static void answer(Activity a, boolean camera, int result) throws Exception {
        // The reset makes pick's wait see only the toast that follows this answer.
        ShadowToast.reset();
        // This is the request the slot tap has just started; if the tap started none, r is null
        // and the next lines throw.
        IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        ContentResolver cr = a.getContentResolver();
        ContentValues v = new ContentValues();
        v.put(MediaStore.Images.Media.DISPLAY_NAME, "p.jpg");
        // For the camera, the app has already put its own output uri in EXTRA_OUTPUT. For the
        // gallery, the test inserts a new media-store row named p.jpg and hands its uri back.
        Uri uri = camera ? (Uri) r.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)
                : cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v);
        String path = uri.getPath();
        // The path of a content uri is not a file path, so the row's DATA column supplies the file
        // behind it.
        if ("content".equals(uri.getScheme())) {
            Cursor c = cr.query(uri, new String[] {MediaStore.Images.Media.DATA}, null, null, null);
            c.moveToFirst();
            path = c.getString(0);
            c.close();
        }
        ByteArrayOutputStream jpg = new ByteArrayOutputStream();
        // An 8x8 black RGB JPEG is encoded with ImageIO, which is available because Robolectric
        // runs on the desktop JVM.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", jpg);
        // The parent directories are created first, since the media-store or camera path may point
        // into folders that don't exist yet in the test filesystem.
        new File(path).getParentFile().mkdirs();
        Files.write(new File(path).toPath(), jpg.toByteArray());
        // Reads through the ContentResolver get the same bytes that were written to the file,
        // whichever way the app opens the picture.
        shadowOf(cr).registerInputStream(uri, new ByteArrayInputStream(jpg.toByteArray()));
        // The camera result carries an empty intent, because the picture is already at the
        // requested output. The gallery result carries the picked uri as its data.
        shadowOf(a).receiveResult(r.intent, result, camera ? new Intent() : new Intent().setData(uri));
    }

    /** Confirms the 请求成功 dialog; the screen reloads the user. */
    private static void confirmed(Activity a, String status) {
        // The status changes only after the dialog is confirmed and the user reloads, so the test
        // waits for the status text, not for the dialog to close.
        AppDriver.waitFor(() -> AppDriver.dialog().contains("请求成功,点击确定刷新"));
        AppDriver.click(a, "确定");
        AppDriver.waitFor(() -> text(a, R.id.text_Certification).equals(status));
    }

    @Test
    public void personalDocumentsGoToReviewAndApprovalLetsTheUserGrabCargo() throws Exception {
        // The screen chosen depends on the middle code: in these tests E2101 gives
        // PersonalActivity, E2102 EnterpriseActivity and E2103 InfoDepartmentActivity. The last
        // code sets the starting status: E0401 未认证, E0402 审核中, E0404 认证失败.
        Activity supply = AppDriver.loggedIn("10510000001", "E2101", "E0401");
        Activity a = open(supply);
        assertTrue(a instanceof PersonalActivity);
        assertEquals("未认证", text(a, R.id.text_Certification));
        assertEquals("10510000001", text(a, R.id.text_Account));
        // All three personal slots are filled, mixing the gallery and camera paths.
        assertEquals("上传成功", pick(a, 0, "从相机相册选择"));
        assertEquals("上传成功", pick(a, 1, "拍照"));
        assertEquals("上传成功", pick(a, 2, "拍照"));
        fill(a, "张三", ID);
        // The submit's toast is ignored here; success is checked through the dialog that confirmed
        // waits for.
        submit(a);
        confirmed(a, "审核中");
        // Once the user is under review, the submit button no longer takes clicks.
        assertFalse(a.findViewById(R.id.button_Submit).isClickable());
        // The screen is finished so that the next open starts a fresh screen that reloads the
        // user.
        a.finish();

        // The stub server moves the user to E0403, which the reopened screen shows as 认证成功.
        assertEquals("success", AppDriver.server().approve("10510000001", "E0403"));
        Activity b = open(supply);
        assertEquals("认证成功", text(b, R.id.text_Certification));
        assertEquals(ID, text(b, R.id.edit_idNumber));
        // the approved documents come back from the image host; the only choice is to view one
        slot(b, 2, "查看相册详情");
        // Slot 2 opens the viewer titled 其他证件. Its mPath extra must name an existing local file,
        // not an address.
        Activity view = AppDriver.next();
        assertTrue(view instanceof ViewPicture);
        assertEquals("其他证件", text(view, R.id.text_photoName));
        assertTrue(new File(view.getIntent().getStringExtra("mPath")).isFile());
        b.finish();
        // Once approved, tapping the first cargo's grab button opens its details screen.
        supply.findViewById(R.id.supplylistitem_image_a).performClick(); // 接单
        assertTrue(AppDriver.next() instanceof SupplylistDetailsActivity);
    }

    @Test
    public void enterpriseRequiresCompanyAndSixDocumentsAfterRejection() throws Exception {
        Activity a = open(AppDriver.loggedIn("10510000002", "E2102", "E0404"));
        assertTrue(a instanceof EnterpriseActivity);
        assertEquals(8, ((GridView) a.findViewById(R.id.gridview_Picture)).getChildCount()); // every slot lays out
        assertEquals("认证失败", text(a, R.id.text_Certification));
        // Validation runs in a fixed order, and each submit returns the toast for the first gap it
        // finds: name, then ID format, then company name, then each document in slot order.
        assertEquals("请输入姓名", submit(a));
        fill(a, "王五", "110105194912310021");
        // The app rejects this ID number with the quoted toast; the accepted number is ID.
        assertEquals("请输入正确的身份证号(字母小写)", submit(a));
        fill(a, "王五", ID);
        assertEquals("请输入企业名称", submit(a));
        ((EditText) a.findViewById(R.id.edit_enterpriseName)).setText("五洲物流");
        // Each loop step checks that the form complains about slot i and then fills slot i, so the
        // next submit moves on to slot i+1. Submission succeeds after six of the eight slots are
        // filled, so slots 6 and 7 are optional.
        String[] missing = {"请上传身份证照片正面", "请上传身份证照片反面", "请上传运输许可证", "请上传营业执照", "请上传税务登记证", "请上传组织机构代码"};
        for (int i = 0; i < missing.length; i++) {
            assertEquals(missing[i], submit(a));
            assertEquals("上传成功", pick(a, i, "拍照"));
        }
        submit(a);
        confirmed(a, "审核中");
        assertEquals("五洲物流", text(a, R.id.edit_enterpriseName));
    }

    @Test
    public void infoDepartmentRequiresLicenceAndOrganisationCode() throws Exception {
        Activity a = open(AppDriver.loggedIn("10510000003", "E2103", "E0401"));
        assertTrue(a instanceof InfoDepartmentActivity);
        // The info-department screen lays out 6 slots, of which the loop below shows 4 are
        // required.
        assertEquals(6, ((GridView) a.findViewById(R.id.gridview_Picture)).getChildCount());
        fill(a, "赵六", ID);
        ((EditText) a.findViewById(R.id.edit_enterpriseName)).setText("六合信息部");
        String[] missing = {"请上传身份证照片正面", "请上传身份证照片反面", "请上传营业执照", "请求上传组织机构代码"};
        for (int i = 0; i < missing.length; i++) {
            assertEquals(missing[i], submit(a));
            assertEquals("上传成功", pick(a, i, "从相机相册选择"));
        }
        submit(a);
        confirmed(a, "审核中");
    }

    @Test
    public void typeSheetOpensTheOtherScreens() throws Exception {
        Activity a = open(AppDriver.loggedIn("10510000004", "E2101", "E0401"));
        // The loop switches through all three types. Each choice finishes the current screen and
        // opens the chosen one, ending back on the personal screen.
        String[] to = {"企业", "信息部", "个人"};
        Class<?>[] screen = {EnterpriseActivity.class, InfoDepartmentActivity.class, PersonalActivity.class};
        for (int i = 0; i < to.length; i++) {
            AppDriver.click(a, "点击切换");
            AppDriver.click(a, to[i]);
            assertTrue(a.isFinishing());
            // loaded is needed because each new screen fetches the user again before its fields
            // are filled.
            a = loaded(AppDriver.next());
            assertTrue(screen[i].isInstance(a));
        }
    }

    @Test
    public void pickedPictureOpensInTheViewerWithItsTitle() throws Exception {
        Activity a = open(AppDriver.loggedIn("10510000005", "E2101", "E0401"));
        // Slot 1 is the ID card's back side, whose viewer title is checked below.
        assertEquals("上传成功", pick(a, 1, "从相机相册选择"));
        slot(a, 1, "查看相册详情");
        Activity view = AppDriver.next();
        assertEquals("身份证反面", text(view, R.id.text_photoName));
        // A freshly picked picture is viewed from a copy under the app's cache directory, not from
        // the media-store path.
        assertTrue(view.getIntent().getStringExtra("mPath").startsWith(a.getCacheDir().getPath()));
        // the viewer shows the 8×8 picture itself, which Glide cross-fades to from the loading placeholder
        ImageView image = view.findViewById(R.id.imageViewTouch);
        // Glide cross-fades from its placeholder, and layer 1 of the TransitionDrawable is the
        // loaded picture; width 8 identifies the JPEG written by answer.
        AppDriver.waitFor(() -> image.getDrawable() instanceof TransitionDrawable
                && ((TransitionDrawable) image.getDrawable()).getDrawable(1).getIntrinsicWidth() == 8);
    }

    @Test
    public void reviewLocksTheForm() throws Exception {
        Activity a = open(AppDriver.loggedIn("10510000006", "E2101", "E0402"));
        assertEquals("审核中", text(a, R.id.text_Certification));
        // Under review, tapping submit shows no toast.
        assertNull(submit(a));
        AppDriver.click(a, "点击切换");
        // Under review, tapping 点击切换 opens no type sheet, so no dialog text is present.
        assertEquals("", AppDriver.dialog());
        ((GridView) a.findViewById(R.id.gridview_Picture)).performItemClick(null, 0, 0);
        assertFalse(AppDriver.dialog().contains("拍照"));
    }

    @Test
    public void slotTapBeforeTheUserLoadedDoesNothing() throws Exception {
        Activity supply = AppDriver.loggedIn("10510000009", "E2101", "E0401");
        AppDriver.waitFor(() -> AppDriver.dialog().isEmpty());
        // Sessions are expired before the screen opens, so loading the user's details fails with
        // the toast awaited below.
        AppDriver.server().expireSessions("10510000009");
        AppDriver.click(supply, "身份认证");
        Activity a = AppDriver.next();
        AppDriver.waitFor(() -> "用户信息初始化失败".equals(AppDriver.toast()));
        ((GridView) a.findViewById(R.id.gridview_Picture)).performItemClick(null, 0, 0);
        // With no user loaded, a slot tap offers no picture menu.
        assertFalse(AppDriver.dialog().contains("拍照"));
    }

    @Test
    public void cancelledPictureOrExpiredSessionUploadsNothing() throws Exception {
        Activity a = open(AppDriver.loggedIn("10510000007", "E2101", "E0401"));
        fill(a, "张三", ID);
        slot(a, 0, "拍照");
        // A cancelled camera result must start no upload.
        answer(a, true, Activity.RESULT_CANCELED);
        AppDriver.settle(300);
        // No toast means no upload was attempted, and the submit below still asks for slot 0.
        assertNull(AppDriver.toast());
        assertEquals("请上传身份证照片正面", submit(a));
        AppDriver.server().expireSessions("10510000007");
        // With the session expired, the upload fails with 上传失败, and a dialog asks the user to log
        // in again.
        assertEquals("上传失败", pick(a, 0, "从相机相册选择"));
        assertTrue(AppDriver.dialog().contains("请重新登录"));
    }

    @Test
    public void legacyScreenPicksTypeUploadsSubmitsAndViews() throws Exception {
        Activity supply = AppDriver.loggedIn("10510000008", "E2101", "E0401");
        open(supply).finish(); // caches the user's details, which this screen reads
        // The legacy screen is started directly, because the supply list's menu opens the newer
        // screens.
        Activity a = AppDriver.start(new Intent(supply, AuthenticationActivity_.class));
        GridView grid = a.findViewById(R.id.gridview_Picture);
        AppDriver.click(a, "点击切换");
        AppDriver.click(a, "企业");
        AppDriver.settle(100);
        // Choosing 企业 gives the grid's adapter 8 slots.
        assertEquals(8, grid.getAdapter().getCount());
        AppDriver.click(a, "点击切换");
        AppDriver.click(a, "个人");
        AppDriver.settle(100);
        // Choosing 个人 hides the company-name row.
        assertEquals(View.GONE, a.findViewById(R.id.linear_enterpriseName).getVisibility());
        fill(a, "李四", ID);
        // The legacy menu's gallery item is 从相册选择; slot 0 uses the gallery and slot 1 the camera.
        String[] item = {"从相册选择", "拍照"};
        for (int i = 0; i < 2; i++) {
            // The submit button is not clickable with zero or one document uploaded; it works once
            // both are in.
            assertFalse(a.findViewById(R.id.button_Submit).isClickable());
            legacySlot(grid, i, item[i]);
            answer(a, i == 1, Activity.RESULT_OK);
            AppDriver.waitFor(() -> AppDriver.toast() != null);
            assertEquals("上传成功", AppDriver.toast());
        }
        SupplyTest.network(false); // offline, the submit gives up and closes its progress dialog
        assertEquals("网络连接失败,请检查网络", submit(a));
        assertEquals("", AppDriver.dialog());
        SupplyTest.network(true);
        // Back online, the same form submits and shows 提交成功.
        assertEquals("提交成功", submit(a));
        AppDriver.waitFor(() -> text(a, R.id.text_Certification).equals("审核中"));
        legacySlot(grid, 0, "查看大图");
        Activity view = AppDriver.next();
        assertEquals("身份证正面", text(view, R.id.text_photoName));
        // After the submit, the slot's viewer gets the server's preview address instead of a local
        // file.
        assertTrue(view.getIntent().getStringExtra("mPath").startsWith("http://ddhy.example/app/img/preview/"));
        a.finish();
        // started again, it shows the state the submit cached
        assertEquals("审核中", text(AppDriver.start(new Intent(supply, AuthenticationActivity_.class)), R.id.text_Certification));
    }

    @Test
    public void legacyScreenOfARejectedUserKeepsEveryDocumentOnFile() throws Exception {
        Activity supply = AppDriver.loggedIn("10510000010", "E2101", "E0401");
        Activity personal = open(supply);
        pick(personal, 0, "拍照");
        pick(personal, 1, "拍照");
        fill(personal, "张三", ID);
        submit(personal);
        confirmed(personal, "审核中");
        personal.finish();
        // The stub server moves the user to E0404, the rejected state.
        AppDriver.server().approve("10510000010", "E0404");
        open(supply).finish(); // caches the rejected user's details
        Activity a = AppDriver.start(new Intent(supply, AuthenticationActivity_.class));
        GridView grid = a.findViewById(R.id.gridview_Picture);
        // Even for a rejected user, the legacy menu shows 查看大图 for slot 1, and its viewer opens
        // the server's preview address.
        View view = legacyItem(grid, 1, "查看大图");
        assertEquals(View.VISIBLE, view.getVisibility());
        view.performClick();
        assertTrue(AppDriver.next().getIntent().getStringExtra("mPath").startsWith("http://ddhy.example/app/img/preview/"));
    }

    /** Taps a slot of the legacy screen; returns the row of its bottom menu's item. */
    private static View legacyItem(GridView grid, int slot, String item) {
        grid.performItemClick(null, slot, slot);
        // The legacy menu is a PopupWindow, so it is found through the application shadow's latest
        // popup, not through the dialog text.
        View menu = shadowOf(AppDriver.app()).getLatestPopupWindow().getContentView();
        // The item's row is the text view's parent, and the click listener sits on that row.
        return (View) AppDriver.find(menu, item).getParent();
    }

    /** Taps a slot of the legacy screen and an item of its bottom menu. */
    private static void legacySlot(GridView grid, int slot, String item) {
        // The legacy screen has no dialog menu, so the tap goes through legacyItem's popup row.
        legacyItem(grid, slot, item).performClick();
    }
}
