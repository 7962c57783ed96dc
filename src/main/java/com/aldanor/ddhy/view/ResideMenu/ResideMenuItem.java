/*
 * A menu row that inflates residemenu_item into itself, then fills an icon, a title, a second icon
 * and a count label. Every constructor calls initViews first, because the setters and later
 * assignments use the four view fields it sets. The int and String title variants differ only in
 * whether the title is a resource id or literal text.
 */
package com.aldanor.ddhy.view.ResideMenu;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldanor.ddhy.R;

/**
 * One menu row: an icon, a title, a second icon, and a count shown in mNumber.
 */
public class ResideMenuItem extends LinearLayout{
	/** menu item  icon */ 
	private ImageView mIcon;
	/** menu item  title */ 
	private TextView mTitle;

	private ImageView mArrow;

	private TextView mNumber;

	/**
	 * Leaves all four views with the values the layout gives them.
	 */
	public ResideMenuItem(Context context) {
		super(context);
		initViews(context);
	}
	
	/**
	 * visibility goes straight to View.setVisibility, so it must be VISIBLE, INVISIBLE or GONE;
	 * number is shown as decimal text, e.g. 12 becomes "12".
	 */
	public ResideMenuItem(Context context, int icon_a,int title , int icon_b,int visibility, int number) {
		super(context);
		initViews(context);
		mIcon.setImageResource(icon_a);
		mArrow.setImageResource(icon_b);
   		mTitle.setText(title);
		mNumber.setVisibility(visibility);
		mNumber.setText(String.valueOf(number));
	}
	
	public ResideMenuItem(Context context, int icon_a,String title ,int icon_b,int visibility,int number) {
		super(context);
		initViews(context);
		mIcon.setImageResource(icon_a);
		mArrow.setImageResource(icon_b);
    	mTitle.setText(title);
		mNumber.setVisibility(visibility);
		mNumber.setText(String.valueOf(number));
	}

    private void initViews(Context context){
    	LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Passing this as the root attaches the inflated views as children, so findViewById on
		// this finds them below.
		inflater.inflate(R.layout.residemenu_item, this);
		mIcon = (ImageView)findViewById(R.id.image_a);
		mTitle = (TextView)findViewById(R.id.text_a);
		mArrow = (ImageView)findViewById(R.id.image_b);
		mNumber = (TextView)findViewById(R.id.text_b);
    }

    public void setIconA(int icon_a ){
		mIcon.setImageResource(icon_a);
	}
	
	public void setIconB(int icon_b){
		mArrow.setImageResource(icon_b);
	}
	
	/**
	 * The int is a string resource id, not a number to display.
	 */
	public void setTitle(int title){
		mTitle.setText(title);
	}
	
	public void setTitle(String title){
		mTitle.setText(title);
	}

    public void setNumberVisibility(int visibility){
		mNumber.setVisibility(visibility);
	}

	public void setNumber(int number){
		mNumber.setText(String.valueOf(number));
	}
}
