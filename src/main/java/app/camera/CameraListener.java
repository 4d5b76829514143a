package app.camera;

import camera.control.core.device.CameraDevice;
import camera.control.core.device.CameraHandle;
import camera.control.core.preview.PreviewParams;

import com.webank.mbank.wecamera.config.CameraConfig;
import com.webank.mbank.wecamera.view.CameraView;

/**
 * Notify user the state of camera, user can do their operation on some state such as
 * {@link #onOpen}.
 */
public interface CameraListener {

    /**
     * CameraController calls this on its camera thread, after the preview has been started.
     */
    void onOpen(CameraDevice cameraDevice);

	/**
	 * The cameraDevice is stopped and release.
	 */
	void onStop();

    /**
     * Callback while cameraPreview has been attached.
     *
     * @param cameraPreview the attached camera view.
     */
    void onAttach(CameraView cameraPreview, CameraConfig cameraConfig, PreviewParams previewParams, CameraHandle cameraHandle);

    /**
     * Callback if camera preview's parameters is changed, user can update their control according
     * to params data.
     * @param params data
     */
    void onPreview(PreviewParams params, CameraHandle cameraHandle, CameraConfig cameraConfig);

	/**
	 * Called before onAttach and before the preview starts. CameraController uses it to keep the
	 * config and release the ready latch.
	 */
	void onCameraReady(CameraDevice cameraDevice, CameraHandle cameraHandle, CameraConfig cameraConfig);

	/**
	 * Called before the preview is stopped and the device closed. onStop follows them.
	 */
	void onClose(CameraDevice cameraDevice);
}
