/*
 * Passes each media-access request result to MainActivity.onMediaAccessResult, which hands its
 * result code to PermissionUtils.
 */
package live.alist.mpv

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class MediaAccessResultCallback : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        MainActivity.onMediaAccessResult(result)
    }
}
