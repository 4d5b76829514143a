package com.faceunity.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for FaceUnity's thread helper (its package holds Android-only native code): runs tasks
 * on the main thread.
 */
public class OooO0o {
    private static final OooO0o INSTANCE = new OooO0o();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static OooO0o OooO0O0() {
        return INSTANCE;
    }

    public void OooO0OO(Runnable task) {
        mainHandler.post(task);
    }
}
