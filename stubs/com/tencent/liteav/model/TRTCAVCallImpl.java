package com.tencent.liteav.model;

import android.content.Context;

/**
 * Stand-in for Tencent's TRTC call module (a call service and device that can't be had here): one
 * shared call state per process.
 */
public class TRTCAVCallImpl {
    private static TRTCAVCallImpl instance;
    private boolean calling;

    public static synchronized TRTCAVCallImpl sharedInstance(Context context) {
        if (instance == null) {
            instance = new TRTCAVCallImpl();
        }
        return instance;
    }

    public boolean isCalling() {
        return calling;
    }

    public void accept() {
        calling = true;
    }

    public void hangup() {
        calling = false;
    }
}
