/*
 * Displays a fixed grid of captioned image slots for an Activity, one per string in a resource
 * array picked by the constructor's type. Each slot's picture comes either from a server image id
 * (mode "id") or from a local file path (mode "path"), set through setID or setPath. In "id" mode,
 * getView starts a background thread per slot that reuses a cached JPEG under Pictures/DuDuDCIM or
 * fetches the image and saves it there. Either way the file path is recorded in mMapPath and the
 * image is loaded into the slot through mHandler. getMapPath later hands those recorded paths back
 * to the caller.
 */
package com.aldanor.ddhy.activity.BaseAdapter;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;
import com.aldanor.ddhy.R;
import com.aldanor.ddhy.remote.RemoteResources;
import com.aldanor.ddhy.util.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class AuthenticationAdapter extends BaseAdapter {
    public Resources mResources;
    private Activity mActivity;
    public String[] mNames;
    private String mMode;
    /**
     * Type 1 selects the personal array and 2 the enterprise array; any other value, for example
     * 0, falls back to the authentication array, so getCount is that array's length.
     */
    public AuthenticationAdapter(Activity activity, int type) {
        this.mActivity = activity;
        mResources = mActivity.getResources();
        if(type==1){
            mNames = mResources.getStringArray(R.array.personal);
        }else if(type==2){
            mNames = mResources.getStringArray(R.array.enterprise);
        } else{
            mNames = mResources.getStringArray(R.array.authentication);
        }
    }


    /**
     * Keyed by grid position; getItem returns the id stored for a position, or null when none was
     * set.
     */
    private Map<Integer, Long> mMapID = new HashMap<>();
    /**
     * Wrapped in a synchronized map because download threads write to it while the UI thread reads
     * it.
     */
    private Map<Integer, String> mMapPath= Collections.synchronizedMap(new HashMap<Integer, String>());

    /**
     * Replaces the whole id map rather than merging, then redraws so every slot restarts its
     * lookup under the new mode.
     */
    public void setID(Map<Integer,Long> id, String mode) {
        this.mMapID = id;
        mMode=mode;
        notifyDataSetChanged();
    }
    /**
     * Adds or overwrites one slot's path, keeping paths already stored for other positions.
     */
    public void setPath(int position, String path, String mode) {
        mMode=mode;
        mMapPath.put(position,path);
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return mNames.length;
    }

    /**
     * An empty map is reported as null, so callers check for null rather than for size.
     */
    public Map<Integer, String> getMapPath() {
        return (mMapPath != null && mMapPath.size() > 0) ? mMapPath : null;
    }

    @Override
    public Long getItem(int position) {
        return mMapID.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        try {

            // A new row is inflated on every call, so the ImageView handed to a download belongs
            // only to this call's row.
            convertView = mActivity.getLayoutInflater().
                    inflate(R.layout.personalcenter_gridview_item, parent, false);
            ImageView imgPhoto = (ImageView) convertView.findViewById(R.id.image_Photo);
            TextView tvPhotoName = (TextView) convertView.findViewById(R.id.text_photoName);
            final String imgNameString = mNames[position];
            tvPhotoName.setText(imgNameString);
            Long id = mMapID.get(position);
            final String path=mMapPath.get(position);
            // The mode decides the image source; with a null or unrecognised mode the slot shows
            // only its caption.
            if("id".equals(mMode)){
                if(id!=null){
                    downloadPictures(position,id,imgPhoto);
                }
            }else if("path".equals(mMode)){
                if(!StringUtils.isEmpty(path)){
                    Glide.with(mActivity).load(path).crossFade().into(imgPhoto);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }

    /**
     * Built without a Looper argument, so it is bound to the looper of the thread that creates the
     * adapter, and posted runnables run there.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
        }
    };
    /**
     * Each call starts its own thread, so a redraw in "id" mode may start another download for the
     * same position.
     */
    public void downloadPictures(final int position,final Long id, final ImageView iv) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {

                    if(id!=null){
                        String image = RemoteResources.getImage(id);
                        File file=Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsoluteFile();
                        // Cached files are named by id, for example id 42 maps to
                        // Pictures/DuDuDCIM/42.jpg, so the same id is fetched once.
                        final File imageFile = new File(file.getAbsoluteFile()+"/DuDuDCIM", id + ".jpg");
                        if(imageFile!=null&&imageFile.exists()&&imageFile.isFile()){
                            // Glide loads into a view on the main thread, so the load is posted to
                            // mHandler.
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Glide.with(mActivity).load(imageFile.getAbsolutePath()).crossFade().into(iv);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                            mMapPath.put(position,imageFile.getAbsolutePath());
                        }else{
                            // future.get blocks this worker thread until Glide has decoded the
                            // image at its original size.
                            FutureTarget<Bitmap> future = Glide.with(mActivity)
                                    .load(image)
                                    .asBitmap()
                                    .into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);

                            Bitmap myBitmap= future.get();

                            if(myBitmap!=null){
                                saveImageToGallery(myBitmap,id,position,iv);
                            }
                        }

                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }



    /**
     * Writes the bitmap as a full-quality JPEG named after the id. It then records the file path
     * for the position and posts the image load into the slot's ImageView.
     */
    public void saveImageToGallery(Bitmap bmp, Long id,final int position, final ImageView iv) {

        File file=Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsoluteFile();
        //保存图片的文件夹
        File appDir = new File(file, "DuDuDCIM");
        appDir.delete();
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        final File imageFile = new File(appDir, id + ".jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(imageFile);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            // The path is stored only after the stream is flushed, so getMapPath never names a
            // file that was not written.
            mMapPath.put(position,imageFile.getAbsolutePath());
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        Glide.with(mActivity).load(imageFile.getAbsolutePath()).crossFade().into(iv);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.getLocalizedMessage();
        }finally {
            // The stream is closed in finally, whether or not writing failed, and any error from
            // close is ignored.
            if(fos != null){
                try {
                    fos.close();
                } catch (Exception e) {
                }
            }
        }
    }
}
