/*
 * Reads what the open camera supports from its current Parameters into SupportedValues, which the
 * config builder's selectors choose from. Sizes become the library's own size types, preview
 * formats are split from the raw comma-separated value, and flash modes and zoom support are
 * copied as the camera reports them.
 */
package camera.control.core.device.camera1;

import android.hardware.Camera;

import com.webank.mbank.wecamera.config.SupportedValues;
import com.webank.mbank.wecamera.config.feature.PreviewSize;
import com.webank.mbank.wecamera.config.feature.Size;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Reads the values the camera supports.
 */
public class Camera1ConfigReader {
    private final Camera1Handle handle;

    public Camera1ConfigReader(Camera1Handle handle) {
        this.handle = handle;
    }

    public SupportedValues read() {
        Camera.Parameters parameters = handle.getCamera().getParameters();
        SupportedValues config = new SupportedValues();
        config.previewSizes = new ArrayList<>();
        for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
            config.previewSizes.add(new PreviewSize(size.width, size.height));
        }
        config.pictureSizes = new ArrayList<>();
        // A null picture-size list leaves pictureSizes empty rather than null.
        List<Camera.Size> pictureSizes = parameters.getSupportedPictureSizes();
        if (pictureSizes != null) {
            for (Camera.Size size : pictureSizes) {
                config.pictureSizes.add(new Size(size.width, size.height));
            }
        }
        String formats = parameters.get("preview-format-values");
        // For example, "a,b" gives two entries. Arrays.asList returns a fixed-size list, so
        // callers cannot add to it.
        config.previewFormats = formats == null ? new ArrayList<>() : Arrays.asList(formats.split(","));
        // Passed through unchanged, so this can be null. The builder's select treats null as
        // nothing to choose.
        config.flashModes = parameters.getSupportedFlashModes();
        config.zoomSupported = parameters.isZoomSupported();
        return config;
    }
}
