/*
 * Abstract base for activities that host support fragments, matching the plain activity base apart
 * from the header views and result forwarding. It builds a modal loading dialog with a frame
 * animation in onCreate. It also tracks analytics sessions across resume and pause, and offers
 * toast, keyboard-hiding and forced-logout helpers. showProgressDialog and dismissProgressDialog
 * depend on onCreate having run, and both hide the keyboard before changing the dialog.
 */
package com.aldanor.ddhy.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.aldanor.ddhy.R;
import com.aldanor.ddhy.TheApp;
import com.aldanor.ddhy.activity.Login.LoginActivity_;
import com.aldanor.ddhy.remote.RemoteService;
import com.aldanor.ddhy.util.ToastUtils;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;
import com.umeng.analytics.MobclickAgent;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.rest.RestService;

@EActivity
public abstract class BaseFragmentActivity extends FragmentActivity {

    @RestService
    public RemoteService mRemoteService;

    @App
    public TheApp mApp;

    public Dialog mProgressDialog;
    public AnimationDrawable mAnimationDrawable;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mProgressDialog == null) {
            mProgressDialog = new Dialog(this, R.style.loading_dialog);
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setContentView(R.layout.customprogressdialog);
            ImageView loadingImageView = (ImageView) mProgressDialog
                    .findViewById(R.id.loadingImageView);
            // The cast requires the background of loadingImageView to be an AnimationDrawable,
            // otherwise onCreate throws ClassCastException.
            mAnimationDrawable = (AnimationDrawable) loadingImageView
                    .getBackground();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause, so analytics records how long this activity is in the foreground.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Posted to the main thread so request callbacks can call it directly, and only "needLogin"
     * has an effect.
     */
    @UiThread
    public void dialogShowUi(String msg) {
        if ("needLogin".equals(msg)) {
            final MaterialDialog dialog = new MaterialDialog(this);
            dialog.setCanceledOnTouchOutside(false);
            dialog.btnNum(1).title("提示!").content("由于长时间没有操作，或在另一地点登陆，您被迫下线，请重新登录").btnText("从新登录").show();
            dismissProgressDialog();
            // Clears the image Uris collected before the session ended.
            mApp.clearMap();
            dialog.setOnBtnClickL(new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    dialog.dismiss();
                    LoginActivity_.intent(BaseFragmentActivity.this).start();
                    // Finishing keeps the logged-out screen off the back stack once the login
                    // screen opens.
                    finish();
                }
            });

        }
    }

    public void showProgressDialog() {
        // Exceptions from the dialog or the animation are printed and swallowed, so the caller is
        // not interrupted.
        try {
            hideSoftKeyboard();
            mProgressDialog.show();
            mAnimationDrawable.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void dismissProgressDialog() {
        try {
            hideSoftKeyboard();
            mProgressDialog.dismiss();
            mAnimationDrawable.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @UiThread
    public void showToastUi(String message) {
        ToastUtils.showToast(this, message);
    }


    public void hideSoftKeyboard() {
        // 隐藏键盘
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // When no input method is active, the hide call below is skipped.
        boolean isOpen = inputMethodManager.isActive();// isOpen若返回true，则表示输入法打开
        if (isOpen) {
            // 获得当前获得焦点的View，一般情况下就是EditText（特殊情况就是轨迹求或者实体案件会移动焦点）
            View view = getCurrentFocus();
            if (view != null) {
                // With HIDE_NOT_ALWAYS the keyboard stays up if the user opened it explicitly.
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }



}
