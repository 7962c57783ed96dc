/*
 * Shows one image full screen. It takes an image path and a title as intent extras, shows the
 * title over a zoomable view that scales the image down only when it is larger, and loads the path
 * with Glide, using the loading drawable both as the placeholder and on error.
 */
package com.aldanor.ddhy.activity.authentication;

import android.graphics.Color;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.aldanor.ddhy.R;
import com.aldanor.ddhy.activity.BaseActivity;
import com.aldanor.ddhy.view.imagezoom.ImageViewTouch;
import com.aldanor.ddhy.view.imagezoom.ImageViewTouchBase;
import com.jaeger.library.StatusBarUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * Describe: 点击查看大图界面
 */
@EActivity(R.layout.view_picture_activity)
public class ViewPicture extends BaseActivity {
    @ViewById(R.id.imageViewTouch)
    ImageViewTouch mImageViewTouch;
    @ViewById(R.id.text_photoName)
    TextView mtvPhotoName;
    @Extra("")
    String mPath;
    @Extra
    String mTitle;
    @AfterViews
    void initViews(){
        try{
            StatusBarUtil.setColorNoTranslucent(this, Color.parseColor("#2bb8aa"));
            mtvPhotoName.setText(mTitle);
            mImageViewTouch.setDisplayType(ImageViewTouchBase.DisplayType.FIT_IF_BIGGER);
        }catch (Exception e){
            e.printStackTrace();
        }
        // initImageView still runs if the setup above threw, since each step catches and prints
        // its own exception.
        initImageView();
    }

    private void initImageView(){
        try {
            Glide.with(this)
                    .load(mPath)
                    .placeholder(R.mipmap.loading)
                    .crossFade()
                    .error(R.mipmap.loading)
                    .into(mImageViewTouch);
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
