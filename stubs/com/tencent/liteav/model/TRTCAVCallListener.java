package com.tencent.liteav.model;

/**
 * Stand-in for the TRTC call module's listener: told when the call ends.
 */
public interface TRTCAVCallListener {
    void onCallEnd();
}
