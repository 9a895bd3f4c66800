/*
 * Holds one integer resource id as a constant set in the static initializer.
 */
package app.resources;

public final class ResourceIdsPrimary {
    static {
        primaryId = 2130968730;
    }

    public static final int primaryId;
}
