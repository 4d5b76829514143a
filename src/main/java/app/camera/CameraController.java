/*
 * Runs the camera lifecycle on a background thread and reports each stage to a composite listener.
 * openCamera opens the device for the chosen facing, builds the configuration, sets the display
 * orientation and attaches the preview parameters. It then fires onCameraReady, starts frame
 * callbacks, attaches the view, starts the preview and fires onOpen. closeCamera queues a stop of
 * frame delivery and then stopCamera, which fires onClose, stops the preview, closes the device
 * and fires onStop. All tasks go to one static single-thread executor, so they run one at a time,
 * in the order they were submitted, across every controller.
 */
package app.camera;

import camera.control.core.geometry.Replicable;
import camera.control.core.device.CameraDevice;
import camera.control.core.device.CameraHandle;
import camera.control.core.device.DeviceSupplier;
import lib.camera.core.wecamera.frame.sink.FrameSink;
import camera.control.core.log.CameraLog;
import camera.control.core.preview.CameraPreview;
import camera.control.core.preview.FrameCallback;
import camera.control.core.preview.PreviewParams;
import camera.control.core.orientation.OrientationCalculator;

import android.content.Context;

import com.webank.mbank.wecamera.config.CameraConfig;
import com.webank.mbank.wecamera.config.ConfigBuilder;
import com.webank.mbank.wecamera.config.SupportedValues;
import com.webank.mbank.wecamera.config.UpdateRequest;
import com.webank.mbank.wecamera.config.feature.CameraFacing;
import com.webank.mbank.wecamera.config.feature.ScaleType;
import com.webank.mbank.wecamera.error.CameraErrorHandler;
import com.webank.mbank.wecamera.error.CameraException;
import com.webank.mbank.wecamera.view.CameraView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * A camera controller, it's in charge of camera operation such as stop, start a camera.
 */
public class CameraController {

    /**
     * Written on the camera thread and read by isOpened from any thread, hence volatile.
     */
    private volatile boolean opened;

    //camera task thread
    private static ExecutorService executor = Executors.newSingleThreadExecutor(new ThreadFactory() {

        // The executor is static, so every controller shares this single thread, and a slow task
        // on one controller delays all the others.
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable);
            thread.setName("WeCameraThread");
            return thread;
        }
    });
    private CameraDevice device;
    private Context context;

    /**
     * Set on the camera thread once open succeeds; stopCamera does not clear it.
     */
    private CameraHandle cameraHandle;
    private CameraView cameraView;
    private CompositeCameraListener listener;

    /**
     * The constructor adds at most the one callback given to the builder.
     */
    private List<FrameCallback> previewCallbacks;

    private ConfigBuilder configBuilder;

    private ScaleType scaleType;

    private CameraFacing facing;

    /**
     * If set, stopCamera calls copy() on it once and then clears it.
     */
    private Replicable replicable;

    // counted down once the camera is ready
    private CountDownLatch ready = new CountDownLatch(1);

    /**
     * Filled from the handle's config when onCameraReady fires.
     */
    private SupportedValues cameraConfig;
    private CameraPreview preview;
    /**
     * Read and written only inside tasks on the camera thread.
     */
    private boolean previewCallbackActive = false;

    CameraController(Context appContext, DeviceSupplier supplier, CameraView cameraView,
            CameraFacing facing,
            ConfigBuilder configBuilder, ScaleType scaleType, CameraListener cameraListener,
            FrameCallback previewCallback,
            FrameSink frameSink) {
        this.context = appContext;
        this.device = supplier.get();
        this.cameraView = cameraView;
        // A camera view, when given, receives this controller before the other fields are set.
        if (this.cameraView != null) {
            this.cameraView.bind(this);
        }
        this.facing = facing;
        this.configBuilder = configBuilder;
        this.scaleType = scaleType;
        this.listener = new CompositeCameraListener();
        this.listener.addListener(cameraListener);
        this.previewCallbacks = new ArrayList<>();
        if (previewCallback != null) {
            this.previewCallbacks.add(previewCallback);
        }
        //记住cameraConfig
        addCameraListener(new CameraListenerAdapter() {
            @Override
            public void onCameraReady(CameraDevice cameraDevice, CameraHandle cameraHandle,
                    CameraConfig cameraConfig) {
                CameraController.this.cameraConfig = cameraHandle.getConfig();
                ready.countDown();
            }
        });
    }

    /**
     * Return true if the camera has been opened.
     */
    public boolean isOpened() {
        return opened;
    }

    /**
     * Add a camera listener to your camera controller.
     *
     * @param cameraListener
     * @return this controller.
     */
    public CameraController addCameraListener(CameraListener cameraListener) {
        listener.addListener(cameraListener);
        return this;
    }

    /**
     * Remove a camera listener from your camera controller.
     *
     * @param cameraListener
     * @return this controller.
     */
    public CameraController removeCameraListener(CameraListener cameraListener) {
        listener.removeListener(cameraListener);
        return this;
    }

    /**
     * Stops the preview callback, then stops the camera on the camera thread.
     */
    public void closeCamera() {
        // The callback stop is submitted first, so on the single thread frame delivery ends before
        // stopCamera runs.
        stopPreviewCallback();
        executor.submit(new Runnable() {
            @Override
            public void run() {
                stopCamera();
            }
        });
    }

    public void openCamera() {
        executor.submit(new Runnable() {
            @Override
            public void run() {
                CameraLog.info("WeCamera", "execute start camera task.");

                CameraHandle cameraHandle = device.open(facing);
                // A failed open reports fatal error code 1 and returns with opened still false, so
                // no listener is notified and a later stopCamera only logs.
                if (cameraHandle == null) {
                    CameraErrorHandler.report(
                            CameraException.ofFatal(1, "get camera failed.",
                                    null));
                    return;
                } else {
                    CameraController.this.cameraHandle = cameraHandle;
                    opened = true;
                }

                CameraConfig config = device.buildConfig(configBuilder);

                final int screenRotation = OrientationCalculator.getDisplayRotation(context);

                device.setScreenOrientation(configBuilder.getDisplayOrientationCalculator(), screenRotation);
                PreviewParams preParams = device.getParams();

                // Preview parameters are placed on the config before onCameraReady, so listeners
                // receive them.
                config.setPreviewParams(preParams);
                listener.onCameraReady(device, cameraHandle, config);
                if (cameraView != null) {
                    cameraView.setScaleType(scaleType);
                }

                preview = device.getPreview();

                // Frame delivery starts only when there is at least one callback; the flag lets
                // stopPreviewCallback know there is something to stop.
                if (previewCallbacks.size() > 0) {
                    for (int i = 0; i < previewCallbacks.size(); i++) {
                        preview.setFrameCallback(previewCallbacks.get(i));
                    }
                    preview.start();
                    previewCallbackActive = true;
                }

                // If the view refuses to attach, the preview is not started and onOpen is not
                // sent, but opened stays true, so closeCamera still releases the device.
                if (cameraView == null || cameraView.attach(device)) {
                    listener.onAttach(cameraView, config, preParams, cameraHandle);
                    //start preview before opening camera callback
                    device.startPreview();
                    listener.onOpen(device);
                } else {
                    CameraLog.warn("WeCamera", "attachCameraView result=false");
                }
            }
        });
    }

    /**
     * Public and not queued, so a direct call runs on the caller's thread; closeCamera runs it on
     * the camera thread instead. Any call while not opened, such as a second close, only logs.
     */
    public void stopCamera() {
        if (!opened) {
            CameraLog.info("WeCamera", "camera has stopped");
            return;
        }
        CameraLog.info("WeCamera", "execute stop camera task.");

        // onClose fires while the device is still previewing; opened is cleared before close() so
        // isOpened reports false during teardown.
        listener.onClose(device);

        device.stopPreview();
        opened = false;
        device.close();
        listener.onStop();
        if (replicable != null) {
            replicable.copy();
            replicable = null;
        }
    }

    public void stopPreviewCallback() {
        executor.submit(new Runnable() {
            @Override
            public void run() {
                CameraLog.info("WeCamera", "execute stop preview callback task.");
                // The checks run when the task executes, so a stop queued before an open task has
                // run does nothing.
                if (isOpened() && previewCallbackActive && preview != null) {
                    CameraLog.warn("WeCamera", "stop Preview Callback");
                    previewCallbackActive = false;
                    preview.stop();
                }
            }
        });
    }


    /**
     * Updates the camera parameters on the camera thread.
     */
    public void updateParameters(final UpdateRequest parameters) {
        executor.submit(new Runnable() {
            @Override
            public void run() {
                CameraLog.info("WeCamera", "execute update parameter task.");
                // Builds the config from the request's builder and reports it to listeners through
                // onPreview with the device's current parameters.
                CameraConfig config = device.buildConfig(parameters.getConfigBuilder());
                listener.onPreview(device.getParams(), cameraHandle, config);
            }
        });
    }
}
