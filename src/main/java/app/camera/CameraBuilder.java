/*
 * Gathers camera settings, each with a default, and turns them into a CameraController. Every
 * setter returns the builder so calls can be chained. Most setters ignore null and keep the
 * previous value; setFacing turns null into FRONT instead. build copies the selectors, zoom,
 * parameter list and orientation calculator into a new ConfigBuilder, then passes it to the
 * controller together with the device supplier, view, facing, scale type, listener, frame callback
 * and frame sink. The error listener and the log interceptor are not stored on the builder; they
 * are installed globally as soon as they are set.
 */
package app.camera;

import camera.control.core.device.CameraDeviceFactory;
import camera.control.core.device.DeviceSupplier;
import lib.camera.core.wecamera.frame.sink.FrameSink;
import camera.control.core.log.CameraLog;
import camera.control.core.preview.FrameCallback;

import android.content.Context;

import com.webank.mbank.wecamera.config.CameraParameter;
import com.webank.mbank.wecamera.config.ConfigBuilder;
import com.webank.mbank.wecamera.config.DisplayOrientationCalculator;
import com.webank.mbank.wecamera.config.OooOO0o.DefaultSelectors;
import com.webank.mbank.wecamera.config.OooOO0o.FlashModes;
import com.webank.mbank.wecamera.config.OooOO0o.Selectors;
import com.webank.mbank.wecamera.config.Selector;
import com.webank.mbank.wecamera.config.feature.CameraFacing;
import com.webank.mbank.wecamera.config.feature.PreviewSize;
import com.webank.mbank.wecamera.config.feature.ScaleType;
import com.webank.mbank.wecamera.config.feature.Size;
import com.webank.mbank.wecamera.error.CameraErrorHandler;
import com.webank.mbank.wecamera.error.CameraErrorListener;
import com.webank.mbank.wecamera.view.CameraView;

import java.util.ArrayList;
import java.util.List;

/**
 * Camera builder.
 * <p>
 * Please note that this class is not thread safe.
 */
public class CameraBuilder {

    private Context context;

    /**
     * The controller calls get() on this supplier once, in its constructor, to obtain its device.
     */
    private DeviceSupplier frameProcessor;

    private CameraView cameraView;

    private FrameSink frameSink;

    private ScaleType scaleType;

    private CameraFacing facing;

    private CameraListener listener;

    private FrameCallback previewCallback;

    private Selector<String> flashModeSelector;

    private DisplayOrientationCalculator displayOrientationCalculator;

    private Selector<String> previewFormatSelector;

    private Selector<Size> exposureSelector;

    private Selector<Size> pictureSizeSelector;

    private Selector<Size> focusSelector;

    /**
     * Has no default, so it stays null unless setPreviewSizeSelector is given a non-null value.
     */
    private Selector<PreviewSize> previewSizeSelector;

    private float zoom;

    /**
     * Holds parameters in the order they were first added, without duplicates.
     */
    private List<CameraParameter> parameters;

    public CameraBuilder(Context context) {
        this.frameProcessor = CameraDeviceFactory.createSupplier();
        this.scaleType = ScaleType.CROP_CENTER;
        this.facing = CameraFacing.BACK;
        this.previewCallback = null;

        // Preview format candidates go to firstSupported in this order, from yuv420sp down to
        // rgb565.
        this.previewFormatSelector = Selectors.firstSupported(
                Selectors.yuv420sp(),
                Selectors.yuv420p(),
                Selectors.yuv422iYuyv(),
                Selectors.rgb565());

        // Flash candidates are given in the order off, auto, torch.
        this.flashModeSelector = Selectors.firstSupported(
                FlashModes.off(),
                FlashModes.auto(),
                FlashModes.torch());

        this.exposureSelector = DefaultSelectors.first();

        this.focusSelector = DefaultSelectors.first();

        this.pictureSizeSelector = DefaultSelectors.first();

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
    public CameraBuilder addParameter(CameraParameter parameter) {
        // A null parameter is ignored, and so is one already in the list by equals.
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

        // Each build uses a new ConfigBuilder, but the supplier and the parameter list are shared
        // by every controller this builder creates.
        ConfigBuilder configBuilder = new ConfigBuilder();

        configBuilder.setExposureSelector(this.exposureSelector);
        configBuilder.setFocusSelector(this.focusSelector);
        configBuilder.setPictureSizeSelector(this.pictureSizeSelector);
        configBuilder.setPreviewFormatSelector(this.previewFormatSelector);
        configBuilder.setFlashModeSelector(this.flashModeSelector);
        configBuilder.setPreviewSizeSelector(this.previewSizeSelector);
        configBuilder.setZoom(this.zoom);
        configBuilder.setParameters(this.parameters);
        configBuilder.setDisplayOrientationCalculator(this.displayOrientationCalculator);

        return new CameraController(context, frameProcessor, cameraView, facing, configBuilder, scaleType, listener,
                previewCallback, frameSink);
    }

    /**
     * Sets a global listener on CameraErrorHandler straight away instead of at build, so it
     * affects all controllers; null leaves the current listener in place.
     */
    public CameraBuilder setErrorListener(CameraErrorListener errorListener) {
        if (errorListener != null) {
            CameraErrorHandler.setListener(errorListener);
        }
        return this;
    }

    public CameraBuilder setFacing(CameraFacing facing) {
        // Null selects FRONT, even though the default set in the constructor is BACK.
        this.facing = facing == null ? CameraFacing.FRONT : facing;
        return this;
    }

    public CameraBuilder setPreviewSizeSelector(
            Selector<PreviewSize> previewSizeSelector) {
        if (previewSizeSelector != null) {
            this.previewSizeSelector = previewSizeSelector;
        }
        return this;
    }

    public CameraBuilder setFlashModeSelector(
            Selector<String> flashModeSelector) {
        if (flashModeSelector != null) {
            this.flashModeSelector = flashModeSelector;
        }
        return this;
    }

    /**
     * Without a view, the controller skips attaching and goes on straight to onAttach and
     * startPreview.
     */
    public CameraBuilder setCameraView(CameraView cameraView) {
        if (cameraView != null) {
            this.cameraView = cameraView;
        }
        return this;
    }

    /**
     * Installs the interceptor on CameraLog globally and at once; null keeps the current one.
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
            Selector<Size> exposureSelector) {
        if (exposureSelector != null) {
            this.exposureSelector = exposureSelector;
        }
        return this;
    }

    public CameraBuilder setFrameProcessor(DeviceSupplier frameProcessor) {
        if (frameProcessor != null) {
            this.frameProcessor = frameProcessor;
        }
        return this;
    }
}
