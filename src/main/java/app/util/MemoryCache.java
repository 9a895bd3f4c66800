/*
 * Process-wide cache of Lottie compositions keyed by string. Null keys are skipped on put and
 * yield null on get.
 */
package app.util;

import androidx.collection.LruCache;
import com.airbnb.lottie.LottieComposition;

public class MemoryCache {
    private static final MemoryCache INSTANCE = new MemoryCache();
    private final LruCache<String, LottieComposition> cache;

    MemoryCache() {
        // LruCache's default sizeOf counts each entry as 1, so this holds twenty compositions and
        // evicts the least recently used on overflow.
        this.cache = new LruCache<>(20);
    }

    public static MemoryCache getInstance() {
        return INSTANCE;
    }

    public LottieComposition getEntry(String key) {
        if (key == null) {
            return null;
        }
        return this.cache.get(key);
    }

    public void putEntry(String key, LottieComposition composition) {
        if (key == null) {
            return;
        }
        this.cache.put(key, composition);
    }
}
