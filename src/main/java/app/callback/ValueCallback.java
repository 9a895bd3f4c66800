/*
 * Single-method callback that receives a value of type T through setValue.
 */
package app.callback;

public interface ValueCallback<T> {
    void setValue(T value);
}
