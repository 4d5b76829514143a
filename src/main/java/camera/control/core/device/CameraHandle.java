/*
 * Exposes an opened camera object together with the values it supports.
 */
package camera.control.core.device;

import com.webank.mbank.wecamera.config.SupportedValues;

public interface CameraHandle {
    Object getCamera();
    SupportedValues getConfig();
}
