/*
 * Holds a view model, an action, a modifier and the changed and defaults ints. When it is called
 * with a Composer and an Int, it re-runs one of three composables with all of these values.
 * classId picks the composable: 0 gives the VR360 panel, 1 the HDR screen output panel, and any
 * other value the danmaku sheet.
 */
package live.alist.mpv.ui.player.controls.components.panels

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import live.alist.mpv.ui.player.PlayerViewModel
import live.alist.mpv.ui.player.controls.components.sheets.DanmakuSheetKt

// Re-invokes one of the panel or sheet composables, chosen by classId.
class PlayerViewModelPanelLambda(
    val viewModel: PlayerViewModel,
    val action: () -> Unit,
    val modifier: Modifier,
    val changed: Int,
    val defaults: Int,
    val classId: Int
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (classId) {
            0 -> {
                // p1 must be a Composer and p2 a non-null Int, or the cast throws. The stored
                // changed value and this per-call changedFlags are passed separately.
                val composer = p1 as Composer
                val changedFlags = p2 as Int
                Vr360PanelKt.vr360PanelRestart(viewModel, action, modifier, changed, defaults, composer, changedFlags)
            }
            1 -> {
                val composer = p1 as Composer
                val changedFlags = p2 as Int
                HdrScreenOutputPanelKt.hdrScreenOutputPanelRestart(viewModel, action, modifier, changed, defaults, composer, changedFlags)
            }
            else -> {
                val composer = p1 as Composer
                val changedFlags = p2 as Int
                DanmakuSheetKt.danmakuSheetRestart(viewModel, action, modifier, changed, defaults, composer, changedFlags)
            }
        }
    }
}
