package com.webank.mbank.wecamera.view;

import app.camera.CameraController;
import camera.control.core.device.CameraDevice;

import com.webank.mbank.wecamera.config.feature.ScaleType;

/**
 * A view that shows the camera preview.
 */
public interface OooO00o {
    /**
     * Binds the view to its controller.
     */
    void OooO0O0(CameraController controller);

    /**
     * Attaches this view as the device's preview display; false when that fails.
     */
    boolean OooO00o(CameraDevice device);

    void setScaleType(ScaleType scaleType);
}
