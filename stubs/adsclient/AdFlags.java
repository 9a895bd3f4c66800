// Stand-in for Google Mobile Ads' flag store (the ads SDK is not served here): flags are plain
// settings, false until set.
package adsclient;

import java.util.concurrent.ConcurrentHashMap;

public final class AdFlags {
    private static final AdFlags INSTANCE = new AdFlags();
    private final ConcurrentHashMap<String, Object> flags = new ConcurrentHashMap<>();

    public static AdFlags getInstance() {
        return INSTANCE;
    }

    public Object getFlag(String name) {
        return flags.getOrDefault(name, Boolean.FALSE);
    }

    public void setFlag(String name, Object value) {
        flags.put(name, value);
    }
}
