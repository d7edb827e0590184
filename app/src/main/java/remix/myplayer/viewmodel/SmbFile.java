/*
 * Immutable value for one SMB listing entry, a file or directory with its path, size and
 * modification time, compared by value and able to tell common audio files by extension.
 */
package remix.myplayer.viewmodel;

import java.util.Locale;

public final class SmbFile {
    public final String name;
    public final String path;
    public final boolean isDirectory;
    public final long size;
    public final long lastModified;

    public SmbFile(String name, boolean isDirectory, String path, long size, long lastModified) {
        this.name = name;
        this.isDirectory = isDirectory;
        this.path = path;
        this.size = size;
        this.lastModified = lastModified;
    }

    /**
     * Matches only on the name's suffix, lowercased with Locale.ROOT so the result does not change
     * with device locale; e.g. "Song.FLAC" becomes "song.flac" and matches, while "song.aac"
     * matches none of the five suffixes and gives false.
     */
    public boolean isAudio() {
        String lower = name.toLowerCase(Locale.ROOT);
        return lower.endsWith(".mp3")
                || lower.endsWith(".flac")
                || lower.endsWith(".wav")
                || lower.endsWith(".m4a")
                || lower.endsWith(".ogg");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SmbFile)) return false;
        SmbFile smbFile = (SmbFile) o;
        // All five fields must match; name and path are compared with equals, so both are expected
        // to be non-null.
        return isDirectory == smbFile.isDirectory &&
                size == smbFile.size &&
                lastModified == smbFile.lastModified &&
                name.equals(smbFile.name) &&
                path.equals(smbFile.path);
    }

    @Override
    public int hashCode() {
        // Folds the same five fields as equals with the usual 31-multiplier scheme, so equal
        // objects always hash alike; Long.hashCode reduces each 64-bit value to an int.
        int result = name.hashCode();
        result = 31 * result + Boolean.hashCode(isDirectory);
        result = 31 * result + path.hashCode();
        result = 31 * result + Long.hashCode(size);
        result = 31 * result + Long.hashCode(lastModified);
        return result;
    }

    @Override
    public String toString() {
        return "SmbFile(name=" + name + ", isDirectory=" + isDirectory + ", path=" + path + ", size=" + size + ", lastModified=" + lastModified + ")";
    }
}
