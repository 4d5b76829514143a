/*
 * Receives PreviewFrame objects passed to onFrame by a preview source.
 */
package camera.control.core.preview;

public interface FrameCallback {
    void onFrame(PreviewFrame frame);
}
