/*
 * Lists bids awaiting confirmation, one Bid per row of the deals_list_item_pending_confirmation
 * layout. Each row shows the cargo fields, the invoice choice and the status name. addPage and
 * clearList change the backing list without telling the view, so the caller must call
 * notifyDataSetChanged to refresh it.
 */
package com.aldanor.ddhy.activity.BaseAdapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.aldanor.ddhy.R;
import com.aldanor.ddhy.model.Bid;
import com.aldanor.ddhy.util.ViewHolder;

import java.util.List;

public class PendingConfirmationAdapter extends BaseAdapter {

    private Activity mActivity;
    public List<Bid> mListBid;
    public LayoutInflater mLayoutInflater;
    public PendingConfirmationAdapter(Activity activity) {
        this.mActivity=activity;
        mLayoutInflater=mActivity.getLayoutInflater();
    }


    /**
     * While the list is null or empty, the incoming page object becomes the list. After that,
     * pages are appended to it.
     */
    public void addPage(List<Bid> listBid) {
        if(mListBid!=null&&mListBid.size()>0){
            mListBid.addAll(listBid);
        }else{
            mListBid=listBid;
        }
    }
    public List<Bid> getListBid() {
        return (mListBid!=null&&mListBid.size()>0)?mListBid: null;
    }
    /**
     * Keeps the list object and clears it in place. The next addPage then replaces it with the new
     * page.
     */
    public void clearList() {
        if(mListBid!=null&&mListBid.size()>0){
            mListBid.clear();
        };
    }

    @Override
    public int getCount() {
        // A null list and an empty list both give zero rows.
        return (mListBid!=null&&mListBid.size()>0)?mListBid.size():0;
    }

    @Override
    public Bid getItem(int i) {
        return (mListBid!=null&&mListBid.size()>0)?mListBid.get(i):null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        try {
            if (view == null) {
                // Recycled rows are reused, and only a missing view is inflated from the layout.
                view = mLayoutInflater.inflate(R.layout.deals_list_item_pending_confirmation,viewGroup, false);
            }
            TextView createTime = ViewHolder.get(view,R.id.tradelistText_hairDate);
            TextView nameOfGoods = ViewHolder.get(view,R.id.tradelistText_nameOfGoods);
            TextView origin = ViewHolder.get(view,R.id.tradelistText_Origin);
            TextView destination = ViewHolder.get(view,R.id.tradelistText_Destination);
            TextView departureTime = ViewHolder.get(view,R.id.tradelistText_departureTime);
            TextView loadingTime = ViewHolder.get(view,R.id.tradelistText_loadingTime);
            TextView whenLong = ViewHolder.get(view,R.id.tradelistText_whenLong);
            TextView weight = ViewHolder.get(view,R.id.tradelistText_Weight);
            TextView volume = ViewHolder.get(view,R.id.tradelistText_Volume);
            TextView whetherToProvideInvoices = ViewHolder.get(view, R.id.tradelistText_whetherToProvideInvoices);
            TextView bidStatus = ViewHolder.get(view,R.id.tradelistText_offerType);
            // Any exception in the fill steps, for example a bid with no cargo info, is caught and
            // ignored.
            Bid bid = mListBid.get(i);
            createTime.setText(bid.getCargoInfo().getCreateTime());
            nameOfGoods.setText(bid.getCargoInfo().getCargoType());
            origin.setText(bid.getCargoInfo().getLoadCityName());
            destination.setText(bid.getCargoInfo().getUnloadCityName());
            departureTime.setText(bid.getCargoInfo().getDepartureTime());
            loadingTime.setText(bid.getCargoInfo().getLoadTime());
            whenLong.setText(bid.getCargoInfo().getAging());
            // Concatenation converts the numbers to text before they reach setText.
            weight.setText(bid.getCargoInfo().getCargoWeight() + "");
            volume.setText(bid.getCargoInfo().getCargoVolume() + "");
            // Only the exact value "YES" maps to 是 (yes). Everything else, including other
            // casings, shows 否 (no).
            if (bid.getProvideInvoice().equals("YES")) {
                whetherToProvideInvoices.setText("是");
            } else {
                whetherToProvideInvoices.setText("否");
            }
            bidStatus.setText(bid.getBidStatusName());
        } catch (Exception e) {
        }
        return view;
    }

}
