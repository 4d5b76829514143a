/*
 * Declares a copy method that returns another Replicable.
 */
package camera.control.core.geometry;

public interface Replicable {
    Replicable copy();
}
