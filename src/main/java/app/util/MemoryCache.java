package app.util;

import cache.BoundedCache;
import model.Composition;

public class MemoryCache {
    private static final MemoryCache INSTANCE = new MemoryCache();
    private final BoundedCache<String, Composition> cache;

    MemoryCache() {
        this.cache = new BoundedCache<>(20);
    }

    public static MemoryCache getInstance() {
        return INSTANCE;
    }

    public Composition getEntry(String key) {
        if (key == null) {
            return null;
        }
        return this.cache.get(key);
    }

    public void putEntry(String key, Composition composition) {
        if (key == null) {
            return;
        }
        this.cache.put(key, composition);
    }
}
