/*
 * Resolves a named folder under the app's external media directory on the primary emulated
 * storage, creating the folder when it is missing. getMediaFile then builds a file path inside
 * that folder. Any failure while resolving leaves the result null rather than propagating.
 */
package app.settings;

import android.content.Context;

import java.io.File;

public class MediaDirectoryHelper {
    private Context context;
    String packageName;

    public MediaDirectoryHelper(Context context) {
        this.context = context;
        this.packageName = context.getPackageName();
    }

    public File getMediaDir(String folderName) {
        File file = null;
        try {
            // look for the media dir that lives on the primary emulated storage
            int i = 0;
            // The loop stops at the first media dir whose absolute path starts with the fixed
            // prefix. If none matches, i ends equal to the array length.
            for (; i < this.context.getExternalMediaDirs().length; i++) {
                if (this.context.getExternalMediaDirs()[i].getAbsolutePath().startsWith("/storage/emulated/0/Android/media/")) {
                    break;
                }
            }
            // When no entry matched, this test fails and file stays null.
            if (i != this.context.getExternalMediaDirs().length) {
                file = new File(this.context.getExternalMediaDirs()[i], folderName);
                if (!file.exists()) {
                    // mkdirs also creates any missing parent directories. Its boolean result is
                    // not checked, so the returned File may still not exist.
                    file.mkdirs();
                }
            }
        } catch (Exception ignored) {
            // storage not accessible; return whatever was resolved so far
        }
        return file;
    }

    public File getMediaFile(String folderName, String fileName) {
        // If getMediaDir returns null, new File(null, fileName) behaves like new File(fileName)
        // and yields a relative path.
        return new File(getMediaDir(folderName), fileName);
    }
}
