package live.alist.mpv

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class MainActivityExternalSyntheticLambda5 : ActivityResultCallback<Any?> {

    /**
     * A result that is not an ActivityResult throws ClassCastException.
     */
    override fun onActivityResult(value: Any?) {
        MainActivity.activityResultLambda(value as ActivityResult)
    }
}
