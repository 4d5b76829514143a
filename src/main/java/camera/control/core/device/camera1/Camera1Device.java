/*
 * Drives an android.hardware.Camera through the CameraDevice interface: open uses a Camera1Opener
 * to get a Camera1Handle and attaches the supported values read from it. Zoom, preview, config,
 * display and orientation calls then work on that handle's Camera, so most of them need a
 * successful open first. Preview start and stop go through a Camera1PreviewSwitcher that exists
 * only between startPreview and stopPreview, and a flag records that a stop already happened. The
 * screen orientation is stored even before open and feeds both the display orientation set on the
 * camera and the cached PreviewParams.
 */
package camera.control.core.device.camera1;

import android.hardware.Camera;
import android.view.SurfaceView;

import camera.control.core.device.CameraDevice;
import camera.control.core.log.CameraLog;
import camera.control.core.orientation.OrientationCalculator;
import camera.control.core.preview.CameraPreview;
import camera.control.core.preview.PreviewParams;

import com.webank.mbank.wecamera.config.CameraConfig;
import com.webank.mbank.wecamera.config.ConfigBuilder;
import com.webank.mbank.wecamera.config.DisplayOrientationCalculator;
import com.webank.mbank.wecamera.config.SupportedValues;
import com.webank.mbank.wecamera.config.feature.Size;
import com.webank.mbank.wecamera.config.feature.CameraFacing;
import com.webank.mbank.wecamera.error.CameraErrorHandler;
import com.webank.mbank.wecamera.error.CameraException;

import java.io.IOException;

public class Camera1Device implements CameraDevice<Camera1Handle> {
    /**
     * Last value passed to setScreenOrientation; getParams reads it when it first builds the
     * params.
     */
    private int screenOrientation;
    private PreviewParams params;
    private Camera1PreviewSwitcher previewSwitcher;
    private Camera1Handle handle;
    private Camera1Opener opener = new Camera1Opener();
    /**
     * True after a stopPreview has run since the last startPreview, so a repeated stop stays
     * silent instead of reporting an error.
     */
    private volatile boolean previewStopped = false;
    @Override
    public void setZoom(float zoom) {
        // A zoom of -1 returns without touching the camera or the handle.
        if (zoom == -1f) {
            return;
        }
        new ZoomSetter(handle.getCamera()).set(zoom);
    }

    /**
     * Builds a new Camera1Preview on each call, bound to the currently open camera.
     */
    @Override
    public CameraPreview getPreview() {
        return new Camera1Preview(this, handle.getCamera());
    }

    @Override
    public CameraConfig buildConfig(ConfigBuilder builder) {
        return new Camera1ConfigBuilder(this, handle).build(builder);
    }

    /**
     * A stop with no running switcher reports status 81 only if no stop happened since the last
     * start. For start, stop, stop: the first stop ends the switcher and sets the flag, and the
     * second does nothing.
     */
    @Override
    public synchronized void stopPreview() {
        if (previewSwitcher != null) {
            previewSwitcher.stop();
            previewStopped = true;
            previewSwitcher = null;
        } else if(!previewStopped) {
            CameraErrorHandler.report(CameraException.ofStatus(81, "you must start preview first"));
        }
    }

    /**
     * Builds the params once and then returns the same cached object, so later
     * setScreenOrientation calls are not reflected in it. The display orientation stored here
     * always comes from OrientationCalculator, even when setScreenOrientation used a custom
     * calculator.
     */
    @Override
    public PreviewParams getParams() {
        if (this.params != null) {
            return this.params;
        }

        PreviewParams params = new PreviewParams();

        // Reads the live preview size and format from the camera, so an open handle is required.
        Camera.Parameters cameraParams = handle.getCamera().getParameters();
        Camera.Size size = cameraParams.getPreviewSize();
        int previewFormat = cameraParams.getPreviewFormat();

        params.setSize(new Size(size.width, size.height));
        params.setFacing(handle.getFacing());
        params.setCameraOrientation(handle.getOrientation());
        params.setScreenOrientation(screenOrientation);
        params.setDisplayOrientation(OrientationCalculator.calculate(handle.getFacing(), screenOrientation, handle.getOrientation()));

        params.setPreviewFormat(previewFormat);

        this.params = params;
        return params;
    }

    /**
     * A null view first clears the camera's preview display. Null, like any other non-SurfaceView
     * object, then reaches the else branch and is reported as an API error.
     */
    @Override
    public void setDisplay(Object displayView) {
        if (displayView == null) {
            try {
                this.handle.getCamera().setPreviewDisplay(null);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (displayView instanceof SurfaceView) {
            try {
                SurfaceView surfaceView = (SurfaceView) displayView;
                CameraLog.debug("CameraV1Device", "set display view :" + displayView);
                this.handle.getCamera().setPreviewDisplay(surfaceView.getHolder());
            } catch (Exception e) {
                // Failures from setPreviewDisplay are reported as fatal instead of being thrown.
                CameraErrorHandler.report(CameraException.ofFatal(3, "set preview display failed", e));
            }
        } else {
            CameraErrorHandler.report(CameraException.ofApi(0, "displayView is null"));
        }

    }

    /**
     * Stores the orientation even when no camera is open, and applies it to the camera only if a
     * handle exists.
     */
    @Override
    public void setScreenOrientation(DisplayOrientationCalculator displayOrientationCalculator, int screenOrientation) {
        this.screenOrientation = screenOrientation;
        Camera1Handle cameraHandle = this.handle;
        if (cameraHandle != null) {
            int displayOrientation = -1;
            if (displayOrientationCalculator != null) {
                displayOrientation = displayOrientationCalculator.calculate(cameraHandle, screenOrientation);
            }

            // A missing calculator, or a negative result from it, falls back to the value computed
            // from facing, screen orientation and sensor orientation.
            if (displayOrientation < 0) {
                displayOrientation = OrientationCalculator.calculate(cameraHandle.getFacing(), screenOrientation, cameraHandle.getOrientation());
            }

            CameraLog.debug("CameraV1Device", "camera set display orientation:"
                    + "screenOrientation="
                    + screenOrientation
                    + ",camera orientation="
                    + cameraHandle.getOrientation()
                    + ",\n"
                    + "calc display orientation result:" + displayOrientation);
            cameraHandle.getCamera().setDisplayOrientation(displayOrientation);
        }
    }

    /**
     * Clears the stopped flag and creates a new switcher for the current camera, which stopPreview
     * later stops and discards.
     */
    @Override
    public void startPreview() {
        previewStopped = false;
        previewSwitcher = new Camera1PreviewSwitcher(this.handle.getCamera());
        previewSwitcher.start();
    }

    /**
     * Returns null before open or after close; otherwise it reads the values fresh from the handle
     * on each call.
     */
    public SupportedValues getCameraConfig() {
        Camera1Handle handle = this.handle;
        if (handle == null) {
            return null;
        }

        return new Camera1ConfigReader(handle).read();
    }

    /**
     * Any exception is reported instead of thrown, and the field's current value is returned, so
     * callers must handle a null result.
     */
    @Override
    public Camera1Handle open(CameraFacing facing) {
        try {
            opener.setFacing(facing);
            this.handle = opener.open();
            this.handle.setConfig(getCameraConfig());
        } catch (Exception e) {
            CameraErrorHandler.report(CameraException.ofFatal(1, "open camera exception", e));
        }

        return this.handle;
    }

    /**
     * Releases the camera through the opener and drops the handle; calls that use the handle need
     * a new open afterwards.
     */
    @Override
    public void close() {
        opener.close();
        this.handle = null;
    }

}
