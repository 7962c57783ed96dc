/*
 * Robolectric tests that drive the supply list screen, its origin and destination filters, side
 * menu, grab gate, cargo details and quote form through the AppDriver helpers and its test server.
 * The static helpers reach into the views: rows unwraps the list's adapter, picker collects the
 * wheels of the latest dialog, and quoteScreen walks from the first row through details to the
 * quote screen. Each step relies on next returning the activity that the previous click started.
 * Each test logs in with a phone number of its own.
 */
package com.aldanor.ddhy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.aldanor.ddhy.activity.BaseAdapter.SupplylistAdapter;
import com.aldanor.ddhy.model.CargoInfo;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static com.aldanor.ddhy.stubserver.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The supply list, its filter and side menu, the grab gate, cargo details and quoting (phones 13808…). */
@RunWith(RobolectricTestRunner.class)
public class SupplyTest {

    static PullToRefreshListView list(Activity supply) {
        return (PullToRefreshListView) supply.findViewById(R.id.pullToRefresh_Supplylista);
    }

    static List<CargoInfo> rows(Activity supply) {
        // The ListView wraps the SupplylistAdapter in a HeaderViewListAdapter, which it does when
        // it has header or footer views, so the cast goes through getWrappedAdapter to reach the
        // rows.
        List<CargoInfo> rows = ((SupplylistAdapter) ((HeaderViewListAdapter) list(supply).getRefreshableView()
                .getAdapter()).getWrappedAdapter()).getMlistCargoInfo();
        // A null row list becomes an empty one, so callers can use size or isEmpty before the
        // first load.
        return rows == null ? new ArrayList<>() : rows;
    }

    static void wheels(View v, List<NumberPicker> found) {
        // NumberPicker is itself a ViewGroup, so it is tested first; this keeps the walk out of
        // the wheel's own child views and returns the wheels in layout order, the first wheel
        // added at index 0.
        if (v instanceof NumberPicker) {
            found.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                wheels(((ViewGroup) v).getChildAt(i), found);
            }
        }
    }

    /** Taps the view and returns the wheels of the picker it opens. */
    static List<NumberPicker> picker(Activity activity, int id) {
        activity.findViewById(id).performClick();
        List<NumberPicker> found = new ArrayList<>();
        // Only the dialog Robolectric recorded last is searched, so the click must have opened the
        // picker; for the city pickers index 0 is the province wheel and index 1 the city wheel.
        wheels(ShadowDialog.getLatestDialog().getWindow().getDecorView(), found);
        return found;
    }

    /** Chooses province and city (wheel indices) for the origin or destination; the list reloads 300 ms later. */
    static void pick(Activity supply, int id, int province, int city) {
        settle(500); // the load under way ends first
        List<NumberPicker> w = picker(supply, id);
        w.get(0).setValue(province);
        // NumberPicker.setValue does not call the value-change listener, so the city wheel keeps
        // the cities of the province selected when the dialog opened; every call in this class
        // picks city 0.
        w.get(1).setValue(city);
        click(supply, "确定");
        // Advances the main looper's clock by the 300 ms so the delayed reload runs before settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        settle(1000);
    }

    /** Taps the grab button of the first row. */
    static void grab(Activity supply) {
        ListView lv = list(supply).getRefreshableView();
        waitFor(() -> lv.getChildCount() > 1);
        // Child 0 of the ListView is the header, so child 1 is the first cargo row, which is why
        // the wait needs more than one child.
        lv.getChildAt(1).findViewById(R.id.supplylistitem_image_a).performClick();
    }

    static Activity quoteScreen(Activity supply) {
        grab(supply);
        Activity details = next();
        settle(800);
        // Each next call must match the screen the preceding click opened, so the clicks and next
        // calls have to stay in this order.
        details.findViewById(R.id.button_BiddingSupplylistb).performClick();
        Activity quote = next();
        settle(800);
        return quote;
    }

    static String submit(Activity quote) {
        quote.findViewById(R.id.button_Submit).performClick();
        settle(300);
        return toast();
    }

    static void futureExpiry(Activity quote) {
        NumberPicker year = picker(quote, R.id.lv_vexpiryDate).get(0);
        // The year wheel's maximum gives a date in the last allowed year, which passes the check
        // that the expiry is later than now.
        year.setValue(year.getMaxValue());
        click(quote, "确定");
    }

    static String started() {
        // Gives the short class name of the next started intent's component, such as
        // ".activity.deals_list.DealListActivity_" in the side-menu test.
        return nextStarted(null).getComponent().getShortClassName();
    }

    /**
     * Holds the network info seen before going offline so that network(true) can put it back;
     * network(false) has to come first, since while online is still null, network(true) sets no
     * active network.
     */
    static NetworkInfo online;

    static void network(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // On false the current info is saved before the shadow is set to null; on true the saved
        // value is kept and restored.
        online = on ? online : cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(on ? online : null);
    }

    @Test
    public void listPagesByFiveAndFiltersByOriginAndDestination() throws Exception {
        // With the six rows the assertions below expect, page one holds five and the next page the
        // sixth.
        for (int i = 0; i < 5; i++) {
            server().copyCargo(1012); // 北京市 → 南京市, a route of this test's own
        }
        Activity supply = loggedIn("13808000001", "E2101", "E0403");
        // Province index 5 is 北京市, as the next assertion checks, and city 0 is its first city.
        pick(supply, R.id.lv_departure, 5, 0);
        assertEquals("北京市", ((TextView) supply.findViewById(R.id.text_OriginSupplylista)).getText().toString());
        assertEquals(5, rows(supply).size());
        // pull(false) asks for the next page: the rows go from 5 to 6, and a further pull finds
        // nothing, shows the no-more-data toast and keeps 6.
        list(supply).pull(false);
        settle(1000);
        assertEquals(6, rows(supply).size());
        list(supply).pull(false);
        settle(500);
        assertEquals("没有更多数据", toast());
        assertEquals(6, rows(supply).size());
        // back on the list (from details): page 1 again, not page 2 once more
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(supply);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(supply);
        settle(1000);
        assertEquals(5, rows(supply).size());

        pick(supply, R.id.lv_destination, 2, 0);
        // Destination index 2 leaves no rows for the Beijing origin; with the origin reset to 不限
        // and that destination kept, every row unloads in 上海市, which shows that index 2 is 上海市.
        assertTrue(rows(supply).isEmpty());
        assertTrue(screen(supply).contains("暂无数据,点击刷新哦"));
        pick(supply, R.id.lv_departure, 0, 0); // 不限
        assertFalse(rows(supply).isEmpty());
        for (CargoInfo c : rows(supply)) {
            assertEquals("上海市", c.getUnloadCityName());
        }

        // the app left with Back twice and started again: the picker lists each province once
        for (int i = 0; i < 2; i++) {
            supply.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        }
        launch();
        supply = next();
        // Six provinces are expected; a province list filled again on relaunch on top of the old
        // one would give twelve.
        assertEquals(6, picker(supply, R.id.lv_departure).get(0).getDisplayedValues().length);
    }

    @Test
    public void sideMenuOpensItsScreensAndUncertifiedGrabAsksToCertify() throws Exception {
        Activity supply = loggedIn("13808000002", "E2103", "E0401");
        settle(1000);
        supply.findViewById(R.id.iv_back).performClick();
        // The side menu shows the phone number, then its four entries in this order.
        assertTrue(screen(supply).endsWith("13808000002\n我的交易\n身份认证\n一键客服\n设置\n"));
        click(supply, "我的交易");
        assertEquals(".activity.deals_list.DealListActivity_", started());
        click(supply, "身份认证");
        assertEquals(".activity.authentication.InfoDepartmentActivity_", started());
        click(supply, "一键客服");
        assertEquals("tel:4000000000", nextStarted(Intent.ACTION_DIAL).getDataString());
        click(supply, "设置");
        assertEquals(".activity.Settings.SettingsActivity_", started());

        // With the menu open, Back only closes it, so the activity is not finishing and grab can
        // follow.
        supply.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)); // closes the menu
        assertFalse(supply.isFinishing());
        grab(supply);
        assertEquals("提示!\n您还未认证,请您完善认证信息\n取消\n去认证\n", dialog());
        click(supply, "取消");
        // An empty string means that no dialog is showing after cancel.
        assertEquals("", dialog());
        grab(supply);
        click(supply, "去认证");
        assertEquals(".activity.authentication.InfoDepartmentActivity_", started());
    }

    @Test
    public void grabFollowsTheAuthStatusTheAuthScreenLastLoaded() throws Exception {
        // Grab follows the status the enterprise screen last loaded, not the server: each approve
        // only takes effect after 去认证 opens that screen, so the message moves from under review to
        // failed, and then grab opens details.
        Activity supply = loggedIn("13808000003", "E2102", "E0402");
        grab(supply);
        assertTrue(dialog().contains("用户信息审核中..."));
        server().approve("13808000003", "E0404");
        click(supply, "去认证");
        next(); // the enterprise screen loads the user's state
        settle(800);
        grab(supply);
        assertTrue(dialog().contains("用户信息认证失败,从认证.."));
        server().approve("13808000003", "E0403");
        click(supply, "去认证");
        assertTrue(next().getClass().getName().endsWith("EnterpriseActivity_"));
        settle(800);
        grab(supply);
        assertTrue(next().getClass().getName().endsWith("SupplylistDetailsActivity_"));
    }

    @Test
    public void certifiedUserSeesDetailsCallsQuotesAndGetsTheBadge() throws Exception {
        Activity supply = loggedIn("13808000004", "E2101", "E0403");
        pick(supply, R.id.lv_departure, 4, 0); // 广东省 广州市
        // Cargo 1011 is the first row for 广东省 广州市.
        assertEquals(1011L, (long) rows(supply).get(0).getId());
        grab(supply);
        Activity details = next();
        settle(800);
        String shown = screen(details);
        // The newlines around 9 and 60 make them match whole fields, not digits inside other
        // numbers such as 12500.
        for (String s : new String[] {"2025-12-13 08:40:00", "广东省广州市白云区太和镇家具城", "浙江省杭州市余杭区五常大道15号",
                "上海市松江区车墩镇影视路2号", "家具\n", "\n9\n", "\n60\n", "厢式货车全封闭", "17.5", "12500", "途经杭州卸货"}) {
            assertTrue(s, shown.contains(s));
        }
        click(details, "拨打电话");
        assertEquals("tel:13800138011", nextStarted(Intent.ACTION_DIAL).getDataString());

        click(details, "我要报价");
        Activity quote = next();
        settle(800);
        // The header repeats the same cargo's goods, cities, weight and volume, the last two
        // joined as 9吨/60m³.
        assertTrue(screen(quote).contains("(报价中)\n货物名称\n家具\n出发地\n广州市\n目的地\n上海市\n重量/体积\n9吨/60m³"));
        ((EditText) quote.findViewById(R.id.edit_Quote)).setText("12000");
        ((EditText) quote.findViewById(R.id.et_note)).setText("周末可装");
        futureExpiry(quote);
        String expiry = ((TextView) quote.findViewById(R.id.tv_vexpiryDate)).getText().toString();
        quote.findViewById(R.id.rb_commonInvoice).performClick();
        // Success is reported in a dialog, not a toast, so the toast that submit returns is
        // ignored and the dialog is awaited.
        submit(quote);
        waitFor(() -> dialog().contains("报价成功,正在审核确认"));
        click(quote, "返回交易列表");
        Activity deals = next();
        settle(1000);
        ListView bids = ((PullToRefreshListView) ((FragmentActivity) deals).getSupportFragmentManager().getFragments()
                .get(0).getView().findViewById(R.id.pullToRefresh_listView)).getRefreshableView();
        // Position 1 is the first bid after the list's header; the started intent's mID extra
        // carries its id for acceptBid.
        bids.performItemClick(bids.getChildAt(1), 1, 0);
        long bidId = nextStarted(null).getLongExtra("mID", 0);

        // quoteScreen reopens the same first row; every field must come back as it was entered.
        quote = quoteScreen(supply); // a second visit shows the earlier quote
        assertEquals("12000", ((TextView) quote.findViewById(R.id.edit_Quote)).getText().toString());
        assertEquals(expiry, ((TextView) quote.findViewById(R.id.tv_vexpiryDate)).getText().toString());
        assertEquals("周末可装", ((TextView) quote.findViewById(R.id.et_note)).getText().toString());
        assertTrue(((RadioButton) quote.findViewById(R.id.rb_commonInvoice)).isChecked());

        assertEquals("success", server().acceptBid(bidId));
        // pull(true) refreshes the list; after the accepted bid, the prompt icon shows and the
        // menu shows 1 beside 我的交易.
        list(supply).pull(true);
        settle(1000);
        assertEquals(View.VISIBLE, supply.findViewById(R.id.iv_Prompt).getVisibility());
        supply.findViewById(R.id.iv_back).performClick();
        assertTrue(screen(supply).contains("我的交易\n1\n"));
    }

    @Test
    public void quoteChecksAndAQuoteOpenedOffline() throws Exception {
        Activity supply = loggedIn("13808000005", "E2101", "E0403");
        // Waits for rows while still online so that grab has a row to tap.
        waitFor(() -> !rows(supply).isEmpty());
        network(false);
        Activity quote = quoteScreen(supply); // details and quote screen load nothing offline
        assertEquals("网络连接失败,请检查网络", toast());
        // Back online before submitting, so the messages below come from the form's own checks:
        // quote, expiry, expiry later than now, note length, invoice rate, with each submit
        // stopping at the first one that fails.
        network(true);
        assertEquals("请输入报价", submit(quote));
        ((EditText) quote.findViewById(R.id.edit_Quote)).setText("2800");
        assertEquals("请选择有效期", submit(quote));
        picker(quote, R.id.lv_vexpiryDate); // now, to the minute
        click(quote, "确定");
        settle(200);
        assertEquals("有效时间大于当前时间", toast());
        // The refused time is not kept, so submit still reports a missing expiry.
        assertEquals("请选择有效期", submit(quote));
        futureExpiry(quote);
        EditText note = quote.findViewById(R.id.et_note);
        // A char array of 201 '\0' replaced by 备 gives 201 characters, one over the limit; the
        // 200-character note passes and reaches the invoice rate check.
        note.setText(new String(new char[201]).replace('\0', '备'));
        assertEquals("备注最多输入200字符", submit(quote));
        note.setText(new String(new char[200]).replace('\0', '备'));
        assertEquals("请输入发票税率", submit(quote));
        // Choosing the VAT invoice supplies the rate, so submit succeeds.
        quote.findViewById(R.id.rb_vatInvoice).performClick();
        submit(quote);
        waitFor(() -> dialog().contains("报价成功,正在审核确认"));
    }
}
