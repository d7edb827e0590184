/*
 * Exposes a two-argument call that forwards the captured activity and message: classId 0 calls
 * contentRoot, and any other value calls contentBody.
 */
package live.alist.mpv.presentation.crash

import androidx.compose.runtime.Composer

internal class CrashActivityLambda1(val activity: CrashActivity, val message: String, val classId: Int) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = when (this.classId) {
        0 -> {
            // The casts throw ClassCastException unless p1 is a Composer and p2 an Int.
            CrashActivity.contentRoot(this.activity, this.message, p1 as Composer, p2 as Int)
        }
        else -> {
            CrashActivity.contentBody(this.activity, this.message, p1 as Composer, p2 as Int)
        }
    }
}
