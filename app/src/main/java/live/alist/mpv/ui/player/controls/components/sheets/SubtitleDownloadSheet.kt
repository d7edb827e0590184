/*
 * Connects the shared search body to the Subdl repository, sending the stored API key and
 * languages on each search. Downloads are added to the player through the view model. The media
 * title is both the first query and the name given to the download.
 */
package live.alist.mpv.ui.player.controls.components.sheets

import androidx.compose.runtime.Composable
import live.alist.mpv.domain.subtitle.SubdlSubtitle
import live.alist.mpv.domain.subtitle.repository.SubdlRepository
import live.alist.mpv.preferences.SubtitlesPreferences
import live.alist.mpv.ui.player.PlayerViewModel
import live.alist.mpv.ui.player.addDownloadedSubtitle
import org.koin.compose.koinInject

/** Searches Subdl for the playing title; a chosen result is downloaded and added. */
@Composable
fun SubtitleDownloadSheet(
    viewModel: PlayerViewModel,
    onDismissRequest: () -> Unit,
) {
    val repository = koinInject<SubdlRepository>()
    val preferences = koinInject<SubtitlesPreferences>()
    val mediaTitle = viewModel.getCurrentMediaTitle()
    // The saved file's own name is what the player shows for the added subtitle.
    SubtitleSearchSheetContent<SubdlSubtitle>(
        title = "Subdl",
        initialQuery = mediaTitle,
        onDismissRequest = onDismissRequest,
        search = { repository.searchSubtitles(it, preferences.subdlApiKey.get(), preferences.searchLanguages.get()) },
        itemTitle = { it.releaseName ?: it.name ?: it.url },
        itemDetail = { listOfNotNull(it.lang, it.author).joinToString(" · ").ifEmpty { null } },
        download = { subtitle -> repository.downloadSubtitle(subtitle, mediaTitle).map { it.absolutePath to it.name } },
        onDownloaded = viewModel::addDownloadedSubtitle,
    )
}
