package com.tencent.qcloud.tim.uikit;

import android.content.Context;

/**
 * Stand-in for Tencent's TUIKit (its package holds Android-only native code): keeps the app
 * context that the app's Application hands it.
 */
public class TUIKit {
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }
}
