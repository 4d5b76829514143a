/*
 * Callback that CameraErrorHandler.report hands each error to once it is registered.
 */
package com.webank.mbank.wecamera.error;

/**
 * Error listener.
 */
public interface CameraErrorListener {
    void onError(CameraException exception);
}
