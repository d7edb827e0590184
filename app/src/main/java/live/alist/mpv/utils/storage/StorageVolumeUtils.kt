package live.alist.mpv.utils.storage

import android.os.Build
import android.os.storage.StorageVolume

/**
 * Storage volume helpers for the folder and file pickers.
 */
object StorageVolumeUtils {
    /** The volume's mount path, or null when it is not mounted (or the path can't be read). */
    fun getVolumePath(volume: StorageVolume): String? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            volume.directory?.absolutePath
        } else {
            runCatching { volume.javaClass.getMethod("getPath").invoke(volume) as String? }.getOrNull()
        }
}
