/*
 * Immutable value holding a show flag and an integer tick, compared field by field.
 */
package remix.myplayer.ui.screen.playing

/**
 * States with the same show flag but different tick values are not equal.
 */
data class PanelState(val show: Boolean, val tick: Int)
