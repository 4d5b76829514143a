/*
 * Drives the camera controller under Robolectric, with ShadowCamera acting as the device. Each
 * test registers cameras, builds a controller through CameraBuilder, opens it and waits on the
 * Recorder's queue for the callbacks in the order the controller reports them. The tests cover
 * preview parameters, frame delivery, close and a repeated stop, switching facing with
 * CameraSwitcher, live parameter updates, selectors and log interception, error reporting and the
 * focus matrix. Callbacks and errors can arrive on another thread, hence the blocking queues,
 * volatile fields, synchronized error list and timed polls.
 */
package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.Looper;

import camera.control.core.device.CameraDevice;
import camera.control.core.device.CameraHandle;
import camera.control.core.device.camera1.Camera1Device;
import camera.control.core.geometry.MatrixFactory;
import camera.control.core.preview.PreviewFrame;
import camera.control.core.preview.PreviewParams;

import com.webank.mbank.wecamera.config.CameraConfig;
import com.webank.mbank.wecamera.config.CameraParameter;
import com.webank.mbank.wecamera.config.ConfigBuilder;
import com.webank.mbank.wecamera.config.UpdateRequest;
import com.webank.mbank.wecamera.config.feature.CameraFacing;
import com.webank.mbank.wecamera.config.feature.PreviewSize;
import com.webank.mbank.wecamera.error.CameraException;
import com.webank.mbank.wecamera.view.CameraSurfaceView;
import com.webank.mbank.wecamera.view.CameraView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CameraControllerTest {

    /** Records the camera events in order and lets the test wait for one. */
    static class Recorder extends CameraListenerAdapter {
        /**
         * Holds event names in arrival order, so a missing or out-of-order event fails an equality
         * check instead of passing silently.
         */
        final BlockingQueue<String> events = new LinkedBlockingQueue<>();
        /**
         * These are volatile because callbacks write them off the test thread and the test reads
         * them after await returns.
         */
        volatile PreviewParams params;
        volatile CameraConfig config;
        volatile Camera camera;

        @Override
        public void onCameraReady(CameraDevice device, CameraHandle handle, CameraConfig config) {
            // The handle carries an android.hardware.Camera here, and the cast lets tests reach
            // its ShadowCamera.
            camera = (Camera) handle.getCamera();
            events.add("ready");
        }

        @Override
        public void onAttach(CameraView view, CameraConfig config, PreviewParams params, CameraHandle handle) {
            this.params = params;
            this.config = config;
            events.add("attach");
        }

        @Override
        public void onOpen(CameraDevice device) {
            events.add("open");
        }

        @Override
        public void onPreview(PreviewParams params, CameraHandle handle, CameraConfig config) {
            this.config = config;
            events.add("preview");
        }

        @Override
        public void onClose(CameraDevice device) {
            events.add("close");
        }

        @Override
        public void onStop() {
            events.add("stop");
        }

        /**
         * Each expected name must be the next event within five seconds; poll returns null on
         * timeout, which then fails assertEquals.
         */
        void await(String... expected) throws InterruptedException {
            for (String event : expected) {
                assertEquals(event, events.poll(5, TimeUnit.SECONDS));
            }
        }
    }

    private final Recorder recorder = new Recorder();
    /**
     * Errors from the library collect here, and tests that expect none assert that the list stays
     * empty.
     */
    private final List<CameraException> errors = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void addCameras() {
        // Registers the back camera as id 0 with its sensor at 90 and the front camera as id 1 at
        // 270; these feed the orientation checks below.
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK, 90);
        addCamera(1, Camera.CameraInfo.CAMERA_FACING_FRONT, 270);
    }

    @After
    public void clearCameras() {
        // ShadowCamera keeps its camera list across instances, so it is cleared after each test to
        // keep the tests independent.
        ShadowCamera.clearCameraInfo();
    }

    private static void addCamera(int id, int facing, int orientation) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        info.orientation = orientation;
        ShadowCamera.addCameraInfo(id, info);
    }

    private CameraBuilder builder() {
        // Every default builder previews into a CameraSurfaceView on the application context and
        // reports errors into the shared list.
        return new CameraBuilder(RuntimeEnvironment.getApplication())
                .setCameraView(new CameraSurfaceView(RuntimeEnvironment.getApplication()))
                .setErrorListener(errors::add);
    }

    private CameraController open(CameraBuilder builder) throws InterruptedException {
        CameraController controller = builder.build().addCameraListener(recorder);
        controller.openCamera();
        // Opening reports ready, attach and open in that order, so after this returns the preview
        // has started.
        recorder.await("ready", "attach", "open");
        return controller;
    }

    @Test
    public void openReportsReadyAttachOpenWithThePreviewParams() throws InterruptedException {
        CameraController controller = open(builder());

        // With no size selector the controller settles on 640x480. The back camera at 90 on an
        // unrotated screen gets display orientation 90, and the shadow confirms that value was set
        // on the Camera itself.
        assertTrue(controller.isOpened());
        assertEquals(640, recorder.params.getSize().width);
        assertEquals(480, recorder.params.getSize().height);
        assertEquals(CameraFacing.BACK, recorder.params.getFacing());
        assertEquals(90, recorder.params.getCameraOrientation());
        assertEquals(90, recorder.params.getDisplayOrientation());
        assertEquals(90, shadowOf(recorder.camera).getDisplayOrientation());
        assertTrue(shadowOf(recorder.camera).isPreviewing());
        controller.closeCamera();
        recorder.await("close", "stop");
    }

    @Test
    public void opensWithoutACameraView() throws InterruptedException {
        // No setCameraView here, yet attach is still reported and the preview still starts.
        CameraController controller = open(new CameraBuilder(RuntimeEnvironment.getApplication()).setErrorListener(errors::add));

        assertTrue(shadowOf(recorder.camera).isPreviewing());
        controller.closeCamera();
        recorder.await("close", "stop");
    }

    @Test
    public void frameCallbackGetsFramesUntilStopped() throws InterruptedException {
        BlockingQueue<PreviewFrame> frames = new LinkedBlockingQueue<>();
        CameraController controller = open(builder().setPreviewCallback(frames::add));

        // One NV21 frame at 640x480 needs width*height*3/2 = 460800 bytes: a full-size luma plane
        // plus a half-size interleaved chroma plane.
        byte[] data = new byte[640 * 480 * 3 / 2];
        shadowOf(recorder.camera).invokePreviewCallback(data);
        PreviewFrame frame = frames.poll(5, TimeUnit.SECONDS);
        assertEquals(640, frame.getSize().width);
        assertEquals(480, frame.getSize().height);
        // This checks identity, not equality: the frame carries the camera's own buffer.
        assertTrue(frame.getData() == data);

        controller.stopPreviewCallback();
        controller.closeCamera();
        recorder.await("close", "stop");
        // After stopPreviewCallback and close, a late frame from the shadow must not reach the
        // queue.
        shadowOf(recorder.camera).invokePreviewCallback(data);
        assertTrue(frames.isEmpty());
    }

    @Test
    public void closeStopsAndReleasesTheCameraOnce() throws InterruptedException {
        CameraController controller = open(builder());

        controller.closeCamera();
        recorder.await("close", "stop");
        assertFalse(controller.isOpened());
        assertTrue(shadowOf(recorder.camera).isReleased());
        assertFalse(shadowOf(recorder.camera).isPreviewing());

        // A stop on an already closed controller must emit no event within 200 ms and report no
        // error.
        controller.stopCamera();
        assertNull(recorder.events.poll(200, TimeUnit.MILLISECONDS));
        assertTrue(errors.isEmpty());
    }

    @Test
    public void switcherClosesTheCurrentCameraAndOpensTheOtherFacing() throws InterruptedException {
        CameraController back = open(builder());
        CameraSwitcher switcher = new CameraSwitcher(CameraFacing.BACK, back);
        // switchFacing reports the facing opposite to the current one, which here is FRONT.
        CameraFacing facing = switcher.switchFacing();
        assertEquals(CameraFacing.FRONT, facing);

        Recorder front = new Recorder();
        CameraController next = builder().setFacing(facing).build().addCameraListener(front);
        int[] finished = new int[1];
        // switchTo closes the back controller and opens next, and after next reports open it runs
        // the callback on the main looper.
        switcher.switchTo(next, () -> {
            assertTrue(Looper.myLooper() == Looper.getMainLooper());
            finished[0]++;
        });
        // The old camera's close and stop are reported before the new one's ready, attach and
        // open.
        recorder.await("close", "stop");
        front.await("ready", "attach", "open");
        assertFalse(back.isOpened());
        assertTrue(next.isOpened());
        assertEquals(CameraFacing.FRONT, front.params.getFacing());
        // front camera with sensor orientation 270 on a screen at 0: mirrored to 90
        assertEquals(90, front.params.getDisplayOrientation());

        // the switcher hears onOpen after this test's listener, then posts to the main thread
        for (int i = 0; i < 100 && finished[0] == 0; i++) {
            // The callback is posted to Robolectric's paused main looper, so the loop idles it for
            // up to 2 s (100 x 20 ms) until the callback has run once.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, finished[0]);
        // After the switch the current facing is FRONT, so the opposite is now BACK.
        assertEquals(CameraFacing.BACK, switcher.switchFacing());
        next.closeCamera();
        front.await("close", "stop");

        // once switched, a later stop of the old camera opens the new one no more
        back.openCamera();
        recorder.await("ready", "attach", "open");
        back.closeCamera();
        recorder.await("close", "stop");
        // Silence on front's queue for 200 ms shows that back's reopen-and-close cycle did not
        // reach next.
        assertNull(front.events.poll(200, TimeUnit.MILLISECONDS));
    }

    @Test
    public void updateParametersAppliesTheNewConfigWhileOpen() throws InterruptedException {
        CameraController controller = open(builder());

        // sizes.get(0) picks the first supported size, which the asserts show is 320x240. The iso
        // parameter is passed by name and value as a raw string.
        ConfigBuilder update = new ConfigBuilder()
                .setPreviewSizeSelector(sizes -> sizes.get(0))
                .setParameters(Collections.singletonList(new CameraParameter("iso", "400")));
        // An update on an open camera reports a fresh preview event whose config carries the new
        // size.
        controller.updateParameters(new UpdateRequest(update));
        recorder.await("preview");

        assertEquals(new PreviewSize(320, 240), recorder.config.previewSize);
        Camera.Parameters parameters = recorder.camera.getParameters();
        assertEquals(320, parameters.getPreviewSize().width);
        assertEquals("400", parameters.get("iso"));
        controller.closeCamera();
        recorder.await("close", "stop");
    }

    @Test
    public void selectorsAndParametersReachTheCamera() throws InterruptedException {
        // Limits the flash modes reported for camera 0 to on and torch before the controller opens
        // it.
        shadowOf(Camera.open(0).getParameters()).setSupportedFlashModes("on", "torch");
        List<String> logLines = Collections.synchronizedList(new ArrayList<>());
        CameraController controller = open(builder()
                .setPreviewSizeSelector(sizes -> sizes.get(0))
                .setLogInterceptor((priority, tag, msg) -> logLines.add(msg))
                .addParameter(new CameraParameter("scene-mode", "night")));

        Camera.Parameters parameters = recorder.camera.getParameters();
        assertEquals(320, parameters.getPreviewSize().width);
        assertEquals(240, recorder.params.getSize().height);
        // off and auto are not supported: the default candidates fall through to torch
        assertEquals("torch", parameters.getFlashMode());
        // yuv420sp is the format name the config reports for the preview.
        assertEquals("yuv420sp", recorder.config.previewFormat);
        assertEquals("night", parameters.get("scene-mode"));
        assertTrue(logLines.contains("execute start camera task."));
        controller.closeCamera();
        recorder.await("close", "stop");
    }

    @Test
    public void failuresGoToTheErrorListener() throws InterruptedException {
        // With no camera registered, the open fails. The loop waits up to 5 s (250 x 20 ms) for a
        // second error and then checks the first.
        ShadowCamera.clearCameraInfo();
        CameraController controller = builder().build().addCameraListener(recorder);
        controller.openCamera();
        for (int i = 0; i < 250 && errors.size() < 2; i++) {
            Thread.sleep(20);
        }
        assertEquals(1, errors.get(0).getCode());
        assertEquals(CameraException.KIND_FATAL, errors.get(0).getKind());
        assertFalse(controller.isOpened());
        // A failed open reports no ready, attach or open events, and the controller stays closed.
        assertTrue(recorder.events.isEmpty());

        errors.clear();
        // A Camera1Device built directly, which never opened a camera, reports code 81 into the
        // same list, so the builder's error listener is not held by the controller alone.
        new Camera1Device().stopPreview();
        assertEquals(81, errors.get(0).getCode());
    }

    @Test
    public void focusMatrixMapsCameraCoordinatesToViewPixels() {
        // Focus coordinates span -1000 to 1000 on both axes. For a 1000 by 2000 view with no
        // mirroring and no rotation, x 1000 maps to (1000+1000)/2000*1000 = 1000 and y -1000 maps
        // to 0.
        float[] point = {1000, -1000};
        MatrixFactory.createFocusMatrix(1000, 2000, false, 0).mapPoints(point);
        assertEquals(1000f, point[0], 0.01f);
        assertEquals(0f, point[1], 0.01f);

        float[] mirrored = {1000, 0};
        // With mirroring for the front camera, x 1000 maps to the left edge 0, and y 0 maps to the
        // vertical middle, 1000 of 2000.
        Matrix front = MatrixFactory.createFocusMatrix(1000, 2000, true, 0);
        front.mapPoints(mirrored);
        assertEquals(0f, mirrored[0], 0.01f);
        assertEquals(1000f, mirrored[1], 0.01f);
    }
}
