/*
 * Chooses one of four no-argument actions by variant. 0 runs sharedStateAction, 1 runs
 * vr360PanelAction1 and 2 runs vr360PanelAction2. Any other value, 3 or otherwise, runs
 * vr360PanelAction3. Each action receives the view model and the State holding the nullable
 * VrModeState; the State object itself is passed, not its current value.
 */
package live.alist.mpv.ui.player.controls

import androidx.compose.runtime.State
import live.alist.mpv.ui.player.PlayerViewModel
import live.alist.mpv.ui.player.controls.components.panels.vr360PanelAction1
import live.alist.mpv.ui.player.controls.components.panels.vr360PanelAction2
import live.alist.mpv.ui.player.controls.components.panels.vr360PanelAction3

class PlayerControlsSharedStateLambda(
    private val `$viewModel`: PlayerViewModel,
    private val `$vrState$delegate`: State<PlayerUiState.Ready.VrModeState?>,
    private val variant: Int,
) : Function0<Unit> {
    // The variant selects the shared action or one of the VR panel actions.
    override fun invoke() {
        when (variant) {
            0 -> sharedStateAction(`$viewModel`, `$vrState$delegate`)
            1 -> vr360PanelAction1(`$viewModel`, `$vrState$delegate`)
            2 -> vr360PanelAction2(`$viewModel`, `$vrState$delegate`)
            else -> vr360PanelAction3(`$viewModel`, `$vrState$delegate`)
        }
    }
}
