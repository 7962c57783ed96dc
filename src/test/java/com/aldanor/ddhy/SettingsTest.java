/*
 * Tests the settings screen of a logged-in user and the update screen reached from it: version
 * check, apk download with retry, the install check, password change, cache clearing and logout.
 * settings reaches the screen through the side menu; submit fills the three password fields and
 * returns the toast that follows; downloaded advances the main looper's clock while it polls the
 * progress text. Tests that raise the server's app version restore 1.0 in a finally block.
 */
package com.aldanor.ddhy;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.aldanor.ddhy.activity.Login.AppVersionUpdateActivity;
import com.aldanor.ddhy.activity.Login.LoginActivity;
import com.aldanor.ddhy.activity.Settings.SettingsActivity;
import com.aldanor.ddhy.activity.main.SupplylistActivity;
import com.aldanor.ddhy.cache.GlobalCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;

import static com.aldanor.ddhy.stubserver.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** The settings screen, reached from the side menu of a logged-in user. */
    private static Activity settings(String phone) throws Exception {
        Activity supply = loggedIn(phone, "E2101", "E0403");
        // A dialog on the supply list must be closed before the side-menu button is tapped.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        supply.findViewById(R.id.iv_back).performClick();
        click(supply, "设置");
        return next();
    }

    /** Types the three passwords, submits and returns the toast the screen shows. */
    private static String submit(Activity change, String old, String pw, String again) {
        ((EditText) change.findViewById(R.id.edit_oldPassworda_A)).setText(old);
        ((EditText) change.findViewById(R.id.edit_newPassword_A)).setText(pw);
        ((EditText) change.findViewById(R.id.edit_newPassword_B)).setText(again);
        // Clears earlier toasts so the wait below returns the toast of this submit only.
        ShadowToast.reset();
        click(change, "确认修改");
        waitFor(() -> toast() != null);
        return toast();
    }

    /** Waits, with the main looper's clock running (FileDownloader posts its callbacks delayed), for this text. */
    private static void downloaded(Activity update, String text) {
        TextView kb = update.findViewById(R.id.tv_KB);
        waitFor(() -> {
            // Each poll moves the clock on by 20 ms, so callbacks posted with a delay get to run
            // between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return text.equals(kb.getText().toString());
        });
    }

    @Test
    public void showsVersionAndChecksForUpdate() throws Exception {
        Activity settings = settings("13611000001");
        // The screen text shows the installed version, V 1.0, right after the check-for-update
        // entry.
        assertTrue(screen(settings).contains("检查更新\nV 1.0\n"));
        click(settings, "检查更新");
        waitFor(() -> "已是最新版本".equals(toast()));
        server().setAppVersion("2.0");
        try {
            click(settings, "检查更新");
            waitFor(() -> dialog().contains("有新版本,是否立即更新?"));
            click(settings, "稍后更新");
            // Choosing to update later only closes the dialog: it starts no activity.
            assertEquals("", dialog());
            assertNull(nextStarted(null));
            click(settings, "检查更新");
            waitFor(() -> dialog().contains("确定更新"));
            click(settings, "确定更新");
            Activity update = next();
            assertTrue(update instanceof AppVersionUpdateActivity);
            assertEquals("2.0", update.getIntent().getStringExtra("mVersion"));
            // Accepting the update also finishes the settings screen.
            assertTrue(settings.isFinishing());
        } finally {
            server().setAppVersion("1.0");
        }
    }

    @Test
    public void updateDownloadsRetriesAndInstallsOnlyThisAppsApk() throws Exception {
        // External storage is mounted, since the apk is written there.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // With no apk on the server the first download fails, which shows the retry text.
        server().setApk(null);
        server().setAppVersion("2.0");
        Activity update;
        try {
            launch();
            Activity login = next();
            tapSignIn(login, "13611000002", "123456");
            waitFor(() -> dialog().contains("确定更新"));
            click(login, "确定更新");
            update = next();
        } finally {
            server().setAppVersion("1.0");
        }
        downloaded(update, "下载失败,点击重新下载");
        server().setApk(new byte[300000]);
        click(update, "下载失败,点击重新下载");
        downloaded(update, "下载成功,点击安装");
        // The file is saved under Freight/download/, named after the app and the version 2.0.
        File apk = new File(Environment.getExternalStorageDirectory(), "Freight/download/货运助手2.0.apk");
        assertEquals(300000, apk.length());
        // 300000 bytes / 1024 = 292.96875, shown as 292.97KB for both the bytes done and the
        // total.
        assertEquals("292.97KB/292.97KB", GlobalCache.getSPUtils().getString("KB"));
        assertEquals(100, (int) ReflectionHelpers.getField(update.findViewById(R.id.numberbar), "mProgress"));

        // Robolectric reads no apk: it is told what the downloaded file holds.
        ShadowPackageManager pm = shadowOf(update.getPackageManager());
        // The installed app is given signature 0a0b and the archive 0c0d; with these different
        // signatures the install is refused, the file is deleted, the failure text comes back and
        // no VIEW intent is started.
        Signature[] own = {new Signature("0a0b")};
        pm.getInternalMutablePackageInfo(update.getPackageName()).signatures = own;
        PackageInfo archive = new PackageInfo();
        archive.packageName = update.getPackageName();
        archive.signatures = new Signature[] {new Signature("0c0d")};
        pm.setPackageArchiveInfo(apk.getPath(), archive);
        click(update, "下载成功,点击安装");
        assertEquals("下载失败,点击重新下载", ((TextView) update.findViewById(R.id.tv_KB)).getText().toString());
        assertFalse(apk.exists());
        assertNull(nextStarted(Intent.ACTION_VIEW));

        click(update, "下载失败,点击重新下载");
        downloaded(update, "下载成功,点击安装");
        // With matching signatures, install starts a VIEW intent for the file's Uri with the apk
        // MIME type.
        archive.signatures = own;
        click(update, "下载成功,点击安装");
        Intent install = nextStarted(Intent.ACTION_VIEW);
        assertEquals(Uri.fromFile(apk), install.getData());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // Exiting from the update screen leads to login.
        click(update, "货运助手2.0.apk,点击退出");
        assertTrue(next() instanceof LoginActivity);
    }

    @Test
    public void changePasswordChecksThenStoresTheNewOne() throws Exception {
        Activity settings = settings("13611000003");
        click(settings, "修改密码");
        Activity change = next();
        assertTrue(settings.isFinishing());
        // The checks run in this order: length 6 to 12, both new passwords equal, then the old
        // password on the server.
        assertEquals("亲,请输入6-12位的密码", submit(change, "123456", "12345", "12345"));
        assertEquals("两次输入的密码不一致", submit(change, "123456", "1234567", "7654321"));
        assertEquals("原密码错误", submit(change, "000000", "654321", "654321"));
        ((EditText) change.findViewById(R.id.edit_oldPassworda_A)).setText("123456");
        click(change, "确认修改");
        Activity login = next();
        assertTrue(login instanceof LoginActivity);
        // The change ends on the login screen, and only the new password signs in.
        assertTrue(signIn(login, "13611000003", "654321") instanceof SupplylistActivity);
    }

    @Test
    public void clearCacheEmptiesTheInternalCache() throws Exception {
        Activity settings = settings("13611000004");
        // A file in the app's internal cache dir is what the clearing has to remove.
        File junk = new File(settings.getCacheDir(), "junk");
        assertTrue(junk.createNewFile());
        click(settings, "清除缓存");
        waitFor(() -> "清理完成".equals(toast()) && !junk.exists());
        // A progress toast is shown before the completion toast.
        assertTrue(ShadowToast.showedToast("清理中..."));
    }

    @Test
    public void logoutEndsTheSessionAndOpensLogin() throws Exception {
        Activity settings = settings("13611000005");
        click(settings, "退出登录");
        // dialog() gives the dialog's texts one per line: message, then cancel and confirm.
        assertEquals("是否确定退出程序?\n取消\n确定\n", dialog());
        click(settings, "确定");
        assertTrue(next() instanceof LoginActivity);
        // After logout, the next remote request is answered with "needLogin", so the session is
        // ended on the server as well.
        assertEquals("needLogin", ((SettingsActivity) settings).mRemoteService.currentDetail().getMsg());
    }
}
