/*
 * Downloads an APK on the IntentService worker thread and reports each stage through one
 * notification (id 0) and through broadcasts with the action "xhb.app.updata.action". onCreate
 * builds the presenter and registers this service as its view. onHandleIntent stores the path,
 * broadcasts "begin", creates the progress listener and the notification builder, and then starts
 * the download. showDownloadStart, the listener's onProgress and showDownloadResult all rewrite
 * that same notification, so they depend on onHandleIntent having created the builder first. An
 * empty result leads to a retry notification; any other result is used as the file path and
 * offered for installation.
 */
package com.talrarex.adver.presentation.view.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;

import com.talrarex.adver.data.entity.mapper.mapper.UserEntityDataMapper;
import com.talrarex.adver.data.repository.repository.UserDataRepository;
import com.talrarex.adver.domain.DownloadProgressListener;
import com.talrarex.adver.domain.interactor.GetApk;
import com.talrarex.adver.presentation.UIThread;
import com.talrarex.adver.presentation.model.model.Download;
import com.talrarex.adver.presentation.presenter.DownLoadPresenter;
import com.talrarex.adver.presentation.view.DownLoadView;
import com.talrarex.showmaker.R;

import java.io.File;

public class DownloadService extends IntentService implements DownLoadView {
    private NotificationManager notificationManager;
    private NotificationCompat.Builder notificationBuilder;
    private DownLoadPresenter presenter;
    /**
     * Static, so the last non-empty path outlives a single service instance; an intent with no
     * usable extra reuses it, and so does the retry PendingIntent.
     */
    private static String downloadPath;
    private DownloadProgressListener progressListener;

    /**
     * A constructor is required, and must call the super IntentService(String)
     * constructor with a name for the worker thread.
     */
    public DownloadService() {
        super("DownloadService");
    }

    /**
     * Draws a determinate bar out of 100 with text such as "1.5MB/10.0MB": 1572864 bytes formats
     * as "1.5MB".
     */
    private void showProgress(Download download) {
        refreshProgress(download);
        notificationBuilder.setProgress(100, download.getProgress(), false);
        notificationBuilder.setContentText(formatSize(download.getCurrentFileSize())
                + "/" + formatSize(download.getTotalFileSize()));
        notificationBuilder.setOngoing(true);
        notificationManager.notify(0, notificationBuilder.build());
    }

    private void refreshProgress(Download download) {

    }

    /**
     * presenter.cancel() runs first on both branches. The result string is the outcome: empty
     * means failure and is broadcast as "lose"; any other value is broadcast as the code and
     * treated as the APK file path.
     */
    private void showResult(String downloadResult) {
        presenter.cancel();
        Intent intent = new Intent("xhb.app.updata.action");
        if ("".equals(downloadResult)) {
            intent.putExtra("code", "lose");
            sendBroadcast(intent);
            notificationBuilder.setProgress(0, 0, false);
            notificationBuilder.setContentTitle(getString(R.string.undownloadend_titl_text));
            notificationBuilder.setContentText(getString(R.string.redownload_text));
            notificationBuilder.setOngoing(true);

            // Tapping the failure notification restarts this service with the stored path;
            // FLAG_ONE_SHOT lets that PendingIntent fire only once.
            Intent intentService = new Intent(this, DownloadService.class);
            intentService.putExtra("downloadApkPath", downloadPath);
            PendingIntent pendingIntent = PendingIntent.getService(this, 1, intentService, PendingIntent.FLAG_ONE_SHOT);
            notificationBuilder.setContentIntent(pendingIntent);
            Notification notification = notificationBuilder.build();
            notificationManager.notify(0, notification);
        } else {
            intent.putExtra("code", downloadResult);
            sendBroadcast(intent);
            Intent deleteIntent = new Intent(Intent.ACTION_VIEW);
            if (Build.VERSION.SDK_INT >= 24) {
                Uri apkUri = FileProvider.getUriForFile(this, "com.jph.takephoto.fileprovider", new File(downloadResult));
                deleteIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                deleteIntent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            } else {
                deleteIntent.setDataAndType(Uri.fromFile(new File(downloadResult)), "application/vnd.android.package-archive");
            }
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, deleteIntent, 0);
            notificationBuilder.setProgress(100, 100, false);
            notificationBuilder.setContentTitle(getString(R.string.downloadend_titl_text));
            notificationBuilder.setContentText(getString(R.string.install_text));
            notificationBuilder.setOngoing(true);
            notificationBuilder.setContentIntent(pendingIntent);
            Notification notification = notificationBuilder.build();
            // Sound is set only on this completion notification, after build().
            notification.defaults = NotificationCompat.DEFAULT_SOUND;
            notificationManager.notify(0, notification);

            //自动安装
            installApk(downloadResult);
        }
    }

    private void startDownload() {
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // Passes the stored path and the listener built in initListener; if initListener has not
        // run first, the listener passed here is null.
        presenter.download(downloadPath, progressListener);
    }

    private void installApk(String downloadResult) {
        //开始安装
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // A Service context can only start an activity with FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        //判断是否是AndroidN以及更高的版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri apkUri = FileProvider.getUriForFile(this, "com.jph.takephoto.fileprovider", new File(downloadResult));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(new File(downloadResult)), "application/vnd.android.package-archive");
        }
        startActivity(intent);
        Log.e("downloadservice", "======installApp===");
    }

    /**
     * Uses 0.1 as the cut-off for each unit: sizes up to about 102.4 KB are shown in KB, up to
     * about 102.4 MB in MB, and larger sizes in GB. The digits are cut, not rounded, to two
     * decimals. Example: 50000 bytes gives 48.828125, indexOf(".") is 2, so end is 5 and the
     * result is "48.82KB". Zero bytes gives "0.0KB".
     */
    public String formatSize(long bytes) {
        String strUnit = "KB";
        float size = bytes * 1.0f;
        float fileSize = size / 1024 / 1024;
        String strAfterFormat = "";
        if (fileSize <= 0.1) {
            strUnit = "KB";
            strAfterFormat = size / 1024 + "";
        } else if (size / 1024 / 1024 / 1024 <= 0.1) {
            strUnit = "MB";
            strAfterFormat = size / 1024 / 1024 + "";
        } else {
            strUnit = "GB";
            strAfterFormat = size / 1024 / 1024 / 1024 + "";
        }
        // keep at most two decimals
        int end = Math.min(strAfterFormat.indexOf(".") + 3, strAfterFormat.length());
        strAfterFormat = strAfterFormat.substring(0, end) + strUnit;
        return strAfterFormat;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("downloadservice", "======onDestroy===");
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Log.e("downloadservice", "======onTaskRemoved===");
        // Removes the progress notification when the user clears the app's task.
        notificationManager.cancel(0);
    }

    @Override
    public void showDownloadStart() {
        Download download = new Download();
        download.setProgress(-1);
        refreshProgress(download);
        // Shows an indeterminate bar until the first progress callback arrives.
        notificationBuilder.setProgress(100, 0, true);
        notificationManager.notify(0, notificationBuilder.build());
    }

    @Override
    public void showDownloadResult(String downloadResult) {
        Download download = new Download();
        download.setProgress(100);
        refreshProgress(download);
        showResult(downloadResult);
    }

    public void initListener() {
        progressListener = new DownloadProgressListener() {
            @Override
            public void onProgress(final long currentSize, final long totalSize, boolean isFinish) {
                Download download = new Download();
                download.setTotalFileSize(totalSize);
                download.setCurrentFileSize(currentSize);
                // Multiplies in long before dividing, so large sizes do not overflow: 5000000 of
                // 20000000 gives 25. A total of 0 makes this long division throw
                // ArithmeticException.
                download.setProgress((int) ((currentSize * 100) / totalSize));
                showProgress(download);
            }
        };
    }

    @Override
    public void onCreate() {
        super.onCreate();
        notificationManager = ((NotificationManager) getSystemService(NOTIFICATION_SERVICE));
        presenter = new DownLoadPresenter(new GetApk(new UserDataRepository(new UserEntityDataMapper()), new UIThread()));
        // Registering this service as the view is how the DownLoadView callbacks reach it.
        presenter.setView(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            String path = intent.getStringExtra("downloadApkPath");
            // "".equals(null) is false, so the null check still runs and a null or empty extra
            // leaves the previous static path in place.
            if (!"".equals(path) && path != null) {
                downloadPath = path;
            }
        }
        Intent intentDownloadBegin = new Intent("xhb.app.updata.action");
        intentDownloadBegin.putExtra("code", "begin");
        sendBroadcast(intentDownloadBegin);
        Log.e("downloadservice", "==path==" + downloadPath);
        initListener();
        // A new builder is made for every handled intent; auto-cancel lets a tap dismiss the
        // notification.
        notificationBuilder = new NotificationCompat.Builder(this).setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.titl_text))
                .setContentText(getString(R.string.init_download_text)).setAutoCancel(true);
        notificationManager.notify(0, notificationBuilder.build());
        startDownload();
    }

}
