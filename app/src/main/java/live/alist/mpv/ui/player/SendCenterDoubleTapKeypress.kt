/*
 * Sends mpv a keypress with the custom center double-tap key code.
 */
package live.alist.mpv.ui.player

import `is`.xyz.mpv.MPVLib

internal fun sendCenterDoubleTapKeypress() {
    MPVLib.command("keypress", CustomKeyCodes.DoubleTapCenter.keyCode)
}
