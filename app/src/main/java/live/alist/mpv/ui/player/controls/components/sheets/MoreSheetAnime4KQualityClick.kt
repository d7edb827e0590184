/*
 * Click handler for one Anime4K quality option: it stores the chosen quality, then reapplies the
 * current mode and quality on a background dispatcher and reports the change through the callback.
 */
package live.alist.mpv.ui.player.controls.components.sheets

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import live.alist.mpv.domain.anime4k.Anime4KManager
import live.alist.mpv.preferences.DecoderPreferences

internal class MoreSheetAnime4KQualityClick(private val decoderPreferences: DecoderPreferences, private val quality: Anime4KManager.Quality, private val coroutineScope: CoroutineScope, private val anime4kManager: Anime4KManager, private val onAnime4KChanged: () -> Unit) : () -> Unit {
    override fun invoke() {
        // Stored before the launch so the quality read back inside the coroutine matches this
        // choice.
        decoderPreferences.anime4kQuality.set(quality)
        coroutineScope.launch(Dispatchers.Default) {
            applyAnime4KRuntimeSelection(anime4kManager, decoderPreferences.anime4kMode.get(), decoderPreferences.anime4kQuality.get(), onAnime4KChanged)
        }
    }
}
