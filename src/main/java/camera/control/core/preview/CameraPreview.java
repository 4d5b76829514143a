/*
 * Lets callers register a FrameCallback and start or stop frame delivery.
 */
package camera.control.core.preview;

public interface CameraPreview {
    void setFrameCallback(FrameCallback callback);

    void start();

    void stop();
}
