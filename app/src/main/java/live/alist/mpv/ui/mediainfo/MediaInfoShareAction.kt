/*
 * Passes the current text, file name and URI from state holders to shareMediaInfo; textContent
 * must be non-null or this throws.
 */
package live.alist.mpv.ui.mediainfo

import android.net.Uri
import androidx.compose.runtime.MutableState

internal suspend fun shareMediaInfoAction(
    activity: MediaInfoActivity,
    textContent: MutableState<String?>,
    fileName: MutableState<String>,
    fileUri: MutableState<Uri?>,
) {
    activity.shareMediaInfo(
        textContent.value!!,
        fileName.value,
        fileUri.value
    )
}
