/*
 * Downloads the update package into a Freight/download folder on external storage, shows progress,
 * then lets the user install it or leave. initViews builds the local file name from a fixed prefix
 * plus the mVersion extra, and updateVersion either shows an existing file as finished or calls
 * download. The download listener reports state only through the texts of mtvKB and mtvName, and
 * onClick reads those same texts back to decide whether a tap retries, installs or exits. Every
 * status string and its matching comparison must therefore stay identical. Before installing, the
 * package name and signature set of the archive must match the running app, or the file is
 * deleted.
 */
package com.aldanor.ddhy.activity.Login;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.aldanor.ddhy.R;
import com.aldanor.ddhy.activity.BaseActivity;
import com.aldanor.ddhy.cache.GlobalCache;
import com.aldanor.ddhy.util.ConvertUtils;
import com.aldanor.ddhy.util.FileUtils;
import com.aldanor.ddhy.util.NetworkUtils;
import com.aldanor.ddhy.view.NumberProgressBar;
import com.jaeger.library.StatusBarUtil;
import com.lidroid.xutils.util.LogUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.login_appversion_update_activity)
public class AppVersionUpdateActivity extends BaseActivity {

    @ViewById(R.id.numberbar)
    NumberProgressBar mNumberProgressBar;
    @ViewById(R.id.tv_name)
    TextView mtvName;
    @ViewById(R.id.tv_KB)
    TextView mtvKB;
    @ViewById(R.id.tv_delete)
    TextView mtvDelete;
    /**
     * The fetched address is fixed. mVersion only changes the local file name, not which file is
     * downloaded.
     */
    String mDownloadUrl = "http://updates.example/app/download/app.apk";
    @Extra
    String mVersion;
    private String mName;
    /**
     * Prefix of the local file name, joined in initViews with the version and the .apk suffix.
     */
    String fileName = "货运助手";
    private String mKb;
    /**
     * Both stay null when storage is not mounted, and mDestFile also stays null when the folder
     * can't be created.
     */
    private File mDownloadDir;
    private File mDestFile;

    @AfterViews
    public void initViews() {
        StatusBarUtil.setTransparent(this);
        mKb = GlobalCache.getSPUtils().getString("KB");
        // With mVersion "2.1" this gives "货运助手2.1.apk". If the extra is missing, the name contains
        // "null".
        mName = fileName + mVersion + ".apk";
        updateVersion();
    }

    /**
     * If the target file already exists, it counts as a finished download and no network call is
     * made. If storage is unmounted or the folder can't be created, mDownloadDir may stay null.
     * download() then fails inside its own handler and shows the retry text.
     */
    private void updateVersion() {

        try {
            String state = Environment.getExternalStorageState();
            if (state.equals(Environment.MEDIA_MOUNTED)) {
                //文件路径
                mDownloadDir = new File(Environment.getExternalStorageDirectory().getPath() + "/Freight/download");
                //创建文件
                if (FileUtils.createOrExistsDir(mDownloadDir)) {
                    // The finished file's fixed path. updateVersion checks it at start, completed
                    // renames the download to it, and install opens it.
                    mDestFile = new File(mDownloadDir.getPath() + "/" + mName);
                    if (FileUtils.isFile(mDestFile)) {
                        mtvName.setText(mName + ",点击退出");
                        mtvKB.setText("下载成功,点击安装");
                        mNumberProgressBar.setProgress(100);
                        mtvDelete.setVisibility(View.VISIBLE);
                        return;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when no finished file exists and also after any exception above, so a failed
        // storage check still attempts a download.
        download();
    }

    public void download() {
        try {
            mtvDelete.setVisibility(View.GONE);
            // The second setPath argument marks the path as a directory, so the library names the
            // temporary file itself. completed later moves that file to mDestFile.
            FileDownloader.getImpl().create(mDownloadUrl)
                    .setPath(mDownloadDir.getPath(), true)
                    .setCallbackProgressTimes(300)
                    .setMinIntervalUpdateSpeed(400)
                    .setListener(new FileDownloadSampleListener() {

                        @Override
                        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                            // pending and connected only change the status texts. Neither text
                            // matches a retry or install string, so taps on the labels do nothing
                            // at these stages.
                            mtvName.setText(mName);
                            mtvKB.setText("等待下载");
                            LogUtils.i("pending");
                        }

                        @Override
                        protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
                            LogUtils.i("connected");
                            mtvName.setText(mName);
                            mtvKB.setText("开始下载");
                        }

                        @Override
                        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                            try {
                                // If showProgress throws, the retry text is shown, and tapping it
                                // clears the folder and starts over.
                                showProgress(soFarBytes, totalBytes);
                            } catch (Exception e) {
                                mtvKB.setText("下载失败,点击重新下载");
                                mtvName.setText(mName + ",点击退出");
                            }
                        }

                        @Override
                        protected void blockComplete(BaseDownloadTask task) {
                            LogUtils.i("blockComplete");
                        }

                        @Override
                        protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes) {
                            LogUtils.i("retry");
                        }

                        @Override
                        protected void completed(BaseDownloadTask task) {
                            try {
                                //更新UI
                                int soFarBytes = task.getSmallFileSoFarBytes();
                                int totalBytes = task.getSmallFileTotalBytes();
                                showProgress(soFarBytes, totalBytes);
                                File source = new File(task.getTargetFilePath());
                                //下载完成，重命名为目标文件
                                source.renameTo(mDestFile);
                                // These exact strings are what onClick compares against to offer
                                // install and exit.
                                mtvKB.setText("下载成功,点击安装");
                                mtvName.setText(mName + ",点击退出");
                                mtvDelete.setVisibility(View.VISIBLE);
                            } catch (Exception e) {
                                mtvKB.setText("下载失败,点击重新下载");
                                mtvName.setText(mName + ",点击退出");
                            }
                        }

                        @Override
                        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                            LogUtils.i("paused");
                        }

                        @Override
                        protected void error(BaseDownloadTask task, Throwable e) {
                            // The two messages differ only in the cause shown. Both end in
                            // "点击重新下载", which onClick matches to allow a retry.
                            if (!NetworkUtils.checkNetworkAvailable(AppVersionUpdateActivity.this)) {
                                mtvKB.setText("网络连接失败检查网络是否连接,点击重新下载");
                                mtvName.setText(mName + ",点击退出");
                            } else {
                                mtvKB.setText("下载失败,点击重新下载");
                                mtvName.setText(mName + ",点击退出");
                                LogUtils.i("error");
                            }
                        }

                        @Override
                        protected void warn(BaseDownloadTask task) {
                            LogUtils.i("warn");
                        }
                    }).start();
        } catch (Exception e) {
            mtvKB.setText("下载失败,点击重新下载");
            mtvName.setText(mName + ",点击退出");
            e.printStackTrace();
        }
    }

    private void showProgress(int soFarBytes, int totalBytes) {
        // Rounds up to a whole percent. For example, 512000 of 2048000 bytes gives 25, and 1 of 3
        // gives 34. With 0 of 0 the quotient is NaN and the cast yields 0.
        int finished = (int) Math.ceil((double) soFarBytes / totalBytes * 100);
        String formatKB = ConvertUtils.byte2FitSize(soFarBytes) + "/" + ConvertUtils.byte2FitSize(totalBytes);
        // The formatted size string is saved under "KB" only when the byte counts are equal, which
        // is what the completed callback passes.
        if (soFarBytes == totalBytes) {
            GlobalCache.getSPUtils().putString("KB", formatKB);
        }
        // The maximum is reset on each call so that finished is always read as a percentage.
        mNumberProgressBar.setMax(100);
        mNumberProgressBar.setProgress(finished);
        mtvKB.setText(formatKB);
        mtvName.setText(mName);
    }

    public void install(File file) {
        // A rejected archive is deleted and the retry text is shown, so the next tap on the size
        // label downloads again.
        if (!isSignedAsThisApp(file)) {
            if (file != null && file.exists()) {
                file.delete();
            }
            mtvKB.setText("下载失败,点击重新下载");
            mtvName.setText(mName + ",点击退出");
            return;
        }
        Uri uri = Uri.fromFile(file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets the package installer start as its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        startActivity(intent);
    }

    /**
     * 检测安装包与当前应用的包名和签名是否一致
     */
    private boolean isSignedAsThisApp(File file) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(file.getPath(), PackageManager.GET_SIGNATURES);
            PackageInfo own = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // Rejects the archive if it can't be parsed, if the package names differ, or if either
            // side has no signature data. An archive with an empty signature array is rejected
            // too.
            if (archive == null || own == null || !own.packageName.equals(archive.packageName)
                    || archive.signatures == null || own.signatures == null
                    || archive.signatures.length == 0) {
                return false;
            }
            // Set equality ignores order but needs the same members. An archive carrying one extra
            // or one different signature returns false.
            Set<Signature> archiveSigs = new HashSet<Signature>(Arrays.asList(archive.signatures));
            Set<Signature> ownSigs = new HashSet<Signature>(Arrays.asList(own.signatures));
            return archiveSigs.equals(ownSigs);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure here, including a null file, counts as a mismatch.
            return false;
        }
    }

    @Click({R.id.tv_KB, R.id.tv_name, R.id.tv_delete})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_KB:
                // Either failure text allows a retry. Every file in the download folder is deleted
                // first, so no partial or old file remains before download starts again.
                if ("下载失败,点击重新下载".equals(mtvKB.getText().toString()) || "网络连接失败检查网络是否连接,点击重新下载".equals(mtvKB.getText().toString())) {
                    mtvName.setText(mName);
                    FileUtils.deleteFilesInDir(mDownloadDir);
                    download();
                } else if ("下载成功,点击安装".equals(mtvKB.getText().toString())) {
                    // If storage checks failed earlier, mDestFile is null. isSignedAsThisApp then
                    // returns false, and install skips the delete because of its null check.
                    install(mDestFile);
                }
                break;
            case R.id.tv_delete:
                // The delete label is shown only once a finished file exists. Tapping it discards
                // the folder's contents and downloads a fresh copy.
                FileUtils.deleteFilesInDir(mDownloadDir);
                mtvName.setText(mName);
                download();
                break;
            case R.id.tv_name:
                // Exit works only while the name label carries the exit suffix, which is set after
                // success or failure. During a download the label shows the plain name, so taps
                // are ignored.
                if ((mName + ",点击退出").equals(mtvName.getText().toString())) {
                    finish();
                    // Login opens after finishing because the back key is blocked, which leaves
                    // this label as the only way out.
                    LoginActivity_.intent(AppVersionUpdateActivity.this).start();
                }
                break;
        }
    }

    void onClcik() {

    }

    /**
     * 检测安装包是否可用
     *
     * @return true/false
     */
    public boolean checkApkFile(String apkFilePath) {
        // Counts the file as usable when the package manager can parse it as an archive. Any
        // exception during parsing yields false.
        boolean result = false;
        try {
            PackageManager pManager = getPackageManager();
            PackageInfo pInfo = pManager.getPackageArchiveInfo(apkFilePath, PackageManager.GET_ACTIVITIES);
            if (pInfo == null) {
                result = false;
            } else {
                result = true;
            }
        } catch (Exception e) {
            result = false;
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 屏蔽返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses are consumed, so the user can't leave mid-download.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 生成目标文件名
     */
    private String generateDestFileName() {
        // Produces names of the form yyyyMMdd-<version>.apk, using today's date and the mVersion
        // extra.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
        String date = dateFormat.format(new Date());
        return String.format("%s-%s.apk", date, mVersion);

    }

    /**
     * 删除除“exFileName”外的安装文件夹内其他文件
     */
    private void deleteOtherFile(File destDir, String exFileName) {
        // listFiles returns null when destDir is not a readable directory, and in that case
        // nothing is deleted.
        File[] files = destDir.listFiles();
        if (files == null) {
            return;
        }

        // Only plain files other than exFileName are deleted. Subdirectories and their contents
        // are left untouched.
        for (File f : files) {
            if (f.isDirectory()) {
                continue;
            }

            if (f.getName().equals(exFileName)) {
                continue;
            }
            if (f.exists()) {
                try {
                    f.delete();
                } catch (Exception ex) {
                }
            }
        }
    }

}
