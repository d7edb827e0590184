/*
 * Builds lazy list content for the more sheet, passing the captured flag, preferences, scope,
 * manager, callback and mode state to one of two list builders.
 */
package live.alist.mpv.ui.player.controls.components.sheets

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import live.alist.mpv.domain.anime4k.Anime4KManager
import live.alist.mpv.preferences.DecoderPreferences

/**
 * A classId of 0 routes to moreSheetListA and any other value to moreSheetListB; the argument must
 * be a LazyListScope or the cast throws.
 */
class MoreSheetLambda11(private val flag: Boolean, private val decoderPreferences: DecoderPreferences, private val coroutineScope: CoroutineScope, private val anime4kManager: Anime4KManager, private val onAnime4KChanged: () -> Unit, private val anime4kModeState: State<Any?>, private val classId: Int) : Function1<Any?, Any> {
    // classId selects which list content is built
    override fun invoke(p1: Any?) = when (this.classId) {0 -> moreSheetListA(flag, decoderPreferences, coroutineScope, anime4kManager, onAnime4KChanged, anime4kModeState, p1 as LazyListScope); else -> moreSheetListB(flag, decoderPreferences, coroutineScope, anime4kManager, onAnime4KChanged, anime4kModeState, p1 as LazyListScope)}
}
