package lib.camera.core.wecamera.frame.sink;

/**
 * Receiver of processed frames; the controller only carries it.
 */
public interface FrameSink {
}
