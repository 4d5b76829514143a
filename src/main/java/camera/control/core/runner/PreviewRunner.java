package camera.control.core.runner;

/**
 * A running preview task that can be cancelled.
 */
public interface PreviewRunner {
    void cancel();
}
