/*
 * Lets a signed-in user change their password. On submit it reads the three fields and checks the
 * length of the new password and its confirmation. It requires the two to match, Base64-encodes
 * the old and new passwords into fields, shows a progress dialog and starts the request. The
 * request runs on a background thread, reads those fields and passes the server reply to a
 * UI-thread handler, which owns the dismissal on that path.
 */
package com.aldanor.ddhy.activity.Settings;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.aldanor.ddhy.R;
import com.aldanor.ddhy.activity.BaseActivity;
import com.aldanor.ddhy.activity.Login.LoginActivity_;
import com.aldanor.ddhy.cache.GlobalCache;
import com.aldanor.ddhy.remote.BaseResp;
import com.aldanor.ddhy.shared.BusinessException;
import com.aldanor.ddhy.util.EncodeUtils;
import com.aldanor.ddhy.util.NetworkUtils;
import com.aldanor.ddhy.util.RegularExpressionUtils;
import com.jaeger.library.StatusBarUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_changepassword)
public class ChangePasswordActivity extends BaseActivity {
	@ViewById(R.id.edit_oldPassworda_A)
	EditText edit_oldPassword;
	@ViewById(R.id.edit_newPassword_A)
	EditText edit_newPassword;
	@ViewById(R.id.edit_newPassword_B)
	EditText edit_confirmPassword;
	@ViewById(R.id.button_Submit_A)
	Button button_Submit_A;
	/**
	 * Raw field text captured on submit. The two Base64 fields below are what the background
	 * request actually sends.
	 */
	private String mOldPassword;
	private String mNewPassword;
	private String mConfirmPassword;
	private String mBase64OldPassword;
	private String mBase64NewPassword;
	@AfterViews
	void initViews() {
		StatusBarUtil.setColorNoTranslucent(this, Color.parseColor("#2bb8aa"));
		super.initHeader(getString(R.string.textA_B), View.VISIBLE);
	}

	/**
	 * Both the back arrow and submit hide the keyboard first. Only submit leads to a network call,
	 * and only after both checks pass.
	 */
	@Click({ R.id.button_Submit_A, R.id.iv_back })
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.iv_back:
			hideSoftKeyboard();
			finish();
			break;
		case R.id.button_Submit_A:
			hideSoftKeyboard();
			mOldPassword = edit_oldPassword.getText().toString().trim();
			mNewPassword = edit_newPassword.getText().toString().trim();
			mConfirmPassword = edit_confirmPassword.getText().toString().trim();
			// Only the new password and its confirmation are length-checked, so an empty old
			// password still reaches the server.
			if (RegularExpressionUtils.isPasswordLengthInvalid(mNewPassword)
					|| RegularExpressionUtils.isPasswordLengthInvalid(mConfirmPassword)) {
				showToastUi("亲,请输入6-12位的密码");
				// Leaving the switch here skips encoding and the request, and no progress dialog
				// has been shown yet.
				break;

			}

			if (!mNewPassword.equals(mConfirmPassword)) {
				showToastUi(getString(R.string.textG));
				break;
			}
			// These fields must be set before requestChangePassword runs, because the background
			// thread reads them rather than taking arguments.
			mBase64OldPassword=EncodeUtils.getBASE64(mOldPassword);
			mBase64NewPassword=EncodeUtils.getBASE64(mNewPassword);
			// Shown before the background call starts. Every path through requestChangePassword
			// dismisses it exactly once.
			showProgressDialog();
			requestChangePassword();
			break;

		}
	}

	@Background
	void requestChangePassword() {
		if (NetworkUtils.checkNetworkAvailable(this)) {
			try {
				BaseResp baseResp = mRemoteService.modifyPassword(mBase64OldPassword,
						mBase64NewPassword);
				// On this path the return skips the shared dismiss below, since changePasswordUi
				// dismisses the dialog itself. Any other exception shows a message and still reaches
				// that dismiss.
				changePasswordUi(baseResp.getMsg(), baseResp.getSuccess());
				return;
			} catch (BusinessException be) {
				showToastUi(be.getErrMsg());
			} catch (Exception e) {
				showToastUi(getString(R.string.textA_S));
			}
		} else {
			showToastUi(getString(R.string.textD));
		}
		dismissProgressDialog();
	}

	/**
	 * Runs on the UI thread with the server's message and success flag.
	 */
	@UiThread
	void changePasswordUi(String msg, boolean isSuccess) {
		dismissProgressDialog();
		if (isSuccess) {
			// Clearing the cached user info forces a fresh login with the new password. This
			// screen is then closed so back does not return to it.
			GlobalCache.getUserinfo().remove();
			LoginActivity_.intent(this).start();
			finish();
		} else {
			// On failure the server's message is shown both as a dialog and as a toast.
			dialogShowUi(msg);
			showToastUi(msg);
		}
	}

}
