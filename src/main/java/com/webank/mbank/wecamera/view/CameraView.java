package com.webank.mbank.wecamera.view;

import app.camera.CameraController;
import camera.control.core.device.CameraDevice;

import com.webank.mbank.wecamera.config.feature.ScaleType;

/**
 * A view that shows the camera preview.
 */
public interface CameraView {
    /**
     * Binds the view to its controller.
     */
    void bind(CameraController controller);

    /**
     * Attaches this view as the device's preview display; false when that fails.
     */
    boolean attach(CameraDevice device);

    void setScaleType(ScaleType scaleType);
}
