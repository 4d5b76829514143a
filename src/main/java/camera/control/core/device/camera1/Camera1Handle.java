/*
 * Holds what is known about one opened Camera1 camera: the Camera itself, its supported values,
 * facing, sensor orientation and id. Camera1Device fills the supported values after opening, and
 * it reads facing and orientation when it computes display orientation and preview params. Setters
 * return this so a handle can be built in one chained expression.
 */
package camera.control.core.device.camera1;

import android.hardware.Camera;

import camera.control.core.device.CameraHandle;

import com.webank.mbank.wecamera.config.SupportedValues;
import com.webank.mbank.wecamera.config.feature.CameraFacing;

public class Camera1Handle implements CameraHandle {
    /**
     * The Camera1 object that Camera1Device calls for preview, parameters and display orientation.
     */
    private Camera camera;
    private SupportedValues config;
    private CameraFacing facing;
    /**
     * Sensor orientation, passed to OrientationCalculator together with the facing and the screen
     * orientation.
     */
    private int orientation;
    private int cameraId;

    @Override
    public SupportedValues getConfig() {
        return config;
    }

    /**
     * Camera1Device sets this right after opening, using values it reads from this same handle.
     */
    public Camera1Handle setConfig(SupportedValues config) {
        this.config = config;
        return this;
    }

    @Override
    public Camera getCamera() {
        return camera;
    }

    public Camera1Handle setCamera(Camera camera) {
        this.camera = camera;
        return this;
    }

    public Camera1Handle setFacing(CameraFacing cameraLens) {
        facing = cameraLens;
        return this;
    }

    public Camera1Handle setCameraInfo(Camera.CameraInfo cameraInfo) {
        return this;
    }

    public CameraFacing getFacing() {
        return facing;
    }

    public int getOrientation() {
        return orientation;
    }

    public Camera1Handle setOrientation(int orientation) {
        this.orientation = orientation;
        return this;
    }

    public int getCameraId() {
        return cameraId;
    }

    /**
     * The camera's index for Camera.open. getParams and the orientation calculation read the
     * sensor orientation, not this id.
     */
    public Camera1Handle setCameraId(int cameraId) {
        this.cameraId = cameraId;
        return this;
    }

}
