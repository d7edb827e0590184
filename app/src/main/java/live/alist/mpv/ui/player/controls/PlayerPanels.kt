/*
 * Maps the chosen Panels value to the composable that draws that panel, and passes each panel the
 * same dismiss callback. Panels that read or change player state through the view model also
 * receive it, while the rest receive only the dismiss callback.
 */
package live.alist.mpv.ui.player.controls

import androidx.compose.runtime.Composable
import live.alist.mpv.ui.player.Panels
import live.alist.mpv.ui.player.PlayerViewModel
import live.alist.mpv.ui.player.controls.components.panels.DelayPanel
import live.alist.mpv.ui.player.controls.components.panels.DelayType
import live.alist.mpv.ui.player.controls.components.panels.VideoSettingsPanel
import live.alist.mpv.ui.player.controls.components.panels.SubtitleSettingsPanel

/**
 * Shows the panel [panelShown].
 */
@Composable
fun PlayerPanels(
    panelShown: Panels,
    viewModel: PlayerViewModel,
    onDismissRequest: () -> Unit,
) {
    when (panelShown) {
        // None draws nothing, so the caller can keep this composable in the tree at all times and
        // switch panels just by changing panelShown.
        Panels.None -> Unit
        Panels.SubtitleDelay -> DelayPanel(DelayType.Subtitle, onDismissRequest)
        Panels.AudioDelay -> DelayPanel(DelayType.Audio, onDismissRequest)
        Panels.VideoSettings -> VideoSettingsPanel(onDismissRequest)
        Panels.SubtitleSettings -> SubtitleSettingsPanel(onDismissRequest)
        Panels.SkipIntroOutro -> live.alist.mpv.ui.player.controls.components.panels.SkipIntroOutroPanel(viewModel, onDismissRequest)
        Panels.LuaScripts -> live.alist.mpv.ui.player.controls.components.panels.LuaScriptsPanel(onDismissRequest)
        Panels.Vr360 -> live.alist.mpv.ui.player.controls.components.panels.Vr360Panel(viewModel, onDismissRequest)
        Panels.HdrScreenOutput -> live.alist.mpv.ui.player.controls.components.panels.HdrScreenOutputPanel(viewModel, onDismissRequest)
    }
}
