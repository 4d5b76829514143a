/*
 * Forwards every CameraListener callback to a list of registered listeners, letting several
 * listeners act as one. Opening-side events (onOpen, onAttach, onPreview, onCameraReady) go out in
 * registration order, and teardown events (onStop, onClose) go out in reverse order, so the first
 * listener added is set up first and torn down last. addListener and removeListener return this,
 * so calls can be chained.
 */
package app.camera;

import camera.control.core.device.CameraDevice;
import camera.control.core.device.CameraHandle;
import camera.control.core.preview.PreviewParams;

import com.webank.mbank.wecamera.config.CameraConfig;
import com.webank.mbank.wecamera.view.CameraView;

import java.util.ArrayList;
import java.util.List;

public class CompositeCameraListener implements CameraListener {
    /**
     * Insertion-ordered targets; addListener keeps each listener in here at most once.
     */
    private List<CameraListener> listeners = new ArrayList<>();

    @Override
    public void onOpen(CameraDevice device) {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onOpen(device);
        }
    }

    /**
     * Walks from the last index down, so with listeners A then B added, B.onStop runs before
     * A.onStop.
     */
    @Override
    public void onStop() {
        for (int i = listeners.size() -1 ; i >= 0 ; i--) {
            listeners.get(i).onStop();
        }
    }

    @Override
    public void onAttach(CameraView view, CameraConfig config, PreviewParams params, CameraHandle handle) {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onAttach(view, config, params, handle);
        }
    }

    @Override
    public void onPreview(PreviewParams params, CameraHandle handle, CameraConfig config) {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onPreview(params, handle, config);
        }
    }

    @Override
    public void onCameraReady(CameraDevice device, CameraHandle handle, CameraConfig config) {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onCameraReady(device, handle, config);
        }
    }

    @Override
    public void onClose(CameraDevice device) {
        for (int i = listeners.size() -1 ; i >= 0 ; i--) {
            listeners.get(i).onClose(device);
        }
    }

    /**
     * Ignores null and listeners already present, so adding the same listener twice still delivers
     * each event to it once.
     */
    public CompositeCameraListener addListener(CameraListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
        return this;
    }

    /**
     * A null or unregistered listener is ignored, so removing it twice is harmless.
     */
    public CompositeCameraListener removeListener(CameraListener listener) {
        if (listener != null && listeners.contains(listener)) {
            listeners.remove(listener);
        }
        return this;
    }
}
