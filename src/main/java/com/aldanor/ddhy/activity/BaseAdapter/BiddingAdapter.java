/*
 * Shows a list of bids as rows built from the deals_list_item_bidding layout. Each row shows the
 * cargo fields of one Bid, its invoice choice and its status name. addPage grows the list one page
 * at a time and clearList empties it. Neither calls notifyDataSetChanged, so the caller refreshes
 * the view.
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

public class BiddingAdapter extends BaseAdapter{

    private Activity mActivity;
    public List<Bid> mListBid;
    public LayoutInflater mLayoutInflater;
    public BiddingAdapter(Activity activity) {
        this.mActivity=activity;
        mLayoutInflater=mActivity.getLayoutInflater();
    }

    /**
     * When the list is null or empty, the caller's own list object is adopted rather than copied.
     * Later pages are appended to that same object, and clearList also clears it.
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
     * Clears in place and keeps the list object, so a following addPage falls into the adopt
     * branch.
     */
    public void clearList() {
        if(mListBid!=null&&mListBid.size()>0){
            mListBid.clear();
        }
    }

    @Override
    public int getCount() {
        // Null and empty both count as zero rows.
        return (mListBid!=null&&mListBid.size()>0)?mListBid.size():0;
    }

    @Override
    public Object getItem(int i) {
        return (mListBid!=null&&mListBid.size()>0)?mListBid.get(i):null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        try {
            // A recycled row is reused, and only a missing one is inflated.
            if (view == null) {
                view = mLayoutInflater.inflate(R.layout.deals_list_item_bidding,
                        viewGroup, false);
            }
            TextView createTime = ViewHolder.get(view,
                    R.id.tradelistText_hairDate);
            TextView nameOfGoods = ViewHolder.get(view,
                    R.id.tradelistText_nameOfGoods);
            TextView origin = ViewHolder.get(view,
                    R.id.tradelistText_Origin);
            TextView destination = ViewHolder.get(view,
                    R.id.tradelistText_Destination);
            TextView departureTime = ViewHolder.get(view,
                    R.id.tradelistText_departureTime);
            TextView loadingTime = ViewHolder.get(view,
                    R.id.tradelistText_loadingTime);
            TextView whenLong = ViewHolder.get(view,
                    R.id.tradelistText_whenLong);
            TextView weight = ViewHolder.get(view,
                    R.id.tradelistText_Weight);
            TextView volume = ViewHolder.get(view,
                    R.id.tradelistText_Volume);
            TextView whetherToProvideInvoices = ViewHolder.get(
                    view, R.id.tradelistText_whetherToProvideInvoices);
            TextView bidStatus = ViewHolder.get(view,
                    R.id.tradelistText_offerType);
            // Any exception while filling the row is swallowed. A row whose bid lacks cargo info
            // or an invoice flag keeps whatever text it already held.
            Bid bid = mListBid.get(i);
            createTime.setText(bid.getCargoInfo().getCreateTime());
            nameOfGoods.setText(bid.getCargoInfo().getCargoType());
            origin.setText(bid.getCargoInfo().getLoadCityName());
            destination.setText(bid.getCargoInfo().getUnloadCityName());
            departureTime.setText(bid.getCargoInfo().getDepartureTime());
            loadingTime.setText(bid.getCargoInfo().getLoadTime());
            whenLong.setText(bid.getCargoInfo().getAging());
            // String concatenation turns the number into text, so setText receives a CharSequence
            // whatever numeric type the getter returns.
            weight.setText(bid.getCargoInfo().getCargoWeight() + "");
            volume.setText(bid.getCargoInfo().getCargoVolume() + "");
            // Only the exact string "YES" shows 是 (yes). Any other value shows 否 (no).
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
