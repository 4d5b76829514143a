package camera.control.core.preview;

import com.webank.mbank.wecamera.config.feature.CameraFacing;
import com.webank.mbank.wecamera.config.feature.OooO0O0;

/**
 * Holds one preview frame's bytes and size. getData returns the array as it was passed in.
 */
public class PreviewFrame {
    private byte[] data;
    private OooO0O0 size;

    public PreviewFrame(OooO0O0 size, byte[] data, int bufferedFrames, int pendingSize, CameraFacing facing) {
        this.size = size;
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

    public OooO0O0 getSize() {
        return size;
    }
}
