/*
 * Applies a config builder's choices to the open Camera1 camera held by the handle. For preview
 * size, picture size, preview format and flash mode, the builder's selector picks from the
 * supported values of that kind, and each pick is written into one Parameters object. The
 * builder's raw key/value parameters are added next, and everything is applied in a single
 * setParameters call. Zoom goes to the device after that. The returned config records each pick,
 * with null where nothing was chosen.
 */
package camera.control.core.device.camera1;

import android.hardware.Camera;

import com.webank.mbank.wecamera.config.CameraConfig;
import com.webank.mbank.wecamera.config.CameraParameter;
import com.webank.mbank.wecamera.config.ConfigBuilder;
import com.webank.mbank.wecamera.config.Selector;
import com.webank.mbank.wecamera.config.SupportedValues;

import java.util.List;

/**
 * Applies a config builder to the open camera: each selector picks from the supported values of
 * its kind, then the parameters and the zoom are set. Returns what was chosen.
 */
public class Camera1ConfigBuilder {
    private final Camera1Device device;
    private final Camera1Handle handle;

    public Camera1ConfigBuilder(Camera1Device device, Camera1Handle handle) {
        this.device = device;
        this.handle = handle;
    }

    public CameraConfig build(ConfigBuilder builder) {
        // Supported values come from the handle; if it holds none, reading supported.previewSizes
        // below throws.
        SupportedValues supported = handle.getConfig();
        Camera camera = handle.getCamera();
        Camera.Parameters parameters = camera.getParameters();
        CameraConfig config = new CameraConfig();

        config.previewSize = select(builder.previewSizeSelector, supported.previewSizes);
        if (config.previewSize != null) {
            parameters.setPreviewSize(config.previewSize.width, config.previewSize.height);
        }
        config.pictureSize = select(builder.pictureSizeSelector, supported.pictureSizes);
        if (config.pictureSize != null) {
            parameters.setPictureSize(config.pictureSize.width, config.pictureSize.height);
        }
        config.previewFormat = select(builder.previewFormatSelector, supported.previewFormats);
        if (config.previewFormat != null) {
            parameters.set("preview-format", config.previewFormat);
        }
        config.flashMode = select(builder.flashModeSelector, supported.flashModes);
        if (config.flashMode != null) {
            parameters.setFlashMode(config.flashMode);
        }
        // Raw parameters are set after the picks, so a raw entry with the same key (for example
        // "preview-format") overrides the pick, while config still reports the pick.
        config.parameters = builder.parameters;
        for (CameraParameter parameter : builder.parameters) {
            parameters.set(parameter.key, parameter.value);
        }
        config.focusSelector = builder.focusSelector;
        config.exposureSelector = builder.exposureSelector;
        // All the changes above reach the camera only through this one call; zoom is left out of
        // the batch and handed to the device afterwards.
        camera.setParameters(parameters);

        config.zoom = builder.zoom;
        device.setZoom(builder.zoom);
        return config;
    }

    /**
     * Null when there is no selector or nothing to choose from, such as an empty flash-mode list.
     * Otherwise it is whatever the selector returns, which callers skip if it is null.
     */
    private static <T> T select(Selector<T> selector, List<T> supported) {
        return selector == null || supported == null || supported.isEmpty() ? null : selector.select(supported);
    }
}
