/*
 * Holds one integer resource id as a constant set in the static initializer.
 */
package app.resources;

public final class ResourceIdsTertiary {
    static {
        tertiaryId = 2131951886;
    }

    public static final int tertiaryId;
}
