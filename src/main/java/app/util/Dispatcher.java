package app.util;

import java.util.List;

import value.PropertyCallback;

public interface Dispatcher {
    public <T> void submit(T property, PropertyCallback<T> callback);
    public void route(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPath);
}
