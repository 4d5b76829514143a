package com.webank.mbank.wecamera.config.feature;

/**
 * How the preview fills the camera view.
 */
public enum ScaleType {
    CROP_CENTER
}
