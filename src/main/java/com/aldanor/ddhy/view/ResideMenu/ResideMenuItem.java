package com.aldanor.ddhy.view.ResideMenu;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldanor.ddhy.R;

/**
 * One menu row: an icon, a title, a second icon, and a count shown in text_b.
 */
public class ResideMenuItem extends LinearLayout{
	/** menu item  icon */ 
	private ImageView image_a;
	/** menu item  title */ 
	private TextView text_a;

	private ImageView image_b;

	private TextView text_b;

	public ResideMenuItem(Context context) {
		super(context);
		initViews(context);
	}
	
	/**
	 * title is a string resource id; visibility is a View constant applied to the count text.
	 */
	public ResideMenuItem(Context context, int icon_a,int title , int icon_b,int visibility, int number) {
		super(context);
		initViews(context);
		image_a.setImageResource(icon_a);
		image_b.setImageResource(icon_b);
   		text_a.setText(title);
		text_b.setVisibility(visibility);
		text_b.setText(String.valueOf(number));
	}
	
	public ResideMenuItem(Context context, int icon_a,String title ,int icon_b,int visibility,int number) {
		super(context);
		initViews(context);
		image_a.setImageResource(icon_a);
		image_b.setImageResource(icon_b);
    	text_a.setText(title);
		text_b.setVisibility(visibility);
		text_b.setText(String.valueOf(number));
	}

    /**
     * Must run before any setter; inflating into this makes the four views its children.
     */
    private void initViews(Context context){
    	LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.residemenu_item, this);
		image_a = (ImageView)findViewById(R.id.image_a);
		text_a = (TextView)findViewById(R.id.text_a);
		image_b = (ImageView)findViewById(R.id.image_b);
		text_b = (TextView)findViewById(R.id.text_b);
    }

    public void setIconA(int icon_a ){
		image_a.setImageResource(icon_a);
	}
	
	public void setIconB(int icon_b){
		image_b.setImageResource(icon_b);
	}
	
	public void setTitle(int title){
		text_a.setText(title);
	}
	
	public void setTitle(String title){
		text_a.setText(title);
	}

    public void setNumberVisibility(int visibility){
		text_b.setVisibility(visibility);
	}

	/**
	 * String.valueOf keeps setText from reading the int as a resource id; 3 shows as "3".
	 */
	public void setNumber(int number){
		text_b.setText(String.valueOf(number));
	}
}
