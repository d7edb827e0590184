/*
 * Captures a label, a click callback and a changed-flags Int, and when invoked with a composer
 * reruns one of two composables, picked by $r8$classId, with those values.
 */
package remix.myplayer.ui.dialog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import live.alist.mpv.musicml.ui.components.IndexBarKt

// Restart lambda shared by NormalDialogActionButton and an IndexBar lambda, chosen by $r8$classId.
class `NormalDialogKt$$ExternalSyntheticLambda10`(
    text: String?,
    onClick: Function0<*>?,
    changed: Int,
    classId: Int
) : Function2<Any?, Any?, Any?> {
    @JvmField
    val `$r8$classId`: Int = classId

    @JvmField
    val `f$0`: String? = text

    @JvmField
    val `f$1`: Function0<*>? = onClick

    @JvmField
    val `f$2`: Int = changed

    /**
     * Compose passes the composer as p1 and an Int as p2; only case 1 reads p2.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val classId = `$r8$classId`
        val unit = Unit
        val changed = `f$2`
        val onClick = `f$1`
        val text = `f$0`
        val composer = p1 as Composer?
        val changedFlags = p2 as Int?
        return when (classId) {
            0 -> {
                // Case 0 sets bit 0 of the stored flags before normalizing them, so a stored 4
                // becomes 5 and the rerun counts as forced.
                NormalDialogKt.NormalDialogActionButton(text, onClick, composer, Updater.updateChangedFlags(changed or 1))
                unit
            }
            // Case 1 passes the stored flags as they are, plus the incoming Int, and returns
            // whatever that function returns instead of Unit.
            1 -> IndexBarKt.`$r8$lambda$qngBrFtYBXAPS6DuzxN6LKeoPiY`(text, onClick, changed, composer, changedFlags)
            else -> {
                // Any id other than 0 or 1 behaves like case 0.
                NormalDialogKt.NormalDialogActionButton(text, onClick, composer, Updater.updateChangedFlags(changed or 1))
                unit
            }
        }
    }
}
