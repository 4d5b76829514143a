package app.camera;

import android.os.Handler;
import android.os.Looper;

import camera.control.core.device.CameraDevice;
import camera.control.core.geometry.Replicable;
import camera.control.core.runner.PreviewRunner;

import com.webank.mbank.wecamera.config.feature.CameraFacing;

public class CameraSwitcher {
    private CameraFacing facing;
    private CameraController current;
    private Replicable previewFactory;
    private PreviewRunner runner;
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public CameraSwitcher(CameraFacing facing, CameraController current) {
        this.facing = facing;
        this.current = current;
    }

    public CameraFacing switchFacing() {
        // Flips between FRONT and BACK. Any facing that is not front becomes FRONT.
        facing = (facing.isFront() ? CameraFacing.BACK : CameraFacing.FRONT);
        return facing;
    }

    public void cancel() {
        if (runner != null) {
            runner.cancel();
            runner = null;
        }
    }

    /**
     * Does nothing for a null controller. With a previous controller, this closes it; once it
     * reports stop, the new controller becomes current and is opened. The listener runs on the
     * main thread after the new camera's first onOpen. With no previous controller, nothing is
     * opened here.
     */
    public void switchTo(final CameraController controller, final OnFinishListener listener) {
        if (controller == null) {
            return;
        }
        final CameraController previous = current;
        controller.addCameraListener(new CompositeCameraListener() {
            @Override
            public void onOpen(CameraDevice device) {
                super.onOpen(device);
                // One-shot: it is removed on the first open, so later reopens don't call onFinish
                // again.
                controller.removeCameraListener(this);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFinish();
                    }
                });
            }
        });
        if (previous != null) {
            previous.addCameraListener(new CameraListenerAdapter() {
                @Override
                public void onStop() {
                    current = controller;
                    previous.removeCameraListener(this);
                    //result should be callback from onOpen
                    controller.openCamera();
                }

                @Override
                public void onClose(CameraDevice device) {
                    previewFactory = null;
                    CameraSwitcher.this.cancel();
                }
            });
            previous.closeCamera();
        }
    }
    public interface OnFinishListener {
        void onFinish();
    }
}
