package camera.control.core.device.camera1;

import android.hardware.Camera;

/**
 * Sets the zoom as a share (0..1) of the camera's maximum, when the camera can zoom.
 */
public class ZoomSetter {
    private final Camera camera;

    public ZoomSetter(Camera camera) {
        this.camera = camera;
    }

    public void set(float zoom) {
        Camera.Parameters parameters = camera.getParameters();
        if (parameters.isZoomSupported()) {
            parameters.setZoom((int) (Math.max(0f, Math.min(1f, zoom)) * parameters.getMaxZoom()));
            camera.setParameters(parameters);
        }
    }
}
