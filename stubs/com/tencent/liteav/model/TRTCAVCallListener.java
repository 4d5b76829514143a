package com.tencent.liteav.model;

/**
 * Stand-in for the TRTC call module's listener: told when the call ends and when a user's video
 * becomes available.
 */
public interface TRTCAVCallListener {
    void onCallEnd();

    default void onUserVideoAvailable(String userId, boolean isVideoAvailable) {
    }
}
