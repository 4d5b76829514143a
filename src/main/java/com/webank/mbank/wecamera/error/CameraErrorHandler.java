package com.webank.mbank.wecamera.error;

import camera.control.core.log.CameraLog;

/**
 * Hands each camera error to the registered listener, or logs it when none is set.
 */
public class CameraErrorHandler {
    private static CameraErrorListener listener;

    public static void setListener(CameraErrorListener errorListener) {
        listener = errorListener;
    }

    public static void report(CameraException exception) {
        if (listener != null) {
            listener.onError(exception);
        } else {
            CameraLog.warn("WeCamera", "camera error " + exception.getCode() + ": " + exception.getMessage());
        }
    }
}
