package camera.control.core.device.camera1;

import android.hardware.Camera;

import com.webank.mbank.wecamera.config.OooO0OO;
import com.webank.mbank.wecamera.config.feature.OooO00o;
import com.webank.mbank.wecamera.config.feature.OooO0O0;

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

    public OooO0OO read() {
        Camera.Parameters parameters = handle.getCamera().getParameters();
        OooO0OO config = new OooO0OO();
        config.previewSizes = new ArrayList<>();
        for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
            config.previewSizes.add(new OooO00o(size.width, size.height));
        }
        config.pictureSizes = new ArrayList<>();
        List<Camera.Size> pictureSizes = parameters.getSupportedPictureSizes();
        if (pictureSizes != null) {
            for (Camera.Size size : pictureSizes) {
                config.pictureSizes.add(new OooO0O0(size.width, size.height));
            }
        }
        String formats = parameters.get("preview-format-values");
        config.previewFormats = formats == null ? new ArrayList<>() : Arrays.asList(formats.split(","));
        config.flashModes = parameters.getSupportedFlashModes();
        config.zoomSupported = parameters.isZoomSupported();
        return config;
    }
}
