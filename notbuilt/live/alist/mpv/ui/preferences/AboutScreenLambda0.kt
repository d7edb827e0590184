package live.alist.mpv.ui.preferences

import android.content.Context

// Shared no-argument lambda; classId selects which screen callback runs with the captured context.
class AboutScreenLambda0(val context: Context, val classId: Int) : Function0<Any?> {
    /**
     * Any classId outside 0..4 falls through to the subtitles callback, so an unknown id never
     * throws here.
     */
    override fun invoke(): Any? {
        return when (classId) {
            0 -> AboutScreen.onAboutItemClick(context)
            1 -> AboutScreen.onAboutLinkClick(context)
            2 -> AboutScreen.onAboutHeaderClick(context)
            3 -> AboutScreen.onSettingsItemClick(context)
            4 -> DecoderPreferencesScreen.onDecoderItemClick(context)
            else -> SubtitlesPreferencesScreen.onSubtitlesItemClick(context)
        }
    }
}
