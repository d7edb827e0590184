/*
 * Holds the activity, message, modifier and two Int values so that a later two-argument call can
 * pass them on to a CrashActivity function. A classId of 0 selects recomposeCrashScreen, and any
 * other value selects recomposeCrashContent. The Composer and the final Int come from the call
 * itself.
 */
package live.alist.mpv.presentation.crash

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class CrashActivityLambda4(
    val activity: CrashActivity,
    val message: String,
    val modifier: Modifier,
    val changed: Int,
    val mask: Int,
    val classId: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * Both casts throw ClassCastException if the caller passes anything but a Composer and an Int.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (this.classId) {
        0 -> {
            CrashActivity.recomposeCrashScreen(
                this.activity,
                this.message,
                this.modifier,
                this.changed,
                this.mask,
                p1 as Composer,
                p2 as Int,
            )
        }
        else -> {
            CrashActivity.recomposeCrashContent(
                this.activity,
                this.message,
                this.modifier,
                this.changed,
                this.mask,
                p1 as Composer,
                p2 as Int,
            )
        }
    }
}
