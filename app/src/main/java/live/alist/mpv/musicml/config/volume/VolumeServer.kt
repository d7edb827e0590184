package live.alist.mpv.musicml.config.volume

import android.content.Context
import android.media.AudioManager

/**
 * Reads and sets the music stream volume.
 */
class VolumeServer {
    private var audioManager: AudioManager? = null

    fun createVolumeManager(context: Context) {
        audioManager = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
    }
}
