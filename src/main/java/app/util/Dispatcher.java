/*
 * Contract that submits a Lottie property with its value callback, and routes a key path using a
 * depth and an accumulator list.
 */
package app.util;

import java.util.List;

import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;

public interface Dispatcher {
    public <T> void submit(T property, LottieValueCallback<T> callback);
    public void route(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPath);
}
