/*
 * Horizontal row for the menu's header: an image from a drawable resource, then a white title. The
 * whole row is vertically centred and padded 16dp on every side. Only the title can change
 * afterwards, through setTitle.
 */
package com.aldanor.ddhy.view.ResideMenu;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The menu's user header: an icon and the user name.
 */
public class ResideMenuInfo extends LinearLayout {
    private TextView mTitle;

    public ResideMenuInfo(Context context, int icon, String title) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        // 16dp converted to pixels, for example 32 at density 2; it is also used as the gap before
        // the title.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        ImageView image = new ImageView(context);
        image.setImageResource(icon);
        addView(image);
        mTitle = new TextView(context);
        mTitle.setTextColor(Color.WHITE);
        mTitle.setPadding(padding, 0, 0, 0);
        mTitle.setText(title);
        addView(mTitle);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }
}
