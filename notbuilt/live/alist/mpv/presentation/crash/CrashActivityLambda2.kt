/*
 * A no-argument call that runs onPrimaryAction when classId is 0 and onSecondaryAction for any
 * other value.
 */
package live.alist.mpv.presentation.crash

internal class CrashActivityLambda2(val activity: CrashActivity, val classId: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (this.classId) {
        0 -> CrashActivity.onPrimaryAction(this.activity)
        else -> CrashActivity.onSecondaryAction(this.activity)
    }
}
