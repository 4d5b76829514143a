/*
 * Starts and stops the camera's preview, separately from the frame callback that Camera1Preview
 * installs.
 */
package camera.control.core.device.camera1;

import android.hardware.Camera;

/**
 * Starts and stops the camera's preview.
 */
public class Camera1PreviewSwitcher {
    private final Camera camera;

    public Camera1PreviewSwitcher(Camera camera) {
        this.camera = camera;
    }

    public void start() {
        camera.startPreview();
    }

    public void stop() {
        camera.stopPreview();
    }
}
