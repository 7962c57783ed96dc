/*
 * Bottom popup with three action rows that share one caller-supplied click listener, plus a cancel
 * row handled here. Closing by either path sets the host activity's window alpha back to 1.0 and
 * sets the static canOpenMenu to true. This class never sets canOpenMenu to false or lowers the
 * alpha; it only restores them on close.
 */
package com.aldanor.ddhy.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.aldanor.ddhy.R;

/**
 * 底部弹出POP界面
 *
 */
public class SelectPicPopupWindow extends PopupWindow{
	private View mMenuView;
	public final LinearLayout takePhotoRow;
	public final LinearLayout pickFromAlbumRow;
	public final LinearLayout viewPictureRow;
	private Activity  activity;
	public final  LinearLayout cancelRow;

	/**
	 * Static, so one flag is shared by every instance and outlives each popup.
	 */
	public static boolean canOpenMenu = true;

	/**
	 * activity must be non-null, because its window is changed whenever the popup closes.
	 */
	public SelectPicPopupWindow(Context context, View.OnClickListener itemsOnClick,Activity activity) {
		super(context);
		this.activity = activity;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflated with no parent, so the size comes from setWidth and setHeight below.
			mMenuView = inflater.inflate(R.layout.dialogbox_d, null);
			takePhotoRow = (LinearLayout) mMenuView.findViewById(R.id.linear_PhotographDialogd);
			pickFromAlbumRow = (LinearLayout) mMenuView.findViewById(R.id.linear_selectedAlbumDialogd);
			viewPictureRow = (LinearLayout) mMenuView.findViewById(R.id.linear_viewBlbumDialogd);
			cancelRow = (LinearLayout) mMenuView.findViewById(R.id.linear_CancelDialogd);
			// Only the cancel row closes the popup here; onDismiss below also resets alpha and
			// canOpenMenu.
			cancelRow.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					//恢复背景透明度
					WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
					lp.alpha = 1.0f;
					activity.getWindow().setAttributes(lp);

					dismiss();
					canOpenMenu = true;
				}
			});
			// One listener serves all three rows, so it must tell them apart by view id; these
			// clicks do not dismiss the popup here.
			takePhotoRow.setOnClickListener(itemsOnClick);
			pickFromAlbumRow.setOnClickListener(itemsOnClick);
			viewPictureRow.setOnClickListener(itemsOnClick);


		setContentView(mMenuView);
		// 设置SelectPicPopupWindow的View
		this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
		// 设置SelectPicPopupWindow弹出窗体的宽
		this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		// 设置SelectPicPopupWindow弹出窗体的高
		this.setFocusable(true);
		// 设置SelectPicPopupWindow弹出窗体可点击
		this.setAnimationStyle(R.style.AnimBottom);
		// 设置SelectPicPopupWindow弹出窗体动画效果
		ColorDrawable dw = new ColorDrawable(context.getResources()
				.getColor(R.color.transparnet_a));
		// 实例化一个ColorDrawable


		this.setBackgroundDrawable(dw);

		// 设置SelectPicPopupWindow弹出窗体的背景


		setOnDismissListener(new OnDismissListener() {
			// Runs after any dismissal, including the cancel row's dismiss() call, so that path
			// restores the alpha and the flag a second time.
			@Override
			public void onDismiss() {
				//恢复背景透明度
				WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
				lp.alpha = 1.0f;
				activity.getWindow().setAttributes(lp);

				canOpenMenu = true;
				dismiss();
			}
		});


	}
}
