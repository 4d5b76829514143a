package com.webank.mbank.wecamera.config;

import camera.control.core.preview.PreviewParams;

import com.webank.mbank.wecamera.config.feature.PreviewSize;
import com.webank.mbank.wecamera.config.feature.Size;

import java.util.List;

/**
 * The values chosen for the camera by a config build.
 */
public class CameraConfig {
    public PreviewSize previewSize;
    public Size pictureSize;
    public String previewFormat;
    public String flashMode;
    public float zoom;
    public List<CameraParameter> parameters;
    // Camera1 lists no sizes for focus and exposure, so these selectors are carried unapplied.
    public Selector<Size> focusSelector;
    public Selector<Size> exposureSelector;
    public PreviewParams previewParams;

    public CameraConfig setPreviewParams(PreviewParams previewParams) {
        this.previewParams = previewParams;
        return this;
    }
}
