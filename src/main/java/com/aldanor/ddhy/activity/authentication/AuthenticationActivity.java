/*
 * Runs the certification screen, where a user picks a type, fills in name, ID number and company
 * name, attaches one photo per grid slot and submits them. initViews reads the cached user, then
 * initUserStatus loads existing file ids through obtainCertificates before judgeUserType builds
 * the PictureAdapter, because laying out the grid reads longID and listID. Each getView call runs
 * storageID, which fills the per-slot maps keyed by grid position. Picking a photo goes from the
 * popup menu to showPicturePicker and onActivityResult, then to uploadPictures on a background
 * thread and uploadSuccess on the UI thread, which records the returned id and re-runs
 * judgingState to enable submit. requestNetwork sends the ids gathered by obtainID through
 * modifyCurrent, then requestCurrentDetail refetches the user and rebuilds the screen.
 */
package com.aldanor.ddhy.activity.authentication;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldanor.ddhy.R;
import com.aldanor.ddhy.activity.BaseActivity;
import com.aldanor.ddhy.cache.GlobalCache;
import com.aldanor.ddhy.model.User;
import com.aldanor.ddhy.remote.ChangeUserInfoResp;
import com.aldanor.ddhy.remote.CurrentDetailResp;
import com.aldanor.ddhy.remote.RemoteResources;
import com.aldanor.ddhy.remote.UploadPhotoResp;
import com.aldanor.ddhy.remote.UploadService;
import com.aldanor.ddhy.shared.BusinessException;
import com.aldanor.ddhy.util.ImageToolsUtils;
import com.aldanor.ddhy.util.NetworkUtils;
import com.aldanor.ddhy.util.RegularExpressionUtils;
import com.aldanor.ddhy.util.StringUtils;
import com.aldanor.ddhy.util.ViewHolder;
import com.aldanor.ddhy.view.SelectPicPopupWindow;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * Lets the user pick a certification type, fill in name, ID number and company name, and upload
 * one photo per grid slot before submitting. Grid positions index the same slot across longID,
 * mapImageView, mapText and the *BySlot maps.
 */
@EActivity(R.layout.authentication_activity)
public class AuthenticationActivity extends BaseActivity implements TextWatcher, AdapterView.OnItemClickListener, View.OnClickListener {

	@ViewById(R.id.text_userType)
	TextView text_userType;
	@ViewById(R.id.text_Certification)
	TextView text_Certification;
	@ViewById(R.id.text_Account)
	TextView text_Account;
	@ViewById(R.id.edit_fullName)
	EditText edit_fullName;
	@ViewById(R.id.edit_idNumber)
	EditText edit_idNumber;
	@ViewById(R.id.view_straightLine_B)
	View view_straightLine_B;

	@ViewById(R.id.edit_enterpriseName)
	EditText edit_enterpriseName;
	@ViewById(R.id.linear_enterpriseName)
	LinearLayout linear_enterpriseName;

	@ViewById(R.id.gridview_Picture)
	GridView gridview_Picture;
	@ViewById(R.id.linear_userType)
	LinearLayout linear_userType;
	@ViewById(R.id.button_Submit)
	Button button_Submit;

	/**
	 * Read from GlobalCache in initViews and replaced after each successful detail fetch in
	 * askForSuccessUi; its auth status and user type pick nearly every branch on this screen.
	 */
	public User mUser;

	private View view;
	private AlertDialog dialog;
	/**
	 * Reassigned each time the type dialog opens; onClick compares their text with text_userType,
	 * so they are only valid after onUserTypeClick has run.
	 */
	private TextView dialogboxa_text_a, dialogboxa_text_b, dialogboxa_text_c;

	/**
	 * Grid position to that slot's ImageView, filled by storageID; displayPicture and
	 * loadNetworkImage look images up here, and its size is storageID's signal that every slot has
	 * been recorded.
	 */
	private Map<Integer, ImageView> mapImageView;
	/**
	 * Label text per slot; storageID, uploadPictures and uploadSuccess compare it with textA_L to
	 * tell extra-card slots from required certificate slots.
	 */
	private Map<Integer, String> mapText;
	/**
	 * Annex ids returned by uploads this session for required slots; created lazily in
	 * uploadSuccess, compared in size with requiredSlots by judgingState and read by obtainID.
	 */
	private Map<Integer, Long> uploadedIdBySlot;
	/**
	 * Ids for textA_L slots: seeded by storageID from listID (or noCardId), overwritten after an
	 * upload, and passed back to uploadOtherPhoto on the next upload to that slot.
	 */
	private Map<Integer, Long> cardIdBySlot;
	/**
	 * Server file id per slot copied from longID; dialogBoxWindow offers the view row when
	 * present, and the viewer builds the server image path from it.
	 */
	private Map<Integer, Long> serverIdBySlot;
	private List<Integer> requiredSlots;
	private List<Integer> cardSlots;
	/**
	 * Time of the last accepted back press; a second press within 2000 ms of it finishes the
	 * screen.
	 */
	private long mExitTime;
	/**
	 * Set by displayPicture from the request intent's position extra; onActivityResult then saves
	 * and uploads under this value, so displayPicture must run before those calls.
	 */
	private int position;
	private UploadService uploadService; //上传图片

	private SelectPicPopupWindow menuWindow;
	/**
	 * Kept so onActivityResult can read the position extra from the request intent rather than
	 * from the returned data.
	 */
	private Intent openCameraIntent;// 相机意图
	private Intent openAlbumIntent;// 相册意图
	/**
	 * Request codes shared by showPicturePicker and onActivityResult; TAKE_PICTURE and
	 * CHOOSE_PICTURE are also passed as the picker source.
	 */
	private final int TAKE_PICTURE = 0;
	private final int CHOOSE_PICTURE = 1;
	private final int CROP = 2;
	/**
	 * Divisors for the preview bitmap: a 4000x3000 photo is shown as a 2000x1500 copy.
	 */
	private final int SCALEWIDTH = 2;
	private final int SCALEHEIGHT = 2;

	private PictureAdapter pictureAdapter;

	/**
	 * Index 0 is personalLabels, 1 enterpriseLabels, 2 infoDepartmentLabels, matching
	 * typeSelection in judgeUserType and the dialog row indices in onClick.
	 */
	private List<int[]> listText;
	String[] objects = {"个人", "企业", "信息部"};
	/**
	 * Each label array ends with two textA_L extra-card slots: enterprise has 6 required slots
	 * plus 2, info department 4 plus 2, personal 2 plus 2; obtainID's slot numbers depend on this
	 * order.
	 */
	int[] enterpriseLabels = {R.string.textA_O, R.string.textA_P, R.string.textA_K, R.string.textA_J, R.string.textA_N, R.string.textA_M, R.string.textA_L, R.string.textA_L};
	int[] infoDepartmentLabels = {R.string.textA_O, R.string.textA_P, R.string.textA_J, R.string.textA_M, R.string.textA_L, R.string.textA_L};
	int[] personalLabels = {R.string.textA_O, R.string.textA_P, R.string.textA_L, R.string.textA_L};
	/**
	 * Extra-card file ids from the cached detail, in card order; storageID removes them from the
	 * front as it meets textA_L slots.
	 */
	private List<Long> listID;
	/**
	 * Server file ids in grid order: the required certificate files first, then up to two extra
	 * cards. Example for 个人 with two cards: {front, back, card0, card1} matches the four personalLabels
	 * slots.
	 */
	private long[] longID;
	/**
	 * Marks a card slot without an existing card; obtainID skips any slot whose id is 0.
	 */
	private long noCardId = 0;

	private CurrentDetailResp currentDetailResp;
	/**
	 * Label of the type stored on the server; getView compares it with the shown type to decide
	 * whether server images still apply.
	 */
	private String originalTypeLabel = "";
	/**
	 * Submit parameters written by obtainID and reset to empty by emptyReference(true).
	 */
	private String cardNoZmFid = "", cardNoFmFid = "", transportLicenseFid = "", businessLicenseFid = "", taxRegistrationFid = "", organizationCodeFid = "", cardIds1 = "", cardIds2 = "";
	/**
	 * Trimmed field values captured by judgingState and later sent by requestNetwork.
	 */
	private String realName, cardNo, companyName;
	private String userType;

	@AfterViews
	void initViews() {
		// init must come first, since it builds listText, which the adapter created inside
		// initUserStatus indexes.
		init();
		mUser = GlobalCache.getUserinfo().getUser();
		// Drops picked-image Uris left in mApp's position map, so slots start without a local
		// picture.
		mApp.clearMap();
		uploadService = new UploadService();
		initUserStatus();
	}

	public void init() {
		// Sets the header title; the three fields share this activity as TextWatcher, so any edit
		// runs afterTextChanged and re-checks whether submit may be enabled.
		super.initHeader(getString(R.string.textZ), View.VISIBLE);
		// Built once; later calls keep the existing list and its order.
		if (listText == null) {
			listText = new ArrayList<int[]>();
			listText.add(personalLabels);
			listText.add(enterpriseLabels);
			listText.add(infoDepartmentLabels);
		}
		edit_fullName.addTextChangedListener(this);
		edit_idNumber.addTextChangedListener(this);
		edit_enterpriseName.addTextChangedListener(this);
	}

	/**
	 * 判断认证状态
	 */
	private void initUserStatus() {
		// For the four listed statuses, certificate ids are loaded before judgeUserType, whose
		// adapter reads them; E0402 and E0403 lock the form while E0401 and E0404 leave it
		// editable. Any other status only shows the stored values, disables every control and sets
		// no grid adapter.
		if ("E0401".equals(mUser.getAuthStatus())) {
			obtainCertificates();
			judgeUserType(getString(R.string.textA_W), false);
		} else if ("E0402".equals(mUser.getAuthStatus())) {
			obtainCertificates();
			judgeUserType(getString(R.string.textA_X), true);
		} else if ("E0403".equals(mUser.getAuthStatus())) {
			obtainCertificates();
			judgeUserType(getString(R.string.textA_Y), true);
		} else if ("E0404".equals(mUser.getAuthStatus())) {
			obtainCertificates();
			judgeUserType(getString(R.string.textA_Z), false);
		} else {
			text_Account.setText(mUser.getMobilePhone());
			text_Certification.setText(getString(R.string.textE_S));
			edit_fullName.setText(mUser.getRealName());
			edit_idNumber.setText(mUser.getCardNo());
			text_Account.setText(mUser.getMobilePhone());
			edit_enterpriseName.setText(mUser.getCompanyName());
			text_Certification.setEnabled(false);
			edit_fullName.setEnabled(false);
			edit_idNumber.setEnabled(false);
			edit_enterpriseName.setEnabled(false);
			linear_userType.setClickable(false);
			button_Submit.setClickable(false);
		}
	}

	/**
	 * 获取证件
	 */
	private void obtainCertificates() {
		// Recreated here after emptyReference nulls these fields, as when onClick switches type.
		if (listID == null) {
			listID = new ArrayList<Long>();
		}
		if (longID == null) {
			longID = new long[]{};
		}
		// longID gets the stored certificate ids followed by up to two card ids only when every
		// required id for the type is non-null and there are 0 to 2 cards; otherwise it stays
		// empty and only listID collects card ids. Example: 企业 with all six ids and one card gives
		// a longID of length 7 and a listID of one element.
		currentDetailResp = GlobalCache.getUserinfo().getCurrentDetailResp();
		if ("E2101".equals(mUser.getUserType())) {
			if (mUser.getCardNoZmFid() != null && mUser.getCardNoFmFid() != null) {
				if (currentDetailResp.getCards().size() == 0) {
					longID = new long[]{mUser.getCardNoZmFid(), mUser.getCardNoFmFid()};
				} else if (currentDetailResp.getCards().size() == 1) {
					listID.add(currentDetailResp.getCards().get(0).getCardfileid());
					longID = new long[]{mUser.getCardNoZmFid(), mUser.getCardNoFmFid(), currentDetailResp.getCards().get(0).getCardfileid()};
				} else if (currentDetailResp.getCards().size() == 2) {
					listID.add(currentDetailResp.getCards().get(0).getCardfileid());
					listID.add(currentDetailResp.getCards().get(1).getCardfileid());
					longID = new long[]{mUser.getCardNoZmFid(), mUser.getCardNoFmFid(),
							currentDetailResp.getCards().get(0).getCardfileid(), currentDetailResp.getCards().get(1).getCardfileid()};
				}
			} else {
				if (currentDetailResp.getCards().size() == 1) {
					listID.add(currentDetailResp.getCards().get(0).getCardfileid());
				} else if (currentDetailResp.getCards().size() == 2) {
					listID.add(currentDetailResp.getCards().get(0).getCardfileid());
					listID.add(currentDetailResp.getCards().get(1).getCardfileid());
				}
			}
		} else if ("E2102".equals(mUser.getUserType())) {
			if (mUser.getCardNoZmFid() != null && mUser.getCardNoFmFid() != null && mUser.getTransportLicenseFid() != null
					&& mUser.getBusinessLicenseFid() != null && mUser.getTaxRegistrationFid() != null && mUser.getOrganizationCodeFid() != null) {
				if (currentDetailResp.getCards().size() == 0) {
					longID = new long[]{mUser.getCardNoZmFid(), mUser.getCardNoFmFid(), mUser.getTransportLicenseFid(),
							mUser.getBusinessLicenseFid(), mUser.getTaxRegistrationFid(), mUser.getOrganizationCodeFid()};
				} else if (currentDetailResp.getCards().size() == 1) {
					listID.add(currentDetailResp.getCards().get(0).getCardfileid());
					longID = new long[]{mUser.getCardNoZmFid(), mUser.getCardNoFmFid(), mUser.getTransportLicenseFid(), mUser.getBusinessLicenseFid(),
							mUser.getTaxRegistrationFid(), mUser.getOrganizationCodeFid(), currentDetailResp.getCards().get(0).getCardfileid()};
				} else if (currentDetailResp.getCards().size() == 2) {
					listID.add(currentDetailResp.getCards().get(0).getCardfileid());
					listID.add(currentDetailResp.getCards().get(1).getCardfileid());
					longID = new long[]{mUser.getCardNoZmFid(), mUser.getCardNoFmFid(), mUser.getTransportLicenseFid(),
							mUser.getBusinessLicenseFid(), mUser.getTaxRegistrationFid(), mUser.getOrganizationCodeFid(),
							currentDetailResp.getCards().get(0).getCardfileid(), currentDetailResp.getCards().get(1).getCardfileid()};
				}
			} else {
				if (currentDetailResp.getCards().size() == 1) {
					listID.add(currentDetailResp.getCards().get(0).getCardfileid());
				} else if (currentDetailResp.getCards().size() == 2) {
					listID.add(currentDetailResp.getCards().get(0).getCardfileid());
					listID.add(currentDetailResp.getCards().get(1).getCardfileid());
				}
			}
		} else if ("E2103".equals(mUser.getUserType())) {
			if (mUser.getCardNoZmFid() != null && mUser.getCardNoFmFid() != null && mUser.getBusinessLicenseFid() != null && mUser.getOrganizationCodeFid() != null) {
				if (currentDetailResp.getCards().size() == 0) {
					longID = new long[]{mUser.getCardNoZmFid(), mUser.getCardNoFmFid(), mUser.getBusinessLicenseFid(), mUser.getOrganizationCodeFid()};
				} else if (currentDetailResp.getCards().size() == 1) {
					listID.add(currentDetailResp.getCards().get(0).getCardfileid());
					longID = new long[]{mUser.getCardNoZmFid(), mUser.getCardNoFmFid(), mUser.getBusinessLicenseFid(), mUser.getOrganizationCodeFid(),
							currentDetailResp.getCards().get(0).getCardfileid()};
				} else if (currentDetailResp.getCards().size() == 2) {
					listID.add(currentDetailResp.getCards().get(0).getCardfileid());
					listID.add(currentDetailResp.getCards().get(1).getCardfileid());
					longID = new long[]{mUser.getCardNoZmFid(), mUser.getCardNoFmFid(), mUser.getBusinessLicenseFid(), mUser.getOrganizationCodeFid(),
							currentDetailResp.getCards().get(0).getCardfileid(), currentDetailResp.getCards().get(1).getCardfileid()};
				}
			} else {
				if (currentDetailResp.getCards().size() == 1) {
					listID.add(currentDetailResp.getCards().get(0).getCardfileid());
				} else if (currentDetailResp.getCards().size() == 2) {
					listID.add(currentDetailResp.getCards().get(0).getCardfileid());
					listID.add(currentDetailResp.getCards().get(1).getCardfileid());
				}
			}
		} else {
			// Users with an unmatched type still have their card ids collected, though no slot
			// layout uses them.
			if (currentDetailResp.getCards().size() == 1) {
				listID.add(currentDetailResp.getCards().get(0).getCardfileid());
			} else if (currentDetailResp.getCards().size() == 2) {
				listID.add(currentDetailResp.getCards().get(0).getCardfileid());
				listID.add(currentDetailResp.getCards().get(1).getCardfileid());
			}
		}
	}

	/**
	 * 判断用户类型
	 *
	 * @param text  认证状态
	 * @param readOnly 是否禁止编辑
	 */
	private void judgeUserType(String text, boolean readOnly) {
		// Maps the server type to its label and listText index; the labels set here are what
		// obtainID and getView later compare against.
		if ("E2101".equals(mUser.getUserType())) {
			originalTypeLabel = "个人";
			// View.GONE hides the company row for 个人. View.VISIBLE shows it for the other two
			// types.
			showUserInformation(text, getString(R.string.textA_T), false, readOnly, View.GONE, 0);
		} else if ("E2102".equals(mUser.getUserType())) {
			originalTypeLabel = "企业";
			showUserInformation(text, getString(R.string.textA_U), true, readOnly, View.VISIBLE, 1);
		} else if ("E2103".equals(mUser.getUserType())) {
			originalTypeLabel = "信息部";
			showUserInformation(text, getString(R.string.textA_V), true, readOnly, View.VISIBLE, 2);
		} else {
			// An unmatched type gets the same locked, adapter-less display as an unmatched status.
			text_Account.setText(mUser.getMobilePhone());
			text_Certification.setText(getString(R.string.textE_S));
			edit_fullName.setText(mUser.getRealName());
			edit_idNumber.setText(mUser.getCardNo());
			text_Account.setText(mUser.getMobilePhone());
			edit_enterpriseName.setText(mUser.getCompanyName());
			text_Certification.setEnabled(false);
			edit_fullName.setEnabled(false);
			edit_idNumber.setEnabled(false);
			edit_enterpriseName.setEnabled(false);
			linear_userType.setClickable(false);
			button_Submit.setClickable(false);
		}
	}

	/**
	 * 显示用户信息
	 *
	 * @param strAuthenticationStatus 认证状态
	 * @param strUserType             用户类型
	 * @param hasCompanyName          是否显示企业名称
	 * @param readOnly                是否禁止编辑
	 * @param controlDisplayState     布局显示  隐藏
	 * @param typeSelection           判断用户类型  0 、1、2
	 */
	private void showUserInformation(String strAuthenticationStatus, String strUserType, boolean hasCompanyName, boolean readOnly,
									 int controlDisplayState, int typeSelection) {
		text_Account.setText(mUser.getMobilePhone());
		text_Certification.setText(strAuthenticationStatus);
		edit_fullName.setText(mUser.getRealName());
		edit_idNumber.setText(mUser.getCardNo());
		// 个人 leaves the company field as it was, since that row is hidden for this type.
		if (hasCompanyName == true) {
			edit_enterpriseName.setText(mUser.getCompanyName());
		}
		// Only the read-only case changes enabled state, so setEnabled(!readOnly) here always
		// disables.
		if (readOnly == true) {
			text_Certification.setEnabled(!readOnly);
			edit_fullName.setEnabled(!readOnly);
			edit_idNumber.setEnabled(!readOnly);
			edit_enterpriseName.setEnabled(!readOnly);
			linear_userType.setClickable(!readOnly);
			button_Submit.setClickable(hasCompanyName == true ? false : true);
		}
		// typeSelection picks the slot list from listText, so it must match the type label set
		// below.
		pictureAdapter = new PictureAdapter(typeSelection);
		// Setting the adapter triggers getView for each slot, which fills the slot maps through
		// storageID.
		gridview_Picture.setAdapter(pictureAdapter);
		gridview_Picture.setOnItemClickListener(this);
		view_straightLine_B.setVisibility(controlDisplayState);
		linear_enterpriseName.setVisibility(controlDisplayState);
		text_userType.setText(strUserType);
		// Submit starts grey and unclickable; judgingState turns it on once fields and uploads are
		// complete.
		showEffect(false, R.color.grey_e);
	}

	/**
	 * 请加载数据
	 *
	 * @param position 当前位置
	 */
	private void loadNetworkImage(int position) {
		// Each call checks the network; offline, a toast appears for every slot laid out. An index
		// past longID's end, as for a card slot without a stored card, lands in the empty catch
		// and leaves that slot blank.
		if (NetworkUtils.checkNetworkAvailable(this)) {
			try {
				String image = RemoteResources.getThumbnail(longID[position]);
				ImageLoader.getInstance().displayImage(image, mapImageView.get(Integer.valueOf(position)));
			} catch (Exception be) {
			}
		} else {
			showToastUi(getString(R.string.textD));
		}
	}

	@Click(R.id.text_Back)
	public void onClickBack() {
		// Example: a press at t shows the toast; a press at t+1500 finishes; one at t+2500 shows
		// the toast again and resets the timer.
		if ((System.currentTimeMillis() - mExitTime) > 2000) {
			showToastUi(getString(R.string.textE_X));
			mExitTime = System.currentTimeMillis();
		} else {
			finish();
			super.onBackPressed();
		}
	}

	public void headerSwitch_B() {
	}

	/**
	 * 修改用户类型
	 */
	@Click(R.id.linear_userType)
	void onUserTypeClick() {
		// A fresh dialog is built per click, with its content view set after show(); touching
		// outside does not cancel it.
		view = LayoutInflater.from(this).inflate(R.layout.dialogbox_c, null);
		dialog = new AlertDialog.Builder(this).create();
		dialog.show();
		dialog.getWindow().setContentView(view);
		dialog.setCanceledOnTouchOutside(false);

		dialogboxa_text_a = (TextView) view.findViewById(R.id.dialogboxa_text_a);
		dialogboxa_text_b = (TextView) view.findViewById(R.id.dialogboxa_text_b);
		dialogboxa_text_c = (TextView) view.findViewById(R.id.dialogboxa_text_c);
		LinearLayout dialogboxa_linear_a = (LinearLayout) view.findViewById(R.id.dialogboxa_linear_a);
		LinearLayout dialogboxa_linear_b = (LinearLayout) view.findViewById(R.id.dialogboxa_linear_b);
		LinearLayout dialogboxa_linear_c = (LinearLayout) view.findViewById(R.id.dialogboxa_linear_c);
		dialogboxa_linear_a.setOnClickListener(this);
		dialogboxa_linear_b.setOnClickListener(this);
		dialogboxa_linear_c.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Picking the label already shown only dismisses. Otherwise emptyReference wipes all slot
		// state, obtainCertificates reloads ids from the cached detail (it must follow, since
		// emptyReference nulls listID and longID), and showTextView switches the grid.
		switch (v.getId()) {
			case R.id.dialogboxa_linear_a:
				if (!text_userType.getText().toString().equals(dialogboxa_text_a.getText().toString())) {
					emptyReference(true);
					obtainCertificates();
					showTextView(View.GONE, dialogboxa_text_a.getText().toString(), 0);
				}
				dialog.dismiss();
				break;
			case R.id.dialogboxa_linear_b:
				if (!text_userType.getText().toString().equals(dialogboxa_text_b.getText().toString())) {
					emptyReference(true);
					obtainCertificates();
					showTextView(View.VISIBLE, dialogboxa_text_b.getText().toString(), 1);
				}
				dialog.dismiss();
				break;
			case R.id.dialogboxa_linear_c:
				if (!text_userType.getText().toString().equals(dialogboxa_text_c.getText().toString())) {
					emptyReference(true);
					obtainCertificates();
					showTextView(View.VISIBLE, dialogboxa_text_c.getText().toString(), 2);
				}
				dialog.dismiss();
				break;
		}
	}

	/**
	 * @param visibility 布局显示隐藏
	 * @param typeLabel  用户类型
	 * @param typeIndex  用户类型序号
	 */
	private void showTextView(int visibility, String typeLabel, int typeIndex) {
		// text_userType changes before getItem, so the rebuilt getView sees a label that differs
		// from originalTypeLabel and, for E0401 and E0404, clears longID.
		view_straightLine_B.setVisibility(visibility);
		linear_enterpriseName.setVisibility(visibility);
		text_userType.setText(typeLabel);
		edit_enterpriseName.setText(mUser.getCompanyName());
		// getItem here swaps the adapter's label array and notifies the grid; its return value is
		// not used.
		pictureAdapter.getItem(typeIndex);
	}

	/**
	 * 图片相册Item单击事件
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// canOpenMenu is cleared while a picture menu is open and set again in backgroundWindow, so a
		// second tap cannot open another menu.
		if (SelectPicPopupWindow.canOpenMenu) {
			dialogBoxWindow(position);
		}
	}

	/**
	 * 图片选择窗口
	 *
	 * @param position 当前位置
	 */
	private void dialogBoxWindow(int position) {
		// The popup is anchored at the bottom of the screen's root layout; each tap builds a new
		// one bound to the tapped position.
		menuWindow = new SelectPicPopupWindow(AuthenticationActivity.this, new MyitemsOnClick(position), AuthenticationActivity.this);
		menuWindow.showAtLocation((View) findViewById(R.id.apersonalcenter2_linear), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		// E0401 and E0404 allow taking or picking a photo; E0402 and E0403 only allow viewing. In
		// every case the view row appears when the slot has a server id or a locally picked Uri;
		// other statuses keep the popup's default rows.
		if ("E0401".equals(mUser.getAuthStatus())) {
			menuWindow.takePhotoRow.setVisibility(View.VISIBLE);
			menuWindow.pickFromAlbumRow.setVisibility(View.VISIBLE);
			if (serverIdBySlot.get(position) != null) {
				menuWindow.viewPictureRow.setVisibility(View.VISIBLE);
			} else {
				if (mApp.getFromMap(position) != null) {
					menuWindow.viewPictureRow.setVisibility(View.VISIBLE);
				} else {
					menuWindow.viewPictureRow.setVisibility(View.GONE);
				}
			}
		} else if ("E0402".equals(mUser.getAuthStatus())) {
			menuWindow.takePhotoRow.setVisibility(View.GONE);
			menuWindow.pickFromAlbumRow.setVisibility(View.GONE);
			if (serverIdBySlot.get(position) != null) {
				menuWindow.viewPictureRow.setVisibility(View.VISIBLE);
			} else {
				if (mApp.getFromMap(position) != null) {
					menuWindow.viewPictureRow.setVisibility(View.VISIBLE);
				} else {
					menuWindow.viewPictureRow.setVisibility(View.GONE);
				}
			}
		} else if ("E0403".equals(mUser.getAuthStatus())) {
			menuWindow.takePhotoRow.setVisibility(View.GONE);
			menuWindow.pickFromAlbumRow.setVisibility(View.GONE);
			if (serverIdBySlot.get(position) != null) {
				menuWindow.viewPictureRow.setVisibility(View.VISIBLE);
			} else {
				if (mApp.getFromMap(position) != null) {
					menuWindow.viewPictureRow.setVisibility(View.VISIBLE);
				} else {
					menuWindow.viewPictureRow.setVisibility(View.GONE);
				}
			}
		} else if ("E0404".equals(mUser.getAuthStatus())) {
			menuWindow.takePhotoRow.setVisibility(View.VISIBLE);
			menuWindow.pickFromAlbumRow.setVisibility(View.VISIBLE);
			if (serverIdBySlot.get(position) != null) {
				menuWindow.viewPictureRow.setVisibility(View.VISIBLE);
			} else {
				if (mApp.getFromMap(position) != null) {
					menuWindow.viewPictureRow.setVisibility(View.VISIBLE);
				} else {
					menuWindow.viewPictureRow.setVisibility(View.GONE);
				}
			}
		}
		// Blocks further menus and dims the window to 70% until backgroundWindow restores both.
		SelectPicPopupWindow.canOpenMenu = false;
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = 0.7f;
		getWindow().setAttributes(lp);
	}

	/**
	 * Carries the tapped slot into the popup's click handling so the picker request and viewer
	 * know which slot they serve.
	 */
	private class MyitemsOnClick implements View.OnClickListener {

		private final int position;

		public MyitemsOnClick(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.linear_PhotographDialogd:
					showPicturePicker(AuthenticationActivity.this, TAKE_PICTURE, this.position);
					break;
				case R.id.linear_selectedAlbumDialogd:
					showPicturePicker(AuthenticationActivity.this, CHOOSE_PICTURE, this.position);
					break;
				case R.id.linear_viewBlbumDialogd:
					Intent intent = new Intent(AuthenticationActivity.this, ViewPicture_.class);
					// ViewPicture reads mPath and mTitle: the picture picked here, else the server's.
					Uri picked = mApp.getFromMap(this.position);
					intent.putExtra("mPath", picked != null ? picked.getPath() : RemoteResources.getImage(serverIdBySlot.get(this.position)));
					intent.putExtra("mTitle", mapText.get(Integer.valueOf(this.position)));
					startActivity(intent);
					// The viewer path restores the window here; the picker paths restore it in
					// onActivityResult instead.
					backgroundWindow();
					break;
				default:
					break;
			}
		}
	}

	/**
	 * 弹出图片选择器
	 *
	 * @param source   选择照相或照片
	 * @param position 当前位置
	 */
	public void showPicturePicker(Context context, int source, int position) {
		// Both branches store the slot as a position extra on an intent kept in a field, which
		// displayPicture reads back when the result arrives.
		switch (source) {
//			相机
			case TAKE_PICTURE:
				// 跳转到照相程序
				openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				// 添加一个额外的信息，来指定图片名
				// onActivityResult decodes this exact path, so the two must stay in sync.
				String fileName = "image.jpg";
				// Every capture uses the same file in the external storage root, so a new photo
				// overwrites the previous one.
				Uri imageUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), fileName));
				openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
				openCameraIntent.putExtra("position", position);
				startActivityForResult(openCameraIntent, TAKE_PICTURE);
				break;
//			相册
			case CHOOSE_PICTURE:
				// 跳转到系统相册
				openAlbumIntent = new Intent(Intent.ACTION_GET_CONTENT);
				// 指定文件类型
				openAlbumIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
				openAlbumIntent.putExtra("position", position);
				startActivityForResult(openAlbumIntent, CHOOSE_PICTURE);
				break;
			default:
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// requestCode selects how the picture is read; both paths show a half-size preview, record
		// the slot's Uri in mApp and start an upload.
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled picks (any result but RESULT_OK) skip processing but still reach
		// backgroundWindow below.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
//			相机
				case TAKE_PICTURE:
					try {
						// Reads the fixed camera file; a missing or unreadable file makes bmp
						// null, which the catch reports as a failed pick.
						Bitmap bmp = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/image.jpg");
						Bitmap bitmap = ImageToolsUtils.zoomBitmap(bmp, bmp.getWidth() / SCALEWIDTH, bmp.getHeight() / SCALEHEIGHT);
						displayPicture(bitmap, openCameraIntent);
						// savePhotoToSDCard receives the slot position and mApp before
						// uploadPictures, which reads the slot's Uri back from mApp.
						ImageToolsUtils.savePhotoToSDCard(bmp, Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM",
								String.valueOf(System.currentTimeMillis()), position, mApp);
						// Recycled only after both the scaled copy and the save have used it.
						bmp.recycle(); // 回收图片所占的内存
						// uploadPictures runs in the background and returns at once, so
						// dismissProgressDialog does not wait for the upload.
						uploadPictures(position);
						dismissProgressDialog();
					} catch (Exception eb) {
						showToastUi("获取图片失败");
					}
					break;
//			相册
				case CHOOSE_PICTURE:
					try {
						ContentResolver resolver = getContentResolver();
						Uri originalUri = data.getData(); // 获得图片的uri
						String[] proj = {MediaStore.Images.Media.DATA};
						// 查询多媒体数据库
						Cursor actualimagecursor = managedQuery(originalUri, proj, null, null, null);
						// 获得图片路径所在列的索引值
						int actual_image_column_index = actualimagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
						// 将光标移至开头 ，这个很重要，不小心很容易引起越界
						actualimagecursor.moveToFirst();
						// 最后根据索引值获取图片路径
						String img_path = actualimagecursor.getString(actual_image_column_index);
						// 文件路径
						File file = new File(img_path);
						Uri uri = Uri.fromFile(file);
						Bitmap photo = MediaStore.Images.Media.getBitmap(resolver, uri);
						if (photo != null) {
							Bitmap bitmap = ImageToolsUtils.zoomBitmap(photo, photo.getWidth() / SCALEWIDTH, photo.getHeight() / SCALEHEIGHT);
							displayPicture(bitmap, openAlbumIntent);
							// Stored only when decoding succeeds; a null bitmap records and
							// uploads nothing.
							mApp.addMap(position, uri);
							uploadPictures(position);
							dismissProgressDialog();
							photo.recycle(); // 回收图片所占的内存
						}
					} catch (Exception eb) {
						showToastUi("获取图片失败");
						dismissProgressDialog();
					}
					break;
			}
		}
		backgroundWindow();
	}

	/**
	 * 显示所选照片
	 *
	 * @param bitmap 照片
	 * @param intent 当前意图
	 */
	private void displayPicture(Bitmap bitmap, Intent intent) {
		try {
			// A missing extra maps to slot 0; a position without an ImageView throws inside the
			// try and is only printed.
			position = intent.getIntExtra("position", 0);
			ImageView imageView = mapImageView.get(position);
			imageView.setVisibility(View.VISIBLE);
			imageView.setImageBitmap(bitmap);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 上传图片
	 *
	 * @param position 当前位置
	 */
	@Background
	void uploadPictures(int position) {
		// Every failure shows textA_Q except a BusinessException, which shows its own message; the
		// result goes to uploadSuccess on the UI thread. Example: enterprise slot 6 is a textA_L
		// slot, so it uploads with cardIdBySlot.get(6), which is 0 when no card existed.
		Uri uri = mApp.getFromMap(position);
		if (uri != null) {
			if (NetworkUtils.checkNetworkAvailable(this)) {
				try {
					File file = new File(new URI(uri.toString()));
					// textA_L slots upload with their current id from cardIdBySlot (0 when none).
					// Every other slot uploads as a new photo.
					if (getString(R.string.textA_L).equals(mapText.get(position))) {
						uploadSuccess(uploadService.uploadOtherPhoto(file, cardIdBySlot.get(position)), position);
					} else {
						uploadSuccess(uploadService.uploadPhoto(file), position);
					}
				} catch (BusinessException be) {
					showToastUi(be.getErrMsg());
				} catch (Exception e) {
					showToastUi(getString(R.string.textA_Q));
				}
			} else {
				showToastUi(getString(R.string.textA_Q));
			}
		} else {
			showToastUi(getString(R.string.textA_Q));
		}
	}

	/**
	 * 照片上传成功
	 *
	 * @param uploadPhotoResp 上传成功数据
	 * @param position        当前位置
	 */
	@UiThread
	void uploadSuccess(UploadPhotoResp uploadPhotoResp, int position) {
		// Card slots overwrite cardIdBySlot, so a second upload to the same slot replaces the card
		// id; required slots fill uploadedIdBySlot, counted by judgingState.
		if (uploadPhotoResp != null) {
			if (uploadPhotoResp.getSuccess()) {
				if (uploadedIdBySlot == null) {
					uploadedIdBySlot = new HashMap<Integer, Long>();
				}
				if (getString(R.string.textA_L).equals(mapText.get(position))) {
					cardIdBySlot.put(position, uploadPhotoResp.getAnnex().getId());
				} else {
					uploadedIdBySlot.put(position, uploadPhotoResp.getAnnex().getId());
				}
				// Same label-to-flag mapping as judgeUserType: textA_T needs no company name,
				// textA_U and textA_V do.
				if (getString(R.string.textA_T).equals(text_userType.getText().toString())) {
					judgingState(false);
				} else if (getString(R.string.textA_U).equals(text_userType.getText().toString())) {
					judgingState(true);
				} else if (getString(R.string.textA_V).equals(text_userType.getText().toString())) {
					judgingState(true);
				}
				showToastUi(getString(R.string.textA_R));
			} else {
				// A failed upload shows the server message both as a dialog and a toast and
				// records no id.
				dialogShowUi(uploadPhotoResp.getMsg());
				showToastUi(uploadPhotoResp.getMsg());
			}
		} else {
			showToastUi(getString(R.string.textA_Q));
		}
	}

	@Click(R.id.button_Submit)
	void submitClick() {
		// The progress dialog is dismissed by the result handlers or when the request fails.
		requestNetwork();
		// requestNetwork is a background call, so the progress dialog shows while the request
		// runs.
		showProgressDialog();
	}

	@Background
	void requestNetwork() {
		// Only the path that hands a response to askForSuccessUi returns early; offline,
		// BusinessException and other exceptions all fall through to dismiss the dialog, the last
		// without a message.
		if (NetworkUtils.checkNetworkAvailable(this)) {
			// Must run before modifyCurrent, since it fills userType and the file id fields sent
			// with it. Those values stay from earlier submits until emptyReference(true).
			obtainID();
			try {
				//提交网络请求
				ChangeUserInfoResp changeUserInfoResp = mRemoteService.modifyCurrent(realName, cardNo, userType, companyName,
						cardNoZmFid, cardNoFmFid, transportLicenseFid, businessLicenseFid, taxRegistrationFid, organizationCodeFid, cardIds1, cardIds2);
				askForSuccessUi(changeUserInfoResp, null, true, false);
				return;
			} catch (BusinessException be) {
				showToastUi(be.getErrMsg());
			} catch (Exception e) {
			}
		} else {
			showToastUi(getString(R.string.textD));
		}
		dismissProgressDialog();
	}

	@UiThread
	void askForSuccessUi(ChangeUserInfoResp changeUserInfoResp, CurrentDetailResp currentDetailResp, boolean notDetailSuccess, boolean rebuildScreen) {
		// notDetailSuccess with a change response carries the modifyCurrent result. On success the user
		// detail is fetched again.
		if (notDetailSuccess && changeUserInfoResp != null) {
			if (changeUserInfoResp.getSuccess()) {
				// Passing true keeps the progress dialog up until the refetched detail rebuilds
				// the screen.
				requestCurrentDetail(true);
				showToastUi(getString(R.string.textB_A));
			} else {
				dismissProgressDialog();
				dialogShowUi(changeUserInfoResp.getMsg());
				showToastUi(getString(R.string.textB_B));
			}
		} else if (!notDetailSuccess) {
			// A successful detail fetch lands here, because requestCurrentDetail passes the negation
			// of its success flag. With rebuildScreen set, the screen is rebuilt from the new status.
			GlobalCache.getUserinfo().setCurrentDetailResp(currentDetailResp);
			mUser = currentDetailResp.getUser();
			GlobalCache.getUserinfo().setUser(mUser);
			if (rebuildScreen) {
				// Clears slot state before initUserStatus reloads ids and rebuilds the adapter for
				// the new status.
				emptyReference(true);
				initUserStatus();
			}
			dismissProgressDialog();
		} else {
			dismissProgressDialog();
			dialogShowUi(currentDetailResp.getMsg());
		}
	}

	@Background
	void requestCurrentDetail(boolean rebuildScreen) {
		if (NetworkUtils.checkNetworkAvailable(this)) {
			try {
				CurrentDetailResp currentDetailResp = mRemoteService.currentDetail();
				askForSuccessUi(null, currentDetailResp, !currentDetailResp.getSuccess(), rebuildScreen);
				return;
			} catch (BusinessException be) {
				showToastUi(be.getErrMsg());
			} catch (Exception e) {
			}
		} else {
			showToastUi(getString(R.string.textD));
		}
		dismissProgressDialog();
	}

	/**
	 * Grid of photo slots, one per label in the selected listText entry. getView also builds the
	 * per-slot maps through storageID.
	 */
	private class PictureAdapter extends BaseAdapter {

		/**
		 * Reassigned by switchSlotList, so getCount follows the selected type.
		 */
		private int[] labels;

		public PictureAdapter(int position) {
			this.labels = listText.get(position);
		}

		@Override
		public int getCount() {
			return this.labels.length;
		}

		@Override
		public Object getItem(int position) {
			if (position == 0) {
				switchSlotList(position);
			} else if (position == 1) {
				switchSlotList(position);
			} else if (position == 2) {
				switchSlotList(position);
			}
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// The maps are created lazily because emptyReference nulls them before the grid is
			// rebuilt.
			if (mapImageView == null) {
				mapImageView = new HashMap<Integer, ImageView>();
			}
			if (mapText == null) {
				mapText = new HashMap<Integer, String>();
			}
			if (convertView == null) {
				convertView = View.inflate(AuthenticationActivity.this, R.layout.personalcenter_gridview_item, null);
			}
			ImageView imageView = ViewHolder.get(convertView, R.id.image_Photo);
			TextView labelView = ViewHolder.get(convertView, R.id.text_photoName);
			labelView.setText(getString(labels[position]));

			// E0401 and E0404 show server images only while the shown type is the original; after
			// a switch longID is cleared, so storageID records no server ids. E0402 and E0403
			// always show them, and other statuses record nothing.
			if ("E0401".equals(mUser.getAuthStatus())) {
				if (originalTypeLabel.equals(text_userType.getText().toString())) {
					storageID(imageView, labelView, position);
					if (longID.length != 0) {
						loadNetworkImage(position);
					}
				} else {
					longID = new long[]{};
					storageID(imageView, labelView, position);
				}
			} else if ("E0402".equals(mUser.getAuthStatus())) {
				storageID(imageView, labelView, position);
				if (longID.length != 0) {
					loadNetworkImage(position);
				}
			} else if ("E0403".equals(mUser.getAuthStatus())) {
				storageID(imageView, labelView, position);
				if (longID.length != 0) {
					loadNetworkImage(position);
				}
			} else if ("E0404".equals(mUser.getAuthStatus())) {
				if (originalTypeLabel.equals(text_userType.getText().toString())) {
					storageID(imageView, labelView, position);
					if (longID.length != 0) {
						loadNetworkImage(position);
					}
				} else {
					longID = new long[]{};
					storageID(imageView, labelView, position);
				}
			}

			return convertView;
		}

		private void storageID(ImageView imageView, TextView labelView, int position) {
			// Stops recording once mapImageView holds one entry per label, so later getView calls
			// for scrolling or relayout do not consume listID again.
			if (mapImageView.size() != this.labels.length) {
				mapImageView.put(position, imageView);
				mapText.put(position, labelView.getText().toString());
				if (serverIdBySlot == null) {
					serverIdBySlot = new HashMap<Integer, Long>();
				}
				// Example: for 个人 with longID {a, b, c}, slots 0–2 get a, b and c while slot 3
				// gets no server id; an empty longID clears every server id.
				if (longID.length != 0) {
					if (longID.length > position) {
						serverIdBySlot.put(position, longID[position]);
					}
				} else {
					serverIdBySlot.clear();
				}
				// textA_L slots take the existing extra-card ids from listID in order. With two
				// cards, the first such slot gets card 0 and the second card 1. With none, noCardId (0)
				// marks it empty.
				if (getString(R.string.textA_L).equals(mapText.get(position))) {
					if (cardIdBySlot == null) {
						cardIdBySlot = new HashMap<Integer, Long>();
						cardSlots = new ArrayList<Integer>();
					}
					if ("E0404".equals(mUser.getAuthStatus()) && "E0401".equals(mUser.getAuthStatus())) {
						if (listID.size() == 0) {
							imageView.setVisibility(View.GONE);
							cardIdBySlot.put(position, noCardId);
						} else if (listID.size() == 1) {
							if (originalTypeLabel.equals(text_userType.getText().toString())) {
								imageView.setVisibility(View.GONE);
								cardIdBySlot.put(position, listID.get(0));
								listID.clear();
							} else {
								imageView.setVisibility(View.GONE);
								cardIdBySlot.put(position, listID.get(0));
								listID.clear();
							}
						} else if (listID.size() == 2) {
							if (originalTypeLabel.equals(text_userType.getText().toString())) {
								imageView.setVisibility(View.GONE);
								cardIdBySlot.put(position, listID.get(0));
								listID.remove(0);
							} else {
								imageView.setVisibility(View.GONE);
								cardIdBySlot.put(position, listID.get(0));
								listID.remove(0);
							}
						} else {
							imageView.setVisibility(View.GONE);
						}
					} else {
						if (listID.size() == 0) {
							imageView.setVisibility(View.GONE);
							cardIdBySlot.put(position, noCardId);
						} else if (listID.size() == 1) {
							if (originalTypeLabel.equals(text_userType.getText().toString())) {
								imageView.setVisibility(View.VISIBLE);
								cardIdBySlot.put(position, listID.get(0));
								listID.clear();
							} else {
								imageView.setVisibility(View.GONE);
								cardIdBySlot.put(position, listID.get(0));
								listID.clear();
							}
						} else if (listID.size() == 2) {
							if (originalTypeLabel.equals(text_userType.getText().toString())) {
								imageView.setVisibility(View.VISIBLE);
								cardIdBySlot.put(position, listID.get(0));
								listID.remove(0);
							} else {
								imageView.setVisibility(View.GONE);
								cardIdBySlot.put(position, listID.get(0));
								listID.remove(0);
							}
						} else {
							imageView.setVisibility(View.GONE);
						}
					}
					// Only textA_L slots go to cardSlots. All others go to requiredSlots, which
					// judgingState compares against the uploaded ids.
					cardSlots.add(position);
				} else {
					if (requiredSlots == null) {
						requiredSlots = new ArrayList<Integer>();
					}
					if (!requiredSlots.contains(position)) {
						requiredSlots.add(position);
					}
					// Required slots show an image only when server ids exist; a picked photo is
					// shown by displayPicture.
					if (longID.length != 0) {
						imageView.setVisibility(View.VISIBLE);
					} else {
						imageView.setVisibility(View.GONE);
					}
				}
			}
		}

		/**
		 * notifyDataSetChanged makes the grid call getCount and getView again with the new labels.
		 */
		private void switchSlotList(int typeIndex) {
			this.labels = listText.get(typeIndex);
			this.notifyDataSetChanged();
		}

	}

	/**
	 * 获取证件图片ID
	 */
	private void obtainID() {
		// Fills userType and the file id fields from the slots recorded by storageID. Each type's
		// textA_L slots are its last two positions, which become cardIds1 and cardIds2.
		if ("个人".equals(text_userType.getText().toString())) {
			userType = "E2101";
			for (int slot : requiredSlots) {
				switch (slot) {
					case 0:
						// Only ids uploaded this session are sent; judgingState keeps submit off
						// until every required slot has one.
						cardNoZmFid = String.valueOf(uploadedIdBySlot.get(slot));
						break;
					case 1:
						cardNoFmFid = String.valueOf(uploadedIdBySlot.get(slot));
						break;
				}
			}
			for (int cardSlot : cardSlots) {
				switch (cardSlot) {
					case 2:
						// A slot holding noCardId leaves cardIds1 at its previous value, which is
						// empty after emptyReference(true).
						if (cardIdBySlot.get(Integer.valueOf(cardSlot)) != 0) {
							cardIds1 = String.valueOf(cardIdBySlot.get(cardSlot));
						}
						break;
					case 3:
						if (cardIdBySlot.get(Integer.valueOf(cardSlot)) != 0) {
							cardIds2 = String.valueOf(cardIdBySlot.get(cardSlot));
						}
						break;
				}
			}
		} else if ("企业".equals(text_userType.getText().toString())) {
			userType = "E2102";
			for (int slot : requiredSlots) {
				switch (slot) {
					case 0:
						cardNoZmFid = String.valueOf(uploadedIdBySlot.get(slot));
						break;
					case 1:
						cardNoFmFid = String.valueOf(uploadedIdBySlot.get(slot));
						break;
					case 2:
						// Slot order follows enterpriseLabels and the file ids in obtainCertificates: 2 is
						// the transport licence, 3 the business licence, 4 the tax registration, 5
						// the organisation code.
						transportLicenseFid = String.valueOf(uploadedIdBySlot.get(slot));
						break;
					case 3:
						businessLicenseFid = String.valueOf(uploadedIdBySlot.get(slot));
						break;
					case 4:
						taxRegistrationFid = String.valueOf(uploadedIdBySlot.get(slot));
						break;
					case 5:
						organizationCodeFid = String.valueOf(uploadedIdBySlot.get(slot));
						break;
				}
			}
			for (int cardSlot : cardSlots) {
				switch (cardSlot) {
					case 6:
						if (cardIdBySlot.get(Integer.valueOf(cardSlot)) != 0) {
							cardIds1 = String.valueOf(cardIdBySlot.get(cardSlot));
						}
						break;
					case 7:
						if (cardIdBySlot.get(Integer.valueOf(cardSlot)) != 0) {
							cardIds2 = String.valueOf(cardIdBySlot.get(cardSlot));
						}
						break;
				}
			}
		} else if ("信息部".equals(text_userType.getText().toString())) {
			userType = "E2103";
			for (int slot : requiredSlots) {
				switch (slot) {
					case 0:
						cardNoZmFid = String.valueOf(uploadedIdBySlot.get(slot));
						break;
					case 1:
						cardNoFmFid = String.valueOf(uploadedIdBySlot.get(slot));
						break;
					case 2:
						// In infoDepartmentLabels the business licence label sits at index 2 and the organisation
						// code at 3, so they fill businessLicenseFid and organizationCodeFid as in the 企业 branch.
						businessLicenseFid = String.valueOf(uploadedIdBySlot.get(slot));
						break;
					case 3:
						organizationCodeFid = String.valueOf(uploadedIdBySlot.get(slot));
						break;
				}
			}
			for (int cardSlot : cardSlots) {
				switch (cardSlot) {
					case 4:
						if (cardIdBySlot.get(Integer.valueOf(cardSlot)) != 0) {
							cardIds1 = String.valueOf(cardIdBySlot.get(cardSlot));
						}
						break;
					case 5:
						if (cardIdBySlot.get(Integer.valueOf(cardSlot)) != 0) {
							cardIds2 = String.valueOf(cardIdBySlot.get(cardSlot));
						}
						break;
				}
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Same double-press rule as onClickBack; returning true consumes the back key either way.
		if (keyCode == KeyEvent.KEYCODE_BACK) {// 监控/拦截/屏蔽返回键
			if ((System.currentTimeMillis() - mExitTime) > 2000) {
				showToastUi(getString(R.string.textE_X));
				mExitTime = System.currentTimeMillis();
			} else {
				finish();
				super.onBackPressed();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Checks by the label on screen first and falls back to the stored user type; other types
		// leave the button unchanged.
		if (getString(R.string.textA_T).equals(text_userType.getText().toString())) {
			judgingState(false);
		} else if (getString(R.string.textA_U).equals(text_userType.getText().toString())) {
			judgingState(true);
		} else if (getString(R.string.textA_V).equals(text_userType.getText().toString())) {
			judgingState(true);
		} else {
			if ("E2101".equals(mUser.getUserType())) {
				judgingState(false);
			} else if ("E2102".equals(mUser.getUserType())) {
				judgingState(true);
			} else if ("E2103".equals(mUser.getUserType())) {
				judgingState(true);
			}
		}
	}

	/**
	 * 判断状态
	 *
	 * @param needsCompanyName 是否需要填写企业名称
	 */
	private void judgingState(boolean needsCompanyName) {
		// Example: 企业 with name, valid ID number, company name and all six required slots uploaded
		// enables submit; with needsCompanyName false the company term is false and is ignored.
		realName = edit_fullName.getText().toString().trim();
		cardNo = edit_idNumber.getText().toString().trim();
		companyName = edit_enterpriseName.getText().toString().trim();
		// The company name counts only when needsCompanyName is set. Every required slot must have an
		// uploaded id, and the ID number must pass personIdValidation.
		if (StringUtils.isEmpty(realName) || StringUtils.isEmpty(cardNo) || (needsCompanyName ? StringUtils.isEmpty(companyName) : needsCompanyName) || uploadedIdBySlot == null
				|| !(uploadedIdBySlot.size() == requiredSlots.size())) {
			showEffect(false, R.color.grey_e);
		} else {
			if (RegularExpressionUtils.personIdValidation(cardNo)) {
				showEffect(true, R.drawable.activity_registered_selector);
			} else {
				showEffect(false, R.color.grey_e);
			}
		}
	}

	/**
	 * 是否可以点击
	 *
	 * @param clickable  是否可以点击
	 * @param background 背景资源
	 */
	@TargetApi(16)
	private void showEffect(boolean clickable, int background) {
		// setBackground needs API 16, hence the TargetApi annotation.
		button_Submit.setClickable(clickable);
		button_Submit.setBackground(getResources().getDrawable(background));
	}

	/**
	 * 选择图片后返回背景色
	 */
	private void backgroundWindow() {
		// Requires menuWindow to exist; onActivityResult calls this on every result, including
		// cancelled picks.
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = 1f;
		getWindow().setAttributes(lp);
		menuWindow.dismiss();
		SelectPicPopupWindow.canOpenMenu = true;
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	/**
	 * 清空属性
	 *
	 * @param clearSubmittedIds 是否同时清空已提交的证件ID
	 */
	private void emptyReference(boolean clearSubmittedIds) {
		// Only uploadedIdBySlot is null-checked, so the grid must have been laid out at least once
		// before this runs.
		mapImageView.clear();
		if (uploadedIdBySlot != null) {
			uploadedIdBySlot.clear();
		}
		cardIdBySlot.clear();
		requiredSlots.clear();
		cardSlots.clear();
		mapText.clear();
		listID.clear();
		serverIdBySlot.clear();
		// Nulling makes getView, storageID, obtainCertificates and uploadSuccess recreate these;
		// longID must be reset by obtainCertificates before getView reads its length.
		mapImageView = null;
		serverIdBySlot = null;
		uploadedIdBySlot = null;
		cardIdBySlot = null;
		requiredSlots = null;
		cardSlots = null;
		mapText = null;
		listID = null;
		longID = null;
		// Removes picked Uris so view rows and uploads do not reuse pictures from the previous
		// type.
		mApp.clearMap();
		// Also resets the submit parameters obtainID fills, so values from an earlier type are not
		// sent.
		if (clearSubmittedIds) {
			cardNoZmFid = "";
			cardNoFmFid = "";
			transportLicenseFid = "";
			businessLicenseFid = "";
			taxRegistrationFid = "";
			organizationCodeFid = "";
			cardIds1 = "";
			cardIds2 = "";
		}
	}

}
