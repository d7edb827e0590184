/*
 * Clears timer state: the receiver gets end 0, the slider gets 0f, and play-end close is turned
 * off.
 */
package live.alist.mpv.musicml.ui.components

fun ((timerEnd: Long, closeApp: Boolean) -> Unit).resetTimerState(
    onSetSliderTimerEndData: (Float) -> Unit,
    onSetIfPlayEndClose: (Boolean) -> Unit
) {
    invoke(0, true)
    onSetSliderTimerEndData(0f)
    onSetIfPlayEndClose(false)
}
