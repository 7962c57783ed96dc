/*
 * Adapts a list of CargoInfo records to rows of the supply list layout. Each row shows creation
 * time, origin and destination, cargo type, weight in tons, two vehicle fields and a remark. Pages
 * arrive through addPage, which appends to the held list, and clearList empties it in place.
 * getCount, getItem and getMlistCargoInfo treat a null list and an empty list alike. Each row's
 * button stores its position as a tag and shares the static click listener held by
 * SupplylistActivity, so a click can be mapped back to a row index through that tag.
 */
package com.aldanor.ddhy.activity.BaseAdapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.aldanor.ddhy.R;
import com.aldanor.ddhy.activity.main.SupplylistActivity;
import com.aldanor.ddhy.model.CargoInfo;
import com.aldanor.ddhy.util.ViewHolder;

import java.util.List;

/**
 * Backs the supply list. Row data lives in mlistCargoInfo, which stays null until the first
 * addPage call.
 */
public class SupplylistAdapter extends BaseAdapter {
    public LayoutInflater mLayoutInflater;
    /**
     * Public and reassigned by addPage. When it is null or empty, it becomes the very list object
     * passed in, so later pages are appended into that caller's list.
     */
    public List<CargoInfo> mlistCargoInfo;

    /**
     * The activity is kept so getView can load the string resources it compares province names
     * against.
     */
    public SupplylistAdapter(Activity act) {
        activity = act;
        this.mLayoutInflater = act.getLayoutInflater();
    }

    private Activity activity;

    /**
     * Appends only when the held list already has rows. A null or empty held list is replaced by
     * the argument, so the first page, or the first page after clearList, is adopted as is.
     */
    public void addPage(List<CargoInfo> list) {
        if (mlistCargoInfo != null && mlistCargoInfo.size() > 0) {
            mlistCargoInfo.addAll(list);
        } else {
            mlistCargoInfo = list;
        }
    }

    /**
     * Clearing leaves the list at size 0, so the next addPage replaces it with its argument
     * instead of appending.
     */
    public void clearList() {
        if (mlistCargoInfo != null && mlistCargoInfo.size() > 0) {
            mlistCargoInfo.clear();
        }
    }

    /**
     * Returns null rather than an empty list, so callers must check for null before iterating.
     */
    public List<CargoInfo> getMlistCargoInfo() {
        if (mlistCargoInfo != null && mlistCargoInfo.size() > 0) {
            return mlistCargoInfo;
        } else {
            return null;
        }
    }

    @Override
    public int getCount() {
        if (mlistCargoInfo != null && mlistCargoInfo.size() > 0) {
            return mlistCargoInfo.size();
        } else {
            return 0;
        }
    }

    @Override
    public CargoInfo getItem(int position) {
        // An out-of-range position on a non-empty list goes straight to List.get.
        if (mlistCargoInfo != null && mlistCargoInfo.size() > 0) {
            return mlistCargoInfo.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids never tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            if (convertView == null) {
                // Inflates against the parent without attaching it, so the parent's layout params
                // apply. A recycled convertView is reused as is and fully overwritten below.
                convertView = mLayoutInflater.inflate(R.layout.main_item_supply_list, parent, false);
            }

            TextView supplylistitem_textCreateTime = ViewHolder.get(convertView, R.id.supplylistitem_textCreateTime);
            TextView supplylistitem_textOrigin = ViewHolder.get(convertView, R.id.supplylistitem_textOrigin);
            TextView supplylistitem_textDestination = ViewHolder.get(convertView, R.id.supplylistitem_textDestination);
            TextView supplylistitem_textType = ViewHolder.get(convertView, R.id.supplylistitem_textType);
            TextView supplylistitem_textWeight = ViewHolder.get(convertView, R.id.supplylistitem_textWeight);
            TextView supplylistitem_textModels = ViewHolder.get(convertView, R.id.supplylistitem_textModels);
            TextView supplylistitem_textTheCommander = ViewHolder.get(convertView, R.id.supplylistitem_textTheCommander);
            TextView supplylistitem_textRemark = ViewHolder.get(convertView, R.id.supplylistitem_textRemark);
            ImageButton supplylistitem_image_a = ViewHolder.get(convertView, R.id.supplylistitem_image_a);
            supplylistitem_image_a.setTag(position);//将position保存在按钮中

            // Reads the list directly rather than through getItem. If this throws, the catch below
            // returns the row unfilled, or still showing a recycled row's old text.
            CargoInfo cargo = mlistCargoInfo.get(position);

            supplylistitem_textCreateTime.setText(cargo.getCreateTime());

            // When the loading province equals any of the six strings textE_M through textE_R, the
            // city name is left out. Otherwise origin is province + city + county + address.
            if (activity.getString(R.string.textE_M).equals(cargo.getLoadProName())
                    || activity.getString(R.string.textE_N).equals(cargo.getLoadProName())
                    || activity.getString(R.string.textE_O).equals(cargo.getLoadProName())
                    || activity.getString(R.string.textE_P).equals(cargo.getLoadProName())
                    || activity.getString(R.string.textE_Q).equals(cargo.getLoadProName())
                    || activity.getString(R.string.textE_R).equals(cargo.getLoadProName())
                    ) {
                supplylistitem_textOrigin.setText(cargo.getLoadProName() + cargo.getLoadCountyName() + cargo.getLoadAddress());

                supplylistitem_textDestination.setText(cargo.getUnloadProName() + cargo.getUnloadCountyName() + cargo.getUnloadAddress());
            } else {
                supplylistitem_textOrigin.setText(cargo.getLoadProName() + cargo.getLoadCityName() + cargo.getLoadCountyName() + cargo.getLoadAddress());

                supplylistitem_textDestination.setText(cargo.getUnloadProName() + cargo.getUnloadCityName() + cargo.getUnloadCountyName() + cargo.getUnloadAddress());
            }

            // The destination is decided again from the unloading province, and this replaces the
            // text set above. So only the unloading province decides whether the destination's
            // city part appears.
            if (activity.getString(R.string.textE_M).equals(cargo.getUnloadProName())
                    || activity.getString(R.string.textE_N).equals(cargo.getUnloadProName())
                    || activity.getString(R.string.textE_O).equals(cargo.getUnloadProName())
                    || activity.getString(R.string.textE_P).equals(cargo.getUnloadProName())
                    || activity.getString(R.string.textE_Q).equals(cargo.getUnloadProName())
                    || activity.getString(R.string.textE_R).equals(cargo.getUnloadProName())
                    ) {
                supplylistitem_textDestination.setText(cargo.getUnloadProName() + cargo.getUnloadCountyName() + cargo.getUnloadAddress());
            } else {
                supplylistitem_textDestination.setText(cargo.getUnloadProName() + cargo.getUnloadCityName() + cargo.getUnloadCountyName() + cargo.getUnloadAddress());
            }

            supplylistitem_textType.setText(cargo.getCargoType());
            // Appends the unit ton (吨) directly to the weight value, with no space.
            supplylistitem_textWeight.setText(cargo.getCargoWeight()+ "吨");
            supplylistitem_textModels.setText(cargo.getVehicleCoachType());
            supplylistitem_textTheCommander.setText(cargo.getVehicleType());
            supplylistitem_textRemark.setText(cargo.getRemark());

            // Each row's button gets the same static listener, and the tag set above is what
            // distinguishes the rows.
            supplylistitem_image_a.setOnClickListener(SupplylistActivity.onClickGrabTheGoods);

        } catch (Exception e) {
        }
        // Returned even when filling failed, so the list always gets a view for the position.
        return convertView;
    }

}
