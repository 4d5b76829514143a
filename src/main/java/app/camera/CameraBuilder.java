package app.camera;

import camera.control.core.device.CameraDeviceFactory;
import camera.control.core.device.DeviceSupplier;
import lib.camera.core.wecamera.frame.sink.FrameSink;
import camera.control.core.log.CameraLog;
import camera.control.core.preview.FrameCallback;

import android.content.Context;

import com.webank.mbank.wecamera.config.OooOO0o.OooO0O0;
import com.webank.mbank.wecamera.config.OooO_2;
import com.webank.mbank.wecamera.config.feature.CameraFacing;
import com.webank.mbank.wecamera.config.feature.ScaleType;

import java.util.ArrayList;
import java.util.List;

/**
 * Camera builder.
 * <p>
 * Please note that this class is not thread safe.
 */
public class CameraBuilder {

    /**
     * Fields are copied into a new controller by build. A setter that replaces a field after build
     * does not reach a controller that was already built.
     */
    private Context context;

    private DeviceSupplier frameProcessor;

    private com.webank.mbank.wecamera.view.OooO00o cameraView;

    private FrameSink frameSink;

    private ScaleType scaleType;

    private CameraFacing facing;

    private CameraListener listener;

    private FrameCallback previewCallback;

    private com.webank.mbank.wecamera.config.OooOO0_2
            <String> flashModeSelector;

    private OooO_2 previewProcessor;

    private com.webank.mbank.wecamera.config.OooOO0_2
            <String> previewFormatSelector;

    private com.webank.mbank.wecamera.config.OooOO0_2
            <com.webank.mbank.wecamera.config.feature.OooO0O0> exposureSelector;

    private com.webank.mbank.wecamera.config.OooOO0_2
            <com.webank.mbank.wecamera.config.feature.OooO0O0> pictureSizeSelector;

    private com.webank.mbank.wecamera.config.OooOO0_2
            <com.webank.mbank.wecamera.config.feature.OooO0O0> focusSelector;

    private com.webank.mbank.wecamera.config.OooOO0_2
            <com.webank.mbank.wecamera.config.feature.OooO00o> previewSizeSelector;

    private float zoom;

    private List<com.webank.mbank.wecamera.config.OooO0o> parameters;

    /**
     * Defaults are the back camera, centre crop and zoom 0, with no preview callback. The
     * preview-size selector stays unset until setPreviewSizeSelector is called.
     */
    public CameraBuilder(Context context) {
        this.frameProcessor = CameraDeviceFactory.createSupplier();
        this.scaleType = ScaleType.CROP_CENTER;
        this.facing = CameraFacing.BACK;
        this.previewCallback = null;

        // Format and flash selectors start from fixed candidate lists. Exposure, focus and picture
        // size use the same default selector.
        this.previewFormatSelector = OooO0O0.OooO0O0(
                OooO0O0.OooO0o0(),
                OooO0O0.OooO00o(),
                OooO0O0.OooO0o(),
                OooO0O0.OooO0Oo());

        this.flashModeSelector = OooO0O0.OooO0O0(
                com.webank.mbank.wecamera.config.OooOO0o.OooO0OO.OooO0OO(),
                com.webank.mbank.wecamera.config.OooOO0o.OooO0OO.OooO00o(),
                com.webank.mbank.wecamera.config.OooOO0o.OooO0OO.OooO0o0());

        this.exposureSelector = com.webank.mbank.wecamera.config.OooOO0o.OooOO0_2.OooO00o();

        this.focusSelector = com.webank.mbank.wecamera.config.OooOO0o.OooOO0_2.OooO00o();

        this.pictureSizeSelector = com.webank.mbank.wecamera.config.OooOO0o.OooOO0_2.OooO00o();

        this.zoom = 0f;
        this.parameters = new ArrayList<>();

        this.context = context;
    }

    /**
     * Sets the preview callback.
     */
    public CameraBuilder setPreviewCallback(FrameCallback callback) {
        previewCallback = callback;
        return this;
    }

    /**
     * Add camera parameter.
     */
    public CameraBuilder addParameter(com.webank.mbank.wecamera.config.OooO0o parameter) {
        // Null parameters are ignored, and so are duplicates by equals, so each parameter is kept
        // once in order of first addition.
        if (parameter != null && !parameters.contains(parameter)) {
            parameters.add(parameter);
        }

        return this;
    }

    /**
     * Build {@link CameraController}
     */
    public CameraController build() {
        CameraLog.info("WeCamera", "wecamera version:v1.0.38");

        // Each build creates a new config builder from the current field values.
        com.webank.mbank.wecamera.config.OooO0O0 configBuilder = new com.webank.mbank.wecamera.config.OooO0O0();

        configBuilder.OooOOO0(this.exposureSelector);
        configBuilder.OooOO0O(this.focusSelector);
        configBuilder.OooOOOO(this.pictureSizeSelector);
        configBuilder.OooO0o0(this.previewFormatSelector);
        configBuilder.OooO0oO(this.flashModeSelector);
        configBuilder.OooO(this.previewSizeSelector);
        configBuilder.OooOOo(this.zoom);
        // The list is handed over as is, so parameters added after build may reach this builder.
        configBuilder.OooO00o(this.parameters);
        configBuilder.OooO0OO(this.previewProcessor);

        return new CameraController(context, frameProcessor, cameraView, facing, configBuilder, scaleType, listener,
                previewCallback, frameSink);
    }

    /**
     * The listener is not kept on this builder. It goes to a static method at once, and null is
     * ignored.
     */
    public CameraBuilder setErrorListener(com.webank.mbank.wecamera.error.OooO00o errorListener) {
        if (errorListener != null) {
            com.webank.mbank.wecamera.error.OooO0O0.OooO00o(errorListener);
        }
        return this;
    }

    public CameraBuilder setFacing(CameraFacing facing) {
        // Unlike the other setters, null does not keep the current value. It selects the front
        // camera, while the default is the back camera.
        this.facing = facing == null ? CameraFacing.FRONT : facing;
        return this;
    }

    public CameraBuilder setPreviewSizeSelector(
            com.webank.mbank.wecamera.config.OooOO0_2
                    <com.webank.mbank.wecamera.config.feature.OooO00o> previewSizeSelector) {
        // Null keeps the previous selector. The same rule holds for the other nullable setters
        // below.
        if (previewSizeSelector != null) {
            this.previewSizeSelector = previewSizeSelector;
        }
        return this;
    }

    public CameraBuilder setFlashModeSelector(
            com.webank.mbank.wecamera.config.OooOO0_2
                    <String> flashModeSelector) {
        if (flashModeSelector != null) {
            this.flashModeSelector = flashModeSelector;
        }
        return this;
    }

    public CameraBuilder setCameraView(com.webank.mbank.wecamera.view.OooO00o cameraView) {
        if (cameraView != null) {
            this.cameraView = cameraView;
        }
        return this;
    }

    /**
     * Like the error listener, this goes to static CameraLog state at once rather than being kept
     * on this builder.
     */
    public CameraBuilder setLogInterceptor(CameraLog.Interceptor interceptor) {
        if (interceptor != null) {
            CameraLog.setInterceptor(interceptor);
        }
        return this;
    }

    public CameraBuilder setScaleType(ScaleType scaleType) {
        if (scaleType != null) {
            this.scaleType = scaleType;
        }
        return this;
    }

    public CameraBuilder setExposureSelector(
            com.webank.mbank.wecamera.config.OooOO0_2
                    <com.webank.mbank.wecamera.config.feature.OooO0O0> exposureSelector) {
        if (exposureSelector != null) {
            this.exposureSelector = exposureSelector;
        }
        return this;
    }

    /**
     * The controller asks this supplier for exactly one device, in its constructor.
     */
    public CameraBuilder setFrameProcessor(DeviceSupplier frameProcessor) {
        if (frameProcessor != null) {
            this.frameProcessor = frameProcessor;
        }
        return this;
    }
}
