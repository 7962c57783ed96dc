/*
 * Settings screen that shows the installed version name and offers five actions: back, change
 * password, clear the internal cache, check for an update, and log out after confirmation. The
 * cache, update and logout work runs in background methods. Update and logout hand their results
 * to UI-thread methods. For the update and logout calls, the caller shows the progress dialog
 * before starting the background method. The dialog is then dismissed either by the UI-thread
 * handler or by the fall-through at the end of the background method when the call fails or there
 * is no network.
 */
package com.aldanor.ddhy.activity.Settings;

import android.graphics.Color;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.aldanor.ddhy.R;
import com.aldanor.ddhy.activity.BaseActivity;
import com.aldanor.ddhy.activity.Login.AppVersionUpdateActivity_;
import com.aldanor.ddhy.activity.Login.LoginActivity_;
import com.aldanor.ddhy.cache.GlobalCache;
import com.aldanor.ddhy.remote.ExitSignResp;
import com.aldanor.ddhy.remote.GetAppVersionResp;
import com.aldanor.ddhy.shared.BusinessException;
import com.aldanor.ddhy.util.AppUtils;
import com.aldanor.ddhy.util.DataCleanManagerUtils;
import com.aldanor.ddhy.util.NetworkUtils;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;
import com.flyco.dialog.widget.NormalDialog;
import com.jaeger.library.StatusBarUtil;

import java.util.Random;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.settings_activity)
public class SettingsActivity extends BaseActivity {
	@ViewById(R.id.text_versionInformation)
	TextView text_versionInformation;

	@AfterViews
	void initViews() {
		StatusBarUtil.setColorNoTranslucent(this, Color.parseColor("#2bb8aa"));
		super.initHeader(getString(R.string.textA_A), View.VISIBLE);
		// The installed version name shown here is the same value later compared with the server's
		// during the update check.
		text_versionInformation.setText("V " + AppUtils.getAppVersionName(this));
	}

	@Click({ R.id.iv_back, R.id.linear_changePassword, R.id.linear_cleanCache,
			R.id.linear_checkAndUpdate, R.id.button_exitLogin })
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.linear_changePassword:
			// This screen is closed when the password screen opens. A successful change then goes
			// straight to login, not back here.
			ChangePasswordActivity_.intent(this).start();
			finish();
			break;
		case R.id.linear_cleanCache:
			// No progress dialog is used for cleaning; toasts mark the start and the end instead.
			cleanCacheThread();
			break;
		case R.id.linear_checkAndUpdate:
			showProgressDialog();
			versionQuery();
			break;
		case R.id.button_exitLogin:
			dialogConfirmLogout();
			break;
		}

	}

	@Background
	void cleanCacheThread() {
		showToastUi("清理中...");
		// Waits a random 1-10 seconds before clearing the cache
		int max = 10000, min = 1000;
		Random random = new Random();
		// nextInt(10000) gives 0 to 9999, and taking that mod 9001 gives 0 to 9000; adding 1000
		// gives 1000 to 10000 ms. For example, a draw of 9500 gives 9500 % 9001 = 499, so the wait
		// is 1499 ms.
		int delayMillis = random.nextInt(max) % (max - min + 1) + min;
		// Sleeping blocks only the background thread, not the UI.
		SystemClock.sleep(delayMillis);
		DataCleanManagerUtils.cleanInternalCache(this);
		showToastUi("清理完成");
	}

	@Background
	void requestNetwork() {
		if (NetworkUtils.checkNetworkAvailable(this)) {
			try {
				ExitSignResp logout = mRemoteService.logout();
				// askForSuccess dismisses the progress dialog itself, so the return skips the
				// dismiss below. Failures, including other exceptions, fall through to it.
				askForSuccess(logout);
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

	@UiThread
	void askForSuccess(ExitSignResp logout) {
		dismissProgressDialog();
		if (logout.getSuccess()) {
			GlobalCache.getUserinfo().remove();
			LoginActivity_.intent(this).start();
			finish();
		} else {
			dialogShowUi(logout.getMsg());
			showToastUi(getString(R.string.textA_S));
		}
	}

	/**
	 * The first button only closes the dialog. The second closes it, shows the progress dialog and
	 * starts the logout request that askForSuccess or the fall-through later dismisses.
	 */
	private void dialogConfirmLogout() {
		final NormalDialog dialog = new NormalDialog(this);
		dialog.content("是否确定退出程序?").show();
		dialog.setOnBtnClickL(new OnBtnClickL() {
			@Override
			public void onBtnClick() {
				dialog.dismiss();
			}
		}, new OnBtnClickL() {
			@Override
			public void onBtnClick() {
				dialog.dismiss();
				showProgressDialog();
				requestNetwork();
			}
		});
	}

	/**
	 * Same pattern as requestNetwork: on success checkAppVer handles dismissal, and on any error
	 * or lack of network the dialog is dismissed at the end.
	 */
	@Background
	public void versionQuery() {

		if (NetworkUtils.checkNetworkAvailable(this)) {
			try {
				GetAppVersionResp appVersion = mRemoteService.getAppVersion();
				checkAppVer(appVersion);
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

	@UiThread
	public void checkAppVer(final GetAppVersionResp appVersion) {
		dismissProgressDialog();
		// A null response is treated the same as an up-to-date version.
		if (appVersion != null) {
			String serverVersionName = appVersion.getAndroid();
			String versionName = AppUtils.getAppVersionName(this);
			// This is a plain string inequality, so any difference, including an older or missing
			// server version, offers the update.
			if (!versionName.equals(serverVersionName)) {
				dismissProgressDialog();
				final MaterialDialog dialog = new MaterialDialog(this);
				dialog.title("自动更新").titleTextSize(14).titleTextColor(Color.parseColor("#2bb8aa")).content("有新版本,是否立即更新?")
						.btnText("稍后更新", "确定更新").show();

				dialog.setOnBtnClickL(new OnBtnClickL() {
										  @Override
										  public void onBtnClick() {
											  dialog.dismiss();
										  }
									  },

						new OnBtnClickL() {
							@Override
							public void onBtnClick() {
								dialog.dismiss();
								// The server's version string is passed to the update screen as
								// the "mVersion" extra. Settings then closes itself.
								AppVersionUpdateActivity_.intent(dialog.getContext())
										.extra("mVersion", appVersion.getAndroid()).start();
								SettingsActivity.this.finish();
							}
						});
			}

			else {
				showToastUi("已是最新版本");
			}
		}

		else {
			showToastUi("已是最新版本");
		}
	}

}
