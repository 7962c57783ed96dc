/*
 * Runs the personal identity verification screen. On start it shows a progress dialog and loads
 * the current user's details in the background. On the UI thread it then caches them, fills the
 * form and enables or locks editing by the auth status code, and hands the stored card file ids to
 * the grid adapter. Tapping a grid cell records its index in mPosition and offers camera, gallery
 * or preview by status; setPath takes a picked image for that cell, uploads it and stores the
 * returned annex id in mMapID. Submit checks the name, the id number and the two required uploads,
 * sends modifyCurrent, and a successful reply reloads the user.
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

/**
 * Describe: 个人身份认证界面
 */
@EActivity(R.layout.authentication_personal_activity)
public class PersonalActivity extends BaseActivity {

    @ViewById(R.id.linear_enterpriseName)
    LinearLayout linear_enterpriseName;
    @ViewById(R.id.gridview_Picture)
    GridView gridview_Picture;
    @ViewById(R.id.text_Account)
    TextView text_Account;
    @ViewById(R.id.text_Certification)
    TextView text_Certification;
    @ViewById(R.id.button_Submit)
    Button button_Submit;
    @ViewById(R.id.edit_fullName)
    EditText edit_fullName;
    @ViewById(R.id.edit_idNumber)
    EditText edit_idNumber;
    @ViewById(R.id.text_userType)
    TextView text_userType;
    @ViewById(R.id.view_straightLine_B)
    View view_straightLine_B;
    @ViewById(R.id.linear_userType)
    LinearLayout linear_userType;

    /**
     * Grid adapter: initCredentials passes it the loaded file ids, setPath gives it the local
     * image path per cell, and selectType reads those paths back for previews.
     */
    private AuthenticationAdapter mAuthenticationAdapter;
    //从网络获取的证件文件id, key = 位置
    private Map<Integer, Long> mMapInitID = new HashMap<>();
    //上传成功后的附件id, key = 位置
    private Map<Integer, Long> mMapID = new HashMap<>();
    private CameraUtils mCameraUtils;
    /**
     * Set only by saveUserInformation after a successful load; itemClick ignores taps while it is
     * still null.
     */
    public User mUser;
    //证件号
    public String mIdCard;
    //姓名
    public String mName;
    //图片名称集合
    private String[] mTitle;
    //点击的位置用于相应图片上传
    private int mPosition;
    //上传的服务
    private UploadService mUploadService;

    /**
     * Runs once the views are injected. The adapter must exist before loadUserInformation starts,
     * because the success path ends in initCredentials calling setID on it.
     */
    @AfterViews
    void initViews() {
        StatusBarUtil.setColorNoTranslucent(this, Color.parseColor("#2bb8aa"));
        initHeader("个人中心", View.VISIBLE);
        mTitle = getResources().getStringArray(R.array.personal);
        mUploadService = new UploadService();
        mCameraUtils = new CameraUtils(this);
        mAuthenticationAdapter = new AuthenticationAdapter(this, 1);
        gridview_Picture.setAdapter(mAuthenticationAdapter);
        showProgressDialog();
        //初始化数据
        loadUserInformation();
    }

    /**
     * 初始化数据
     */
    @Background
    public void loadUserInformation() {
        // The progress dialog shown by the caller is closed by saveUserInformation on success, or
        // by the dismissProgressDialog at the end on any failure.
        if (NetworkUtils.checkNetworkAvailable(this)) {
            try {
                CurrentDetailResp currentDetailResp = mRemoteService.currentDetail();
                saveUserInformation(currentDetailResp);
                // Returning here skips the final dismiss, because saveUserInformation dismisses
                // the dialog itself on the UI thread.
                return;
            } catch (BusinessException e) {
                showToastUi(e.getErrMsg());
            } catch (Exception e) {
                showToastUi("用户信息初始化失败");
            }
        } else {
            showToastUi(getString(R.string.textD));
        }
        // Reached only after an exception or when no network is available.
        dismissProgressDialog();
    }

    /**
     * 保存用户信息保存
     *
     * @param currentDetailResp
     */
    @UiThread
    public void saveUserInformation(CurrentDetailResp currentDetailResp) {
        dismissProgressDialog();
        // Both the full detail response and its user go into GlobalCache before the form is
        // filled. An unsuccessful response shows its message as a dialog and a fixed toast, and
        // leaves mUser unchanged.
        if (currentDetailResp.getSuccess()) {
            //保存用户信息
            GlobalCache.getUserinfo().setCurrentDetailResp(currentDetailResp);
            GlobalCache.getUserinfo().setUser(currentDetailResp.getUser());
            //赋UI值
            mUser = currentDetailResp.getUser();
            authenticatingState(currentDetailResp.getUser());
            //初始化证件数据存放照片
            initCredentials(currentDetailResp);
        } else {
            dialogShowUi(currentDetailResp.getMsg());
            showToastUi("用户信息初始化失败");
        }
    }

    /**
     * 判断当前审核状态并初始化控件
     */
    @UiThread
    public void authenticatingState(User user) {
        // E0401, E0404 and any unknown code leave the form editable; E0402 and E0403 lock it. For
        // example, E0402 shows 审核中 and calls initData with editable false.
        if ("E0401".equals(user.getAuthStatus())) {
            initData("未认证", true, user);
        } else if ("E0402".equals(user.getAuthStatus())) {
            //审核中只能查看
            initData("审核中", false, user);
        } else if ("E0403".equals(user.getAuthStatus())) {
            initData("认证成功", false, user);
        } else if ("E0404".equals(user.getAuthStatus())) {
            initData("认证失败", true, user);
        } else {
            initData("认证失败", true, user);
        }
    }

    /**
     * 初始化数据
     *
     * @param user
     */
    private void initData(String text, boolean editable, User user) {
        // Focusability and clickability are set again on every load, so a reload after a status
        // change either unlocks or locks the fields. Any exception is printed and swallowed, which
        // can leave the form partly filled.
        try {
            text_Account.setText(StringUtils.makeNonNull(user.getMobilePhone()));
            text_Certification.setText(StringUtils.makeNonNull(text));
            edit_fullName.setText(StringUtils.makeNonNull(user.getRealName()));
            edit_idNumber.setText(StringUtils.makeNonNull(user.getCardNo()));
            edit_fullName.setFocusable(editable);
            edit_idNumber.setFocusable(editable);
            button_Submit.setClickable(editable);
            linear_userType.setClickable(editable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化证件数据
     *
     * @param currentDetailResp
     */
    void initCredentials(CurrentDetailResp currentDetailResp) {
        // Grid cells 0 and 1 take the id card front and back file ids from the user, and cells 2
        // and 3 take the file ids of the first two cards. With three cards, only the first two are
        // stored. The map is never cleared, so a later load overwrites entries but never drops
        // them.
        try {
            if (currentDetailResp != null) {
                List<UserCard> cards = currentDetailResp.getCards();
                User user = currentDetailResp.getUser();
                if (cards != null) {
                    //位置 2 3 存放其他证件的文件id
                    if (cards.size() == 1) {
                        mMapInitID.put(2, cards.get(0).getCardfileid());
                    } else if (cards.size() >= 2) {
                        mMapInitID.put(2, cards.get(0).getCardfileid());
                        mMapInitID.put(3, cards.get(1).getCardfileid());
                    }
                }
                if (user != null) {
                    //位置 0 1 存放身份证正反面的文件id
                    mMapInitID.put(0, user.getCardNoZmFid());
                    mMapInitID.put(1, user.getCardNoFmFid());
                }
            }
            // Called even when the response is null, passing whatever the map already holds.
            mAuthenticationAdapter.setID(mMapInitID, "id");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 所有点击事件处理
     *
     * @param view
     */
    @Click({R.id.iv_back, R.id.button_Submit, R.id.linear_userType})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.linear_userType:
                // Choosing 企业 or 信息部 opens the matching activity and finishes this one; choosing
                // 个人 only dismisses the sheet.
                final String[] stringItems_type = {"个人", "企业", "信息部"};
                final ActionSheetDialog dialog = new ActionSheetDialog(this, stringItems_type, null);
                dialog.title("请选择上传的类型").titleTextColor(Color.parseColor("#FF0000")).itemTextColor(Color.parseColor("#00CED1"))
                        .cancelText(Color.parseColor("#00CED1")).layoutAnimation(null).show();
                dialog.setOnOperItemClickL(new OnOperItemClickL() {
                    @Override
                    public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                        dialog.dismiss();
                        if ("企业".equals(stringItems_type[position])) {
                            EnterpriseActivity_.intent(PersonalActivity.this).start();
                            finish();
                        } else if ("信息部".equals(stringItems_type[position])) {
                            InfoDepartmentActivity_.intent(PersonalActivity.this).start();
                            finish();
                        }
                    }
                });
                break;
            case R.id.button_Submit:
                // validateFields fills mName and mIdCard, which requestModifyCurrent later reads
                // on the background thread. The progress dialog is closed by requestSuccess or by
                // the failure path of requestModifyCurrent.
                if (NetworkUtils.checkNetworkAvailable(this)) {
                    if (validateFields()) {
                        showProgressDialog();
                        requestModifyCurrent();
                    }
                } else {
                    showToastUi("网络请求失败,请求检查网络...");
                }
                break;
        }
    }

    /**
     * 判断提交是否满足条件
     *
     * @return
     */
    public Boolean validateFields() {
        // The checks stop at the first failure and show one toast: empty name, then an empty id
        // number or one that personIdValidation rejects, then a missing front upload at cell 0,
        // then a missing back upload at cell 1. Only ids uploaded in this session in mMapID count;
        // ids loaded into mMapInitID do not satisfy the photo checks.
        boolean isFlag = true;
        mName = edit_fullName.getText().toString().trim();
        mIdCard = edit_idNumber.getText().toString().trim();
        if (StringUtils.isEmpty(mName)) {
            showToastUi("请输入姓名");
            isFlag = false;
        } else if (StringUtils.isEmpty(mIdCard) || !RegularExpressionUtils.personIdValidation(mIdCard)) {
            showToastUi("请输入正确的身份证号(字母小写)");
            isFlag = false;
        } else if (mMapID.get(0) == null) {
            showToastUi("请上传身份证照片正面");
            isFlag = false;
        } else if (mMapID.get(1) == null) {
            showToastUi("请上传身份证照片反面");
            isFlag = false;
        }
        return isFlag;
    }

    /**
     * 按条件提交
     */
    @Background
    void requestModifyCurrent() {
        try {
            // Positions 0 and 1 are non-null here because validateFields required them. Positions 2 and
            // 3 are optional and sent as "" when absent.
            String cardNoZmFid = String.valueOf(mMapID.get(0));
            String cardNoFmFid = String.valueOf(mMapID.get(1));
            String cardIds1;
            String cardIds2;
            if (mMapID.get(2) == null) {
                cardIds1 = "";
            } else {
                cardIds1 = String.valueOf(mMapID.get(2));
            }
            if (mMapID.get(3) == null) {
                cardIds2 = "";
            } else {
                cardIds2 = String.valueOf(mMapID.get(3));
            }
            // Besides the name and id number, only the two id card file ids and the two optional
            // card ids come from this screen; the other arguments are fixed values.
            ChangeUserInfoResp changeUserInfoResp = mRemoteService.modifyCurrent(mName, mIdCard, "E2101", "", cardNoZmFid, cardNoFmFid, "", "", "", "", cardIds1, cardIds2);
            requestSuccess(changeUserInfoResp);
            // Returning skips the final dismiss, which requestSuccess performs on the UI thread.
            return;
        } catch (BusinessException e) {
            showToastUi(e.getErrMsg());
        } catch (Exception e) {
            showToastUi("请求失败");
        }
        // Reached after an exception; the toast has already been posted.
        dismissProgressDialog();

    }

    /**
     * 结果的显示
     *
     * @param changeUserInfoResp
     */

    @UiThread
    void requestSuccess(ChangeUserInfoResp changeUserInfoResp) {
        // On success a one-button dialog is shown that a tap outside it cannot close. Its button
        // reloads the user, which re-runs authenticatingState and may lock the form, for example
        // once the status becomes E0402. A null response throws inside the try and ends in the
        // generic toast.
        dismissProgressDialog();
        try {
            if (changeUserInfoResp.getSuccess()) {
                final NormalDialog dialog = new NormalDialog(PersonalActivity.this);
                dialog.setCanceledOnTouchOutside(false);
                dialog.btnNum(1).title("提示!").titleTextSize(23).content("请求成功,点击确定刷新").style(1).btnText("确定").show();
                dialog.setOnBtnClickL(new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        showProgressDialog();
                        loadUserInformation();
                    }
                });
            } else {
                dialogShowUi(changeUserInfoResp.getMsg());
                showToastUi(changeUserInfoResp.getMsg());
            }
        } catch (Exception e) {
            showToastUi("请求失败");
        }

    }

    /**
     * 按下上传回调返回位置
     *
     * @param position
     */
    @ItemClick(R.id.gridview_Picture)
    void itemClick(int position) {
        // mPosition is stored before the null check, so it changes even when the tap is ignored.
        mPosition = position;
        // mUser is set only after a successful load; until then a tap does nothing.
        if (mUser == null) {
            return;
        }
        String[] stringItems;
        // E0402 and E0403 offer only preview; the other codes offer camera, gallery and preview.
        // This matches the states in which initData leaves the form editable.
        if ("E0401".equals(mUser.getAuthStatus())) {
            stringItems = new String[]{"拍照", "从相机相册选择", "查看相册详情"};
        } else if ("E0402".equals(mUser.getAuthStatus())) {
            stringItems = new String[]{"查看相册详情"};
        } else if ("E0403".equals(mUser.getAuthStatus())) {
            stringItems = new String[]{"查看相册详情"};
        } else if ("E0404".equals(mUser.getAuthStatus())) {
            stringItems = new String[]{"拍照", "从相机相册选择", "查看相册详情"};
        } else {
            stringItems = new String[]{"拍照", "从相机相册选择", "查看相册详情"};
        }
        selectType(stringItems);
    }

    /**
     * 显示操作选择框
     *
     * @param item
     */
    public void selectType(final String[] item) {
        // The handler branches on the menu length: one item means preview-only, so any choice
        // previews; three items are matched by their text. The preview passes path.get(mPosition),
        // which is null for a cell with no local path, and it needs mTitle to have an entry at
        // mPosition.
        final ActionSheetDialog dialog = new ActionSheetDialog(this, item, null);
        dialog.title("请选择操作").titleTextColor(Color.parseColor("#FF0000")).itemTextColor(Color.parseColor("#00CED1"))
                .cancelText(Color.parseColor("#00CED1")).layoutAnimation(null).show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                Map<Integer, String> path = mAuthenticationAdapter.getMapPath();
                if (item.length == 1) {
                    if (path != null) {
                        ViewPicture_.intent(PersonalActivity.this).mPath(path.get(mPosition)).mTitle(mTitle[mPosition]).start();
                    }
                } else if (item.length == 3) {
                    if ("拍照".equals(item[position])) {
                        mCameraUtils.openCamera();
                    } else if ("从相机相册选择".equals(item[position])) {
                        mCameraUtils.openGallerySingle();
                    } else if ("查看相册详情".equals(item[position])) {
                        if (path != null) {
                            ViewPicture_.intent(PersonalActivity.this).mPath(path.get(mPosition)).mTitle(mTitle[mPosition]).start();
                        }
                    }
                }
            }
        });
    }

    /**
     * 回调上传方法
     *
     * @param path
     */
    public void setPath(String path) {
        // Works on the cell last stored in mPosition: the adapter shows the local path at once,
        // then the upload starts in the background.
        try {
            mAuthenticationAdapter.setPath(mPosition, path, "path");
            showProgressDialog();
            uploadPhotos(path);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上传照片
     *
     * @param path
     */
    @Background
    void uploadPhotos(String path) {
        // Cells 0 and 1 use uploadPhoto. Cells 2 and 3 use uploadOtherPhoto with the file id
        // loaded for that cell, or 0 when none was loaded. For example, cell 3 after a load that
        // returned two cards passes the second card's file id. mPosition is read when this runs,
        // not when the upload was requested.
        UploadPhotoResp uploadPhotoResp = null;
        try {
            File file = new File(path);
            Long id = mMapInitID.get(mPosition);
            if (mPosition != 2 && mPosition != 3) {
                uploadPhotoResp = mUploadService.uploadPhoto(file);
            } else if (id != null) {
                uploadPhotoResp = mUploadService.uploadOtherPhoto(file, mMapInitID.get(mPosition));
            } else {
                uploadPhotoResp = mUploadService.uploadOtherPhoto(file, 0L);
            }
            // A successful upload replaces any earlier annex id for this cell in mMapID, which
            // validateFields and requestModifyCurrent read.
            if (uploadPhotoResp != null) {
                if (uploadPhotoResp.getSuccess()) {
                    //将Id保存
                    mMapID.put(mPosition, uploadPhotoResp.getAnnex().getId());
                    dismissProgressDialog();
                    showToastUi("上传成功");
                    return;
                } else {
                    dialogShowUi(uploadPhotoResp.getMsg());
                }
            }
            // Reached for a null response and for an unsuccessful one; the unsuccessful case has
            // also shown its message in a dialog.
            showToastUi("上传失败");
        } catch (Exception e) {
            showToastUi("上传失败");
        }
        // Every failure path dismisses the dialog here; the success path has already dismissed it
        // before returning.
        dismissProgressDialog();

    }

}
