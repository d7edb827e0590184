/*
 * Lets the user search Xunlei subtitles for the current media and load one into the player. The
 * media title is split into word tokens, all selected at first, and the selected ones in title
 * order form the query handed to SubtitleSearchSheetContent. Chips under the search field toggle
 * tokens and search again. The repository does the searching and downloading, and a downloaded
 * file's location and display name go to the view model's addDownloadedSubtitle.
 */
package live.alist.mpv.ui.player.controls.components.sheets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import live.alist.mpv.R
import live.alist.mpv.domain.subtitle.XunleiResult
import live.alist.mpv.domain.subtitle.repository.XunleiRepository
import live.alist.mpv.ui.player.PlayerViewModel
import live.alist.mpv.ui.player.addDownloadedSubtitle
import live.alist.mpv.ui.theme.spacing
import org.koin.compose.koinInject

/** The words of a media title (its extension left out) that the token chips offer. */
private fun titleTokens(mediaTitle: String): List<String> =
    mediaTitle.substringBeforeLast('.', mediaTitle)
        .split(Regex("[\\s._\\-\\[\\]()【】]+"))
        .filter { it.isNotBlank() }
        .distinct()

/** The query searched for: the selected tokens in title order. */
private fun buildSearchQuery(tokens: List<String>, selected: Set<String>): String =
    tokens.filter { it in selected }.joinToString(" ")

/**
 * Searches Xunlei's subtitle index for the playing title. The title's words are chips: a click
 * toggles a word and searches again with the selected ones. A chosen result is downloaded, saved
 * and added.
 */
@Composable
fun XunleiSubtitleDownloadSheet(
    viewModel: PlayerViewModel,
    onDismissRequest: () -> Unit,
) {
    val repository = koinInject<XunleiRepository>()
    val context = LocalContext.current
    val mediaTitle = viewModel.getCurrentMediaTitle()
    // Keyed on the title, so a new media item rebuilds the chips. For "Movie.Name.2020.1080p.mkv"
    // the extension is cut and the rest split on dots, giving Movie, Name, 2020 and 1080p; a title
    // with no dot is split whole. distinct() keeps one chip per word.
    val tokens = remember(mediaTitle) { titleTokens(mediaTitle) }
    // Every token starts selected, so the first query is the whole cleaned title, "Movie Name 2020
    // 1080p". The selection resets when the title changes.
    var selectedTokens by remember(mediaTitle) { mutableStateOf(tokens.toSet()) }
    // Read once here and captured by the lambdas below, for results with no name and for labelling
    // the author.
    val unknownName = stringResource(R.string.xunlei_unknown_subtitle_name)
    val authorPrefix = stringResource(R.string.xunlei_author_prefix)
    // itemDetail joins languages with "/" and the prefixed author with " · ": [zh, en] with author
    // A gives "zh/en · " plus the prefix and A, and neither gives null. download turns the saved
    // file's Uri into a pair. The first part is viewModel.resolveUri's answer or else the Uri
    // string. The second is the Uri's last path segment, then the result name, then the
    // unknown-name text.
    SubtitleSearchSheetContent<XunleiResult>(
        title = stringResource(R.string.subtitle_provider_xunlei),
        initialQuery = buildSearchQuery(tokens, selectedTokens),
        onDismissRequest = onDismissRequest,
        search = { query -> repository.searchSubtitles(query).map { it.toList() } },
        itemTitle = { it.name ?: unknownName },
        itemDetail = { result ->
            listOfNotNull(result.languages?.joinToString("/"), result.author?.let { "$authorPrefix$it" })
                .joinToString(" · ").ifEmpty { null }
        },
        download = { result ->
            repository.downloadSubtitle(result, mediaTitle).map { uri ->
                (viewModel.resolveUri(uri, context) ?: uri.toString()) to (uri.lastPathSegment ?: result.name ?: unknownName)
            }
        },
        onDownloaded = viewModel::addDownloadedSubtitle,
        extraContent = { search ->
            LazyRow(horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small)) {
                items(tokens.size, key = TokenItemKeyLambda({ it }, tokens), contentType = TokenItemContentTypeLambda(TokenItemDefaultLambda, tokens)) { index ->
                    val token = tokens[index]
                    // A click toggles the token, and the new query keeps title order rather than
                    // click order. Deselecting 1080p in the example above searches "Movie Name
                    // 2020".
                    FilterChip(
                        selected = token in selectedTokens,
                        onClick = {
                            selectedTokens = if (token in selectedTokens) selectedTokens - token else selectedTokens + token
                            // With nothing selected the query is cleared but no search starts.
                            if (selectedTokens.isNotEmpty()) search(buildSearchQuery(tokens, selectedTokens))
                        },
                        label = { Text(token) },
                    )
                }
            }
        },
    )
}
