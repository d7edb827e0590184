/*
 * Suspends while the system MediaStore dialog asks the user to grant write access to the given
 * URIs. It resumes through the PermissionUtils result callbacks, or with false when no launcher is
 * set.
 */
package live.alist.mpv.utils.permission

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.IntentSenderRequest
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

internal suspend fun requestWriteAccess(context: Context, uris: List<Uri>): Boolean =
    suspendCancellableCoroutine { continuation ->
        val requestLauncher = PermissionUtils.mediaRequestLauncher

        if (requestLauncher == null) {
            continuation.resume(false)
        } else {
            // Setting these before launch means the result always finds a callback that resumes
            // this coroutine.
            PermissionUtils.resultOkCallback = { continuation.resume(true) }
            PermissionUtils.resultCancelledCallback = { continuation.resume(false) }

            val intent = MediaStore.createWriteRequest(context.contentResolver, uris)
            requestLauncher.launch(IntentSenderRequest.Builder(intent.intentSender).build())
        }
    }
