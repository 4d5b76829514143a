package com.webank.mbank.wecamera.config;

import com.webank.mbank.wecamera.config.feature.OooO00o;

import java.util.ArrayList;
import java.util.List;

/**
 * Config builder: the selectors, zoom and parameters that a device applies to the camera.
 */
public class OooO0O0 {
    public OooOO0_2<com.webank.mbank.wecamera.config.feature.OooO0O0> exposureSelector;
    public OooOO0_2<com.webank.mbank.wecamera.config.feature.OooO0O0> focusSelector;
    public OooOO0_2<com.webank.mbank.wecamera.config.feature.OooO0O0> pictureSizeSelector;
    public OooOO0_2<String> previewFormatSelector;
    public OooOO0_2<String> flashModeSelector;
    public OooOO0_2<OooO00o> previewSizeSelector;
    public float zoom = -1f;
    public List<OooO0o> parameters = new ArrayList<>();
    private OooO_2 displayOrientationCalculator;

    public OooO0O0 OooOOO0(OooOO0_2<com.webank.mbank.wecamera.config.feature.OooO0O0> exposureSelector) {
        this.exposureSelector = exposureSelector;
        return this;
    }

    public OooO0O0 OooOO0O(OooOO0_2<com.webank.mbank.wecamera.config.feature.OooO0O0> focusSelector) {
        this.focusSelector = focusSelector;
        return this;
    }

    public OooO0O0 OooOOOO(OooOO0_2<com.webank.mbank.wecamera.config.feature.OooO0O0> pictureSizeSelector) {
        this.pictureSizeSelector = pictureSizeSelector;
        return this;
    }

    public OooO0O0 OooO0o0(OooOO0_2<String> previewFormatSelector) {
        this.previewFormatSelector = previewFormatSelector;
        return this;
    }

    public OooO0O0 OooO0oO(OooOO0_2<String> flashModeSelector) {
        this.flashModeSelector = flashModeSelector;
        return this;
    }

    public OooO0O0 OooO(OooOO0_2<OooO00o> previewSizeSelector) {
        this.previewSizeSelector = previewSizeSelector;
        return this;
    }

    public OooO0O0 OooOOo(float zoom) {
        this.zoom = zoom;
        return this;
    }

    public OooO0O0 OooO00o(List<OooO0o> parameters) {
        this.parameters = parameters;
        return this;
    }

    public OooO0O0 OooO0OO(OooO_2 displayOrientationCalculator) {
        this.displayOrientationCalculator = displayOrientationCalculator;
        return this;
    }

    public OooO_2 OooO0Oo() {
        return displayOrientationCalculator;
    }
}
