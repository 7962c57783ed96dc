/*
 * Runs the sign-in screen: it fills in the last saved phone number, refreshes the cached city list
 * in the background and starts a location lookup. On Android M and later it also asks for the
 * runtime permissions not yet granted. Signing in checks the fields and the cached city data,
 * Base64-encodes the password, then checks the app version before the login request is sent. A
 * version mismatch shows a dialog that either continues the login or opens the update screen. A
 * successful login stores the user name, encoded password, session id and user object in
 * GlobalCache and opens the supply list; the back key is swallowed on this screen.
 */
package com.aldanor.ddhy.activity.Login;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.aldanor.ddhy.R;
import com.aldanor.ddhy.activity.BaseActivity;
import com.aldanor.ddhy.activity.engine.SystemData;
import com.aldanor.ddhy.activity.main.SupplylistActivity_;
import com.aldanor.ddhy.cache.GlobalCache;
import com.aldanor.ddhy.model.provincesAndCities.StoreAllModel;
import com.aldanor.ddhy.remote.CityVersion;
import com.aldanor.ddhy.remote.GetAppVersionResp;
import com.aldanor.ddhy.remote.LoginResp;
import com.aldanor.ddhy.service.LocationService;
import com.aldanor.ddhy.shared.BusinessException;
import com.aldanor.ddhy.util.AppUtils;
import com.aldanor.ddhy.util.EncodeUtils;
import com.aldanor.ddhy.util.NetworkUtils;
import com.aldanor.ddhy.util.StringUtils;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(value = R.layout.login_activity)
public class LoginActivity extends BaseActivity {

    @ViewById(R.id.edit_phoneNumber)
    EditText edit_phoneNumber;

    @ViewById(R.id.edit_loginPassword)
    EditText edit_loginPassword;

    @ViewById(R.id.button_signIn)
    Button button_signIn;

    /**
     * Request code handed to requestPermissions; onRequestPermissionsResult only delegates to the
     * superclass, so the code is not checked anywhere.
     */
    private final int SDK_PERMISSION_REQUEST = 127;
    public String mUserName;
    public String mPassword;
    /**
     * Set in SignIn and read by requestNetwork and askForSuccess, which saves it to GlobalCache
     * after a successful login.
     */
    public String mBase64Password; // Based64加密的密码

    @AfterViews
    public void initViews() {
        StatusBarUtil.setColorNoTranslucent(this, Color.parseColor("#2bb8aa"));//沉浸式状态栏
        initHeader(getString(R.string.textA), View.GONE);
        initSignin();
        // Runs off the UI thread, so the permission request below does not wait for the city list
        // or the location start.
        getQueryCity();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getPermissions();
        }
    }


    private void initSignin() {
        // Focus moves to the password field only when a user name was saved, since the phone field
        // then needs no input.
        mUserName = GlobalCache.getUserinfo().getUserName();
        if (!StringUtils.isEmpty(mUserName)) {
            edit_phoneNumber.setText(mUserName);
            edit_loginPassword.requestFocus();
        }
    }

    @Background
    void getQueryCity() {
        try {
            // 服务器端城市列表版本
            CityVersion queryCityVersion = mRemoteService.getQueryCityVersion();
            // The server version is written to the local cache in both branches below.
            int version = queryCityVersion.getVersion();
            // 本地城市列表版本
            GlobalCache.getUserinfo().getCityInfoVersion();
            // 本地城市列表数据
            String cityInfo = GlobalCache.getUserinfo().getCityInfo();
            // Both branches store the server version and replace the cached city JSON with a
            // freshly fetched list, so the list is refreshed on every call whether or not a copy
            // was cached.
            if (StringUtils.isEmpty(cityInfo)) {
                //将版本存在本地
                GlobalCache.getUserinfo().setCityInfoVersion(version);
                //获取城市列表数据
                StoreAllModel queryCity = mRemoteService.getQueryCity();
                Gson gson = new Gson();
                // The city model is kept as a Gson JSON string; SignIn later only checks that this
                // string is non-empty.
                String json = gson.toJson(queryCity);
                //将城市信息POJO类转换为json字符串
                GlobalCache.getUserinfo().setCityInfo(json);
            } else {
                //将版本存在本地
                GlobalCache.getUserinfo().setCityInfoVersion(version);
                StoreAllModel queryCity = mRemoteService.getQueryCity();
                Gson gson = new Gson();
                String json = gson.toJson(queryCity);
                GlobalCache.getUserinfo().setCityInfo(json);
            }
            //调用百度定位库获取经纬度地址信息
            initLocation();

        } catch (BusinessException e) {

            //调用百度定位库获取经纬度地址信息
            initLocation();
        }
    }

    @Click(R.id.button_registered)
    void registered() {
        hideSoftKeyboard();
        RegisterActivity_.intent(this).start();
        finish();
    }

    @Click(R.id.button_forgetPassword)
    void forgetPassword() {
        hideSoftKeyboard();
        ForgetPasswordActivity_.intent(this).start();
        finish();
    }

    @Click(R.id.button_signIn)
    void SignIn() {
        hideSoftKeyboard();
        mUserName = edit_phoneNumber.getText().toString().trim();
        mPassword = edit_loginPassword.getText().toString().trim();

        // Login is refused while no city JSON is cached, because the city fetch started by
        // initViews may have failed or not finished yet.
        String cityInfo = GlobalCache.getUserinfo().getCityInfo();

        if (StringUtils.isEmpty(mUserName)) {
            showToastUi("亲,请输入您的帐号");
        } else if (StringUtils.isEmpty(mPassword)) {
            showToastUi("亲,请输入您的密码");
        } else if (StringUtils.isEmpty(cityInfo)) {
            showToastUi("城市请求获取数据失败");
            // Retries the fetch instead of logging in; the user has to press sign in again once
            // the list has been stored.
            getQueryCity();
        } else {
            mBase64Password = EncodeUtils.getBASE64(mPassword);
            showProgressDialog();
            // The login request itself is sent only after the version check, from checkAppVer.
            versionQuery();
        }
    }

    @Background
    void requestNetwork() {
        if (NetworkUtils.checkNetworkAvailable(this)) {
            try {
                // The third argument is passed as null; the device model, OS version, screen
                // resolution and app version code are sent with the credentials.
                LoginResp login = mRemoteService.login(mUserName, mBase64Password, null, SystemData.deviceModel(), SystemData.osVersion(), SystemData.resolutionRatio(this), AppUtils.getAppVersionCode(this));
                askForSuccess(login);
                // On success the UI-thread method closes the progress dialog, so the return skips
                // the dismissal at the end.
                return;
            } catch (BusinessException e) {
                showToastUi(e.getErrMsg());
            } catch (Exception e) {
                // Unexpected failures show a fixed message rather than the exception text.
                showToastUi(getString(R.string.textA_S));
            }
        } else {
            showToastUi(getString(R.string.textD));

        }
        dismissProgressDialog();
    }

    @UiThread
    void askForSuccess(LoginResp login) {
        dismissProgressDialog();
        if (login.isSuccess()) {
            GlobalCache.getUserinfo().setUserName(mUserName);
            GlobalCache.getUserinfo().setUserPassword(mBase64Password);
            // The session id from the response is cached here together with the user object.
            GlobalCache.getUserinfo().setJsessionid(login.getJSESSIONID());
            GlobalCache.getUserinfo().setUser(login.getUser());
            SupplylistActivity_.intent(this).start();
            finish();
        } else {
            showToastUi(login.getMsg());
        }
    }


    /**
     * 登录的时候增加检查版本
     */
    @Background
    public void versionQuery() {
        if (NetworkUtils.checkNetworkAvailable(this)) {
            try {
                GetAppVersionResp appVersion = mRemoteService.getAppVersion();
                checkAppVer(appVersion);
            } catch (BusinessException be) {
                showToastUi(be.getErrMsg());
            } catch (Exception e) {
                // An unreadable version answer does not block the login, as a missing one doesn't.
                checkAppVer(null);
            }
        } else {
            showToastUi(getString(R.string.textD));
        }
        dismissProgressDialog();
    }

    @UiThread
    public void checkAppVer(final GetAppVersionResp appVersion) {
        dismissProgressDialog();
        if (appVersion != null) {

            String serviceVersion = appVersion.getAndroid();//获取服务器上版本号
            String version = AppUtils.getAppVersionName(this);
            // Any difference between the installed version name and the server string, in either
            // direction, counts as an update; equal strings go straight to login.
            if (!version.equals(serviceVersion)) {
                dismissProgressDialog();
                final MaterialDialog dialog = new MaterialDialog(this);
                // Outside taps are ignored, so the user must pick one of the two buttons.
                dialog.setCanceledOnTouchOutside(false);
                dialog.title("自动更新").titleTextSize(14).titleTextColor(Color.parseColor("#2bb8aa")).content("有新版本,是否立即更新?").btnText("稍后更新", "确定更新").show();
                dialog.setOnBtnClickL(new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        // The first button, labelled as a later update, continues with the login
                        // and reopens the progress dialog that was dismissed above.
                        dialog.dismiss();
                        showProgressDialog();
                        requestNetwork();
                    }
                }, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        // The second button opens the update screen with the server version string
                        // as the mVersion extra and leaves the login screen.
                        AppVersionUpdateActivity_.intent(dialog.getContext()).extra("mVersion", appVersion.getAndroid()).start();
                        finish();
                    }
                });
            } else {
                requestNetwork();
            }
        } else {
            requestNetwork();
        }
    }

    /***
     * 定位
     */
    private LocationService locationService;

    /**
     * Registers a listener on the shared location service from GlobalCache, applies its default
     * options and starts it. getQueryCity calls it on both the success and the business-error
     * path.
     */
    private void initLocation() {
        locationService = GlobalCache.getLocationService();
        locationService.registerListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(final BDLocation bdLocation) {
                // A valid network-based fix stops the service and stores the city name; valid
                // fixes of other types leave the service running and store nothing.
                if (null != bdLocation && bdLocation.getLocType() != BDLocation.TypeServerError) {
                    if (bdLocation.getLocType() == BDLocation.TypeNetWorkLocation) {
                        locationService.stop();
                        GlobalCache.getCityInfo().setCityName(bdLocation.getCity());
                    }
                } else {
                    // A null result or a server error also stops the service; the city name is
                    // still taken when a location object exists.
                    locationService.stop();
                    if (null != bdLocation) {
                        GlobalCache.getCityInfo().setCityName(bdLocation.getCity());
                    }
                }
            }
        });
        locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        locationService.start();// 定位SDK
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null until getQueryCity reaches initLocation, which runs on a background thread and may
        // not have run before the activity is destroyed.
        if (null != locationService) {
            locationService.stop();
        }
    }

    @Override
    @TargetApi(23)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @TargetApi(23)
    private void getPermissions() {
        // The version check is repeated here so the method stays correct if called from elsewhere.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> permissions = new ArrayList<String>();
        /* 定位精确位置 */
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // Each permission is added only if it is not already granted.
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA);
            }

            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_PHONE_STATE);
            }

            // Nothing is requested when every permission has already been granted.
            if (permissions.size() > 0) {
                requestPermissions(permissions.toArray(new String[permissions.size()]), SDK_PERMISSION_REQUEST);
            }
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the back key, so it neither closes this screen nor goes
            // back; other keys reach the superclass.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

}
