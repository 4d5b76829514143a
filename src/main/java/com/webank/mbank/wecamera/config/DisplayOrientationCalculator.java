package com.webank.mbank.wecamera.config;

import camera.control.core.device.CameraHandle;

/**
 * Display orientation calculator. A result below 0 means "use the default calculation".
 */
public interface DisplayOrientationCalculator {
    int calculate(CameraHandle handle, int screenOrientation);
}
