package com.obterel.upnpcast.internal.core

import android.util.Log
import com.obterel.upnpcast.internal.discovery.RemoteDevice
import com.obterel.upnpcast.internal.media.DlnaMediaController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Picks a renderer and plays media on it. */
object CoreManager {
    internal val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** The first device that offers AVTransport, else the first device. */
    fun selectBestDevice(devices: List<*>): RemoteDevice {
        val renderers = devices.filterIsInstance<RemoteDevice>()
        return renderers.firstOrNull { it.hasService("AVTransport") } ?: renderers.first()
    }

    /** Plays [url] on [device]; [complete] runs on the main thread with the outcome. */
    fun connectAndPlay(device: RemoteDevice, url: String, title: String, complete: (Boolean) -> Unit) {
        scope.launch {
            val success = try {
                DlnaMediaController.getController(device).playMediaDirect(url, title)
            } catch (e: Exception) {
                Log.e("CoreManager", "Failed to play media: ${e.message}")
                false
            }
            withContext(Dispatchers.Main) { complete(success) }
        }
    }
}
