/*
 * Wraps the raw bytes of one preview frame together with its Size. The getters return the stored
 * references, so the same byte array is visible to all holders.
 */
package camera.control.core.preview;

import com.webank.mbank.wecamera.config.feature.CameraFacing;
import com.webank.mbank.wecamera.config.feature.Size;

public class PreviewFrame {
    private byte[] data;
    private Size size;

    public PreviewFrame(Size size, byte[] data, int bufferedFrames, int pendingSize, CameraFacing facing) {
        this.size = size;
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

    public Size getSize() {
        return size;
    }
}
