/*
 * Bridges Camera1 preview frames to the library's frame callbacks. start installs one preview
 * callback that wraps each frame's bytes with the size and facing from the device's params and
 * hands the frame to every registered callback in order. stop removes that callback. Callbacks are
 * only ever added.
 */
package camera.control.core.device.camera1;

import android.hardware.Camera;

import camera.control.core.preview.CameraPreview;
import camera.control.core.preview.FrameCallback;
import camera.control.core.preview.PreviewFrame;
import camera.control.core.preview.PreviewParams;

import java.util.ArrayList;
import java.util.List;

/**
 * Delivers each Camera1 preview frame to the frame callbacks while started.
 */
public class Camera1Preview implements CameraPreview {
    private final Camera1Device device;
    private final Camera camera;
    private final List<FrameCallback> callbacks = new ArrayList<>();

    public Camera1Preview(Camera1Device device, Camera camera) {
        this.device = device;
        this.camera = camera;
    }

    @Override
    public void setFrameCallback(FrameCallback callback) {
        // Adds rather than replaces, so a callback set twice receives each frame twice.
        callbacks.add(callback);
    }

    @Override
    public void start() {
        // Params are read once at start, so a later size change reaches frames only after stop and
        // start.
        final PreviewParams params = device.getParams();
        camera.setPreviewCallback((data, cam) -> {
            PreviewFrame frame = new PreviewFrame(params.getSize(), data, 0, 0, params.getFacing());
            for (FrameCallback callback : callbacks) {
                callback.onFrame(frame);
            }
        });
    }

    @Override
    public void stop() {
        // Removes only the frame callback; the preview itself is started and stopped by
        // Camera1PreviewSwitcher.
        camera.setPreviewCallback(null);
    }
}
