package com.aldanor.ddhy.view.ResideMenu;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Side menu laid over the activity: a vertical list of the user header and the items.
 * It stays hidden until openMenu; a tap beside the list closes it.
 */
public class ResideMenu extends FrameLayout {
    public static final int DIRECTION_LEFT = 0;
    public static final int DIRECTION_RIGHT = 1;

    private LinearLayout mMenuList;
    private OnMenuListener mMenuListener;

    public ResideMenu(Context context) {
        super(context);
        mMenuList = new LinearLayout(context);
        mMenuList.setOrientation(LinearLayout.VERTICAL);
        // Clickable, so taps on the list itself do not reach the closing listener below.
        mMenuList.setClickable(true);
        addView(mMenuList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setVisibility(GONE);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
    }

    /**
     * Places the (hidden) menu over the activity's whole window.
     */
    public void attachToActivity(Activity activity) {
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this);
    }

    public void setMenuListener(OnMenuListener menuListener) {
        mMenuListener = menuListener;
    }

    /**
     * resId is any drawable resource; a colour resource works too.
     */
    public void setBackground(int resId) {
        mMenuList.setBackgroundResource(resId);
    }

    /**
     * The list takes this fraction of the screen width.
     */
    public void setScaleValue(float scaleValue) {
        mMenuList.getLayoutParams().width = (int) (getResources().getDisplayMetrics().widthPixels * scaleValue);
    }

    /**
     * The menu opens only through openMenu, so there is no swipe to disable.
     */
    public void setSwipeDirectionDisable(int direction) {
    }

    /**
     * Items are listed in the order they are added; the menu has only one side.
     */
    public void addMenuItem(ResideMenuItem item, int direction) {
        mMenuList.addView(item);
    }

    /**
     * The user header goes above the items.
     */
    public void addMenuInfo(ResideMenuInfo info) {
        mMenuList.addView(info, 0);
    }

    public void openMenu(int direction) {
        setVisibility(VISIBLE);
        mMenuListener.openMenu();
    }

    public void closeMenu() {
        setVisibility(GONE);
        mMenuListener.closeMenu();
    }

    public interface OnMenuListener {
        void openMenu();

        void closeMenu();
    }
}
