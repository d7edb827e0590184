/*
 * Fills Compose state holders for a URI in two steps from MediaInfoOps: the structured data first,
 * then the full text report. A failed data lookup stores its message in error and stops early,
 * while a failed text step is ignored. isLoading is cleared on every path that finishes, including
 * thrown exceptions.
 */
package live.alist.mpv.ui.mediainfo

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import live.alist.mpv.utils.media.MediaInfoOps

@Suppress("LongParameterList")
internal suspend fun loadMediaInfo(
    context: Context,
    uri: Uri,
    fileName: MutableState<String>,
    mediaInfo: MutableState<MediaInfoOps.MediaInfoData?>,
    textContent: MutableState<String?>,
    fullMediaInfoText: MutableState<String>,
    isLoading: MutableState<Boolean>,
    error: MutableState<String>,
) {
    try {
        val resolvedName = fileName.value
        // fileName is read here and again for the text step, so both calls use the same name
        // unless it changes in between.
        val result = MediaInfoOps.getMediaInfo(context, uri, resolvedName)

        // Because fold is inline, the return in onFailure leaves loadMediaInfo itself, so the text
        // step never runs.
        result.fold(
            onSuccess = { data ->
                mediaInfo.value = data
            },
            onFailure = { throwable ->
                error.value = throwable.message ?: "Failed to load media information"
                isLoading.value = false
                return
            }
        )

        // Generate text output; a failure here leaves the text fields unchanged
        MediaInfoOps.generateTextOutput(context, uri, fileName.value).fold(
            onSuccess = { text ->
                textContent.value = text
                fullMediaInfoText.value = text
            },
            onFailure = { }
        )

        isLoading.value = false

    } catch (e: Exception) {
        // Catches exceptions thrown outside the Result wrappers; falls back to a generic message
        // when the exception has none.
        error.value = e.message ?: "Unknown error"
        isLoading.value = false
    }
}
