package camera.control.core.device;

import camera.control.core.preview.CameraPreview;
import camera.control.core.preview.PreviewParams;

import com.webank.mbank.wecamera.config.CameraConfig;
import com.webank.mbank.wecamera.config.ConfigBuilder;
import com.webank.mbank.wecamera.config.DisplayOrientationCalculator;
import com.webank.mbank.wecamera.config.feature.CameraFacing;

/**
 * Define how we control camera.
 */
public interface CameraDevice<T extends CameraHandle> {
    /**
     * Open the camera with the given facing.
     *
     * @return the opened camera handle
     */
    T open(CameraFacing facing);

    /**
     * Camera1Device ignores a zoom of -1.
     */
    void setZoom(float zoom);

    /**
     * Build the config from camera handle.
     */
    CameraConfig buildConfig(ConfigBuilder configBuilder);

    /**
     * Camera1Device returns a new preview object on every call.
     */
    CameraPreview getPreview();

    /**
     * Call this only after startPreview. Camera1Device reports error 81 if preview was never
     * started.
     */
    void stopPreview();

    /**
     * get camera params e.g preview size {@code PreviewParams}
     */
    PreviewParams getParams();

    void setDisplay(Object surface);
    void setScreenOrientation(DisplayOrientationCalculator displayOrientationCalculator, int orientation);
    void startPreview();

    void close();
}
