/*
 * Sends one argument to one of ten helpers chosen by classId, with nothing captured. The argument
 * may be a context, a string, a grid span scope or a pair.
 */
package live.alist.mpv.ui.preferences

import android.content.Context

import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

// Shared one-argument lambda without captures; classId selects the body.
class AboutScreenLambda25(val classId: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (classId) {
            0 -> AboutScreen.onOpenWithContext(p1 as Context)
            1 -> AudioPreferencesScreen.audioOptionLabel(p1 as String)
            // Ids 2 to 6 all expect a LazyGridItemSpanScope and go to five span functions of
            // ControlLayoutEditorScreen. Any id above 8, or below 0, reaches subtitleValueLabel.
            2 -> ControlLayoutEditorScreen.fullLineSpan(p1 as LazyGridItemSpanScope)
            3 -> ControlLayoutEditorScreen.headerSpan(p1 as LazyGridItemSpanScope)
            4 -> ControlLayoutEditorScreen.sectionSpan(p1 as LazyGridItemSpanScope)
            5 -> ControlLayoutEditorScreen.titleSpan(p1 as LazyGridItemSpanScope)
            6 -> ControlLayoutEditorScreen.dividerSpan(p1 as LazyGridItemSpanScope)
            7 -> customButtonKey(p1 as Pair<*, *>)
            8 -> SubtitlesPreferencesScreen.subtitleOptionLabel(p1 as String)
            else -> SubtitlesPreferencesScreen.subtitleValueLabel(p1 as String)
        }
    }
}
