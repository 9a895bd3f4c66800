/*
 * Immutable record of one recording file, with its display name, duration and date as ready-made
 * strings. It does not override equals, so sets such as the list adapter's selection compare
 * instances by identity.
 */
package model;

import java.io.File;

public class RecordingModel {
    private final File file;
    private final String name;
    private final String duration;
    private final String date;

    public RecordingModel(File file, String name, String duration, String date) {
        this.file = file;
        this.name = name;
        this.duration = duration;
        this.date = date;
    }

    public File getFile() {
        return file;
    }

    public String getName() {
        return name;
    }

    public String getDuration() {
        return duration;
    }

    public String getDate() {
        return date;
    }
}
