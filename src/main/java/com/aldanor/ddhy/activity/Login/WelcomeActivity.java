/*
 * Splash screen that asks for runtime permissions and then routes the user by the credentials
 * cached in GlobalCache. With no cached name or password it waits three seconds and opens the
 * login screen. Otherwise, after a two-second delay on a background thread, it refreshes the
 * cached city list when needed, starts a location lookup and logs in with the cached credentials.
 * The login result opens the supply list on success and the login screen in every other case. This
 * activity finishes in each of these routes.
 */
package com.aldanor.ddhy.activity.Login;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.aldanor.ddhy.R;
import com.aldanor.ddhy.activity.BaseActivity;
import com.aldanor.ddhy.activity.engine.SystemData;
import com.aldanor.ddhy.activity.main.SupplylistActivity_;
import com.aldanor.ddhy.cache.GlobalCache;
import com.aldanor.ddhy.model.provincesAndCities.StoreAllModel;
import com.aldanor.ddhy.remote.CityVersion;
import com.aldanor.ddhy.remote.LoginResp;
import com.aldanor.ddhy.service.LocationService;
import com.aldanor.ddhy.shared.BusinessException;
import com.aldanor.ddhy.util.AppUtils;
import com.aldanor.ddhy.util.NetworkUtils;
import com.aldanor.ddhy.util.StringUtils;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;

@EActivity(R.layout.welcome_activity)
public class WelcomeActivity extends BaseActivity {
    /**
     * Assigned only in initLocation, so it stays null when the city step fails or is never
     * reached; onDestroy checks for that.
     */
    private LocationService locationService;


    /**
     * Read from GlobalCache in initViews; the password is kept in the Base64 form that
     * RegisterActivity caches.
     */
    public String mUserName;
    public String mUserPassword;
    /**
     * Request code passed to requestPermissions.
     */
    private final int SDK_PERMISSION_REQUEST = 127;


    @AfterViews
    public void initViews() {

        //启动欢迎界面时请求权限
        StatusBarUtil.setTransparent(this);
        // The permission request is asynchronous; routing below goes on without waiting for the
        // user's answer.
        getPermissions();
        mUserName = GlobalCache.getUserinfo().getUserName();
        mUserPassword = GlobalCache.getUserinfo().getUserPassword();

        if (StringUtils.isEmpty(mUserName) || StringUtils.isEmpty(mUserPassword)) {
            // A plain thread sleeps 3000 ms, then opens login and finishes this activity.
            new Thread(new Runnable() {
                public void run() {
                    SystemClock.sleep(3000);
                    LoginActivity_.intent(WelcomeActivity.this).start();
                    WelcomeActivity.this.finish();
                }
            }).start();
        } else {
            getQueryCity();
        }
    }

    @UiThread
    void loginUi() {
        LoginActivity_.intent(this).start();
        this.finish();
    }

    void requestNetwork() {
        if (NetworkUtils.checkNetworkAvailable(this)) {
            try {
                LoginResp response = mRemoteService.login(mUserName, mUserPassword, null,
                        SystemData.deviceModel(), SystemData.osVersion(), SystemData.resolutionRatio(this), AppUtils.getAppVersionCode(this));
                askForSuccess(response);
                return;
            } catch (BusinessException be) {

            }
        }
        // Reached when offline or when login throws a BusinessException, which falls back to the
        // login screen.
        loginUi();
    }

    @UiThread
    void askForSuccess(LoginResp response) {
        if (response.isSuccess()) {
            GlobalCache.getUserinfo().setJsessionid(response.getJSESSIONID());
            GlobalCache.getUserinfo().setUser(response.getUser());
            SupplylistActivity_.intent(this).start();
        } else {
            LoginActivity_.intent(this).start();
        }
        // Finishes in both branches so the splash screen never stays on the back stack.
        this.finish();
    }

    /**
     * 定位当前城市,失败时默认上海市
     */
    private void initLocation() {
        locationService = GlobalCache.getLocationService();
        locationService.registerListener(new BDLocationListener() {

            @Override
            public void onReceiveLocation(BDLocation location) {
                // A null result or a server error stops the lookup and defaults the city to 上海市
                // (Shanghai).
                if (location == null || location.getLocType() == BDLocation.TypeServerError) {
                    locationService.stop();
                    GlobalCache.getCityInfo().setCityName("上海市");
                } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
                    locationService.stop();
                    GlobalCache.getCityInfo().setCityName(location.getCity());
                }
            }
        });
        locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        locationService.start();
    }

    /**
     * Runs on a background thread 2000 ms after being called, which keeps the splash screen
     * visible for at least that long.
     */
    @Background(delay = 2000)
    void getQueryCity() {
        try {
            CityVersion cityVersion = mRemoteService.getQueryCityVersion();
            int newversion = cityVersion.getVersion();
            int oldversion = GlobalCache.getUserinfo().getCityInfoVersion();
            String cityInfo = GlobalCache.getUserinfo().getCityInfo();
            // With no cached list the data is fetched whatever the versions say; otherwise it is
            // fetched only when the server is newer, e.g. server 5 and cache 3 refetches, but 5
            // and 5 keeps the cache.
            if (StringUtils.isEmpty(cityInfo)) {
                GlobalCache.getUserinfo().setCityInfoVersion(newversion);
                StoreAllModel storeAllModel = mRemoteService.getQueryCity();
                Gson gson = new Gson();
                // The model is stored as a JSON string in the user info cache.
                String city = gson.toJson(storeAllModel);
                GlobalCache.getUserinfo().setCityInfo(city);
            } else if (newversion > oldversion) {
                StoreAllModel storeAllModel = mRemoteService.getQueryCity();
                Gson gson = new Gson();
                String city = gson.toJson(storeAllModel);
                GlobalCache.getUserinfo().setCityInfo(city);
                GlobalCache.getUserinfo().setCityInfoVersion(newversion);
            }
            // Location starts only after the city step succeeds; on a BusinessException it is
            // skipped, but login is still tried.
            initLocation();
            requestNetwork();

        }catch (BusinessException e) {
            requestNetwork();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (locationService != null)
        {
            locationService.stop();
        }
    }

    @TargetApi(23)
    private void getPermissions() {
        // Runtime permissions exist only from API 23; on earlier versions they are granted at
        // install and nothing is asked.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> permissions = new ArrayList<String>();
            //精确定位权限
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            //模糊定位权限
            if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
            //相机权限
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA);
            }
            //读、写数据的权限
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            //手机状态权限
            if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_PHONE_STATE);
            }

            // The system dialog is shown only when at least one of the five permissions is
            // missing.
            if (permissions.size() > 0) {
                requestPermissions(permissions.toArray(new String[permissions.size()]), SDK_PERMISSION_REQUEST);
            }
        }

    }

    @TargetApi(23)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The result is only passed to super; no permission outcome changes the routing.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

}
