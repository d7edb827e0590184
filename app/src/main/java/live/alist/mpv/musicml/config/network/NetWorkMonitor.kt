package live.alist.mpv.musicml.config.network

import android.content.Context

/**
 * Watches which kind of network (mobile or Wi-Fi) the device is on, for the streaming quality.
 */
class NetWorkMonitor(private val context: Context)
