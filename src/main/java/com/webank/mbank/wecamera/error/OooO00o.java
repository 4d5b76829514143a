package com.webank.mbank.wecamera.error;

/**
 * Error listener.
 */
public interface OooO00o {
    void OooO00o(CameraException exception);
}
