/*
 * Forwards the current text and file name to the activity's copyToClipboard; null text throws
 * here.
 */
package live.alist.mpv.ui.mediainfo

import androidx.compose.runtime.MutableState

internal suspend fun copyMediaInfoText(
    activity: MediaInfoActivity,
    textContent: MutableState<String?>,
    fileName: MutableState<String>,
) {
    activity.copyToClipboard(
        textContent.value!!,
        fileName.value
    )
}
