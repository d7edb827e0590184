/*
 * Forwards a center single tap to mpv as a keypress command.
 */
package live.alist.mpv.ui.player

import `is`.xyz.mpv.MPVLib

internal fun sendCenterSingleTapKeypress() {
    // SingleTapCenter's keyCode is the key mpv receives.
    MPVLib.command("keypress", CustomKeyCodes.SingleTapCenter.keyCode)
}
