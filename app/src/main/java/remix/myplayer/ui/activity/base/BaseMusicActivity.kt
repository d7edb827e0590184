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
import remix.myplayer.util.PermissionUtil

/**
 * Activity that binds the music service and hands its events to its listeners: the connection
 * and changes of the media store. The listeners are kept until the activity is destroyed.
 */
open class BaseMusicActivity : ComponentActivity() {
    private companion object {
        // Music activities currently bound to the service
        var boundCount = 0
    }

    private val serviceEventListeners = mutableListOf<MusicEventCallback>()
    private var hasPermission = false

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
        boundCount++
        contentResolver.registerContentObserver(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, true, mediaStoreObserver
        )
        hasPermission = PermissionUtil.hasNecessaryPermission()
    }

    /** A storage permission granted or taken back while away (e.g. in the system settings) is told to the listeners. */
    override fun onResume() {
        super.onResume()
        val has = PermissionUtil.hasNecessaryPermission()
        if (has != hasPermission) {
            hasPermission = has
            serviceEventListeners.toList().forEach { it.onPermissionChanged(has) }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        contentResolver.unregisterContentObserver(mediaStoreObserver)
        unbindService(serviceConnection)
        if (--boundCount == 0) MusicServiceRemote.service = null
        serviceEventListeners.clear()
    }
}
