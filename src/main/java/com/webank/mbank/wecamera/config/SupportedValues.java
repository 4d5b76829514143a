package com.webank.mbank.wecamera.config;

import com.webank.mbank.wecamera.config.feature.PreviewSize;
import com.webank.mbank.wecamera.config.feature.Size;

import java.util.List;

/**
 * The values a camera supports, as read from it.
 */
public class SupportedValues {
    public List<PreviewSize> previewSizes;
    public List<Size> pictureSizes;
    public List<String> previewFormats;
    public List<String> flashModes;
    public boolean zoomSupported;
}
