/*
 * Lists finished deals five rows per page, with pull-down reloading page 1 and pull-up appending
 * the next page. initViews wires the list and loads page 1, and each time the tab becomes visible
 * again page 1 is reloaded. requestFindFinishList makes the remote call off the UI thread and
 * sends the reply to showData on the UI thread, which clears or extends the adapter and stops the
 * refresh animation. pageNum selects the page to request, and mSize, the size of the last
 * successful reply, decides whether pull-up asks for more.
 */
package com.aldanor.ddhy.activity.deals_list.fragment;

import android.text.format.DateUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.aldanor.ddhy.R;
import com.aldanor.ddhy.activity.BaseAdapter.HasCompletedAdapter;
import com.aldanor.ddhy.activity.BaseFragment;
import com.aldanor.ddhy.activity.deals_list.DealListActivity;
import com.aldanor.ddhy.activity.deals_list.details.HasCompletedActivity_;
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

@EFragment(R.layout.deals_list_hascompleted_fragment)
public class HasCompletedFragment extends BaseFragment {
  
  /**
   * Injected once the layout is inflated, so it is null until initViews runs.
   */
  @ViewById(R.id.pullToRefresh_listView)
	PullToRefreshListView mPullToRefresh; 
 
  @ViewById(R.id.linear_Fragment)
  LinearLayout emptyView;
  
  /**已完成的adapter*/
  private HasCompletedAdapter mHasCompletedAdapter;
  
  /**当前页*/
  public int pageNum = 1;
  
  /**返回列表的大小*/
  public int mSize;
  
  /**
   * Becomes true only after the first load has started, so setUserVisibleHint does nothing while
   * the views are not yet injected.
   */
  public boolean viewsReady=false;

  @AfterViews public void initViews() {
    initListView();
    viewsReady=true;
  }
  
  public void initListView() {
    mHasCompletedAdapter = new HasCompletedAdapter(getActivity());
    // BOTH turns on pull-down and pull-up, which arrive at the two callbacks below.
    mPullToRefresh.setMode(PullToRefreshBase.Mode.BOTH);
    mPullToRefresh.setAdapter(mHasCompletedAdapter);
    mPullToRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
    
      @Override
      public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
          // Reset first so that showData sees page 1 and drops the old rows before adding the new
          // ones.
          pageNum = 1;
          // Formatted on every pull, so the label shows the time of this refresh.
          String strTime = DateUtils.formatDateTime(getActivity(), System.currentTimeMillis(),DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
          refreshView.getLoadingLayoutProxy().setLastUpdatedLabel("最新加载时间:" + strTime);
          requestFindFinishList();
          ((DealListActivity)getActivity()).onConfirmationNumber();
      }

      @Override
      public void onPullUpToRefresh(final PullToRefreshBase<ListView> refreshView) {
          String strTime = DateUtils.formatDateTime(getActivity(), System.currentTimeMillis(),DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
          // Pages hold 5 rows, and a shorter or empty page means nothing remains.
          if(mSize<5){
            onRefreshComplete();
            showToast("没有更多数据");
          }else{
        	// Example: a full page of 5 on page 1 moves to page 2, and its rows are appended after
        	// the first five.
        	pageNum ++;
            refreshView.getLoadingLayoutProxy().setLastUpdatedLabel("最后更新时间:" + strTime);
            requestFindFinishList();
        }
     } 
    });
    mPullToRefresh.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The pull-to-refresh list adds a header row ahead of the items, so position minus 1 is
        // the index of the tapped deal.
        long bidId=mHasCompletedAdapter.getListBid().get(position-1).getId();
        HasCompletedActivity_.intent(getActivity()).mID(bidId).start();
      }
    });
    
    // showData dismisses this dialog when a reply arrives, and the failure path of
    // requestFindFinishList dismisses it otherwise.
    showProgressDialog();
    requestFindFinishList();
  }
  
 @Override
public void setUserVisibleHint(boolean isVisibleToUser) {
	// Skipped before initViews because the list does not exist yet, and initViews loads page 1 on
	// its own.
	if (isVisibleToUser && viewsReady) {
		pageNum = 1;
		showProgressDialog();
		requestFindFinishList();
	}
	super.setUserVisibleHint(isVisibleToUser);
  }

 @Background
 void requestFindFinishList() {
   
	 try {
		 if (NetworkUtils.checkNetworkAvailable(getActivity())) {
		     // Requests page pageNum with 5 rows, the same size that onPullUpToRefresh tests
		     // against.
		     BidListResp bidList =mRemoteService.findFinishList(pageNum,5);
		     showData(bidList);
		     // showData finishes the refresh and closes the dialog itself, so the two calls below
		     // run only without a network or after a BusinessException.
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
    // Page 1 replaces the list, so old rows are cleared here on the UI thread, where the list
    // reads them.
    if(pageNum==1){
      mHasCompletedAdapter.clearList();
    }
    if (bidList != null) {
      if (bidList.getSuccess()) {      
    	 // An empty reply shows the server message and sets mSize to 0.
    	 if(bidList.getList() == null || bidList.getList().size() <= 0){
    		mSize=0;
     		dialogShowUi(bidList.getMsg());
       }else{
    	   mSize=bidList.getList().size();
    	   mHasCompletedAdapter.addPage(bidList.getList());
       }        
    } 
    else {
      // A failed reply shows its message and keeps the previous mSize.
      dialogShowUi(bidList.getMsg());
      }
    }
    // The empty view appears only when the adapter's list is null, and pageNum then returns to 1.
    if(null!=mHasCompletedAdapter.getListBid()){
	  emptyView.setVisibility(View.GONE);
    }else{
	  pageNum=1;
	  emptyView.setVisibility(View.VISIBLE);
    }
    mHasCompletedAdapter.notifyDataSetChanged();
    onRefreshComplete();
 }
 
  /**
   * Runs on the UI thread, since requestFindFinishList calls it from its background thread.
   */
  @UiThread
  void onRefreshComplete() {
    mPullToRefresh.onRefreshComplete();
  }
  
  /**自动刷新数据*/
  private void showAutoRefresh() {
  	// Switches on the refreshing state after 300 ms, through the view's message queue.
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
