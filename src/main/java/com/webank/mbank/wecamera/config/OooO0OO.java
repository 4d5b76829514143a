package com.webank.mbank.wecamera.config;

import com.webank.mbank.wecamera.config.feature.OooO00o;

import java.util.List;

/**
 * The values a camera supports, as read from it.
 */
public class OooO0OO {
    public List<OooO00o> previewSizes;
    public List<com.webank.mbank.wecamera.config.feature.OooO0O0> pictureSizes;
    public List<String> previewFormats;
    public List<String> flashModes;
    public boolean zoomSupported;
}
