/*
 * Runs the camera library once end to end and prints what it reports. It registers one back camera
 * at orientation 90 on ShadowCamera, opens a controller with a surface view and a frame queue,
 * injects one preview frame and reads it back, then closes the camera. Latches hand the open and
 * stop callbacks to the test thread, and a one-element array carries the Camera out of the
 * anonymous listener.
 */
package app.camera;

import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;

import camera.control.core.device.CameraDevice;
import camera.control.core.device.CameraHandle;
import camera.control.core.preview.PreviewFrame;
import camera.control.core.preview.PreviewParams;

import com.webank.mbank.wecamera.config.CameraConfig;
import com.webank.mbank.wecamera.view.CameraSurfaceView;
import com.webank.mbank.wecamera.view.CameraView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The camera library's example, run under Robolectric (its ShadowCamera is the device):
 * mvn -B -q test -Dtest=CameraExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class CameraExample {

    @Test
    public void run() throws InterruptedException {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        info.orientation = 90;
        ShadowCamera.addCameraInfo(0, info);

        BlockingQueue<PreviewFrame> frames = new LinkedBlockingQueue<>();
        CountDownLatch opened = new CountDownLatch(1);
        CountDownLatch stopped = new CountDownLatch(1);
        // An array is used because the anonymous listener can only write through an effectively
        // final reference.
        Camera[] camera = new Camera[1];
        CameraController controller = new CameraBuilder(RuntimeEnvironment.getApplication())
                .setCameraView(new CameraSurfaceView(RuntimeEnvironment.getApplication()))
                .setPreviewCallback(frames::add)
                .build()
                .addCameraListener(new CameraListenerAdapter() {
                    @Override
                    public void onAttach(CameraView view, CameraConfig config, PreviewParams params, CameraHandle handle) {
                        // onAttach is reported before onOpen, so camera[0] is set by the time the
                        // opened latch is released.
                        camera[0] = (Camera) handle.getCamera();
                        System.out.println("preview: size " + params.getSize() + ", facing " + params.getFacing()
                                + ", camera orientation " + params.getCameraOrientation()
                                + ", display orientation " + params.getDisplayOrientation()
                                + ", format " + config.previewFormat);
                    }

                    @Override
                    public void onOpen(CameraDevice device) {
                        opened.countDown();
                    }

                    @Override
                    public void onStop() {
                        stopped.countDown();
                    }
                });
        controller.openCamera();
        // Blocks for up to five seconds until onOpen counts the latch down.
        opened.await(5, TimeUnit.SECONDS);
        // Supplies 640 * 480 * 3 / 2 = 460800 bytes, one NV21 frame at the 640x480 preview size.
        shadowOf(camera[0]).invokePreviewCallback(new byte[640 * 480 * 3 / 2]);
        PreviewFrame frame = frames.poll(5, TimeUnit.SECONDS);
        System.out.println("first frame: " + frame.getSize() + ", " + frame.getData().length + " bytes");
        controller.closeCamera();
        // Waits for onStop so that isOpened is read only after the close has finished.
        stopped.await(5, TimeUnit.SECONDS);
        System.out.println("closed: " + !controller.isOpened());
    }
}
