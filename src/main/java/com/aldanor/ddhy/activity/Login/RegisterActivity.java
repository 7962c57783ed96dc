/*
 * Registers a new account from a phone number, an SMS verification code and a password, then signs
 * the new user straight in. Click handlers read and validate the inputs on the UI thread and store
 * them in fields. The @Background methods read those fields for the remote calls and pass the
 * results to @UiThread methods. Code requests first check that the number is not already
 * registered, while a 60-second countdown holds the code button disabled. A successful
 * registration chains into login, caches the session in GlobalCache and opens the supply list.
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
import com.aldanor.ddhy.activity.engine.SystemData;
import com.aldanor.ddhy.activity.main.SupplylistActivity_;
import com.aldanor.ddhy.cache.GlobalCache;
import com.aldanor.ddhy.remote.GetValidateCodeResp;
import com.aldanor.ddhy.remote.IsMobileRegisteredResp;
import com.aldanor.ddhy.remote.LoginResp;
import com.aldanor.ddhy.remote.RegisterResp;
import com.aldanor.ddhy.remote.ResponseT;
import com.aldanor.ddhy.shared.BusinessException;
import com.aldanor.ddhy.util.AppUtils;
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

@EActivity(R.layout.login_register_activity)
public class RegisterActivity extends BaseActivity {

    @ViewById(R.id.edit_phoneNumber)
    EditText edit_phoneNumber;

    @ViewById(R.id.edit_setPassword)
    EditText edit_setPassword;

    @ViewById(R.id.edit_verificationCode)
    EditText edit_verificationCode;

    @ViewById(R.id.button_getVerificationCode)
    Button button_getVerificationCode;

    @ViewById(R.id.button_Registered)
    Button button_Registered;

    /**
     * Set by the click handlers before the background requests start; the background methods read
     * these fields rather than the views.
     */
    private String mUserName;
    private String mUserPassword;
    private String mBase64Password;
    private String mVerificationCode;
    /**
     * Created in init, so init must run (via initViews) before any code button click or onDestroy
     * uses it.
     */
    private CountDownTimer mDownTimer;

    @AfterViews
    void initViews()
    {

        init();
    }

    public void init() {
            StatusBarUtil.setColorNoTranslucent(this, Color.parseColor("#2bb8aa"));

        super.initHeader(getString(R.string.textW), View.VISIBLE);
        button_Registered.setText("注册");
        // Runs for 60000 ms and ticks every 1000 ms; a tick at 45300 ms left shows 45 followed by
        // the textL suffix.
        mDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished)
            {
                button_getVerificationCode.setText(millisUntilFinished/1000+getString(R.string.textL));
                button_getVerificationCode.setBackgroundResource(R.color.cyan_a);
                Spannable span=new SpannableString(button_getVerificationCode.getText().toString());
                // Colours the first two characters of the button text red, i.e. the seconds count
                // while it has two digits.
                span.setSpan(new ForegroundColorSpan(Color.RED),0,2,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                button_getVerificationCode.setText(span);
            }
            @TargetApi(16)
            @Override
            public void onFinish()
            {
                // Restores the idle label, size, click state and grey background; toGetSuccess
                // also calls this directly when a code request is refused.
                button_getVerificationCode.setText(getString(R.string.textK));
                button_getVerificationCode.setTextSize(12);
                button_getVerificationCode.setClickable(true);
                button_getVerificationCode.setBackgroundResource(R.color.grey_b);
            }
        };
    }

    //返回
    @Click(R.id.header_btn_left)
    public void onClickBack() {
        hideSoftKeyboard();
        // Opens the login screen explicitly and closes this one, instead of relying on the back
        // stack.
        LoginActivity_.intent(this).start();
        this.finish();
    }


    //立即登录
    @Click(R.id.aregisteredTextView)
    void onClickLoginNow() {
        hideSoftKeyboard();
        LoginActivity_.intent(this).start();
        finish();
    }

    //获取验证码
    @Click(R.id.button_getVerificationCode)
    void getVerificationCode() {
        mUserName = edit_phoneNumber.getText().toString().trim();
        // An invalid number only shows a toast; the timer and the request are not started.
        if(RegularExpressionUtils.isNotMobileNO(mUserName))
        {
            showToastUi("亲,输入您的合法的手机号");
        }
        else
        {
            // The button stays unclickable until onFinish runs, so repeated taps cannot start
            // overlapping code requests.
            button_getVerificationCode.setClickable(false);
            mDownTimer.start();
            // The countdown is already running, so on a network error the button still stays
            // locked until the 60 seconds end.
            requestVerificationCode();
        }
    }

    //注册
    @Click(R.id.button_Registered)
    void registered() {
        hideSoftKeyboard();
        mUserName = edit_phoneNumber.getText().toString().trim();
        mVerificationCode = edit_verificationCode.getText().toString().trim();
        mUserPassword = edit_setPassword.getText().toString().trim();
        if (RegularExpressionUtils.isNotMobileNO(mUserName)) {
            showToastUi("亲,输入您的合法的手机号");
        } else if (StringUtils.isEmpty(mVerificationCode))
        {
            showToastUi("亲,输入您的验证码");
        }else if(RegularExpressionUtils.isPasswordLengthInvalid(mUserPassword))
        {
            showToastUi("亲,输入(6-12)位密码");
        }
        else
            {
                // The Base64 form is what both register and login send and what
                // askForSuccessSignIn caches.
                mBase64Password = EncodeUtils.getBASE64(mUserPassword);
                // Left open through registration and the chained login; each failure path and the
                // final success handler dismiss it.
                showProgressDialog();
                requestNetwork();
            }

    }

    /**
     * 发请求
     */
    @Background//获取验证码的方法
    void requestVerificationCode() {
        hideSoftKeyboard();
        if(NetworkUtils.checkNetworkAvailable(this)) {
            try {
                // A msg of "success" from this check means the number is free to register.
                ResponseT<IsMobileRegisteredResp> response = mRemoteService.isMobileRegistered(mUserName);
                IsMobileRegisteredResp isMobileRegistered = response.getModel();
                // A registered number gets no code.
                if (!"success".equals(isMobileRegistered.getMsg())) {
                    // Passing a null code message makes toGetSuccess show textO and reset the
                    // timer.
                    toGetSuccess(isMobileRegistered.getMsg(), null);
                    return;
                }
                ResponseT<GetValidateCodeResp> codeResponse = mRemoteService.getValidateCode(mUserName);
                GetValidateCodeResp getValidateCodeResp = codeResponse.getModel();
                // Reached only when the registration check succeeded, so toGetSuccess picks
                // between textM and textN from the code message alone.
                toGetSuccess(isMobileRegistered.getMsg(), getValidateCodeResp.getMsg());
            } catch (BusinessException be) {
                showToastUi(be.getErrMsg());
            } catch (Exception e) {
                showToastUi(e.getMessage());
            }
        }else{
            showToastUi(getString(R.string.textD));
        }
    }
    @UiThread
    void toGetSuccess(String registeredMsg, String codeMsg)
    {
        // Three outcomes: number free and code sent (textM), number free but sending failed
        // (textN), number refused (textO plus timer reset).
        if ("success".equals(registeredMsg))
        {
            if ("success".equals(codeMsg))
            {
                showToastUi(getString(R.string.textM));
            }   else {
                showToastUi(getString(R.string.textN));
            }
        }else {
            showToastUi(getString(R.string.textO));
            // CountDownTimer.cancel does not call onFinish, so it is invoked by hand to re-enable
            // the button at once.
            mDownTimer.cancel();
            mDownTimer.onFinish();
            }
    }

    /**
     * 发请求
     */
    @Background//注册的方法
    void requestNetwork() {
        if(NetworkUtils.checkNetworkAvailable(this)) {
            try {
                // Sends the phone number, the typed code and the Base64 password in one call.
                ResponseT<RegisterResp> response = mRemoteService.register(mUserName, mVerificationCode, mBase64Password);
                RegisterResp registerResp = response.getModel();
                askForSuccess(registerResp.getMsg());
                // Returning skips the dismissal below so the dialog stays up while askForSuccess
                // may start the login.
                return;
            } catch (BusinessException be) {
                showToastUi(be.getErrMsg());
            }
            catch (Exception e) {
                showToastUi(e.getMessage());
            }
        }else{
            showToastUi(getString(R.string.textD));
        }
        // Reached only when offline or after an exception.
        dismissProgressDialog();
    }

    @UiThread
    void askForSuccess(String msg) {
        if ("success".equals(msg)) {
            // A successful registration logs in with the same number and encoded password, so the
            // user does not have to type them again.
            requestNetworkSignIn();
        } else {
            showToastUi(msg);
            dismissProgressDialog();
        }
    }

    /**
     * 发请求
     */
    @Background//登录的方法
    void requestNetworkSignIn() {
        if(NetworkUtils.checkNetworkAvailable(this)) {
            try {
                // Sends the device model, OS version, screen resolution and app version code along
                // with the credentials; the third argument is null.
                LoginResp response = mRemoteService.login(mUserName, mBase64Password, null,
                        SystemData.deviceModel(), SystemData.osVersion(), SystemData.resolutionRatio(this), AppUtils.getAppVersionCode(this));
                askForSuccessSignIn(response);
                return;
            } catch (BusinessException be) {
                showToastUi(be.getErrMsg());
            } catch (Exception e) {
                showToastUi(e.getMessage());
            }
        }else{
            showToastUi(getString(R.string.textD));
        }
        dismissProgressDialog();
    }

    @UiThread
    void askForSuccessSignIn(LoginResp response) {
        if (response.isSuccess()) {
            dismissProgressDialog();
            // Caching the number and encoded password lets WelcomeActivity log in automatically on
            // the next launch.
            GlobalCache.getUserinfo().setUserName(mUserName);
            GlobalCache.getUserinfo().setUserPassword(mBase64Password);
            GlobalCache.getUserinfo().setJsessionid(response.getJSESSIONID());
            GlobalCache.getUserinfo().setUser(response.getUser());
            showToastUi(getString(R.string.textT));
            //界面跳转
            SupplylistActivity_.intent(this).start();
            finish();
        } else {
            showToastUi(response.getMsg());
        }
        dismissProgressDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so they do not update the button after the activity is gone.
        mDownTimer.cancel();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back always returns to the login screen and finishes this activity; the event is
            // still passed on to super afterwards.
            case KeyEvent.KEYCODE_BACK:
                hideSoftKeyboard();
                LoginActivity_.intent(this).start();
                finish();
                break;

            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

}
