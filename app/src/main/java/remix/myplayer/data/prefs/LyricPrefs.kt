package remix.myplayer.data.prefs

import android.content.Context

/** The music player's lyric settings. */
class LyricPrefs(context: Context) : AbstractPref(context, "lyric") {
    var translationEnabled by boolean("translation_enabled", false)
}
