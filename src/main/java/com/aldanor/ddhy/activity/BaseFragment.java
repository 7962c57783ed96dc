/*
 * Abstract base for support fragments, with the same loading-dialog, toast, forced-logout and
 * keyboard helpers as the activity bases. Every helper reaches the context through getActivity(),
 * so these methods are only usable while the fragment is attached to an activity. The loading
 * dialog is created in onCreate, which runs after attachment. Analytics sessions are reported
 * against the hosting activity.
 */
package com.aldanor.ddhy.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.rest.RestService;

@EFragment
public abstract  class BaseFragment extends Fragment{
    @RestService
    public RemoteService mRemoteService;

    @App
    public TheApp mApp;

    public Dialog mProgressDialog;
    public AnimationDrawable mAnimationDrawable;

    @Override
    public void onResume() {
        super.onResume();
        // Reports the hosting activity rather than the fragment, paired with the call in onPause.
        MobclickAgent.onResume(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(getActivity());
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mProgressDialog == null) {
            // Creating the dialog here, after attachment, is what gives getActivity() a non-null
            // context.
            mProgressDialog = new Dialog(getActivity(), R.style.loading_dialog);
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setContentView(R.layout.customprogressdialog);

            ImageView loadingImageView = (ImageView) mProgressDialog
                    .findViewById(R.id.loadingImageView);
            mAnimationDrawable = (AnimationDrawable) loadingImageView
                    .getBackground();
        }
    }

    @UiThread
    public void dialogShowUi(String msg) {
        // Only "needLogin" triggers the forced-logout dialog; any other message does nothing.
        if ("needLogin".equals(msg)) {
            final MaterialDialog dialog = new MaterialDialog(getActivity());
            dialog.setCanceledOnTouchOutside(false);
            dialog.btnNum(1).title("提示!").content("由于长时间没有操作，或在另一地点登陆，您被迫下线，请重新登录").btnText("从新登录").show();
            dismissProgressDialog();
            mApp.clearMap();
            dialog.setOnBtnClickL(new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    dialog.dismiss();
                    LoginActivity_.intent(getActivity()).start();
                    // Finishes the hosting activity, not just this fragment, so the user cannot go
                    // back to it after logging in again.
                    getActivity().finish();
                }
            });

        }
    }

    public void showProgressDialog() {
        // Exceptions are printed and ignored, including one thrown when getActivity() is null
        // inside hideSoftKeyboard. In that case the dialog is not shown.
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

    /**
     * Runs on the caller's thread, so it must be called from the main thread; showToastUi is the
     * variant for background threads.
     */
    public void showToast(String message) {
        ToastUtils.showToast(getActivity(), message);
    }

    @UiThread
    public void showToastUi(String message) {
        ToastUtils.showToast(getActivity(), message);
    }


    public void hideSoftKeyboard() {
        // 隐藏键盘
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        boolean isOpen = inputMethodManager.isActive();// isOpen若返回true，则表示输入法打开
        if (isOpen) {
            // 获得当前获得焦点的View，一般情况下就是EditText（特殊情况就是轨迹求或者实体案件会移动焦点）
            View view = getActivity().getCurrentFocus();
            if (view != null) {
                // With HIDE_NOT_ALWAYS the keyboard stays up if the user opened it explicitly.
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Empty default, so subclasses can override it as a setup hook.
     */
    public void init(){

    }

}
