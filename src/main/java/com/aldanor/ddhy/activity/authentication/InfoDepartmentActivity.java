/*
 * Shows an identity verification form, loads the current user's details and per-slot document
 * photos, uploads replacement photos and submits the form. initViews sets up the photo grid and
 * starts loadUserInformation on a worker thread. Its result goes to saveUserInformation on the UI
 * thread, which caches the user, fills the fields, locks or unlocks them by status, stores mUser
 * and seeds the adapter with the ids already on the server. A grid tap records mPosition and opens
 * an action sheet; a path handed to setPath is previewed and then uploaded, and the returned id
 * goes into mMapID. Submit validates the inputs, sends modifyCurrent, and on success offers a
 * reload through the same load path. mPosition is shared by the tap, the sheet, setPath and
 * uploadPhotos, so each pick must finish before the next slot is tapped.
 */
package com.aldanor.ddhy.activity.authentication;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldanor.ddhy.R;
import com.aldanor.ddhy.activity.BaseActivity;
import com.aldanor.ddhy.activity.BaseAdapter.AuthenticationAdapter;
import com.aldanor.ddhy.cache.GlobalCache;
import com.aldanor.ddhy.model.User;
import com.aldanor.ddhy.model.UserCard;
import com.aldanor.ddhy.remote.ChangeUserInfoResp;
import com.aldanor.ddhy.remote.CurrentDetailResp;
import com.aldanor.ddhy.remote.UploadPhotoResp;
import com.aldanor.ddhy.remote.UploadService;
import com.aldanor.ddhy.shared.BusinessException;
import com.aldanor.ddhy.util.CameraUtils;
import com.aldanor.ddhy.util.NetworkUtils;
import com.aldanor.ddhy.util.RegularExpressionUtils;
import com.aldanor.ddhy.util.StringUtils;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.flyco.dialog.widget.NormalDialog;
import com.jaeger.library.StatusBarUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.authentication_info_department_activity)
public class InfoDepartmentActivity extends BaseActivity {
    @ViewById(R.id.linear_userType)
    LinearLayout linear_userType;
    @ViewById(R.id.text_userType)
    TextView text_userType;
    @ViewById(R.id.view_straightLine_B)
    View view_straightLine_B;
    @ViewById(R.id.text_Account)
    TextView text_Account;
    @ViewById(R.id.text_Certification)
    TextView text_Certification;
    @ViewById(R.id.edit_fullName)
    EditText edit_fullName;
    @ViewById(R.id.edit_idNumber)
    EditText edit_idNumber;
    @ViewById(R.id.linear_enterpriseName)
    LinearLayout linear_enterpriseName;
    @ViewById(R.id.edit_enterpriseName)
    EditText edit_enterpriseName;
    @ViewById(R.id.gridview_Picture)
    GridView gridview_Picture;
    @ViewById(R.id.button_Submit)
    Button button_Submit;

    /**
     * Holds each grid slot's preview, local path and server id; this screen reads paths back from
     * it through getMapPath.
     */
    public AuthenticationAdapter mAuthenticationAdapter;
    private String mName;
    private String mIdCard;
    private String mEnterpriseName;
    /**
     * Ids from the server at load time, keyed by grid slot: 0 ID front, 1 ID back, 2 business
     * licence, 3 organization code, 4 and 5 the first two cards. Only initCredentials fills it, and
     * it is never cleared.
     */
    private Map<Integer, Long> mMapInitID  = new HashMap<Integer, Long>();
    /**
     * Ids returned by uploads on this screen, using the same slot keys. Only this map is checked
     * by validateFields and sent on submit.
     */
    private Map<Integer, Long> mMapID = new HashMap<Integer, Long>();
    private UploadService mUploadService;
    private CameraUtils mCameraUtils;
    /**
     * Grid slot of the last tap, from 0 to 5. It is read again when the sheet closes, in setPath
     * and when the upload result arrives, so a later tap changes which slot the result is stored
     * under.
     */
    private int mPosition;
    /**
     * Slot titles from the authentication string array, indexed by mPosition when a photo is
     * opened for viewing.
     */
    private String[] mTitle;
    /**
     * Stays null until a load succeeds, and itemClick relies on that to ignore taps before then.
     */
    private User   mUser;


    @AfterViews
    void initViews() {
        // 设置状态栏
        StatusBarUtil.setColorNoTranslucent(InfoDepartmentActivity.this, Color.parseColor("#2bb8aa"));
        // 设置标题
        initHeader("个人中心", View.VISIBLE);
        // 从strings.xml文件中获取出文件数组
        mTitle = getResources().getStringArray(R.array.authentication);
        mUploadService = new UploadService();
        // 初始化相机工具
        mCameraUtils = new CameraUtils(InfoDepartmentActivity.this);
        // 显示网格列表视图
        mAuthenticationAdapter = new AuthenticationAdapter(InfoDepartmentActivity.this, 3);
        gridview_Picture.setAdapter(mAuthenticationAdapter);
        // This progress dialog is closed by saveUserInformation once a response arrives, or by the
        // dismiss at the end of loadUserInformation when the request fails or there is no network.
        showProgressDialog();
        loadUserInformation();
    }

    // 加载个人资料数据
    @Background
    public void loadUserInformation(){
        // With no network the request is skipped and only the textD message is shown.
        if (NetworkUtils.checkNetworkAvailable(this)) {
            try {
                CurrentDetailResp currentDetailResp = mRemoteService.currentDetail();
                saveUserInformation(currentDetailResp);
                // The return skips the trailing dismiss, because saveUserInformation closes the
                // dialog on the UI thread.
                return;
            }catch (BusinessException ex){
                // BusinessException is caught before Exception so that the server's own message is
                // shown instead of the generic one.
                showToastUi(ex.getErrMsg());
            }catch (Exception ex) {
                showToastUi("用户信息初始化失败");
            }
        }else {

            showToastUi(getString(R.string.textD));
        }
        dismissProgressDialog();
    }

    @UiThread
    public void saveUserInformation(CurrentDetailResp mCurrentDetailResp) {
        dismissProgressDialog();
        // On an unsuccessful response nothing is cached and mUser keeps its old value, so on a
        // first load grid taps are still ignored.
        if (mCurrentDetailResp.getSuccess()) {
            // 全局缓存
            GlobalCache.getUserinfo().setCurrentDetailResp(mCurrentDetailResp);
            // 保存用户信息
            GlobalCache.getUserinfo().setUser(mCurrentDetailResp.getUser());
            // 判断状态
            authenticatingState(mCurrentDetailResp.getUser());
            // 获取用户信息
            mUser = mCurrentDetailResp.getUser();

            // 初始化证件信息
            initCredentials(mCurrentDetailResp);
        }else {
            dialogShowUi(mCurrentDetailResp.getMsg());
            showToastUi("用户信息初始化失败");
        }
    }

    /**
     *  判断认证状态
     */
    public void authenticatingState(User user){
        // E0401 and E0404 leave the form editable, and so does any other status, null included.
        // E0402 and E0403 lock it. For example, "E0402" shows 审核中 and disables the inputs and the
        // submit button. Calling equals on the literal keeps a null status from throwing.
        if ("E0401".equals(user.getAuthStatus())) {
            initData("未认证",true,user);
        }else if ("E0402".equals(user.getAuthStatus())) {
            initData("审核中",false,user);
        }else if ("E0403".equals(user.getAuthStatus())) {
            initData("认证成功",false,user);
        }else if ("E0404".equals(user.getAuthStatus())){
            initData("认证失败",true,user);
        }else {
            initData("认证失败",true,user);
        }
    }

    /**
     * Exceptions are printed and swallowed. A failure part way through leaves the remaining fields
     * and the lock flags as they were.
     */
    private void initData(String text, boolean editable,User user) {
        try{
            text_Account.setText(StringUtils.makeNonNull(user.getMobilePhone()));
            text_Certification.setText(StringUtils.makeNonNull(text));
            edit_fullName.setText(StringUtils.makeNonNull(user.getRealName()));
            edit_idNumber.setText(StringUtils.makeNonNull(user.getCardNo()));
            edit_enterpriseName.setText(StringUtils.makeNonNull(user.getCompanyName()));

            // Every input and the submit button follow editable, so a locked state blocks typing,
            // type switching and submitting.
            edit_fullName.setFocusable(editable);
            edit_idNumber.setFocusable(editable);
            edit_enterpriseName.setFocusable(editable);
            button_Submit.setClickable(editable);
            linear_userType.setClickable(editable);
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }


    /**
     * 初始化已有的证件文件id
     */
    void initCredentials(CurrentDetailResp mCurrentDetailResp) {

        // Any exception here is printed and swallowed, and setID is then skipped, so the grid does
        // not receive the loaded ids.
        try {
            // 初始化证件集合数据和个人数据
            if (mCurrentDetailResp != null){
                // 获取证件列表
                List<UserCard> cards = mCurrentDetailResp.getCards();
                // 获取人员信息
                User user = mCurrentDetailResp.getUser();
                if (cards != null) {
                    // Only the first two cards are kept. One card fills slot 4; three cards fill
                    // slots 4 and 5 and the third is dropped. An empty list leaves both slots as
                    // they were.
                    if (cards.size() == 1) {
                        mMapInitID.put(4, cards.get(0).getCardfileid());
                    }else if (cards.size() >= 2) {
                        mMapInitID.put(4, cards.get(0).getCardfileid());
                        mMapInitID.put(5, cards.get(1).getCardfileid());
                    }
                }
                // 获取个人的资料
                if (user != null){
                    mMapInitID.put(0, user.getCardNoZmFid());
                    mMapInitID.put(1, user.getCardNoFmFid());
                    mMapInitID.put(2, user.getBusinessLicenseFid());
                    mMapInitID.put(3, user.getOrganizationCodeFid());
                }
            }
            // 赋值数据
            mAuthenticationAdapter.setID(mMapInitID,"id");
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Click({R.id.linear_userType, R.id.iv_back, R.id.button_Submit})
    void onClick(View view) {
        switch (view.getId()) {
            // 选择上传的类型
            case R.id.linear_userType:
                // Only the first two items start another screen. Choosing the third just closes
                // the sheet and stays here.
                final String[] stringItems = {"个人","企业","信息部"};
                final ActionSheetDialog dialog = new ActionSheetDialog(InfoDepartmentActivity.this, stringItems, null);
                dialog.title("请选择上传的类型").titleTextColor(Color.parseColor("#FF0000"))
                        .itemTextColor(Color.parseColor("#00CED1"))
                        .cancelText(Color.parseColor("#00CED1"))
                        .layoutAnimation(null)
                        .show();

                dialog.setOnOperItemClickL(new OnOperItemClickL() {
                    @Override
                    public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                        dialog.dismiss();
                        if ("个人".equals(stringItems[position])) {
                            PersonalActivity_.intent(InfoDepartmentActivity.this).start();
                            // finish removes this screen, so going back does not return to the
                            // form of the old type.
                            finish();
                        }else if ("企业".equals(stringItems[position])){
                            EnterpriseActivity_.intent(InfoDepartmentActivity.this).start();
                            finish();
                        }
                    }
                });

                break;

            case R.id.iv_back:
                finish();
                break;
            case R.id.button_Submit:
                // The network is checked before validation, so when offline no field messages
                // appear.
                if (NetworkUtils.checkNetworkAvailable(this)) {
                    if (validateFields()) {
                        // This dialog is closed by requestSuccess when a response arrives, or by
                        // the dismiss at the end of requestModifyCurrent on an exception.
                        showProgressDialog();
                        requestModifyCurrent();
                    }
                }else {

                    showToastUi("网络请求失败,请求检查网络...");
                }
                break;


        }
    }

    /**
     * 判断字段是否为空
     */
    public Boolean validateFields(){
        // The checks run in order and stop at the first failure, so only one message shows. For
        // example, a filled name with a malformed ID number shows only the ID message, and the
        // photos are not checked.
        boolean flag = true;
        // 判断输入框是否为空
        mName = edit_fullName.getText().toString().trim();
        mIdCard = edit_idNumber.getText().toString().trim();
        mEnterpriseName = edit_enterpriseName.getText().toString().trim();

        if (StringUtils.isEmpty(mName)) {
            flag = false;
            showToastUi("请输入姓名");
        }else if (StringUtils.isEmpty(mIdCard) || !RegularExpressionUtils.personIdValidation(mIdCard)) {
            flag = false;
            showToastUi("请输入正确的身份证号(字母小写)");
        }else if (StringUtils.isEmpty(mEnterpriseName)) {
            flag = false;
            showToastUi("请输入企业名称");
        }else if (mMapID.get(0) == null) {
            flag = false;
            showToastUi("请上传身份证照片正面");
        }else if(mMapID.get(1) == null) {
            flag = false;
            showToastUi("请上传身份证照片反面");
        }else if(mMapID.get(2) == null) {
            flag = false;
            showToastUi("请上传营业执照");
        }else if(mMapID.get(3) == null) {
            flag = false;
            showToastUi("请求上传组织机构代码");
        }

        return flag;
    }

    @Background
    void requestModifyCurrent() {
        // Slots 0 to 3 are non-null here because validateFields passed first. String.valueOf turns each
        // id into its decimal text.
        try {
            // 获取身份证正面ID
            String cardNoZmFid = String.valueOf(mMapID.get(0));
            // 获取身份证反面ID
            String cardNoFmFid = String.valueOf(mMapID.get(1));
            // The transport licence and tax registration are always sent empty from this screen.
            String transportLicenseFid = "";
            // 获取营业执照ID
            String businessLicenseFid = String.valueOf(mMapID.get(2));
            String taxRegistrationFid = "";
            // 获取组织机构代码ID
            String organizationCodeFid = String.valueOf(mMapID.get(3));
            // Slots 4 and 5 are optional; a missing id is sent as an empty string, not as "null".
            String cardIds1;
            if (mMapID.get(4) == null) {
                cardIds1 = "";
            } else {
                cardIds1 = String.valueOf(mMapID.get(4));
            }
            String cardIds2;
            if (mMapID.get(5) == null) {
                cardIds2 = "";
            } else {
                cardIds2 = String.valueOf(mMapID.get(5));
            }
            // The arguments are positional, so their order must match the modifyCurrent signature.
            // The empty transport and tax ids go in the 7th and 9th positions.
            ChangeUserInfoResp mChangeUserInfoResp = mRemoteService.modifyCurrent(mName,
                                                                                 mIdCard,
                                                                                 "E2103",
                                                                                 mEnterpriseName,
                                                                                 cardNoZmFid,
                                                                                 cardNoFmFid,
                                                                                 transportLicenseFid,
                                                                                 businessLicenseFid,
                                                                                 taxRegistrationFid,
                                                                                 organizationCodeFid,
                                                                                 cardIds1,
                                                                                 cardIds2);

            // The return skips the trailing dismiss, because requestSuccess closes the dialog
            // itself.
            requestSuccess(mChangeUserInfoResp);
            return;
        }catch (BusinessException ex){
            showToastUi(ex.getErrMsg());
        } catch (Exception e) {
            showToastUi("提交失败");
        }
        dismissProgressDialog();

    }

    @UiThread
    void requestSuccess(ChangeUserInfoResp mChangeUserInfoResp) {
        dismissProgressDialog();

        try{
            // Touching outside does not close the success dialog; its button is the only way out.
            // Pressing it reloads the details, which applies the lock state again for the new
            // status and seeds the grid ids again.
            if (mChangeUserInfoResp.getSuccess()) {
                final NormalDialog dialog = new NormalDialog(InfoDepartmentActivity.this);
                dialog.setCanceledOnTouchOutside(false);
                dialog.btnNum(1).title("提示!").content("请求成功,点击确定刷新").style(1)
                        .titleTextSize(23).btnText("确定");
                dialog.show();
                dialog.setOnBtnClickL(
                        new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                dialog.dismiss();
                                showProgressDialog();
                                loadUserInformation();
                            }
                        });
            } else {
                // A rejected submit shows the server message twice, as a dialog and as a toast,
                // and the form stays as filled in.
                dialogShowUi(mChangeUserInfoResp.getMsg());
                showToastUi(mChangeUserInfoResp.getMsg());
            }
        }catch (Exception ex){
            showToastUi("提交失败");
        }


    }

    @ItemClick(R.id.gridview_Picture)
    void itemClick(int position) {

        // The slot is stored before the mUser check, so even an ignored tap updates mPosition.
        this.mPosition = position;
        // The same status codes as in authenticatingState choose the menu, and locked states only
        // offer viewing. This needs mUser, which is set only after a successful load; until then a
        // tap does nothing.
        if (mUser == null) {
            return;
        }
        String[] stringItems;
        // 判断当前的状态
        if ("E0401".equals(mUser.getAuthStatus())) {
            // 未认证
            stringItems = new String[]{"拍照","从相机相册选择","查看相册详情"};

        }else if ("E0402".equals(mUser.getAuthStatus())) {
            // 审核中
            stringItems = new String[]{"查看相册详情"};

        }else if ("E0403".equals(mUser.getAuthStatus())) {
            // 认证成功
            stringItems = new String[]{"查看相册详情"};

        }else if ("E0404".equals(mUser.getAuthStatus())) {
            // 认证失败
            stringItems = new String[]{"拍照","从相机相册选择","查看相册详情"};

        }else {
            stringItems = new String[]{"拍照","从相机相册选择","查看相册详情"};
        }

        selectType(stringItems);
    }

    /**
     * 点击拍照和查看相册详情
     */

    public void selectType(final String[] item) {
        // The sheet's length tells the two menus apart: one item means view only, and three means
        // take a photo, pick from the gallery or view.
        final ActionSheetDialog dialog = new ActionSheetDialog(InfoDepartmentActivity.this, item, null);
        dialog.title("请选择操作").titleTextColor(Color.parseColor("#FF0000"))
                .itemTextColor(Color.parseColor("#00CED1"))
                .cancelText(Color.parseColor("#00CED1"))
                .layoutAnimation(null).show();

        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                Map<Integer, String> mPath = mAuthenticationAdapter.getMapPath();
                // In the one-item menu the clicked position does not matter, because its only
                // choice is to view.
                if (item.length == 1) {
                    if (mPath != null) {
                        // Passes whatever path the adapter holds for the slot. Map.get gives null
                        // when the slot has no path yet.
                        ViewPicture_.intent(InfoDepartmentActivity.this)
                                .mPath(mPath.get(mPosition))
                                .mTitle(mTitle[mPosition])
                                .start();
                    }
                }else if (item.length == 3) {
                    // Items are matched by their text and not by index, so reordering the array in
                    // itemClick keeps the actions right.
                    if ("拍照".equals(item[position])) {
                        mCameraUtils.openCamera();
                    } else if ("从相机相册选择".equals(item[position])) {
                        mCameraUtils.openGallerySingle();
                    } else if ("查看相册详情".equals(item[position])) {
                        if (mPath != null) {
                            ViewPicture_.intent(InfoDepartmentActivity.this)
                                    .mPath(mPath.get(mPosition))
                                    .mTitle(mTitle[mPosition])
                                    .start();
                        }
                    }
                }

            }
        });
    }

    /**
     * 照片的路径
     */
    public void setPath(String path) {

        try {
            // The preview is set before the upload. If the upload fails, the slot still shows the
            // photo but mMapID gets no id, so validateFields keeps blocking submit.
            mAuthenticationAdapter.setPath(mPosition, path,"path");
            showProgressDialog();
            uploadPhotos(path);
        }catch (Exception ex){
            ex.printStackTrace();
        }

    }

    /**
     * 上传照片
     */
    @Background
    void uploadPhotos(String path) {

        try {
            // 通过路径获取图片
            File imgFile = new File(path);
            // 初始化时获取的该位置的文件id
            Long mId = mMapInitID.get(mPosition);
            // 上传结果
            UploadPhotoResp resp;
            // Slots 0 to 3 use the plain upload. Slots 4 and 5 use uploadOtherPhoto with the id
            // loaded for that slot, or 0L if there was none; for example, a card loaded into slot
            // 5 with id 77 is uploaded as uploadOtherPhoto(file, 77).
            if (mPosition != 4 && mPosition != 5) {
                resp = mUploadService.uploadPhoto(imgFile);
            }else{
                // 位置4和5的照片带上已有的文件id上传,没有则传0
                if (mId != null) {
                    resp = mUploadService.uploadOtherPhoto(imgFile, mMapInitID.get(mPosition));
                }else {
                    resp = mUploadService.uploadOtherPhoto(imgFile, 0L);
                }
            }

            // A null response and an unsuccessful one both fall through to the failure message; an
            // unsuccessful one also shows the server message in a dialog first.
            if (resp != null) {
                if (resp.getSuccess()) {
                    // 保存文件id
                    mMapID.put(mPosition, resp.getAnnex().getId());
                    dismissProgressDialog();
                    showToastUi("上传成功");
                    return;
                } else {
                    dialogShowUi(resp.getMsg());
                }
            }
            showToastUi("上传失败");
        } catch (Exception e) {
            showToastUi("上传失败");

        }
        // Reached on every failure path, so the progress dialog opened in setPath is always
        // closed.
        dismissProgressDialog();

    }

}
