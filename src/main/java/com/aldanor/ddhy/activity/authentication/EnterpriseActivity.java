/*
 * Shows and submits an enterprise verification form. On view setup it loads the current user in
 * the background, caches it, fills the text fields, locks or unlocks them by auth status, and
 * seeds mMapInitID with server file IDs for the eight grid images. Tapping a grid cell offers
 * camera, gallery or preview according to status. A picked image is uploaded in the background,
 * and its returned ID is stored in mMapID under the same position. Submit checks the fields and
 * six required images, posts everything, and on success reloads the user.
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

@EActivity(R.layout.authentication_enterprise_activity)
public class EnterpriseActivity extends BaseActivity {

	@ViewById(R.id.edit_enterpriseName)
	EditText edit_enterpriseName;//企业名称

	@ViewById(R.id.edit_idNumber)
	EditText edit_idNumber;//身份证号码

	@ViewById(R.id.edit_fullName)
	EditText edit_fullName;//姓名中文

	@ViewById(R.id.text_Account)
	TextView text_Account;//账号

	@ViewById(R.id.text_Certification)
	TextView text_Certification;//是否认证

	@ViewById(R.id.button_Submit)
	Button button_Submit;//POST提交

	@ViewById(R.id.gridview_Picture)
	GridView gridview_Picture;//展示图片

	@ViewById(R.id.view_straightLine_B)
	View view_straightLine_B;//分隔线

	@ViewById(R.id.linear_userType)
	LinearLayout linear_userType;//用户类型

	@ViewById(R.id.text_userType)
	TextView text_userType;//用户类型

	@ViewById(R.id.linear_enterpriseName)
	LinearLayout linear_enterpriseName;//企业名称布局

	/**
	 * Trimmed form values captured by validateFields and read by requestModifyCurrent, so
	 * validation must run before each submit.
	 */
	private String mName;//全名
	private String mIdCard;//身份证号码
	private String mEnterpriseName;//企业名称

	/**
	 * Keys are grid positions: 0 to 5 come from the user's qualification fields, 6 and 7 from the
	 * first two cards. Validation never reads this map; only the card upload path and the adapter
	 * use it.
	 */
	private Map<Integer, Long> mMapInitID = new HashMap<>();//网络返回的图片资源ID
	/**
	 * Filled only by successful uploads, keyed by the same grid positions as mMapInitID.
	 */
	private Map<Integer, Long> mMapID = new HashMap<>();//提交的图片ID

	private UploadService mUploadService;
	private AuthenticationAdapter mAuthenticationAdapter;
	private CameraUtils mCameraUtils;//照相或者图库选择图片
	/**
	 * Position of the last tapped grid cell; setPath and uploadPhotos read it to know which slot a
	 * picked image belongs to.
	 */
	private int mPosition;
	/**
	 * Preview titles indexed by grid position, so the array needs an entry for every cell that can
	 * be tapped.
	 */
	private String[] mTitle;
	/**
	 * Set only by saveUserInformation after a successful load; authenticatingState and itemClick
	 * read it.
	 */
	public User mUser;

	@AfterViews()
	void initViews() {

		//顶部状态栏颜色，4.4系统版本以上生效
		StatusBarUtil.setColorNoTranslucent(this, Color.parseColor("#2bb8aa"));

		initHeader("个人中心", View.VISIBLE);

		mTitle = getResources().getStringArray(R.array.enterprise);

		mUploadService = new UploadService();

		mCameraUtils = new CameraUtils(this);

		mAuthenticationAdapter = new AuthenticationAdapter(this, 2);

		gridview_Picture.setAdapter(mAuthenticationAdapter);

		// Closed either by saveUserInformation on success or by loadUserInformation on each of its
		// failure paths.
		showProgressDialog();

		loadUserInformation();
	}

	/**
	 * 映射用户信息
	 */
	@Background
	public void loadUserInformation() {

		if (NetworkUtils.checkNetworkAvailable(EnterpriseActivity.this)) {
			try {
				// A successful call hands off to the UI thread and returns early, skipping the
				// trailing dismiss because saveUserInformation dismisses itself.
				CurrentDetailResp currentDetailResp = mRemoteService.currentDetail();

				saveUserInformation(currentDetailResp);
				return;
			} catch (BusinessException e) {
				// After the toast, control falls through to the dismiss at the end.
				showToastUi(e.getErrMsg());

			} catch (Exception e) {

				dismissProgressDialog();
			}
		} else {
			showToastUi(getString(R.string.textD));
		}
		dismissProgressDialog();
	}

	@UiThread
	public void saveUserInformation(CurrentDetailResp currentDetailResp) {
		dismissProgressDialog();
		if (currentDetailResp.getSuccess()) {
			GlobalCache.getUserinfo().setCurrentDetailResp(currentDetailResp);
			GlobalCache.getUserinfo().setUser(currentDetailResp.getUser());

			// Must be assigned before authenticatingState, which reads the status from mUser
			// rather than from its argument.
			mUser = currentDetailResp.getUser();

			authenticatingState(currentDetailResp.getUser());

			initCredentials(currentDetailResp);
		} else {

			// A failed response gets both a dialog with the server message and a generic toast. On
			// a first load mUser stays unset, so grid taps do nothing.
			dialogShowUi(currentDetailResp.getMsg());

			showToastUi("用户信息初始化失败");

		}
	}

	/**
	 * Maps the status code to a label and an editable flag. E0401, E0404 and any unknown code
	 * leave the form editable, while E0402 and E0403 lock it. For example, E0402 shows its label
	 * and disables submit and the type switch.
	 */
	public void authenticatingState(User user) {
		if ("E0401".equals(mUser.getAuthStatus())) {
			initData("未认证", true, user);
		} else if ("E0402".equals(mUser.getAuthStatus())) {
			initData("审核中", false, user);
		} else if ("E0403".equals(mUser.getAuthStatus())) {
			initData("认证成功", false, user);
		} else if ("E0404".equals(mUser.getAuthStatus())) {
			initData("认证失败", true, user);
		} else {
			initData("认证失败", true, user);
		}

	}

	private void initData(String text, boolean editable, User user) {

		// Any exception, such as one from a null user, is caught and printed, leaving the
		// remaining views as they were.
		try {
			text_Account.setText(StringUtils.makeNonNull(user.getMobilePhone()));
			text_Certification.setText(StringUtils.makeNonNull(text));
			edit_fullName.setText(StringUtils.makeNonNull(user.getRealName()));
			edit_idNumber.setText(StringUtils.makeNonNull(user.getCardNo()));
			edit_enterpriseName.setText(StringUtils.makeNonNull(user.getCompanyName()));
			// Locks editing and submission when editable is false, so certified or pending data
			// cannot be resent.
			edit_fullName.setFocusable(editable);
			edit_idNumber.setFocusable(editable);
			edit_enterpriseName.setFocusable(editable);
			button_Submit.setClickable(editable);
			linear_userType.setClickable(editable);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 初始化证件图片
	 *
	 * @param currentDetailResp ：完整的用户信息
	 */
	void initCredentials(CurrentDetailResp currentDetailResp) {

		try {
			if (currentDetailResp != null) {
				List<UserCard> cards = currentDetailResp.getCards();
				User user = currentDetailResp.getUser();

				// With one card only slot 6 is set; with three or more only the first two are
				// used; with none, 6 and 7 stay absent.
				if (cards != null) {
					if (cards.size() == 1) {
						mMapInitID.put(6, cards.get(0).getCardfileid());
					} else if (cards.size() >= 2) {
						mMapInitID.put(6, cards.get(0).getCardfileid());
						mMapInitID.put(7, cards.get(1).getCardfileid());
					}
				}
				if (user != null) {//法人资质图片

					// These puts run even when a getter returns null, so keys 0 to 5 can exist
					// with null values.
					mMapInitID.put(0, user.getCardNoZmFid());
					mMapInitID.put(1, user.getCardNoFmFid());
					mMapInitID.put(2, user.getTransportLicenseFid());
					mMapInitID.put(3, user.getBusinessLicenseFid());
					mMapInitID.put(4, user.getTaxRegistrationFid());
					mMapInitID.put(5, user.getOrganizationCodeFid());
				}
			}

			// Runs even for a null response, so the adapter still receives the possibly empty map.
			mAuthenticationAdapter.setID(mMapInitID, "id");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Click({ R.id.linear_userType, R.id.button_Submit, R.id.iv_back })
	void onClick(View view) {
		switch (view.getId()) {
			case R.id.iv_back:
				finish();
				break;
			case R.id.button_Submit://POST认证提交

				// The network is checked before the fields, so an offline tap gives no validation
				// toasts.
				if (NetworkUtils.checkNetworkAvailable(this)) {
					if (validateFields()) {
						showProgressDialog();

						requestModifyCurrent();
					}

				} else {
					showToastUi("网络请求失败,请求检查网络...");
				}

				break;
			case R.id.linear_userType:

				// Choosing the personal or information-department entry replaces this screen with
				// the matching activity. Choosing the enterprise entry only closes the sheet.
				final String[] stringItems = { "个人", "企业", "信息部" };
				final ActionSheetDialog dialog = new ActionSheetDialog(this, stringItems, null);
				dialog.title("请选择上传的类型").titleTextColor(Color.parseColor("#FF0000"))
						.itemTextColor(Color.parseColor("#00CED1"))
						.cancelText(Color.parseColor("#00CED1"))
						.layoutAnimation(null).show();

				dialog.setOnOperItemClickL(new OnOperItemClickL() {
					@Override
					public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
						dialog.dismiss();
						if ("个人".equals(stringItems[position])) {

							PersonalActivity_.intent(EnterpriseActivity.this).start();
							finish();
						} else if ("信息部".equals(stringItems[position])) {

							InfoDepartmentActivity_.intent(EnterpriseActivity.this).start();
							finish();
						}
					}
				});

				break;
			default:
				break;
		}
	}

	/**
	 * 字段验证
	 *
	 * @return
	 */
	public Boolean validateFields() {
		// Checks stop at the first failure, whose toast names the missing item. Images are checked
		// in mMapID only, so slots 0 to 5 each need an upload in this session even if the server
		// already holds files for them. Slots 6 and 7 are optional.
		Boolean reg = false;
		mName = edit_fullName.getText().toString().trim();
		mIdCard = edit_idNumber.getText().toString().trim();
		mEnterpriseName = edit_enterpriseName.getText().toString().trim();

		if (StringUtils.isEmpty(mName)) {
			showToastUi("请输入姓名");
		} else if (StringUtils.isEmpty(mIdCard) || !RegularExpressionUtils.personIdValidation(mIdCard)) {
			showToastUi("请输入正确的身份证号(字母小写)");
		} else if (StringUtils.isEmpty(mEnterpriseName)) {
			showToastUi("请输入企业名称");
		} else if (mMapID.get(0) == null) {
			showToastUi("请上传身份证照片正面");
		} else if (mMapID.get(1) == null) {
			showToastUi("请上传身份证照片反面");
		} else if (mMapID.get(2) == null) {
			showToastUi("请上传运输许可证");
		} else if (mMapID.get(3) == null) {
			showToastUi("请上传营业执照");
		} else if (mMapID.get(4) == null) {
			showToastUi("请上传税务登记证");
		} else if (mMapID.get(5) == null) {
			showToastUi("请上传组织机构代码");
		} else {
			reg = true;
		}

		return reg;
	}

	/**
	 * 企业(POST)
	 */
	@Background
	void requestModifyCurrent() {
		try {
			// Positions 0 to 5 are not null here because validateFields passed first, so valueOf never
			// yields "null" for them.
			String cardNoZmFid = String.valueOf(mMapID.get(0));
			String cardNoFmFid = String.valueOf(mMapID.get(1));
			String transportLicenseFid = String.valueOf(mMapID.get(2));
			String businessLicenseFid = String.valueOf(mMapID.get(3));
			String taxRegistrationFid = String.valueOf(mMapID.get(4));
			String organizationCodeFid = String.valueOf(mMapID.get(5));
			// Optional card slots 6 and 7 are sent as empty strings when nothing was uploaded for
			// them in this session.
			String cardIds1;
			String cardIds2;
			if (mMapID.get(6) == null) {
				cardIds1 = "";
			} else {
				cardIds1 = String.valueOf(mMapID.get(6));
			}

			if (mMapID.get(7) == null) {
				cardIds2 = "";
			} else {
				cardIds2 = String.valueOf(mMapID.get(7));
			}

			// The fixed code E2102 is passed as the third argument, alongside the form values and
			// the eight image IDs.
			ChangeUserInfoResp changeUserInfoResp = mRemoteService.modifyCurrent(
					mName,
					mIdCard,
					"E2102",
					mEnterpriseName,
					cardNoZmFid,
					cardNoFmFid,
					transportLicenseFid,
					businessLicenseFid,
					taxRegistrationFid,
					organizationCodeFid,
					cardIds1,
					cardIds2);

			// On success the UI-thread handler closes the dialog, so the return skips the dismiss
			// below.
			requestSuccess(changeUserInfoResp);
			return;
		} catch (BusinessException e) {
			showToastUi(e.getErrMsg());
		} catch (Exception e) {

			// Both failure branches fall through to the dismiss below.
			showToastUi("提交失败");
		}
		dismissProgressDialog();
	}

	/**
	 * 请求网络数据成功展示数
	 *
	 * @param changeUserInfoResp
	 */
	@UiThread
	void requestSuccess(ChangeUserInfoResp changeUserInfoResp) {

		dismissProgressDialog();

		try {
			// A null response throws here and lands in the catch, which shows the generic failure
			// toast.
			if (changeUserInfoResp.getSuccess()) {

				final NormalDialog dialog = new NormalDialog(this);
				dialog.setCanceledOnTouchOutside(false);//禁止点击外部关闭
				dialog.btnNum(1).title("提示!").titleTextSize(23).content("请求成功,点击确定刷新").style(1)
						.btnText("确定");
				dialog.show();

				dialog.setOnBtnClickL(new OnBtnClickL() {
					@Override
					public void onBtnClick() {

						dialog.dismiss();
						// The dialog is reopened because loadUserInformation closes it on every
						// path. The reload refreshes the cache, status label and lock state.
						showProgressDialog();

						loadUserInformation();

					}
				});
			} else {
				// The server message is shown twice, once as a dialog and once as a toast.
				dialogShowUi(changeUserInfoResp.getMsg());
				showToastUi(changeUserInfoResp.getMsg());
			}
		} catch (Exception e) {
			showToastUi("提交失败");
		}
	}

	/**
	 * 单击选择上传照片类型
	 */
	@ItemClick(R.id.gridview_Picture)
	void itemClick(int position) {

		String[] strings = null;//String类型变量,存储从相机相册选择还有查看相册详情

		mPosition = position;

		// Needs mUser, which is set only after a successful load; until then a tap on the grid does
		// nothing.
		if (mUser == null) {
			return;
		}
		// Statuses E0402 and E0403 allow only previewing; the other statuses also allow replacing
		// the image.
		if ("E0401".equals(mUser.getAuthStatus())) {
			strings = new String[]{ "拍照", "从相机相册选择", "查看相册详情" };

		} else if ("E0402".equals(mUser.getAuthStatus())) {
			strings = new String[]{ "查看相册详情" };

		} else if ("E0403".equals(mUser.getAuthStatus())) {
			strings = new String[]{ "查看相册详情" };

		} else if ("E0404".equals(mUser.getAuthStatus())) {
			strings = new String[]{ "拍照", "从相机相册选择", "查看相册详情" };

		} else {
			strings = new String[]{ "拍照", "从相机相册选择", "查看相册详情" };

		}

		selectType(strings);
	}

	public void selectType(final String[] item) {

		final ActionSheetDialog dialog = new ActionSheetDialog(this, item, null);
		dialog.title("请选择操作").titleTextColor(Color.parseColor("#FF0000"))
				.itemTextColor(Color.parseColor("#00CED1"))
				.cancelText(Color.parseColor("#00CED1"))
				.layoutAnimation(null).show();

		dialog.setOnOperItemClickL(new OnOperItemClickL() {
			@Override
			public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
				dialog.dismiss();

				Map<Integer, String> path = mAuthenticationAdapter.getMapPath();

				// The sheet length selects the mode: a single item always previews, while three
				// items are matched by label. Preview passes the adapter's stored path for
				// mPosition, together with its title.
				if (item.length == 1) {
					if (path != null)
						ViewPicture_.intent(EnterpriseActivity.this).mPath(path.get(mPosition)).mTitle(mTitle[mPosition]).start();
				} else if (item.length == 3) {

					if ("拍照".equals(item[position])) {

						mCameraUtils.openCamera();
					} else if ("从相机相册选择".equals(item[position])) {

						mCameraUtils.openGallerySingle();
					} else if ("查看相册详情".equals(item[position])) {
						if (path != null)
							ViewPicture_.intent(EnterpriseActivity.this).mPath(path.get(mPosition)).mTitle(mTitle[mPosition]).start();
					}
				}

			}
		});
	}

	/**
	 * 照相或者从手机图库选择相片返回
	 *
	 * @param path ：相片的绝对路径
	 */
	public void setPath(String path) {
		try {
			// The local image is shown in the tapped cell at once, before the upload result is
			// known.
			mAuthenticationAdapter.setPath(mPosition, path, "path");

			showProgressDialog();

			uploadPhotos(path);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 上传照片(资料图片)
	 *
	 * @param path
	 */
	@Background
	void uploadPhotos(String path) {
		try {
			File file = new File(path);

			//mMapInitID : 首次初始化获取的照片网络ID
			Long id = mMapInitID.get(mPosition);
			UploadPhotoResp uploadPhotoResp = null;

			//mPosition:是点击gridView的位置
			if (mPosition == 6 || mPosition == 7) {
				if (id != null) {
					uploadPhotoResp = mUploadService.uploadOtherPhoto(file, mMapInitID.get(mPosition).longValue());
				} else {
					uploadPhotoResp = mUploadService.uploadOtherPhoto(file, 0L);
				}
			} else {
				uploadPhotoResp = mUploadService.uploadPhoto(file);
			}

			if (uploadPhotoResp != null) {
				if (uploadPhotoResp.getSuccess()) {
					// Stores the server annex ID under the tapped position so validateFields and
					// requestModifyCurrent can pick it up.
					mMapID.put(mPosition, uploadPhotoResp.getAnnex().getId());

					// Dismissed before the early return, so the final dismiss runs only on
					// failure.
					dismissProgressDialog();

					showToastUi("上传成功");

					return;
				}

				// An unsuccessful response shows its message and then also the generic failure
				// toast. A null response shows only the toast.
				dialogShowUi(uploadPhotoResp.getMsg());
			}
			showToastUi("上传失败");
		} catch (Exception e) {
			showToastUi("上传失败");
		}
		// Reached on every failure. mMapID keeps its previous value for the slot even though the
		// grid already shows the new local image.
		dismissProgressDialog();
	}
}
