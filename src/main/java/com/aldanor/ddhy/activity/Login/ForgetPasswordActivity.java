/*
 * Runs the forgotten-password screen: the user enters a phone number, requests a verification
 * code, then submits the code with a new password. Requesting a code starts a 60-second countdown
 * on the code button. On a background thread it then asks whether the number is registered, asks
 * the server for a code, and posts both messages back to the UI thread. Submitting validates the
 * three fields, Base64-encodes the password and sends all three off the UI thread; success returns
 * to the login screen. The m-prefixed fields carry the inputs from the click handlers into the
 * background calls, so those handlers must set them first.
 */
package com.aldanor.ddhy.activity.Login;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.aldanor.ddhy.R;
import com.aldanor.ddhy.activity.BaseActivity;
import com.aldanor.ddhy.cache.GlobalCache;
import com.aldanor.ddhy.remote.ForgetResp;
import com.aldanor.ddhy.remote.GetForgetCodeResp;
import com.aldanor.ddhy.remote.IsMobileRegisteredResp;
import com.aldanor.ddhy.remote.ResponseT;
import com.aldanor.ddhy.shared.BusinessException;
import com.aldanor.ddhy.util.EncodeUtils;
import com.aldanor.ddhy.util.NetworkUtils;
import com.aldanor.ddhy.util.RegularExpressionUtils;
import com.aldanor.ddhy.util.StringUtils;
import com.jaeger.library.StatusBarUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.login_forget_password_activity)
public class ForgetPasswordActivity extends BaseActivity {

    @ViewById(R.id.button_getVerificationCode)
    Button button_getVerificationCode;

    @ViewById(R.id.edit_phoneNumber)
    EditText edit_phoneNumber;

    @ViewById(R.id.edit_verificationCode)
    EditText edit_verificationCode;

    @ViewById(R.id.edit_setPassword)
    EditText edit_setPassword;

    @ViewById(R.id.button_Registered)
    Button button_Registered;

    /**
     * Created in init and reused for every code request; getVerificationCode starts it and
     * onDestroy cancels it.
     */
    private CountDownTimer mDownTimer;

    private String mUserName;
    private String mBase64Password;
    private String mVerificationCode;
    private String mUserPassword;

    @AfterViews
    void initViews() {
        init();
    }

    public void init() {
        StatusBarUtil.setColorNoTranslucent(this, Color.parseColor("#2bb8aa"));//沉浸式状态栏
        initHeader(getString(R.string.textA_F), View.VISIBLE);
        button_Registered.setText(getString(R.string.textA_G));
        // Counts 60000 ms down in 1000 ms steps, so the button shows about 60 ticks before
        // onFinish makes it clickable again.
        mDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            @TargetApi(16)
            public void onTick(long millisUntilFinished) {
                // Whole seconds left, e.g. 59500 ms gives 59, followed by the string suffix.
                button_getVerificationCode.setText(millisUntilFinished / 1000 + getString(R.string.textL));
                button_getVerificationCode.setBackgroundResource(R.color.cyan_a);
                Spannable span = new SpannableString(button_getVerificationCode.getText().toString());
                // Colours the first two characters red, which are the two digits of the count
                // while it is 10 or more.
                span.setSpan(new ForegroundColorSpan(Color.RED), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                button_getVerificationCode.setText(span);
            }

            @Override
            @TargetApi(16)
            public void onFinish() {
                button_getVerificationCode.setText(getString(R.string.textK));
                button_getVerificationCode.setTextSize(12);
                // Clicks were turned off when the countdown started, so this is where the button
                // becomes usable again.
                button_getVerificationCode.setClickable(true);
                button_getVerificationCode.setBackgroundResource(R.color.grey_b);
            }
        };
    }

    @Click(R.id.title_mHeader_img_back)
    public void onClickBack() {
        hideSoftKeyboard();
        LoginActivity_.intent(this).start();
        finish();
    }

    @Click(R.id.aregisteredTextView)
    void onClickLoginNow() {
        hideSoftKeyboard();
        LoginActivity_.intent(this).start();
        finish();
    }

    @Click(R.id.button_getVerificationCode)
    void getVerificationCode() {
        mUserName = edit_phoneNumber.getText().toString().trim();
        if (RegularExpressionUtils.isNotMobileNO(mUserName)) {
            showToastUi("亲,输入您的合法的手机号");
        } else {
            // Clicking is disabled before the timer starts so the request cannot be sent twice
            // during the countdown.
            button_getVerificationCode.setClickable(false);
            mDownTimer.start();
            requestVerificationCode();
        }
    }

    @Click(R.id.button_Registered)
    void resetPassword() {
        hideSoftKeyboard();
        mUserName = edit_phoneNumber.getText().toString().trim();
        mVerificationCode = edit_verificationCode.getText().toString().trim();
        mUserPassword = edit_setPassword.getText().toString().trim();
        if (RegularExpressionUtils.isNotMobileNO(mUserName)) {
            showToastUi("亲,输入您的合法的手机号");
        } else if (StringUtils.isEmpty(mVerificationCode)) {
            showToastUi("亲,输入您的验证码");
        } else if (RegularExpressionUtils.isPasswordLengthInvalid(mUserPassword)) {
            showToastUi("亲,输入(6-12)位密码");
        } else {
            // requestNetwork sends the Base64 text, not the plain password; mUserPassword is used
            // only for the length check and this encoding.
            mBase64Password = EncodeUtils.getBASE64(mUserPassword);
            showProgressDialog();
            requestNetwork();
        }
    }

    @Background
    void requestVerificationCode() {
        hideSoftKeyboard();
        if (NetworkUtils.checkNetworkAvailable(this)) {
            try {
                // Both the registration check and the code request run before either answer is
                // examined, so a code is requested whatever the first call returns.
                ResponseT<IsMobileRegisteredResp> mobileRegistered = mRemoteService.isMobileRegistered(mUserName);
                IsMobileRegisteredResp isMobileRegisteredResp = mobileRegistered.getModel();
                GetForgetCodeResp forgetCode = mRemoteService.getForgetCode(mUserName);
                toGetSuccess(isMobileRegisteredResp.getMsg(), forgetCode.getMsg());
            } catch (BusinessException be) {
                showToastUi(be.getErrMsg());
            } catch (Exception e) {
                showToastUi(e.getMessage());
            }
        } else {
            showToastUi(getString(R.string.textD));
        }
    }

    @UiThread
    void toGetSuccess(String registeredMsg, String codeMsg) {
        // The registration check's "success" wins over the code result. cancel alone does not run
        // onFinish, so onFinish is called directly to restore the button at once.
        if ("success".equals(registeredMsg)) {
            showToastUi(getString(R.string.textP));
            mDownTimer.cancel();
            mDownTimer.onFinish();
        } else if ("success".equals(codeMsg)) {   //已发送
            showToastUi(getString(R.string.textM));
        } else {
            showToastUi(getString(R.string.textN));
        }
    }

    @Background
    void requestNetwork() {
        if (NetworkUtils.checkNetworkAvailable(this)) {
            try {
                // On a normal return askForSuccess closes the progress dialog on the UI thread, so
                // the return skips the dismissal below; every other path falls through to it.
                ForgetResp forget = mRemoteService.forget(mUserName, mBase64Password, mVerificationCode);
                askForSuccess(forget.getMsg(), forget.getSuccess());
                return;
            } catch (BusinessException be) {
                showToastUi(be.getErrMsg());
            } catch (Exception e) {
                showToastUi(e.getMessage());
            }
        } else {
            showToastUi(getString(R.string.textD));
        }
        dismissProgressDialog();
    }

    @UiThread
    void askForSuccess(String msg, boolean isSuccess) {
        dismissProgressDialog();
        if (isSuccess) {
            showToastUi(getString(R.string.textR));
            // The phone number is written to the cached user info before remove() is called on it.
            GlobalCache.getUserinfo().setUserName(mUserName);
            GlobalCache.getUserinfo().remove();
            LoginActivity_.intent(this).start();
            finish();
        } else {
            showToastUi(msg);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so onTick no longer updates the button once the activity is gone.
        mDownTimer.cancel();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens the login screen and finishes this one; the key event is still handed to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            hideSoftKeyboard();
            LoginActivity_.intent(this).start();
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }
}
