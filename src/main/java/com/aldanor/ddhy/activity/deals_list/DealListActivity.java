/*
 * Hosts a three-tab pager of deal lists and keeps a pending-confirmation count badge up to date.
 * After views are bound, initViews caches the menu item from GlobalCache, builds the bidding,
 * pending-confirmation and completed fragments in tab order, and opens the tab given by mPosition.
 * A caller triggers onConfirmationNumber, which runs requestNetwork off the main thread. Its
 * result is posted back to askForSuccess, which shows or hides the count on both the cached menu
 * item and the text_Identification label.
 */
package com.aldanor.ddhy.activity.deals_list;

import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.aldanor.ddhy.R;
import com.aldanor.ddhy.activity.BaseFragmentActivity;
import com.aldanor.ddhy.activity.deals_list.fragment.BiddingFragment;
import com.aldanor.ddhy.activity.deals_list.fragment.BiddingFragment_;
import com.aldanor.ddhy.activity.deals_list.fragment.HasCompletedFragment;
import com.aldanor.ddhy.activity.deals_list.fragment.HasCompletedFragment_;
import com.aldanor.ddhy.activity.deals_list.fragment.PendingConfirmationFragment;
import com.aldanor.ddhy.activity.deals_list.fragment.PendingConfirmationFragment_;
import com.aldanor.ddhy.cache.GlobalCache;
import com.aldanor.ddhy.remote.BidListResp;
import com.aldanor.ddhy.shared.BusinessException;
import com.aldanor.ddhy.util.NetworkUtils;
import com.aldanor.ddhy.view.ResideMenu.ResideMenuItem;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.deals_list_activity)
public class DealListActivity extends BaseFragmentActivity  {

    /**
     * Holds the pages in tab order. MyPagerAdapter.getItem reads it by position, so it is filled
     * once in initViewPager before the adapter is set.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    @ViewById(R.id.viewpager)
    ViewPager pager;

    @ViewById(R.id.tabs)
    TabLayout tabs;

    @ViewById(R.id.tv_title)
    TextView headerTitle_text;

    /**
     * Set in initViews and written by askForSuccess, so a count refresh must not finish before
     * views are bound or this is still null.
     */
    private ResideMenuItem mitemMydeal;

    @ViewById(R.id.text_Identification)
    TextView text_Identification;


    /**
     * Zero-based index of the tab to open, injected from the launching intent's extras; 0 shows
     * the bidding tab and 2 the completed tab.
     */
    @Extra
    int mPosition;

    @AfterViews
    public void initViews(){
        StatusBarUtil.setColorNoTranslucent(this, Color.parseColor("#2bb8aa"));
        mitemMydeal = GlobalCache.getAppCache().getMyDealItem();
        headerTitle_text.setText(getString(R.string.textE_V));
        initViewPager();
    }

    /**
     * Public hook for refreshing the badge. It returns at once because requestNetwork is
     * dispatched to a background thread.
     */
    public void onConfirmationNumber() {
        requestNetwork();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // onNewIntent runs when a running instance is reused. The intent is swapped first, and
        // then the pager moves to mPosition without rebuilding the fragments.
        setIntent(intent);
        pager.setCurrentItem(mPosition);
    }

    private void initViewPager() {
        BiddingFragment biddingFragment = BiddingFragment_.builder().build();
        PendingConfirmationFragment pendingConfirmationFragment = PendingConfirmationFragment_.builder().build();
        HasCompletedFragment hasCompletedFragment = HasCompletedFragment_.builder().build();
        fragments.add(biddingFragment);
        fragments.add(pendingConfirmationFragment);
        fragments.add(hasCompletedFragment);
        pager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        // A limit equal to the page count (3) keeps every fragment alive while swiping, so no tab
        // is recreated when the user returns to it.
        pager.setOffscreenPageLimit(fragments.size());
        // Tab labels come from the adapter's getPageTitle, so this call must follow setAdapter.
        tabs.setupWithViewPager(pager);
        pager.setCurrentItem(mPosition);
    }

    /**
     * getCount uses titles.length, so titles and fragments must stay the same length.
     * Otherwise getItem or getPageTitle goes out of range.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {
        /**
         * titles[i] labels fragments.get(i), so both must keep the same order: 0 bidding, 1
         * pending confirmation, 2 completed.
         */
        private final String[] titles = { getString(R.string.textD_G), getString(R.string.textD_H), getString(R.string.textD_I) };

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

    }

    @Click(R.id.iv_back)
    void onClickBack() {
        this.finish();
    }


    @Background
    void requestNetwork() {
        // With no network the method returns silently, and the badge and label keep their previous
        // state.
        if (!NetworkUtils.checkNetworkAvailable(this)) {
            return;
        }

        try {
            // A BusinessException skips askForSuccess, leaving the badge unchanged.
            BidListResp resp = mRemoteService.findConfirmList(1L, 1000L);
            askForSuccess(resp);
        } catch (BusinessException be) {
        }
    }

    /**
     * Runs on the UI thread because it touches views. A null response changes nothing. A
     * successful response with 3 entries sets both the menu item number and the label to 3. A
     * failure, a null list or an empty list hides both.
     */
    @UiThread
    void askForSuccess(BidListResp resp) {
        if (resp != null) {
            if (resp.getSuccess() && resp.getList() !=null && resp.getList().size() > 0){
                  mitemMydeal.setNumberVisibility(View.VISIBLE);
                  mitemMydeal.setNumber(resp.getList().size());
                    text_Identification.setVisibility(View.VISIBLE);
                    text_Identification.setText(String.valueOf(resp.getList().size()));
            }else{
                    mitemMydeal.setNumberVisibility(View.GONE);
                    text_Identification.setVisibility(View.GONE);
            }
        }
    }

}
