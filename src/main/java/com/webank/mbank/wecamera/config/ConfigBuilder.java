/*
 * Collects the choices for a camera configuration through fluent setters that each store one value
 * and return this, so calls chain in any order. The selectors pick from the values the camera
 * reports, while zoom, the parameter list and the orientation calculator are taken as given. Every
 * field but the calculator is public, so it alone is read through its getter.
 */
package com.webank.mbank.wecamera.config;

import com.webank.mbank.wecamera.config.feature.PreviewSize;
import com.webank.mbank.wecamera.config.feature.Size;

import java.util.ArrayList;
import java.util.List;

/**
 * Config builder: the selectors, zoom and parameters that a device applies to the camera.
 */
public class ConfigBuilder {
    public Selector<Size> exposureSelector;
    public Selector<Size> focusSelector;
    public Selector<Size> pictureSizeSelector;
    public Selector<String> previewFormatSelector;
    public Selector<String> flashModeSelector;
    public Selector<PreviewSize> previewSizeSelector;
    /**
     * Stays -1 until setZoom is called.
     */
    public float zoom = -1f;
    /**
     * Starts as an empty list, so it is null only if setParameters is given null.
     */
    public List<CameraParameter> parameters = new ArrayList<>();
    private DisplayOrientationCalculator displayOrientationCalculator;

    public ConfigBuilder setExposureSelector(Selector<Size> exposureSelector) {
        this.exposureSelector = exposureSelector;
        return this;
    }

    public ConfigBuilder setFocusSelector(Selector<Size> focusSelector) {
        this.focusSelector = focusSelector;
        return this;
    }

    public ConfigBuilder setPictureSizeSelector(Selector<Size> pictureSizeSelector) {
        this.pictureSizeSelector = pictureSizeSelector;
        return this;
    }

    public ConfigBuilder setPreviewFormatSelector(Selector<String> previewFormatSelector) {
        this.previewFormatSelector = previewFormatSelector;
        return this;
    }

    public ConfigBuilder setFlashModeSelector(Selector<String> flashModeSelector) {
        this.flashModeSelector = flashModeSelector;
        return this;
    }

    public ConfigBuilder setPreviewSizeSelector(Selector<PreviewSize> previewSizeSelector) {
        this.previewSizeSelector = previewSizeSelector;
        return this;
    }

    public ConfigBuilder setZoom(float zoom) {
        this.zoom = zoom;
        return this;
    }

    /**
     * Keeps the given list itself, so later changes to it by the caller show here.
     */
    public ConfigBuilder setParameters(List<CameraParameter> parameters) {
        this.parameters = parameters;
        return this;
    }

    public ConfigBuilder setDisplayOrientationCalculator(DisplayOrientationCalculator displayOrientationCalculator) {
        this.displayOrientationCalculator = displayOrientationCalculator;
        return this;
    }

    public DisplayOrientationCalculator getDisplayOrientationCalculator() {
        return displayOrientationCalculator;
    }
}
