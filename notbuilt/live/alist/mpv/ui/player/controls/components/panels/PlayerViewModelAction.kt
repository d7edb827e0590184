/*
 * Wraps a view model as a no-argument function. Each call forwards the view model to one of ten
 * panel or sheet actions, picked by the classId fixed at construction, and returns that action's
 * result.
 */
package live.alist.mpv.ui.player.controls.components.panels

import live.alist.mpv.ui.player.PlayerViewModel
import live.alist.mpv.ui.player.controls.components.sheets.AmbientSheetKt

// Runs one of several view model actions, chosen by classId.
class PlayerViewModelAction(
    val viewModel: PlayerViewModel,
    val classId: Int
) : () -> Any? {
    override fun invoke(): Any? {
        // Ids 0 to 4 reach the VR360 panel actions and 5 to 8 the ambient sheet ones; any other
        // value, negative included, falls to ambientSheetAction4.
        return when (classId) {
            0 -> Vr360PanelKt.vr360PanelAction0(viewModel)
            1 -> Vr360PanelKt.vr360PanelAction1(viewModel)
            2 -> Vr360PanelKt.vr360PanelAction2(viewModel)
            3 -> Vr360PanelKt.vr360PanelAction3(viewModel)
            4 -> Vr360PanelKt.vr360PanelAction4(viewModel)
            5 -> AmbientSheetKt.ambientSheetAction0(viewModel)
            6 -> AmbientSheetKt.ambientSheetAction1(viewModel)
            7 -> AmbientSheetKt.ambientSheetAction2(viewModel)
            8 -> AmbientSheetKt.ambientSheetAction3(viewModel)
            else -> AmbientSheetKt.ambientSheetAction4(viewModel)
        }
    }
}
