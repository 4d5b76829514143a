package camera.control.core.device;

/**
 * getCamera returns Object, so each implementation chooses its own camera type.
 */
public interface CameraHandle {
    Object getCamera();
    com.webank.mbank.wecamera.config.OooO0OO getConfig();
}
