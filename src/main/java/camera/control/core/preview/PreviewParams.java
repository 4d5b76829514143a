package camera.control.core.preview;

import com.webank.mbank.wecamera.config.feature.CameraFacing;
import com.webank.mbank.wecamera.config.feature.Size;

/**
 * Preview settings read from the camera. Setters return this so calls can be chained. Fields left
 * unset keep Java defaults: 0 for the ints, null for size and facing.
 */
public class PreviewParams {
    private int cameraOrientation;
    private int displayOrientation;
    private int previewFormat;
    private int screenOrientation;
    private Size size;
    private CameraFacing facing;

    public Size getSize() {
        return this.size;
    }

    /**
     * @return the camera facing
     */
    public CameraFacing getFacing() {
        return facing;
    }

    public PreviewParams setFacing(CameraFacing facing) {
        this.facing = facing;
        return this;
    }

    /**
     * @return the camera orientation
     */
    public int getCameraOrientation() {
        return cameraOrientation;
    }

    public PreviewParams setCameraOrientation(int cameraOrientation) {
        this.cameraOrientation = cameraOrientation;
        return this;
    }

    /**
     * This is the value given to the camera. Camera1Device computes it from facing, screen
     * orientation and camera sensor orientation unless a calculator supplies one.
     */
    public PreviewParams setDisplayOrientation(int displayOrientation) {
        this.displayOrientation = displayOrientation;
        return this;
    }
    public int getDisplayOrientation() {
        return this.displayOrientation;
    }



    public int getPreviewFormat() {
        return previewFormat;
    }

    public PreviewParams setPreviewFormat(int previewFormat) {
        this.previewFormat = previewFormat;
        return this;
    }

    public PreviewParams setSize(Size size) {
        this.size = size;
        return this;
    }

    /**
     * @return the screen orientation
     */
    public int getScreenOrientation() {
        return screenOrientation;
    }

    public PreviewParams setScreenOrientation(int screenOrientation) {
        this.screenOrientation = screenOrientation;
        return this;
    }
}
