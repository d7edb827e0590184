/*
 * Walks a Context's chain of ContextWrapper base contexts until it reaches an Activity, returning
 * null if the chain ends first.
 */
package live.alist.mpv.musicml.ui.ext

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

fun Context.findActivity(): Activity? {
    var currentContext = this
    while (currentContext is ContextWrapper) {
        if (currentContext is Activity) {
            return currentContext
        }
        currentContext = currentContext.baseContext
    }
    return null
}
