package remix.myplayer.ui.activity.base

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.database.ContentObserver
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.provider.MediaStore
import androidx.activity.ComponentActivity
import remix.myplayer.service.MusicEventCallback
import remix.myplayer.service.MusicService
import remix.myplayer.service.MusicServiceRemote

/**
 * Activity that binds the music service and hands its events to its listeners: the connection
 * and changes of the media store. The listeners are kept until the activity is destroyed.
 */
open class BaseMusicActivity : ComponentActivity() {
    private val serviceEventListeners = mutableListOf<MusicEventCallback>()

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            // A binder of another process or none (the service could not start) leaves it unbound
            val service = (binder as? MusicService.MusicBinder)?.service ?: return
            MusicServiceRemote.service = service
            serviceEventListeners.toList().forEach { it.onServiceConnected(service) }
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            MusicServiceRemote.service = null
            serviceEventListeners.toList().forEach { it.onServiceDisConnected() }
        }
    }

    private val mediaStoreObserver = object : ContentObserver(Handler(Looper.getMainLooper())) {
        override fun onChange(selfChange: Boolean) {
            serviceEventListeners.toList().forEach { it.onMediaStoreChanged() }
        }
    }

    fun addMusicServiceEventListener(listener: MusicEventCallback) {
        if (listener !in serviceEventListeners) {
            serviceEventListeners.add(listener)
            MusicServiceRemote.service?.let { listener.onServiceConnected(it) }
        }
    }

    fun addListener(listener: MusicEventCallback) = addMusicServiceEventListener(listener)

    fun removeListener(listener: MusicEventCallback) {
        serviceEventListeners.remove(listener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindService(Intent(this, MusicService::class.java), serviceConnection, Context.BIND_AUTO_CREATE)
        contentResolver.registerContentObserver(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, true, mediaStoreObserver
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        contentResolver.unregisterContentObserver(mediaStoreObserver)
        unbindService(serviceConnection)
        MusicServiceRemote.service = null
        serviceEventListeners.clear()
    }
}
