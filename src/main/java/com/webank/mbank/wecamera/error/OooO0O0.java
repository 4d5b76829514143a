package com.webank.mbank.wecamera.error;

import camera.control.core.log.CameraLog;

/**
 * Hands each camera error to the registered listener, or logs it when none is set.
 */
public class OooO0O0 {
    private static OooO00o listener;

    public static void OooO00o(OooO00o errorListener) {
        listener = errorListener;
    }

    public static void OooO0O0(CameraException exception) {
        if (listener != null) {
            listener.OooO00o(exception);
        } else {
            CameraLog.warn("WeCamera", "camera error " + exception.getCode() + ": " + exception.getMessage());
        }
    }
}
