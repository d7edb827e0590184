package live.alist.mpv

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class MediaAccessResultCallback : ActivityResultCallback<Any?> {

    /**
     * A result that is not an ActivityResult throws ClassCastException.
     */
    override fun onActivityResult(value: Any?) {
        MainActivity.onMediaAccessResult(value as ActivityResult)
    }
}
