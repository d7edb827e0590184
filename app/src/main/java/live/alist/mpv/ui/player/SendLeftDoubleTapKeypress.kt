/*
 * Sends mpv a keypress with the custom left double-tap key code.
 */
package live.alist.mpv.ui.player

import `is`.xyz.mpv.MPVLib

internal fun sendLeftDoubleTapKeypress() {
    MPVLib.command("keypress", CustomKeyCodes.DoubleTapLeft.keyCode)
}
