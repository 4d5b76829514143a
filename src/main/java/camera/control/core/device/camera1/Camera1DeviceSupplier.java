/*
 * Returns a new Camera1Device on every get call, so callers never share a device.
 */
package camera.control.core.device.camera1;

import camera.control.core.device.CameraDevice;
import camera.control.core.device.DeviceSupplier;

public class Camera1DeviceSupplier implements DeviceSupplier {
    @Override
    public CameraDevice get() {
        return new Camera1Device();
    }
}
