package live.alist.mpv.utils.permission

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import live.alist.mpv.domain.media.model.Video

/**
 * Holds the activity's launcher for MediaStore write/delete requests and hands each result to the
 * callbacks of the request that is waiting (requestDeleteAccess, requestWriteAccess).
 */
object PermissionUtils {
    var mediaRequestLauncher: ActivityResultLauncher<IntentSenderRequest>? = null
        private set

    var resultOkCallback: (() -> Unit)? = null

    var resultCancelledCallback: (() -> Unit)? = null

    fun setMediaAccessLauncher(launcher: ActivityResultLauncher<IntentSenderRequest>) {
        mediaRequestLauncher = launcher
    }

    /** Each callback pair answers one request, so both are cleared before one runs. */
    fun handleMediaAccessResult(resultCode: Int) {
        val onOk = resultOkCallback
        val onCancelled = resultCancelledCallback
        resultOkCallback = null
        resultCancelledCallback = null
        if (resultCode == Activity.RESULT_OK) onOk?.invoke() else onCancelled?.invoke()
    }

    /** Asks the user (system dialog) to let the app delete [uris]; false when refused. */
    suspend fun requestDeleteAccess(context: Context, uris: List<Uri>): Boolean =
        live.alist.mpv.utils.permission.requestDeleteAccess(context, uris)

    /** Deleting videos' files, and the history and playback states kept for them. */
    object StorageOps {
        /** Returns (deleted, failed). */
        suspend fun deleteVideos(videos: List<Video>, context: Context): Pair<Int, Int> = deleteVideosBody(videos, context)

        suspend fun deleteVideosDirectly(videos: List<Video>): Pair<Int, Int> = deleteVideosDirectlyBody(videos)

        suspend fun deleteVideosScoped(videos: List<Video>, context: Context): Pair<Int, Int> = deleteVideosScopedBody(videos, context)
    }
}
