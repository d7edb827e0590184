/*
 * Captures a view model and a projection mode, and each call writes that mode to the view model's
 * vr360ProjectionMode.
 */
package live.alist.mpv.ui.player.controls.components.panels

import live.alist.mpv.ui.player.PlayerViewModel
import live.alist.mpv.ui.player.Vr360ProjectionMode

internal class SetVr360ProjectionMode(
  internal val viewModel: PlayerViewModel,
  internal val mode: Vr360ProjectionMode,
) : () -> Unit {
  override fun invoke() {
    viewModel.vr360ProjectionMode = mode
  }
}
