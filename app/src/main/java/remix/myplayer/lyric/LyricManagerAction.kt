package remix.myplayer.lyric

import android.content.Context
import android.view.WindowManager

/**
 * Dispatches to one of several [LyricManager] callbacks selected by [classId].
 */
class LyricManagerAction(val manager: LyricManager, val classId: Int) : () -> Any {
    override fun invoke(): Any {
        return when (this.classId) {
            // Lazily resolves the window manager used for the desktop lyric overlay.
            0 -> manager.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            1 -> {
                // The new lock state is always the inverse of the stored preference, so each call
                // toggles it.
                manager.setDesktopLyricLocked(!manager.desktopLyricPrefs.locked)
                Unit
            }
            else -> {
                manager.setDesktopLyricEnabled(null, false)
                // Any classId other than 0 or 1 lands here and turns the desktop lyric off.
                Unit
            }
        }
    }
}
