/*
 * Looks up an installed app's display label through PackageManager. Also holds two nested groups
 * of base host strings: a debug group on a local network address and a release group of https
 * hosts.
 */
package com.velrilix.xunban.net;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class UrlConstant {

    /**
     * Returns the package's label, or "" when NameNotFoundException is caught (its stack trace is
     * printed first). Flags 0 request no extra ApplicationInfo data.
     */
    public static String getAppName(Context context,String packageName) {
        String appName = "";
        PackageManager packageManager = context.getPackageManager();
        try {
            ApplicationInfo info = packageManager.getApplicationInfo(packageName, 0);
            appName = info.loadLabel(packageManager).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appName;
    }

    public static final String PreFix_1 = "common";

    public static class DebugHost{

        public final static String DEBUG_BASE_HOST = "http://192.168.1.99/";

        /**
         * Each debug host is DEBUG_BASE_HOST plus an optional suffix ending in '/', so MAIN_HOST
         * ends in xunban/ and relative paths can be appended directly.
         */
        public final static String MAIN_HOST = DEBUG_BASE_HOST + "xunban/";
        public  final static String GUARD_HOST = DEBUG_BASE_HOST + "gb/";

        public final static String H5_HOST = DEBUG_BASE_HOST;

        // 没有加密签名域名
        public final static String UnEncrypt_HOST = DEBUG_BASE_HOST;

        // 静态文件域名
        public static String Static_Web_Host = DEBUG_BASE_HOST;

    }

    public static class ReleaseHost {


        public final static String DEBUG_BASE_HOST = "";

        public final static String MAIN_HOST = DEBUG_BASE_HOST + "https://xb.host.example/xunban/";
        public final static String GUARD_HOST =  "https://xb.host.example/gb/";

        public final static String H5_HOST = "https://wb.host.example/";

        // 没有加密签名域名
        public final static String UnEncrypt_HOST = "https://jy.host.example/";

        // 静态文件域名
        public static String Static_Web_Host = "https://wb.host.example/";

    }

}
