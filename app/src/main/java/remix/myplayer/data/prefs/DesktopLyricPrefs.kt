/*
 * Stores whether the floating lyric shows and whether it is locked, both off by default.
 */
package remix.myplayer.data.prefs

import android.content.Context

/** The floating (desktop) lyric's settings. */
class DesktopLyricPrefs(context: Context) : AbstractPref(context, "desktop_lyric") {
    var enabled by boolean("enabled", false)
    var locked by boolean("locked", false)
}
