/*
 * Single-method callback that takes one value of type T.
 */
package app.callback;

public interface Callback<T> {
    void execute(T t);
}
