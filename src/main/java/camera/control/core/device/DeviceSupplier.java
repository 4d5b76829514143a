package camera.control.core.device;

/**
 * Supplies the camera device implementation.
 */
public interface DeviceSupplier {
    /**
     * Camera1DeviceSupplier returns a new device on every call.
     */
    CameraDevice get();
}
