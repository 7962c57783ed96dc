/*
 * Robolectric tests of the 我的交易 deal list. Each test makes its own bids by quoting from the supply
 * list through quote, which keeps the cargo, origin and expiry it saw in static fields for later
 * checks. The other helpers find each tab's fragment view and list by the tab's index and read or
 * tap rows at adapter positions. The stub server is driven directly to copy a cargo, accept a bid
 * or expire sessions.
 */
package com.aldanor.ddhy;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.aldanor.ddhy.activity.Login.LoginActivity;
import com.aldanor.ddhy.activity.deals_list.DealListActivity;
import com.aldanor.ddhy.activity.deals_list.details.BiddingActivity;
import com.aldanor.ddhy.activity.deals_list.details.HasCompletedActivity;
import com.aldanor.ddhy.activity.deals_list.details.PendingConfirmationActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.aldanor.ddhy.stubserver.AppDriver.*;
import static org.junit.Assert.*;

/** My deals: the three tabs, a bid's details, confirming a bid, a completed deal. */
@RunWith(RobolectricTestRunner.class)
public class DealsTest {

    /** The cargo type, origin and expiry shown while quoting. */
    static String cargo, origin, expiry;

    /** Quotes 3000 on the supply list's row (-1: the last) with this invoice choice; taps the result dialog's button. */
    static Activity quote(Activity supply, int row, int invoice, String button) {
        PullToRefreshListView pull = supply.findViewById(R.id.pullToRefresh_Supplylista);
        ListView list = pull.getRefreshableView();
        // The count includes the header row, so a count above 1 means at least one cargo row has
        // loaded.
        waitFor(() -> list.getCount() > 1);
        // For row -1, the list keeps loading more until a pull adds nothing. n starts at 0, so at
        // least one pull runs. Example: 11, then a pull gives 16, then a pull gives 16 with the
        // 没有更多数据 toast, and the loop stops.
        for (int n = 0; row < 0 && n != list.getCount(); ) {
            n = list.getCount();
            pull.pull(false);
            // The lambda needs an effectively final copy of n.
            int before = n;
            waitFor(() -> list.getCount() > before || "没有更多数据".equals(toast()));
        }
        // row + 1 skips the header; -1 selects the last position after all pages have loaded.
        int pos = row < 0 ? list.getCount() - 1 : row + 1;
        list.setSelection(pos);
        // setSelection scrolls asynchronously, so the test waits until pos is laid out before
        // reading it with getChildAt.
        waitFor(() -> list.getLastVisiblePosition() >= pos);
        // Child views are indexed from the first visible position, not from the adapter position.
        list.getChildAt(pos - list.getFirstVisiblePosition()).findViewById(R.id.supplylistitem_image_a).performClick();
        Activity details = next();
        waitFor(() -> text(details, R.id.text_OriginSupplylistb).length() > 0);
        // The origin is recorded here, for the bidding-details test to compare.
        origin = text(details, R.id.text_OriginSupplylistb);
        details.findViewById(R.id.button_BiddingSupplylistb).performClick();
        Activity quote = next();
        waitFor(() -> text(quote, R.id.text_nameOfGoods_quote).length() > 0);
        cargo = text(quote, R.id.text_nameOfGoods_quote);
        ((EditText) quote.findViewById(R.id.edit_Quote)).setText("3000");
        ((EditText) quote.findViewById(R.id.et_note)).setText("夜间装车");
        quote.findViewById(R.id.lv_vexpiryDate).performClick();
        // The year picker is found by position under the parent of the date dialog's 确定 button, so
        // this depends on that dialog's layout.
        ViewGroup picker = (ViewGroup) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").getParent();
        NumberPicker year = (NumberPicker) ((ViewGroup) picker.getChildAt(1)).getChildAt(0);
        // The largest year gives the latest expiry the picker allows; the text then shown is kept
        // in expiry.
        year.setValue(year.getMaxValue());
        click(quote, "确定");
        expiry = text(quote, R.id.tv_vexpiryDate);
        // invoice is the id of one of the quote screen's invoice radio buttons.
        quote.findViewById(invoice).performClick();
        quote.findViewById(R.id.button_Submit).performClick();
        waitFor(() -> dialog().contains("报价成功"));
        click(quote, button);
        // 返回交易列表 opens the deal list, which is returned; any other button stays on the supply
        // list.
        return button.equals("返回交易列表") ? next() : supply;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The list of the deal list's tab (0 bidding, 1 pending, 2 completed). */
    static ListView rows(Activity deals, int tab) {
        // getFragments is indexed in tab order here: 0, 1 and 2 are the three tabs.
        return ((PullToRefreshListView) page(deals, tab).findViewById(R.id.pullToRefresh_listView)).getRefreshableView();
    }

    static View page(Activity deals, int tab) {
        return ((FragmentActivity) deals).getSupportFragmentManager().getFragments().get(tab).getView();
    }

    static boolean empty(Activity deals, int tab) {
        // The linear_Fragment view is visible exactly when this helper reports the tab as empty.
        return page(deals, tab).findViewById(R.id.linear_Fragment).getVisibility() == View.VISIBLE;
    }

    /** Taps the text's row, as a finger does (a tab, a menu item). */
    static void tap(Activity activity, String text) {
        ((View) find(activity.getWindow().getDecorView(), text).getParent()).performClick();
    }

    static int shownTab(Activity deals) {
        return ((TabLayout) deals.findViewById(R.id.tabs)).getSelectedTabPosition();
    }

    static String row(ListView list, int pos) {
        StringBuilder sb = new StringBuilder();
        // Only rows on screen have a child view; the text of each row is gathered into sb.
        texts(list.getChildAt(pos - list.getFirstVisiblePosition()), sb);
        return sb.toString();
    }

    /** Taps the list's row at pos (1 is the first: the list has a header) and returns the screen it opens. */
    static Activity tap(ListView list, int pos) {
        // The row's own view is passed with id 0; the opened screen is returned.
        list.performItemClick(list.getChildAt(pos - list.getFirstVisiblePosition()), pos, 0);
        return next();
    }

    @Test
    public void dealListListsEachTabsBids() throws Exception {
        Activity deals = quote(loggedIn("13600090001", "E2101", "E0403"), 0, R.id.rb_noInvoice, "返回交易列表");
        assertTrue(deals instanceof DealListActivity);
        assertEquals(0, shownTab(deals));
        ListView bidding = rows(deals, 0);
        // A count of 2 means the header plus the single bid just made.
        waitFor(() -> bidding.getCount() == 2);
        // (?s) lets .* cross line breaks; a quote made without an invoice must end its row with 否.
        assertTrue(row(bidding, 1), row(bidding, 1).matches("(?s).*竞价中.*" + cargo + ".*否\n"));
        tap(deals, "待确认");
        // A new user has nothing in the pending or completed tabs.
        waitFor(() -> empty(deals, 1));
        tap(deals, "已完成");
        waitFor(() -> empty(deals, 2));
        assertFalse(empty(deals, 0));
        assertTrue(tap(bidding, 1) instanceof BiddingActivity);
        waitFor(() -> dialog().isEmpty()); // the details' 加载中… closes
        // 返回 finishes the deal list.
        click(deals, "返回");
        assertTrue(deals.isFinishing());
    }

    @Test
    public void biddingDetailsShowTheBidAndItsCargo() throws Exception {
        // Row 1 quotes the second cargo, with a common invoice, which the details show as 是 and
        // (要开发票 ).
        Activity deals = quote(loggedIn("13600090002", "E2101", "E0403"), 1, R.id.rb_commonInvoice, "返回交易列表");
        ListView bidding = rows(deals, 0);
        waitFor(() -> bidding.getCount() == 2);
        Activity details = tap(bidding, 1);
        waitFor(() -> text(details, R.id.text_QuoteTradelista).length() > 0);
        assertEquals(cargo, text(details, R.id.text_nameOfGoodsTradelista));
        assertEquals(origin, text(details, R.id.text_OriginSupplylistb));
        assertEquals("(竞价中)", text(details, R.id.text_toBeConfirmedTradelista));
        assertEquals(expiry, text(details, R.id.tv_expiryDate));
        assertEquals("夜间装车", text(details, R.id.tv_note));
        assertEquals("是", text(details, R.id.text_WhetherTradelista_B));
        assertEquals("(要开发票 )", text(details, R.id.text_whetherToInvoiceTradelista));
        assertEquals("3000", text(details, R.id.text_QuoteTradelista));
    }

    @Test
    public void confirmPendingBidThenViewTheCompletedDeal() throws Exception {
        // a cargo of this test's own, last on the list: the shipper's acceptance closes it for every user
        server().copyCargo(1001);
        // -1 quotes the last row, which is the copied cargo.
        Activity deals = quote(loggedIn("13600090003", "E2101", "E0403"), -1, R.id.rb_vatInvoice, "返回交易列表");
        ListView bidding = rows(deals, 0);
        waitFor(() -> bidding.getCount() == 2);
        Activity bid = tap(bidding, 1);
        // The bid's id comes from the details screen's mID extra, and the stub server accepts it
        // as the shipper.
        assertEquals("success", server().acceptBid(bid.getIntent().getLongExtra("mID", 0)));
        bid.finish();
        tap(deals, "待确认");
        ListView pending = rows(deals, 1);
        // The pending tab loads on its own, so the test waits for both the row and its 待确认 status.
        waitFor(() -> pending.getCount() == 2 && row(pending, 1).contains("待确认"));
        Activity confirm = tap(pending, 1);
        assertTrue(confirm instanceof PendingConfirmationActivity);
        waitFor(() -> text(confirm, R.id.tv_expiryDate).equals(expiry));
        // Each entry lists plate, driver, phone and the expected toast; null means every field
        // passes and the confirm dialog opens. The checks run in order: plate present, plate
        // format (7 characters fail, 8 pass), driver name, then an 11-digit phone (10 digits
        // fail).
        String[][] entries = {{"", "", "", "请输入车牌号"}, {"沪A1234", "", "", "输入的车牌号不正确,请核对"},
                {"沪A12345", "", "", "请输入司机姓名"}, {"沪A12345", "张三", "1391234567", "请输入正确的手机号"},
                {"沪A12345", "张三", "13912345678", null}};
        for (String[] e : entries) {
            ((EditText) confirm.findViewById(R.id.et_LicensePlateNumber)).setText(e[0]);
            ((EditText) confirm.findViewById(R.id.et_driverName)).setText(e[1]);
            ((EditText) confirm.findViewById(R.id.et_driverPhone)).setText(e[2]);
            click(confirm, "确认交易");
            // e is a fresh variable on each pass, so the lambda can capture it.
            waitFor(() -> e[3] == null ? dialog().contains("请确认交易信息") : e[3].equals(toast()));
        }
        // The dialog text puts each label and value on its own line.
        assertTrue(dialog(), dialog().contains("沪A12345\n有效期\n" + expiry + "\n司机姓名\n张三\n司机电话\n13912345678\n报价(元)\n3000"));
        click(confirm, "确认");
        // Confirming returns to the same deal-list instance and switches it to the completed tab,
        // index 2.
        assertSame(deals, next());
        assertTrue(confirm.isFinishing());
        assertEquals(2, shownTab(deals));
        ListView completed = rows(deals, 2);
        waitFor(() -> completed.getCount() == 2);
        assertTrue(row(completed, 1).contains("已完成"));
        Activity done = tap(completed, 1);
        assertTrue(done instanceof HasCompletedActivity);
        waitFor(() -> text(done, R.id.tv_LicensePlateNumber).equals("沪A12345"));
        assertEquals("张三", text(done, R.id.tv_driverName));
        assertEquals("13912345678", text(done, R.id.tv_driverPhone));
        assertEquals("(已完成)", text(done, R.id.text_toBeConfirmedTradelista));
    }

    @Test
    public void tabsPageByFiveAndReloadWhenShown() throws Exception {
        Activity supply = loggedIn("13600090004", "E2101", "E0403");
        // Five quotes stay on the supply list, and the sixth opens the deal list: six bids in all.
        for (int i = 0; i < 5; i++) {
            quote(supply, i, R.id.rb_noInvoice, "继续找货");
        }
        Activity deals = quote(supply, -1, R.id.rb_noInvoice, "返回交易列表");
        ListView bidding = rows(deals, 0);
        PullToRefreshListView pull = (PullToRefreshListView) bidding.getParent();
        // 6 is the header plus the first page of five bids; one more pull adds the sixth, and the
        // next reports 没有更多数据.
        waitFor(() -> bidding.getCount() == 6);
        pull.pull(false);
        waitFor(() -> bidding.getCount() == 7);
        pull.pull(false);
        waitFor(() -> "没有更多数据".equals(toast()));
        // shown again, the tab reloads from its first page
        tap(deals, "待确认");
        tap(deals, "竞标中");
        // After switching away and back, the tab reloads and returns to one page: header plus
        // five.
        settle(1500);
        assertEquals(6, bidding.getCount());
    }

    @Test
    public void expiredSessionOnTheDealListAsksToLogInAgain() throws Exception {
        Activity supply = loggedIn("13600090005", "E2101", "E0403");
        supply.findViewById(R.id.iv_back).performClick();
        // Opened from the supply list's menu without quoting, so every tab starts empty.
        tap(supply, "我的交易");
        Activity deals = next();
        assertEquals(0, shownTab(deals));
        waitFor(() -> empty(deals, 0));
        server().expireSessions("13600090005");
        ((PullToRefreshListView) rows(deals, 0).getParent()).pull(true);
        waitFor(() -> dialog().contains("您被迫下线"));
        // 从新登录 is the dialog's button text as the app shows it.
        click(deals, "从新登录");
        assertTrue(next() instanceof LoginActivity);
        assertTrue(deals.isFinishing());
    }
}
