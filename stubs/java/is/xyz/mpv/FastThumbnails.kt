// Stand-in for is.xyz.mpv.FastThumbnails of the native mpv library (libmpv over JNI), which
// cannot be built here. Only the member the app calls: initialize(context), from App.onCreate.
package `is`.xyz.mpv

import android.content.Context

object FastThumbnails {
    private var appContext: Context? = null

    /** Keeps the application context; the native thumbnailer would start here. */
    fun initialize(context: Context) {
        appContext = context.applicationContext
    }
}
