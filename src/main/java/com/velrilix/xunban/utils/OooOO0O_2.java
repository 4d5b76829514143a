package com.velrilix.xunban.utils;

public class OooOO0O_2 {
    /**
     * This app's code in the names of its stock avatar files.
     */
    public static String OooO0O0() {
        return "xunban";
    }
}
