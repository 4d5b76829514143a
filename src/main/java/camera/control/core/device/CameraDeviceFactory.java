/*
 * Returns a new Camera1DeviceSupplier on every call, so supplied devices use Camera1.
 */
package camera.control.core.device;

import camera.control.core.device.camera1.Camera1DeviceSupplier;

public class CameraDeviceFactory {
    public static DeviceSupplier createSupplier() {
        return new Camera1DeviceSupplier();
    }
}
