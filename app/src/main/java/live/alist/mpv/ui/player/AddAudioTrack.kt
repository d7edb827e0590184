/*
 * Adds an external audio file to mpv: the URI is resolved to a raw path, then loaded with
 * audio-add. Each outcome shows a toast on the main thread. An invalid URI and a thrown error get
 * different messages, and errors are also logged.
 */
package live.alist.mpv.ui.player

import android.net.Uri
import android.util.Log
import `is`.xyz.mpv.MPVLib
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PlayerViewModel.addAudioTrack(uri: Uri) {
    runCatching {
        val rawAudioPath = resolveUri(uri, host.context)
        if (rawAudioPath != null) {
            // The cached flag lets mpv reuse a track already added from the same path instead of
            // adding it again.
            MPVLib.command("audio-add", rawAudioPath, "cached")
            withContext(Dispatchers.Main) {
                showToast("Audio track added")
            }
        } else {
            withContext(Dispatchers.Main) {
                showToast(
                    "Failed to load audio file: Invalid URI"
                )
            }
        }
    }.onFailure { e ->
        withContext(Dispatchers.Main) {
            showToast(
                "Failed to load audio: " + e.message
            )
        }
        Log.e("PlayerViewModel", "Error adding audio", e)
    }
}
