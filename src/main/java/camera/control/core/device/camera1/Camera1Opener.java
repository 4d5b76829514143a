/*
 * Opens the first camera whose facing matches the one set (back by default), scanning ids from 0
 * upward. It wraps that camera in a handle with its id, facing, sensor orientation and info. The
 * camera is kept so that close can release it; a second open without close keeps only the newer
 * camera.
 */
package camera.control.core.device.camera1;

import android.hardware.Camera;

import com.webank.mbank.wecamera.config.feature.CameraFacing;

/**
 * Opens the first Camera1 camera of the wanted facing and releases it again.
 */
public class Camera1Opener {
    private CameraFacing facing = CameraFacing.BACK;
    private Camera camera;

    public void setFacing(CameraFacing facing) {
        this.facing = facing;
    }

    public Camera1Handle open() {
        int wanted = facing.isFront() ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(id, info);
            if (info.facing == wanted) {
                camera = Camera.open(id);
                return new Camera1Handle().setCamera(camera).setFacing(facing).setCameraId(id)
                        .setOrientation(info.orientation).setCameraInfo(info);
            }
        }
        // Reached when no id matches, for example when FRONT is asked for on a device with only a
        // back camera.
        throw new IllegalStateException("no " + facing + " camera");
    }

    public void close() {
        if (camera != null) {
            camera.release();
            // Cleared so that a repeated close does nothing.
            camera = null;
        }
    }
}
