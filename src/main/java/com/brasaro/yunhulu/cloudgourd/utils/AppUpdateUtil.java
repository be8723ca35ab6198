package com.brasaro.yunhulu.cloudgourd.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.cloudgourd.R;

/**
 * App updates: whether the server's version is newer than the installed one, and fetching the
 * new package (Constant.DownLoadUrl) with the system's download manager, which shows its progress
 * and, when done, the package in its notification.
 */
public class AppUpdateUtil {

    /**
     * True when the installed version code is lower than the server's.
     */
    public static boolean needUpdate(Context context, int serverVersionCode) {
        return getVersionCode(context) < serverVersionCode;
    }

    public static void appUpdate(Context context) {
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (manager == null) {
            Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
            return;
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(Constant.DownLoadUrl));
        request.setTitle(context.getString(R.string.app_name));
        request.setDescription("正在下载新版本");
        request.setMimeType("application/vnd.android.package-archive");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, "update.apk");
        manager.enqueue(request);
        Toast.makeText(context, "开始下载新版本", Toast.LENGTH_SHORT).show();
    }

    private static long getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? info.getLongVersionCode() : info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
