package com.velrilix.xunban.utils;

public class AppCode {
    /**
     * This app's code in the names of its stock avatar files.
     */
    public static String get() {
        return "xunban";
    }
}
