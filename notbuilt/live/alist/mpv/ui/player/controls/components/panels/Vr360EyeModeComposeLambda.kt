/*
 * Captures an eye mode, two flags, an action, a modifier and the changed and defaults ints. When
 * it is called with a Composer and an Int, it passes all of these to vr360EyeContent for classId
 * 0, or to vr360EyeSecondary for any other id.
 */
package live.alist.mpv.ui.player.controls.components.panels

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import live.alist.mpv.ui.player.Vr360EyeMode

// Re-invokes one of two eye mode composables, chosen by classId.
class Vr360EyeModeComposeLambda(
    val mode: Vr360EyeMode,
    val firstFlag: Boolean,
    val secondFlag: Boolean,
    val action: () -> Unit,
    val modifier: Modifier,
    val changed: Int,
    val defaults: Int,
    val classId: Int
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (classId) {
            0 -> {
                // p1 must be a Composer and p2 a non-null Int, or the cast throws before the
                // composable runs.
                val composer = p1 as Composer
                val changedFlags = p2 as Int
                Vr360PanelKt.vr360EyeContent(mode, firstFlag, secondFlag, action, modifier, changed, defaults, composer, changedFlags)
            }
            else -> {
                val composer = p1 as Composer
                val changedFlags = p2 as Int
                Vr360PanelKt.vr360EyeSecondary(mode, firstFlag, secondFlag, action, modifier, changed, defaults, composer, changedFlags)
            }
        }
    }
}
