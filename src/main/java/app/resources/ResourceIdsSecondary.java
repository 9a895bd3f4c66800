/*
 * Holds two adjacent integer resource ids, both set in the static initializer.
 */
package app.resources;

public final class ResourceIdsSecondary {
    static {
        firstId = 2131099698;
        secondId = 2131099699;
    }

    public static final int firstId;
    public static final int secondId;
}
