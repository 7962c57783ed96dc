/*
 * Builds a separate, centered loading dialog whose image carries a frame animation, keeping it in
 * mDialog and its drawable in animationDrawable. The boolean constructor calls createDialog at
 * once, so getDialog and getAnimationDrawable are ready after construction. The theme constructor
 * does not, so both stay null until createDialog is called. The outer Dialog is given no content
 * here; callers work with the returned inner dialog and drawable.
 */
package com.aldanor.ddhy.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.widget.ImageView;

import com.aldanor.ddhy.R;

public class CustomProgressDialog extends Dialog {
	private Context  context;
	private Dialog mDialog;
	private AnimationDrawable animationDrawable;
	private  boolean cancelOnTouchOutside;

	/* * ‘CustomProgressDialog’的构造方法
	 * @param context
	 * @param cancelOnTouchOutside  手指触摸屏幕，进度条是否消失（cancelOnTouchOutside=true,触摸屏幕进度条消失）
	 *                                                          （cancelOnTouchOutside=false,触摸屏幕进度条不消失）
	*/
	public CustomProgressDialog(Context context,boolean cancelOnTouchOutside) {
		super(context);
		this.context =  context;
		this.cancelOnTouchOutside = cancelOnTouchOutside;
		createDialog();
	}

	/**
	 * Leaves cancelOnTouchOutside false and mDialog null, so createDialog must run before
	 * getDialog returns anything.
	 */
	public CustomProgressDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}

	public void createDialog(){
		mDialog = new Dialog(context, R.style.loading_dialog);
        mDialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
		mDialog.setContentView(R.layout.customprogressdialog);
		mDialog.getWindow().getAttributes().gravity= Gravity.CENTER;

		ImageView imageView = (ImageView) mDialog.findViewById(R.id.loadingImageView);
		// The cast requires the layout's loadingImageView background to be an AnimationDrawable;
		// any other background throws ClassCastException here.
		animationDrawable = (AnimationDrawable) imageView.getBackground();

	}


	public Dialog getDialog(){
		return mDialog;
	}

	public AnimationDrawable getAnimationDrawable() {
		return animationDrawable;
	}

	public void setAnimationDrawable(AnimationDrawable animationDrawable) {
		this.animationDrawable = animationDrawable;
	}
}
