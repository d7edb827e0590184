/*
 * STAND-IN for a Google Cast receiver device and the Cast session that reaches it. The real session
 * (CastContext, SessionManager, RemoteMediaClient) needs Google Play services' cast module, which
 * this host lacks. One device; it records each load request it gets (the stream URL and title are
 * in its MediaInfo) and keeps the transport state the controller asks for. Nothing is played.
 */
package com.welsavo.app.cast

import com.google.android.gms.cast.MediaLoadRequestData

object StandInCastReceiver {
    const val id = "stand-in-receiver"
    const val name = "Living Room TV"
    const val description = "Cast receiver"

    var isConnected = false
        private set
    /** Every load request received, oldest first. */
    val loads = mutableListOf<MediaLoadRequestData>()
    /** The request playing now; null when nothing is loaded. */
    var media: MediaLoadRequestData? = null
        private set
    var isPlaying = false
        private set
    var positionMs = 0L
        private set

    fun connect() {
        isConnected = true
    }

    fun disconnect() {
        stop()
        isConnected = false
    }

    fun load(request: MediaLoadRequestData) {
        check(isConnected) { "Not connected" }
        loads += request
        media = request
        positionMs = request.currentTime
        isPlaying = request.autoplay == true
    }

    fun play() {
        isPlaying = media != null
    }

    fun pause() {
        isPlaying = false
    }

    fun seek(positionMs: Long) {
        if (media != null) this.positionMs = positionMs
    }

    fun stop() {
        media = null
        isPlaying = false
        positionMs = 0L
    }
}
