package remix.myplayer.data.prefs

import android.content.Context

/** The music player's lyric settings. */
class LyricPrefs(context: Context) : AbstractPref(context, "lyric") {
    var translationEnabled by boolean("translation_enabled", false)

    /** The playing line shows in the status bar (the notification's ticker and text). */
    var statusBarLyricEnabled by boolean("status_bar_lyric_enabled", false)
}
