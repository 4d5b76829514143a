package com.webank.mbank.wecamera.config;

import camera.control.core.preview.PreviewParams;

import com.webank.mbank.wecamera.config.feature.OooO00o;

import java.util.List;

/**
 * The values chosen for the camera by a config build.
 */
public class CameraConfig {
    public OooO00o previewSize;
    public com.webank.mbank.wecamera.config.feature.OooO0O0 pictureSize;
    public String previewFormat;
    public String flashMode;
    public float zoom;
    public List<OooO0o> parameters;
    // Camera1 lists no sizes for focus and exposure, so these selectors are carried unapplied.
    public OooOO0_2<com.webank.mbank.wecamera.config.feature.OooO0O0> focusSelector;
    public OooOO0_2<com.webank.mbank.wecamera.config.feature.OooO0O0> exposureSelector;
    public PreviewParams previewParams;

    public CameraConfig OooOO0O(PreviewParams previewParams) {
        this.previewParams = previewParams;
        return this;
    }
}
