/*
 * Shows a paged, pull-to-refresh list of cargo offers filtered by a departure and a destination
 * province and city, with a left slide-out menu. After the views are bound, initViews builds the
 * menu, the grab-order click listener, the list and a two-level province/city picker; a picker
 * choice writes the id fields and starts a refresh. Loads run on a background thread in
 * requestGetCargoInfo and return to the UI thread in showData, so pageNum, the filter ids and
 * mSize are shared between the two threads. onResume and each filter change reset pageNum to 1
 * before loading. A pull-down also fetches confirmed bids to show or hide the pending-deal badge.
 */
package com.aldanor.ddhy.activity.main;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.format.DateUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.aldanor.ddhy.R;
import com.aldanor.ddhy.activity.BaseActivity;
import com.aldanor.ddhy.activity.BaseAdapter.SupplylistAdapter;
import com.aldanor.ddhy.activity.Settings.SettingsActivity_;
import com.aldanor.ddhy.activity.authentication.EnterpriseActivity_;
import com.aldanor.ddhy.activity.authentication.InfoDepartmentActivity_;
import com.aldanor.ddhy.activity.authentication.PersonalActivity_;
import com.aldanor.ddhy.activity.deals_list.DealListActivity_;
import com.aldanor.ddhy.cache.CityInfo;
import com.aldanor.ddhy.cache.GlobalCache;
import com.aldanor.ddhy.model.User;
import com.aldanor.ddhy.model.provincesAndCities.CityModel;
import com.aldanor.ddhy.model.provincesAndCities.ProvinceModel;
import com.aldanor.ddhy.remote.BidListResp;
import com.aldanor.ddhy.remote.GetCargoInfoResp;
import com.aldanor.ddhy.shared.BusinessException;
import com.aldanor.ddhy.util.NetworkUtils;
import com.aldanor.ddhy.view.ResideMenu.ResideMenu;
import com.aldanor.ddhy.view.ResideMenu.ResideMenuInfo;
import com.aldanor.ddhy.view.ResideMenu.ResideMenuItem;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * 货源列表
 */
@EActivity(R.layout.main_supplylist_activity)
public class SupplylistActivity extends BaseActivity {

    /**
     * Departure label; initViews fills it with the cached city name, and picker choices overwrite
     * it.
     */
    @ViewById(R.id.text_OriginSupplylista)
    TextView origin;
    /**
     * Destination label; it starts as "不限", matching empty destination ids, which means no
     * destination filter.
     */
    @ViewById(R.id.text_DestinationSupplylista)
    TextView destination;
    /**
     * Also serves as the list's empty view; tapping it restarts the refresh, and showData replaces
     * its text with the server message.
     */
    @ViewById(R.id.tv_refresh)
    TextView mtvRefresh;

    private PullToRefreshListView pullToRefresh_Supplylista;

    /**
     * Set in initOnClickGrabTheGoods each time views are initialised; as a static field it is
     * shared by all instances and points at the latest activity.
     */
    public static View.OnClickListener onClickGrabTheGoods; // 抢单

    /**
     * Time of the last back press that showed the exit hint; onKeyDown compares it with a 2000 ms
     * window.
     */
    private long mExitTime;

    private OptionsPickerView mOptionsPickerView; // 选择器控件。
    private CityInfo mCityInfo; // 城市信息管理类。
    /**
     * These four ids hold either a numeric id as text or an empty string, and requestGetCargoInfo
     * passes them unchanged as filters.
     */
    private String mIdProvinceDeparture = ""; // 出发地 — 省id。
    private String mIdProvinceDestination = ""; // 目的地 — 省id。
    private String mIdCityDeparture = ""; // 出发地市id。
    private String mIdCityDestination = ""; // 目的地市id。
    /**
     * 1-based page index: reset to 1 on resume, filter change and pull-down, and raised only by
     * pull-up.
     */
    private int pageNum = 1; // 当前页
    private SupplylistAdapter mSupplylistAdapter; // 货源列表适配器。
    /**
     * Row count of the last non-empty page; an empty or failed response leaves the previous value,
     * and pull-up loads more only while it is at least 5.
     */
    public int mSize; // 记录获取到得 有效货源间数。
    private String mTime; // 刷新最后加载的时间。

    /**
     * Written by onClick before the picker opens and read by the picker's select listener.
     */
    private boolean isPickingOrigin; // 标记出发地、目的地 。
    // resideMenu
    public ResideMenu mResideMenu;
    public ResideMenuItem mitemMydeal;
    public ResideMenuItem mitemAuthentication;
    public ResideMenuItem mitemDial;
    public ResideMenuItem mitemSettings;
    /**
     * Created only when a cached user exists, so it can stay null.
     */
    public ResideMenuInfo mitemUserinfo;

    /**
     * Kept in step by menuListener; onKeyDown uses it to decide whether back closes the menu or
     * counts toward exit.
     */
    public boolean is_closed = true; // true : 关闭、false : 打开。

    @AfterViews
    public void initViews() {

        // Runs after views are injected, before the first onResume; that first load needs the
        // adapter that initListView creates here.
        StatusBarUtil.setColorForSwipeBack(this, Color.parseColor("#2bb8aa")); // 设置沉浸状态栏、
        super.initHeader(getString(R.string.textX), View.VISIBLE);
        // The header's iv_back view now shows the user icon, and onClick opens the side menu when
        // it is tapped.
        mivBack.setImageResource(R.mipmap.user_icon_2x);
        setUpMenu(); // 侧滑菜单。
        initOnClickGrabTheGoods(); // 接单。
        initListView(); // PullToRefresh。
        initPickerView(); // 出发地、目的地 滚轮。
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume reloads from page 1 with the current filters, so pages already shown are
        // not appended again.
        pageNum = 1;
        // showData dismisses this dialog on success, and requestGetCargoInfo dismisses it on
        // failure.
        showProgressDialog();
        requestGetCargoInfo();
    }

    // 添加跳转Activity 后 改变昵称。
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            // If no user is cached or the menu header was never created, the exception is printed
            // and the old name stays.
            mitemUserinfo.setTitle(GlobalCache.getUserinfo().getUser().getUsername());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 省市区选择器
     */
    private void initPickerView() {
        try {
            mCityInfo = GlobalCache.getCityInfo();
            // Data must be parsed before the ids and name are read; the default departure filter
            // is the cached current city and province.
            mCityInfo.analysisData(); // 解析数据。
            mIdCityDeparture = mCityInfo.getCityID();
            mIdProvinceDeparture = mCityInfo.getProvinceID();
            origin.setText(mCityInfo.getCityName());
            // Only the label is set; the destination ids keep their empty initial values.
            destination.setText("不限");
            // 选项选择器
            mOptionsPickerView = new OptionsPickerView<>(this);
            // The first column lists provinces and the second lists the cities of the chosen
            // province; the null third list limits the picker to two levels.
            mOptionsPickerView.setPicker(GlobalCache.getCityInfo().getListprovinces(),
                    GlobalCache.getCityInfo().getListCity(), null, true); // 二级联动。
            // Preselects index 1 in every column.
            mOptionsPickerView.setSelectOptions(1, 1, 1);
            mOptionsPickerView.setCyclic(false, false, false);
            mOptionsPickerView.setTitle("选择城市");
            mOptionsPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                    try {
                        ArrayList<ProvinceModel> listprovinces = mCityInfo.getListprovinces();
                        ArrayList<ArrayList<CityModel>> listCity = mCityInfo.getListCity();
                        // options1 indexes the province list, and option2 indexes that province's
                        // city list.
                        int mProvinceId = listprovinces.get(options1).getId();
                        int mCityId = 0;

                        String mCityName = "不限";
                        // A province with no cities keeps city id 0 and the name "不限", so only the
                        // province filter applies.
                        if (listCity.get(options1) != null && listCity.get(options1).size() > 0) {
                            mCityId = listCity.get(options1).get(option2).getId();
                            mCityName = listCity.get(options1).get(option2).getName();

                            // Choosing the "不限" city entry also zeroes the province id, so both
                            // ids for that end become empty and the end is unfiltered.
                            if ("不限".equals(mCityName)) {
                                mProvinceId = 0;
                            }

                        }
                        // isPickingOrigin is set by onClick just before the picker opens: true edits
                        // the origin, false edits the destination.
                        if (isPickingOrigin) {
                            origin.setText(mCityName);

                            // Id 0 becomes an empty string, the request's no-filter value; for
                            // example province 0 with city 0 clears the departure filter.
                            if (mProvinceId == 0) {
                                mIdProvinceDeparture = "";
                            } else {
                                mIdProvinceDeparture = String.valueOf(mProvinceId);
                            }
                            if (mCityId == 0) {
                                mIdCityDeparture = "";
                            } else {
                                mIdCityDeparture = String.valueOf(mCityId);
                            }
                        } else {
                            if (mProvinceId == 0) {
                                mIdProvinceDestination = "";
                            } else {
                                mIdProvinceDestination = String.valueOf(mProvinceId);
                            }
                            if (mCityId == 0) {
                                mIdCityDestination = "";
                            } else {
                                mIdCityDestination = String.valueOf(mCityId);
                            }
                            destination.setText(mCityName);
                        }
                        // pageNum is reset before the refresh starts, so showData replaces the
                        // list rather than appending to it.
                        pageNum = 1;
                        showAutoRefresh();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 抢单。
     */
    private void initOnClickGrabTheGoods() {
        onClickGrabTheGoods = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    // 判断当前用户是否认证成功。
                    int position = (Integer) v.getTag();
                    long mID = mSupplylistAdapter.getMlistCargoInfo().get(position).getId();

                    User mUserinfo = GlobalCache.getUserinfo().getUser();

                    // The auth status code decides the action: the first two codes show a dialog
                    // and stop, only the third opens the detail screen with the cargo id, and any
                    // other value shows the verification dialog.
                    if ("E0401".equals(mUserinfo.getAuthStatus())) {
                        dialogShowVerification("您还未认证,请您完善认证信息");
                        return;
                    } else if ("E0402".equals(mUserinfo.getAuthStatus())) {
                        dialogShowVerification("用户信息审核中...");// 审核中
                        return;
                    } else if ("E0403".equals(mUserinfo.getAuthStatus())) {
                        SupplylistDetailsActivity_.intent(SupplylistActivity.this).mID(mID).start();
                    } else if ("E0404".equals(mUserinfo.getAuthStatus())) {
                        /**
                         * 会有气泡提示：认证失败，点击到认证页面。
                         */
                        dialogShowVerification("用户信息认证失败,从认证..");
                    } else {
                        dialogShowVerification("您还未认证,请您完善认证信息");
                    }
                } catch (Exception e) {

                }

            }
        };

    }

    /**
     * 初始化刷新控件
     */
    private void initListView() {
        pullToRefresh_Supplylista = (PullToRefreshListView) findViewById(R.id.pullToRefresh_Supplylista);
        // BOTH enables the pull-down handler (reload from page 1) and the pull-up handler (next
        // page).
        pullToRefresh_Supplylista.setMode(PullToRefreshBase.Mode.BOTH);// 设置模式，既可上拉加载也可下拉刷新
        pullToRefresh_Supplylista.setEmptyView(mtvRefresh);
        // 设置Adapter
        mSupplylistAdapter = new SupplylistAdapter(this);
        pullToRefresh_Supplylista.setAdapter(mSupplylistAdapter);
        // 设置刷新事件监听器
        pullToRefresh_Supplylista.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

                // Formats the current date and time in abbreviated form for the last-updated
                // label.
                mTime = DateUtils.formatDateTime(SupplylistActivity.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                pageNum = 1;
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel("最新加载时间:" + mTime);
                // Runs as a separate background task next to the bid count query below; neither
                // waits for the other.
                requestGetCargoInfo();

                requestFindConfirmList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

                mTime = DateUtils.formatDateTime(SupplylistActivity.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

                // A last page shorter than the page size of 5 means there is no more data. For
                // example, 12 rows arrive as pages of 5, 5 and 2; after the third page mSize is 2
                // and pull-up stops.
                if (mSize < 5) {
                    showToastUi("没有更多数据");
                    onRefreshComplete();
                } else {
                    // pageNum is raised before the request, so showData sees a page above 1 and
                    // appends.
                    pageNum++;
                    refreshView.getLoadingLayoutProxy().setLastUpdatedLabel("最后更新时间:" + mTime);
                    requestGetCargoInfo();
                }
            }
        });
    }

    /**
     * 加载完后，停止刷新。
     */
    @UiThread
    void onRefreshComplete() {
        // Marked for the UI thread because background methods call it.
        pullToRefresh_Supplylista.onRefreshComplete();
    }

    // -------------------------↓↓↓↓↓↓↓↓↓↓↓↓↓↓ 网络请求 ↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓
    /**
     * 货物信息列表
     */
    @Background
    void requestGetCargoInfo() {
        // On success it hands the response to showData and returns early, so showData alone ends
        // the refresh; if there is no network or a BusinessException occurs, it shows a toast and
        // ends the refresh and the dialog below.
        try {

            // Fetches page `pageNum` with a page size of 5. Every unused filter is sent as an empty
            // string, and empty strings are also how an unrestricted origin or destination is
            // expressed.
            if (NetworkUtils.checkNetworkAvailable(this)) {
                GetCargoInfoResp cargoInfo = mRemoteService.getCargoInfo(mIdProvinceDeparture, mIdCityDeparture,
                        /* mDistrictDeparture */"", mIdProvinceDestination, mIdCityDestination,
                        /* mDistrictDestination */"", /* mVehicleTypeID */"", /* mCarLengthID */"", /* mCarModelID */"",
                        /* mCarryingWEI */"", /* mWeightID */"", /* mCargoType */"", /* mCargoDEE */"",
                        /* mUnloadingType */"", pageNum, 5

                );

                showData(cargoInfo);
                return;

            } else {
                showToastUi("网络连接失败，请检查网络...");
            }
        } catch (BusinessException e) {
            showToastUi(e.getErrMsg());
        }
        onRefreshComplete();
        dismissProgressDialog();
    }

    @UiThread
    void showData(GetCargoInfoResp cargoInfo) {
        // Dismisses the dialog shown by onResume; calls from pull gestures have no dialog open.
        dismissProgressDialog();
        // Only a first-page load clears the list, so pulling up appends pages while a filter
        // change or pull-down starts over. Cleared here on the UI thread, where the ListView
        // reads it.
        if (pageNum == 1) {
            mSupplylistAdapter.clearList();
        }
        if (cargoInfo != null) {
            // Rows are added only when the message is "success"; any other message is shown in a
            // dialog, and on page 1 the list stays cleared.
            if ("success".equals(cargoInfo.getMsg())) {
                if (cargoInfo.getList() != null && cargoInfo.getList().size() > 0 && cargoInfo.getList().size() != 0) {
                    // Set only for a non-empty page, so it tracks the page that pull-up judges.
                    mSize = cargoInfo.getList().size();
                    mSupplylistAdapter.addPage(cargoInfo.getList());
                }
            } else {
                dialogShowUi(cargoInfo.getMsg());
            }
            // mtvRefresh is the list's empty view, so the server message appears only when no rows
            // are shown.
            mtvRefresh.setText(cargoInfo.getMsg() + ",点击刷新哦");
        }
        // Runs even for a null response, so a list cleared for page 1 is redrawn empty.
        mSupplylistAdapter.notifyDataSetChanged();
        onRefreshComplete();

    }

    private void showAutoRefresh() {
        // The 300 ms delay is posted on the list view, so the refreshing state is set on the UI
        // thread.
        pullToRefresh_Supplylista.postDelayed(new Runnable() {

            @Override
            public void run() {
                pullToRefresh_Supplylista.setRefreshingEx(true);
            }
        }, 300);
    }

    @Background
    void requestFindConfirmList() {

        // Without a network it returns at once and the badge keeps its state.
        if (!NetworkUtils.checkNetworkAvailable(this)) {
            return;
        }

        BidListResp bidListResp;
        try {
            // Requests page 1 with size 1000 in one call; a BusinessException is swallowed,
            // leaving the badge unchanged.
            bidListResp = mRemoteService.findConfirmList(1, 1000);
            askForSuccess(bidListResp);
        } catch (BusinessException e) {
        }
    }

    /**
     * "success":"true"表示有数据:拉去到未完成的交易
     */
    @UiThread
    void askForSuccess(BidListResp bidListResp) {
        if (bidListResp != null) {
            // With success and at least one entry, the badge and the header prompt show the entry
            // count; any other non-null response hides both, and a null response changes nothing.
            if (bidListResp.getSuccess() && bidListResp.getList() != null && bidListResp.getList().size() > 0) {
                mitemMydeal.setNumberVisibility(View.VISIBLE);
                mivPrompt.setVisibility(View.VISIBLE);
                mitemMydeal.setNumber(bidListResp.getList().size());
            } else {
                mitemMydeal.setNumberVisibility(View.GONE);
                mivPrompt.setVisibility(View.GONE);
            }
        }
    }

    // -------------------------↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑
    // 网络请求 -------------------------

    // --------------------↓↓↓↓↓事件监听 ↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓
    @Click({R.id.iv_back, R.id.lv_departure, R.id.lv_destination, R.id.tv_refresh })
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.iv_back: // 侧滑菜单。
            mResideMenu.openMenu(ResideMenu.DIRECTION_LEFT);
            break;

        case R.id.lv_departure: // 选择：出发地。
            // The flag must be set before show() so the select listener updates the right end.
            isPickingOrigin = true;
            mOptionsPickerView.show();
            break;

        case R.id.lv_destination: // 目的地。
            isPickingOrigin = false;
            mOptionsPickerView.show();
            break;

        case R.id.tv_refresh: // 刷新提示按钮。
            // Refreshes with the current filters.
            showAutoRefresh();
            break;
        default:
            break;
        }
    }

    // --------------------↑↑↑↑↑事件监听 ↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑
    /**
     * 认证弹窗提示 取消及去认证
     */
    public void dialogShowVerification(String content) {

        // Shared by every auth-status branch of the grab-order click; the message varies and the
        // buttons do not.
        final MaterialDialog dialog = new MaterialDialog(SupplylistActivity.this);
        dialog.setCanceledOnTouchOutside(false); // 设外外点击不消失。

        dialog.title("提示!")
                .titleTextSize(14).titleTextColor(Color.parseColor("#2bb8aa")).content(content)
                .btnText("取消", "去认证").show();

        // The listeners follow the order of the button texts: the first only closes, and the
        // second closes and then opens a verification screen.
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
                try {
                    // The user type chooses the verification screen; an unknown type falls back to
                    // the personal screen, and an exception such as a missing user is printed.
                    if ("E2101".equals(GlobalCache.getUserinfo().getUser().getUserType())) {
                        PersonalActivity_.intent(SupplylistActivity.this).start();
                    } else if ("E2102".equals(GlobalCache.getUserinfo().getUser().getUserType())) {
                        EnterpriseActivity_.intent(SupplylistActivity.this).start();
                    } else if ("E2103".equals(GlobalCache.getUserinfo().getUser().getUserType())) {
                        InfoDepartmentActivity_.intent(SupplylistActivity.this).start();
                    } else {
                        PersonalActivity_.intent(SupplylistActivity.this).start();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With the menu closed, presses at 0 ms and 1500 ms exit, while presses at 0 ms and
            // 2500 ms show the hint twice; with the menu open, back only closes it, and the key is
            // consumed in both cases.
            if (is_closed) {
                if (System.currentTimeMillis() - mExitTime > 2000) {
                    showToastUi(getString(R.string.textU));
                    mExitTime = System.currentTimeMillis();
                } else {
                    finish();
                    super.onBackPressed();
                }
            } else {
                mResideMenu.closeMenu();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    // 侧滑菜单打开、关闭监听。
    public ResideMenu.OnMenuListener menuListener = new ResideMenu.OnMenuListener() {
        @Override
        public void openMenu() {
            // mrvIcon stays hidden while the menu is open and reappears when it closes.
            is_closed = false;
            mrvIcon.setVisibility(View.GONE);
        }

        @Override
        public void closeMenu() {
            is_closed = true;
            mrvIcon.setVisibility(View.VISIBLE);
        }
    };

    public void setUpMenu() {

        try {
            // The menu attaches to this activity, scales the content to 0.6 when open and has
            // items only on the left.
            mResideMenu = new ResideMenu(this);
            mResideMenu.setMenuListener(menuListener);
            mResideMenu.setBackground(R.color.black_c);
            mResideMenu.attachToActivity(this);
            mResideMenu.setScaleValue(0.6f);
            // Right swipes are disabled, so only the left menu can be swiped open.
            mResideMenu.setSwipeDirectionDisable(ResideMenu.DIRECTION_RIGHT); // 禁止右划拉出Item。
            // 创建菜单项。
            mitemMydeal = new ResideMenuItem(this, R.mipmap.record_2x, "我的交易", R.mipmap.arrrow_2x, View.GONE,
                    View.VISIBLE);
            mitemAuthentication = new ResideMenuItem(this, R.mipmap.authentication_2x, "身份认证", R.mipmap.arrrow_2x,
                    View.GONE, View.VISIBLE);
            mitemDial = new ResideMenuItem(this, R.mipmap.record_2x03, "一键客服", R.mipmap.arrrow_2x, View.GONE,
                    View.VISIBLE);
            mitemSettings = new ResideMenuItem(this, R.mipmap.setup_2x, "设置", R.mipmap.arrrow_2x, View.GONE,
                    View.VISIBLE);
            // 将菜单项添加到子控件中
            mResideMenu.addMenuItem(mitemMydeal, ResideMenu.DIRECTION_LEFT);
            mResideMenu.addMenuItem(mitemAuthentication, ResideMenu.DIRECTION_LEFT);
            mResideMenu.addMenuItem(mitemDial, ResideMenu.DIRECTION_LEFT);
            mResideMenu.addMenuItem(mitemSettings, ResideMenu.DIRECTION_LEFT);

            // A missing cached user shows a login dialog and the header is not created; any
            // exception ends setup at that point and is swallowed.
            User mUserInfo = GlobalCache.getUserinfo().getUser();
            if (mUserInfo != null) {
                // 创建菜单组。
                mitemUserinfo = new ResideMenuInfo(this, R.mipmap.person, mUserInfo.getUsername());
                mResideMenu.addMenuInfo(mitemUserinfo);
            } else {

                dialogShowUi("needLogin");
            }
            // The menu and the deal item are published to GlobalCache so code outside this
            // activity can reach them.
            GlobalCache.setResideMenu(mResideMenu);
            GlobalCache.setMyDealItem(mitemMydeal);
            // 事件监听。
            mitemMydeal.setOnClickListener(new MyListener());
            mitemAuthentication.setOnClickListener(new MyListener());
            mitemDial.setOnClickListener(new MyListener());
            mitemSettings.setOnClickListener(new MyListener());
        } catch (Exception e) {

        }
    }

    /**
     * 侧滑菜单—监听类
     */
    public class MyListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Identity comparison against the menu item fields, which setUpMenu assigns before
            // attaching the listeners.
            if (v == mitemMydeal) {
                DealListActivity_.intent(SupplylistActivity.this).start();

            } else if (v == mitemAuthentication) {

                GlobalCache.getUserinfo().getUser().getUserType();
                if ("E2101".equals(GlobalCache.getUserinfo().getUser().getUserType())) {
                    PersonalActivity_.intent(SupplylistActivity.this).start();
                } else if ("E2102".equals(GlobalCache.getUserinfo().getUser().getUserType())) {
                    EnterpriseActivity_.intent(SupplylistActivity.this).start();
                } else if ("E2103".equals(GlobalCache.getUserinfo().getUser().getUserType())) {
                    InfoDepartmentActivity_.intent(SupplylistActivity.this).start();
                } else {
                    PersonalActivity_.intent(SupplylistActivity.this).start();
                }
            } else if (v == mitemDial) {
                try {
                    // ACTION_DIAL opens the dialer with the number filled in without placing the
                    // call; if no activity can handle it, a toast is shown.
                    Intent intentPhone = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));
                    startActivity(intentPhone);
                } catch (Exception e) {
                    showToastUi("拨打电话失败");
                }
            } else if (v == mitemSettings) {

                SettingsActivity_.intent(SupplylistActivity.this).start();
            }
            // Applies after every item click, including the dial branch.
            overridePendingTransition(R.anim.activity_open, R.anim.activity_close);

        }
    }

    @TargetApi(19)
    /**
     *  用于调整状态栏与顶部的距离
     */
    public void setStatus() {
        // 用于调整状态栏与顶部的距离
        Window window = getWindow();
        // ORs the translucent status bar flag into the existing window flags so other flags stay
        // set; the flag requires API 19.
        WindowManager.LayoutParams localLayoutParams = window.getAttributes();
        localLayoutParams.flags =
                (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
        window.setAttributes(localLayoutParams);
    }
}
