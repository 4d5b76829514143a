/*
 * Implements every CameraListener callback as a no-op, so a subclass overrides only the stages it
 * needs. CameraController does this for its internal listener, which overrides onCameraReady to
 * store the config and release its ready latch.
 */
package app.camera;

import camera.control.core.device.CameraDevice;
import camera.control.core.device.CameraHandle;
import camera.control.core.preview.PreviewParams;

import com.webank.mbank.wecamera.config.CameraConfig;
import com.webank.mbank.wecamera.view.CameraView;

public abstract class CameraListenerAdapter implements CameraListener {

    @Override
    public void onOpen(CameraDevice cameraDevice) {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onAttach(CameraView cameraPreview, CameraConfig cameraConfig, PreviewParams previewParams, CameraHandle cameraHandle) {

    }

    @Override
    public void onPreview(PreviewParams params, CameraHandle cameraHandle, CameraConfig cameraConfig) {

    }

    @Override
    public void onCameraReady(CameraDevice cameraDevice, CameraHandle cameraHandle, CameraConfig cameraConfig) {

    }

    @Override
    public void onClose(CameraDevice cameraDevice) {

    }
}
