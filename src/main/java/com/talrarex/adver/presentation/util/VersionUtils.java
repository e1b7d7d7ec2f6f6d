/*
 * Reads the app's version name from the package manager, and compares two dotted version strings
 * field by field as numbers.
 */
package com.talrarex.adver.presentation.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

public class VersionUtils {

    /**
     * 获取当前版本名
     *
     * @param context 上下文
     * @return 当前版本名或者null
     */
    public static String getVersionName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        String versionName = null;
        try {
            // Looks up this app's own package with flags 0. The catch below leaves the version
            // name null if the lookup fails.
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
            int versionCode = packageInfo.versionCode;
            // The version code is only logged and is not returned.
            Log.i("StarActivity", ":" + versionName + ":" + versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 判断新版本是否大于老版本
     * @param oldVersion 老版本号（格式：n.n.n.n，例如：2.0.1.12）
     * @param newVersion 新版本号（格式：n.n.n.n，例如：2.1.0.12）
     * @return 新版本大于老版本则返回true，否则返回false
     */
    public static boolean isNewerVersion(String oldVersion,String newVersion) {
        if (oldVersion==null||oldVersion.isEmpty()||newVersion==null||newVersion.isEmpty())
            return false;
        String[] oldNums = oldVersion.split("\\.");
        String[] newNums = newVersion.split("\\.");
        int i;
        for (i = 0; i<oldNums.length; i++) {
            if (i>=newNums.length)
                break;
            try {
                int newNum = Integer.parseInt(newNums[i]);
                int oldNum = Integer.parseInt(oldNums[i]);
                if (newNum>oldNum)
                    return true;
                if (newNum<oldNum)
                    return false;
            }catch (Exception e){}
        }
        // An equal shared prefix where the new version has no extra fields is not newer; for
        // example, old "2.0.0" against new "2.0" returns false.
        if (i>=newNums.length)
            return false;
        // Extra trailing fields in the new version count only when one of them is above zero:
        // "2.0" against "2.0.0" is false, while "2.0" against "2.0.1" is true.
        for (; i<newNums.length; i++) {
            try {
                if (Integer.parseInt(newNums[i])>0)
                    return true;
            }catch (Exception e){}
        }
        return false;
    }

}
