package live.alist.mpv.utils.permission

import android.app.Activity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest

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
}
