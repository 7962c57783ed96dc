/*
 * Shows completed bids in rows built from the deals_list_item_hascompleted layout. Each row shows
 * the cargo fields of one Bid, whether an invoice is provided, and the bid's status name. Pages
 * come in through addPage and are removed by clearList. Neither refreshes the view, so the caller
 * must call notifyDataSetChanged afterwards.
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

public class HasCompletedAdapter extends BaseAdapter {

    private final Activity mActivity;
    public List<Bid> mListBid;
    public LayoutInflater mLayoutInflater;
    public HasCompletedAdapter(Activity activity) {
        this.mActivity=activity;
        mLayoutInflater=mActivity.getLayoutInflater();
    }
    /**
     * The first non-empty page becomes the backing list itself, without a copy. Later pages are
     * appended to that same object.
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
     * Empties the shared list object in place instead of dropping the reference.
     */
    public void clearList() {
        if(mListBid!=null&&mListBid.size()>0){
            mListBid.clear();
        }
    }

    @Override
    public int getCount() {
        return (mListBid!=null&&mListBid.size()>0)?mListBid.size():0;
    }

    @Override
    public Bid getItem(int i) {
        // Returns null when there is no data. Otherwise an index outside the list throws.
        return (mListBid!=null&&mListBid.size()>0)?mListBid.get(i):null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        try {
            // Only a missing row view is inflated, and recycled rows are refilled.
            if (view == null) {
                view = mLayoutInflater.inflate(R.layout.deals_list_item_hascompleted,viewGroup, false);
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
            // Errors in the fill steps below are caught and ignored, leaving the row partly
            // filled.
            Bid bid = mListBid.get(i);
            createTime.setText(bid.getCargoInfo().getCreateTime());
            nameOfGoods.setText(bid.getCargoInfo().getCargoType());
            origin.setText(bid.getCargoInfo().getLoadCityName());
            destination.setText(bid.getCargoInfo().getUnloadCityName());
            departureTime.setText(bid.getCargoInfo().getDepartureTime());
            loadingTime.setText(bid.getCargoInfo().getLoadTime());
            whenLong.setText(bid.getCargoInfo().getAging());
            // Joining with a string gives setText text rather than a bare number.
            weight.setText(bid.getCargoInfo().getCargoWeight() + "");
            volume.setText(bid.getCargoInfo().getCargoVolume() + "");
            // The comparison is case-sensitive, so "yes" or any other value shows 否 (no), and only
            // "YES" shows 是 (yes).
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
