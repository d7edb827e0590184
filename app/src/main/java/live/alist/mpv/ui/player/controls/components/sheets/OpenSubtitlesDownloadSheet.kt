/*
 * Connects the shared search body to the OpenSubtitles repository. Each search sends the stored
 * API key, the fixed User-Agent and the preferred languages, read fresh on every call. A
 * downloaded file is added to the player through the view model. The media title serves both as
 * the first query and as the name passed to the download.
 */
package live.alist.mpv.ui.player.controls.components.sheets

import androidx.compose.runtime.Composable
import live.alist.mpv.domain.subtitle.Data
import live.alist.mpv.domain.subtitle.repository.OpenSubtitlesRepository
import live.alist.mpv.preferences.SubtitlesPreferences
import live.alist.mpv.ui.player.PlayerViewModel
import live.alist.mpv.ui.player.addDownloadedSubtitle
import org.koin.compose.koinInject

/** The User-Agent OpenSubtitles asks every client to send. */
private const val OPEN_SUBTITLES_USER_AGENT = "live.alist.mpv v1"

/** Searches OpenSubtitles for the playing title; a chosen result is downloaded and added. */
@Composable
fun OpenSubtitlesDownloadSheet(
    viewModel: PlayerViewModel,
    onDismissRequest: () -> Unit,
) {
    val repository = koinInject<OpenSubtitlesRepository>()
    val preferences = koinInject<SubtitlesPreferences>()
    // This is read on every recomposition, but it fills the query field only on first composition.
    val mediaTitle = viewModel.getCurrentMediaTitle()
    // Search errors come back as a failed Result, which the shared body shows; nothing here
    // catches exceptions.
    SubtitleSearchSheetContent<Data>(
        title = "OpenSubtitles",
        initialQuery = mediaTitle,
        onDismissRequest = onDismissRequest,
        search = {
            repository.searchSubtitles(
                it,
                preferences.openSubtitlesApiKey.get(),
                OPEN_SUBTITLES_USER_AGENT,
                preferences.searchLanguages.get(),
            )
        },
        itemTitle = { it.attributes.files.firstOrNull()?.fileName ?: it.attributes.subtitleId },
        itemDetail = { "${it.attributes.language} · ${it.attributes.downloadCount}" },
        download = { data ->
            repository.downloadSubtitle(data, mediaTitle, preferences.openSubtitlesApiKey.get(), OPEN_SUBTITLES_USER_AGENT)
                .map { it.absolutePath to (data.attributes.files.firstOrNull()?.fileName ?: it.name) }
        },
        onDownloaded = viewModel::addDownloadedSubtitle,
    )
}
