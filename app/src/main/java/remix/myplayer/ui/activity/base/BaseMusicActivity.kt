package remix.myplayer.ui.activity.base

import androidx.activity.ComponentActivity
import remix.myplayer.service.MusicEventCallback

/**
 * Activity that hands the music service's events to its listeners. The listeners are kept until
 * the activity is destroyed.
 */
open class BaseMusicActivity : ComponentActivity() {
    private val serviceEventListeners = mutableListOf<MusicEventCallback>()

    fun addMusicServiceEventListener(listener: MusicEventCallback) {
        if (listener !in serviceEventListeners) {
            serviceEventListeners.add(listener)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        serviceEventListeners.clear()
    }
}
