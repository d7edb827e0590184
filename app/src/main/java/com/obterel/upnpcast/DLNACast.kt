package com.obterel.upnpcast

import android.util.Log
import com.obterel.upnpcast.internal.core.CoreManager
import com.obterel.upnpcast.internal.discovery.DeviceDescriptionParser
import com.obterel.upnpcast.internal.discovery.RemoteDevice
import com.obterel.upnpcast.internal.discovery.SsdpSearch
import com.obterel.upnpcast.internal.localcast.LocalFileServer
import com.obterel.upnpcast.internal.media.DlnaMediaController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.net.InetSocketAddress

/**
 * DLNA cast: finds media renderers on the network (SSDP) and plays a URL on one, or a local file
 * lent to it by an embedded HTTP server. Callbacks run on the main thread.
 */
object DLNACast {
    /** Where SSDP searches are sent: the UPnP multicast group unless a setting points it elsewhere. */
    @Volatile
    var ssdpAddress: InetSocketAddress = InetSocketAddress("239.255.255.250", 1900)

    /** A video of the device's library, offered for local casting. */
    data class LocalVideo(
        val id: String,
        val duration: Long,
        val title: String,
        val filePath: String,
        val durationText: String,
        val sizeText: String,
    )

    /** Searches for renderers for [timeoutMs] and hands over those whose description could be read. */
    fun search(timeoutMs: Long = 3000, onDevicesFound: (List<RemoteDevice>) -> Unit) {
        CoreManager.scope.launch {
            val devices = try {
                SsdpSearch.search(ssdpAddress, timeoutMs).mapNotNull { location ->
                    DeviceDescriptionParser.parseDeviceDescription(location)?.let { RemoteDevice(location, it) }
                }
            } catch (e: Exception) {
                Log.e("DLNACast", "Device search failed: ${e.message}")
                emptyList()
            }
            withContext(Dispatchers.Main) { onDevicesFound(devices) }
        }
    }

    /** Searches, then plays [url] on the best renderer found; false when none answers or it refuses. */
    fun cast(url: String, title: String?, complete: (Boolean) -> Unit) {
        search { devices ->
            if (devices.isNotEmpty()) {
                CoreManager.connectAndPlay(CoreManager.selectBestDevice(devices), url, title ?: "Media", complete)
            } else {
                Log.w("CoreManager", "No devices found after search")
                complete(false)
            }
        }
    }

    fun castToDevice(device: RemoteDevice, url: String, title: String?, complete: (Boolean) -> Unit) =
        CoreManager.connectAndPlay(device, url, title ?: "Media", complete)

    /** Plays the file at [filePath] on [device] through the embedded HTTP server; [callback] gets the outcome and a message. */
    fun castLocalFile(device: RemoteDevice, filePath: String, title: String?, callback: (Boolean, String) -> Unit) {
        CoreManager.scope.launch {
            val file = File(filePath)
            if (!file.exists()) return@launch report(callback, "File not found: $filePath")
            if (!file.canRead()) return@launch report(callback, "File cannot be read, please check permissions: $filePath")
            val url = try {
                LocalFileServer.serve(file)
            } catch (e: Exception) {
                return@launch report(callback, "Failed to start file server: ${e.message}")
            }
            try {
                val played = DlnaMediaController.getController(device).playMediaDirect(url, title ?: file.name)
                withContext(Dispatchers.Main) {
                    callback(played, if (played) url else "Failed to cast to device: ${device.name}")
                }
            } catch (e: Exception) {
                report(callback, "Local file casting failed: ${e.message}")
            }
        }
    }

    /** Stops playback on [device]. */
    fun stop(device: RemoteDevice, complete: (Boolean) -> Unit) {
        CoreManager.scope.launch {
            val stopped = runCatching { DlnaMediaController.getController(device).stop() }.getOrDefault(false)
            withContext(Dispatchers.Main) { complete(stopped) }
        }
    }

    private suspend fun report(callback: (Boolean, String) -> Unit, message: String) =
        withContext(Dispatchers.Main) { callback(false, message) }
}
