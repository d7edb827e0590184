/*
 * Forwards one new value to one of fifteen view model handlers, picked by the classId fixed at
 * construction, and returns that handler's result.
 */
package live.alist.mpv.ui.player.controls.components.panels

import live.alist.mpv.ui.player.PlayerViewModel
import live.alist.mpv.ui.player.controls.components.sheets.AmbientSheetKt

// Passes a changed value to one of several view model handlers, chosen by classId.
class PlayerViewModelValueChange(
    val viewModel: PlayerViewModel,
    val classId: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Ids 0 and 1 go to the VR360 panel, 2 goes to the single Int handler, and 3 to 13, plus
        // any other value, go to the ambient sheet Float handlers.
        return when (classId) {
            // Each branch casts p1 before the call, so a value of the wrong type or a null throws
            // here, not in the handler. Only id 2 expects an Int; every other id expects a Float.
            0 -> Vr360PanelKt.vr360PanelValueChange0(viewModel, p1 as Float)
            1 -> Vr360PanelKt.vr360PanelValueChange1(viewModel, p1 as Float)
            2 -> AmbientSheetKt.ambientSheetIntValueChange(viewModel, p1 as Int)
            3 -> AmbientSheetKt.ambientSheetValueChange0(viewModel, p1 as Float)
            4 -> AmbientSheetKt.ambientSheetValueChange1(viewModel, p1 as Float)
            5 -> AmbientSheetKt.ambientSheetValueChange2(viewModel, p1 as Float)
            6 -> AmbientSheetKt.ambientSheetValueChange3(viewModel, p1 as Float)
            7 -> AmbientSheetKt.ambientSheetValueChange4(viewModel, p1 as Float)
            8 -> AmbientSheetKt.ambientSheetValueChange5(viewModel, p1 as Float)
            9 -> AmbientSheetKt.ambientSheetValueChange6(viewModel, p1 as Float)
            10 -> AmbientSheetKt.ambientSheetValueChange7(viewModel, p1 as Float)
            11 -> AmbientSheetKt.ambientSheetValueChange8(viewModel, p1 as Float)
            12 -> AmbientSheetKt.ambientSheetValueChange9(viewModel, p1 as Float)
            13 -> AmbientSheetKt.ambientSheetValueChange10(viewModel, p1 as Float)
            else -> AmbientSheetKt.ambientSheetValueChange11(viewModel, p1 as Float)
        }
    }
}
