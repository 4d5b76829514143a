/*
 * Which way the camera faces; isFront tests for FRONT.
 */
package com.webank.mbank.wecamera.config.feature;

public enum CameraFacing {
    FRONT,
    BACK;

    public boolean isFront() {
        return this == FRONT;
    }
}
