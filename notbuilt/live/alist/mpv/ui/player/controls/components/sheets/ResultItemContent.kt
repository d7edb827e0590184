/*
 * Draws one subtitle search result as a card in a lazy list, taking the result from a fixed list
 * by index. Shared MutableState objects carry the download status. The card reads the URL that is
 * downloading to mark itself, and to disable every card while any download runs. A click passes
 * the same states and the failure message on to downloadSubtitle.
 */
package live.alist.mpv.ui.player.controls.components.sheets

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope

import live.alist.mpv.domain.subtitle.XunleiResult
import live.alist.mpv.domain.subtitle.repository.XunleiRepository
import live.alist.mpv.ui.player.PlayerViewModel

class ResultItemContent(
    private val items: List<XunleiResult>,
    private val scope: CoroutineScope,
    private val viewModel: PlayerViewModel,
    private val repository: XunleiRepository,
    private val downloadFailedMessage: String,
    private val downloadingSubtitleUrlState: MutableState<String?>,
    private val errorMessageState: MutableState<String?>,
) {
    /**
     * Reads items directly by index, so the index must lie within the list or the call throws.
     */
    @Composable
    fun invoke(
        itemScope: LazyItemScope,
        index: Int,
    ) {
        val result = items[index]
        // This compares by URL, so every result that shares the downloading URL is marked, not
        // only the card that was clicked.
        val isDownloading = downloadingSubtitleUrlState.value == result.url

        // The click lambda captures this result, so it downloads the item that was shown when the
        // card was composed.
        XunleiResultCard(
            result = result,
            isDownloading = isDownloading,
            onClick = {
                downloadSubtitle(
                    scope = scope,
                    viewModel = viewModel,
                    repository = repository,
                    downloadingSubtitleUrlState = downloadingSubtitleUrlState,
                    errorMessageState = errorMessageState,
                    result = result,
                    downloadFailedMessage = downloadFailedMessage,
                )
            },
            // Cards are only clickable while no download is running
            enabled = downloadingSubtitleUrlState.value == null,
        )
    }
}
