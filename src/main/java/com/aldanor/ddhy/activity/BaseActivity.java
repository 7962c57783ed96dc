/*
 * Abstract base for plain activities, with the shared pieces subclasses need. It supplies header
 * helpers, a modal loading dialog that plays a frame animation, toast and forced-logout helpers,
 * soft-keyboard hiding, and analytics session tracking. The loading dialog and its animation are
 * built in onCreate, so showProgressDialog and dismissProgressDialog only work after that. Both of
 * them hide the keyboard first. Camera or gallery results are forwarded to CameraUtils.
 */
package com.aldanor.ddhy.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldanor.ddhy.R;
import com.aldanor.ddhy.TheApp;
import com.aldanor.ddhy.activity.Login.LoginActivity_;
import com.aldanor.ddhy.remote.RemoteService;
import com.aldanor.ddhy.util.CameraUtils;
import com.aldanor.ddhy.util.ToastUtils;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;
import com.umeng.analytics.MobclickAgent;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.rest.RestService;

@EActivity
public abstract class BaseActivity extends Activity {
    /**
     * These fields are bound by AndroidAnnotations after the content view is set, and they are
     * null before that. The layout must contain these ids for initHeader to work.
     */
    @ViewById(R.id.iv_back)
    public ImageView mivBack;
    @ViewById(R.id.iv_Prompt)
    public ImageView mivPrompt;
    @ViewById(R.id.tv_title)
    public TextView mtvTitle;
    @ViewById(R.id.rv_icon)
    public RelativeLayout mrvIcon;

    @RestService
    public RemoteService mRemoteService;
    @App
    public TheApp mApp;

    public Dialog mProgressDialog;
    public AnimationDrawable mAnimationDrawable;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (mProgressDialog == null) {
            mProgressDialog = new Dialog(this, R.style.loading_dialog);
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setContentView(R.layout.customprogressdialog);

            ImageView loadingImageView = (ImageView) mProgressDialog
                    .findViewById(R.id.loadingImageView);
            // The cast requires the background of loadingImageView in the dialog layout to be an
            // AnimationDrawable, otherwise onCreate throws ClassCastException.
            mAnimationDrawable = (AnimationDrawable) loadingImageView
                    .getBackground();
        }
    }

    public void initHeader(String title, int iconState) {
        // Appending an empty string turns a null title into the text "null" instead of passing
        // null.
        mtvTitle.setText(title + "");
        // iconState goes straight to setVisibility, so it must be View.VISIBLE, INVISIBLE or GONE.
        mrvIcon.setVisibility(iconState);
    }

    @UiThread
    public void dialogShowUi(String msg) {
        if ("needLogin".equals(msg)) {
            final MaterialDialog dialog = new MaterialDialog(this);
            dialog.setCanceledOnTouchOutside(false);
            dialog.btnNum(1).title("提示!").content("由于长时间没有操作，或在另一地点登陆，您被迫下线，请重新登录").btnText("从新登录").show();
            dismissProgressDialog();
            // Clears the image Uris collected during the session that has ended.
            mApp.clearMap();
            dialog.setOnBtnClickL(new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    dialog.dismiss();
                    LoginActivity_.intent(BaseActivity.this).start();
                    // Finishing removes this screen from the back stack, so the user cannot return
                    // to it while logged out.
                    finish();
                }
            });

        }
    }


    public void showProgressDialog() {
        // Any exception from showing the dialog or starting the animation is printed and then
        // ignored, so the caller carries on.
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
        // isActive() with no view reports whether an input method is active at all. When it
        // returns false, the hide call is skipped.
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

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the call in onPause, so analytics records the span during which this screen
        // is in the foreground.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 拍照或相册选择的图片交给本界面的 setPath
        CameraUtils.onActivityResult(this, requestCode, resultCode, data);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
