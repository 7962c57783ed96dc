/*
 * Shows the bids list five rows per page: pulling down reloads page 1 and pulling up appends the
 * next page. initViews sets up the list and loads page 1, and the tab becoming visible again
 * reloads page 1. requestFindBidList makes the remote call off the UI thread and passes the reply
 * to showData on the UI thread, which clears or appends rows and ends the refresh. pageNum chooses
 * the page to fetch, and mSize, the row count of the last non-empty or empty successful reply,
 * decides whether a pull-up fetches more.
 */
package com.aldanor.ddhy.activity.deals_list.fragment;

import android.text.format.DateUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.aldanor.ddhy.R;
import com.aldanor.ddhy.activity.BaseAdapter.BiddingAdapter;
import com.aldanor.ddhy.activity.BaseFragment;
import com.aldanor.ddhy.activity.deals_list.DealListActivity;
import com.aldanor.ddhy.activity.deals_list.details.BiddingActivity_;
import com.aldanor.ddhy.remote.BidListResp;
import com.aldanor.ddhy.shared.BusinessException;
import com.aldanor.ddhy.util.NetworkUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * @fileName BiddingFragment.java
 * @desc 竞标中的Fragment
 */
@EFragment(R.layout.deals_list_bidding_fragment)
public class BiddingFragment extends BaseFragment {

  /**
   * Injected only once the layout is inflated, so it is null until initViews runs.
   */
  @ViewById(R.id.pullToRefresh_listView)
	PullToRefreshListView mPullToRefresh;
  
  @ViewById(R.id.linear_Fragment)
  LinearLayout emptyView;
  
  /**当前页*/
  public int pageNum = 1;
  
  /**返回列表的大小*/
  public int mSize;
  
  /**当前时间*/
  public String strTime;
  
  /**
   * Page 1 clears the rows this holds and later pages append to them.
   */
  public BiddingAdapter mBiddingAdapter;
  
  /**
   * Set only after the first load has started, so a visibility change that comes before the views
   * are injected does not touch the list.
   */
  private boolean viewsReady=false;
  
  @AfterViews public void initViews() {
    initListView();
    viewsReady=true;
  }
  
  public void initListView() {
    // Formatted once here, so both refresh labels show the time the list was set up, not the time
    // of each pull.
    strTime = DateUtils.formatDateTime(getActivity(), System.currentTimeMillis(),
        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
 
    mBiddingAdapter = new BiddingAdapter(getActivity());
    // BOTH enables pull-down and pull-up, which reach the two callbacks below.
    mPullToRefresh.setMode(PullToRefreshBase.Mode.BOTH);
    mPullToRefresh.setAdapter(mBiddingAdapter);

    mPullToRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {  
    
      @Override
      public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Reset before the request so that showData treats the reply as page 1 and clears the old
        // rows.
        pageNum = 1;
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel("最新加载时间:" + strTime);
        requestFindBidList();
        ((DealListActivity)getActivity()).onConfirmationNumber();
      }
 
      @Override
      public void onPullUpToRefresh(final PullToRefreshBase<ListView> refreshView) { 
        // Pages hold 5 rows, so a page shorter than 5, or an empty one, is the last one.
        if(mSize<5){
          onRefreshComplete();
          showToast("没有更多数据");
        }else{
          // Example: after a full first page of 5, this fetches page 2, and showData appends those
          // rows below the first five.
          pageNum ++;
          refreshView.getLoadingLayoutProxy().setLastUpdatedLabel("最后更新时间:" + strTime);
          requestFindBidList();
        }
      }
    });
 
    mPullToRefresh.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) { 
        // The pull-to-refresh list puts a header row before the items, so position 1 is the first
        // bid.
        long bidId = mBiddingAdapter.getListBid().get(position-1).getId();
        BiddingActivity_.intent(getActivity()).mID(bidId).start(); 
      }
    });   
    
	// showData dismisses this dialog on a reply, and the fall-through in requestFindBidList
	// dismisses it on failure.
	showProgressDialog();
    requestFindBidList(); 
  }
   
  @Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		// Both tests are needed: before initViews the list does not exist, and initViews already
		// loads page 1 itself.
		if (isVisibleToUser && viewsReady) {
			pageNum = 1;
			showProgressDialog();
			requestFindBidList();
		}
		super.setUserVisibleHint(isVisibleToUser);
	  }
  
  @Background
  void requestFindBidList() {  
    try {
      if (NetworkUtils.checkNetworkAvailable(getActivity())) {
        // Asks for page pageNum with 5 rows, which matches the size test in onPullUpToRefresh.
        BidListResp bidList = mRemoteService.findBidList(pageNum,5);
        showData(bidList);
        // showData ends the refresh and dismisses the dialog itself, so the two calls below run
        // only when there is no network or a BusinessException is caught.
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
  void showData(BidListResp bidList) {
    dismissProgressDialog();
    // Page 1 replaces the list, so the old rows are dropped here on the UI thread, where the list
    // reads them.
    if(pageNum==1){
      mBiddingAdapter.clearList();
    }
    if (bidList != null) {
      if (bidList.getSuccess()) {   
        // A null or empty list sets mSize to 0, so the next pull-up stops, and the server message
        // is shown.
        if (bidList.getList() == null || bidList.getList().size() <= 0) {
        	mSize=0;
        	dialogShowUi(bidList.getMsg());
        } else { 
        	mSize=bidList.getList().size();
        	mBiddingAdapter.addPage(bidList.getList());
        }        
      } else {
     	// A failed reply only shows its message and leaves mSize as it was.
     	dialogShowUi(bidList.getMsg());
      }
  }
    
    // The empty view shows only when the adapter's list is null, and in that case pageNum is put
    // back to 1.
    if(null!=mBiddingAdapter.getListBid()){
		emptyView.setVisibility(View.GONE);
	}else{
		pageNum=1;
		emptyView.setVisibility(View.VISIBLE);
	}
    
    mBiddingAdapter.notifyDataSetChanged();
    onRefreshComplete();
  }
  
  /**
   * Runs on the UI thread because requestFindBidList calls it from its background thread.
   */
  @UiThread
  void onRefreshComplete() {
    mPullToRefresh.onRefreshComplete();
  }
  
  /**自动刷新数据*/
  private void showAutoRefresh() {
  	// Turns on the refreshing state 300 ms later, through the view's message queue.
  	mPullToRefresh.postDelayed(new Runnable() {

  		@Override
  		public void run() {
  			mPullToRefresh.setRefreshingEx(true);
  			}
  		}, 300);
  	}
  
  @Click(R.id.linear_back)
  void onClick(){
	  getActivity().finish();
  }
}
