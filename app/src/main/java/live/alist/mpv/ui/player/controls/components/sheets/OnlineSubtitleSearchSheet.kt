/*
 * Provides the provider picker, which opens one search sheet per online service, and the search
 * body those sheets share. The body keeps query, results, error and download state locally.
 * performSearch runs the caller's search in a coroutine; a generation counter lets only the newest
 * search write its results. Clicking a result runs the caller's download, passes the file's path
 * and name to onDownloaded and closes the sheet. Callers supply only search, download and how an
 * item is shown.
 */
package live.alist.mpv.ui.player.controls.components.sheets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Subtitles
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import live.alist.mpv.R
import live.alist.mpv.presentation.components.PlayerSheet
import live.alist.mpv.ui.player.Sheets
import live.alist.mpv.ui.theme.spacing

/** The online subtitle services; each opens its own search sheet. */
@Composable
fun OnlineSubtitleSearchSheet(
    onOpenSheet: (Sheets) -> Unit,
    onDismissRequest: () -> Unit,
) {
    PlayerSheet(onDismissRequest = onDismissRequest) {
        Text(
            stringResource(R.string.pref_subtitles_online_search_title),
            style = MaterialTheme.typography.titleMedium,
            modifier = Modifier.padding(MaterialTheme.spacing.medium),
        )
        // Services appear in list order. The first two names are fixed text; only the third is a
        // string resource.
        listOf(
            "OpenSubtitles" to Sheets.OpenSubtitlesDownload,
            "Subdl" to Sheets.SubtitleDownload,
            stringResource(R.string.subtitle_provider_xunlei) to Sheets.XunleiSubtitleDownload,
        ).forEach { (name, sheet) ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onOpenSheet(sheet) }
                    .padding(horizontal = MaterialTheme.spacing.medium, vertical = MaterialTheme.spacing.small),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medium),
            ) {
                Icon(Icons.Filled.Subtitles, contentDescription = null)
                Text(name)
            }
        }
    }
}

/**
 * The body every online subtitle sheet shares: a query field (filled with [initialQuery], searched
 * at once), the optional [extraContent] under it (given a function that searches for a query), and
 * the results. A click on a result downloads it and hands the file's path and name to
 * [onDownloaded]; cards are disabled while a download runs.
 */
@Composable
internal fun <T> SubtitleSearchSheetContent(
    title: String,
    initialQuery: String,
    onDismissRequest: () -> Unit,
    search: suspend (String) -> Result<List<T>>,
    itemTitle: @Composable (T) -> String,
    itemDetail: (T) -> String?,
    download: suspend (T) -> Result<Pair<String, String>>,
    onDownloaded: (path: String, name: String) -> Unit,
    extraContent: @Composable (search: (String) -> Unit) -> Unit = {},
) {
    // This scope belongs to the composable, so searches and downloads still running are cancelled
    // when the sheet leaves composition.
    val scope = rememberCoroutineScope()
    // These use plain remember, so query and results are lost on rotation, unlike saveable state.
    var query by remember { mutableStateOf(initialQuery) }
    var results by remember { mutableStateOf<List<T>>(emptyList()) }
    var isSearching by remember { mutableStateOf(false) }
    var errorMessage by remember { mutableStateOf<String?>(null) }
    var downloadingIndex by remember { mutableStateOf<Int?>(null) }
    // Counts started searches. Each search keeps its own number and drops its result if a newer
    // search started while it ran.
    var searchGeneration by remember { mutableStateOf(0) }
    // Messages are resolved here because performSearch and the click handlers run outside
    // composition, where stringResource cannot be called.
    val emptyQueryMessage = stringResource(R.string.xunlei_search_query_empty)
    val noneFoundMessage = stringResource(R.string.xunlei_no_subtitles_found)
    val searchFailedMessage = stringResource(R.string.xunlei_search_failed)
    val downloadFailedMessage = stringResource(R.string.xunlei_download_failed)

    // The field is set to the searched text first, so a search started from extraContent also
    // shows its query.
    val performSearch: (String) -> Unit = { text ->
        query = text
        if (text.isBlank()) {
            // A blank query only sets an error and starts no search; results from an earlier
            // search remain.
            errorMessage = emptyQueryMessage
        } else {
            // Example: searches 1 and 2 start. Search 1 finishes after search 2 began, so its
            // generation 1 differs from 2 and its result is dropped.
            val generation = ++searchGeneration
            scope.launch {
                isSearching = true
                errorMessage = null
                // Only surrounding whitespace is trimmed for the request; the field keeps the text
                // as typed.
                val result = search(text.trim())
                // A stale search returns here without clearing isSearching, leaving that to the
                // newer search.
                if (generation != searchGeneration) return@launch
                result
                    .onSuccess {
                        results = it
                        // An empty success shows the "none found" message instead of a count of 0.
                        if (it.isEmpty()) errorMessage = noneFoundMessage
                    }
                    .onFailure {
                        results = emptyList()
                        // The exception message is appended; a null message shows as the text
                        // "null".
                        errorMessage = "$searchFailedMessage: ${it.message}"
                    }
                isSearching = false
            }
        }
    }
    // Runs once, on first composition. A blank initial title leaves the list empty and shows no
    // error until the user searches.
    LaunchedEffect(Unit) { if (initialQuery.isNotBlank()) performSearch(initialQuery) }

    PlayerSheet(onDismissRequest = onDismissRequest) {
        Column(Modifier.padding(horizontal = MaterialTheme.spacing.medium)) {
            Text(title, style = MaterialTheme.typography.titleMedium)
            // Typing only updates the query; a search starts only from the icon button or
            // extraContent.
            OutlinedTextField(
                value = query,
                onValueChange = { query = it },
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
                trailingIcon = {
                    val searchLabel = stringResource(R.string.pref_subtitles_search_online)
                    IconButton(
                        onClick = { performSearch(query) },
                        modifier = Modifier.semantics { contentDescription = searchLabel },
                        content = ComposableSingletonsXunleiSubtitleDownloadSheet.`lambda$searchIcon`,
                    )
                },
            )
            // extraContent receives performSearch, so its controls can search for other text,
            // which also updates the field.
            extraContent(performSearch)
            // While a search runs, the spinner hides any error. An error in turn replaces the
            // result count.
            when {
                isSearching -> Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small),
                    modifier = Modifier.padding(vertical = MaterialTheme.spacing.small),
                ) {
                    CircularProgressIndicator()
                    Text(stringResource(R.string.pref_subtitles_searching))
                }
                errorMessage != null -> Text(
                    errorMessage.orEmpty(),
                    color = MaterialTheme.colorScheme.error,
                    modifier = Modifier.padding(vertical = MaterialTheme.spacing.small),
                )
                else -> Text(
                    stringResource(R.string.pref_subtitles_found, results.size),
                    modifier = Modifier.padding(vertical = MaterialTheme.spacing.small),
                )
            }
        }
        LazyColumn {
            // Rows are addressed by index into the current results, so a new search replaces rows
            // in place.
            items(results.size, contentType = ResultItemContentTypeLambda<T>({ null }, results)) { index ->
                val item = results[index]
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(enabled = downloadingIndex == null) {
                            // Setting this disables every row, so only one download runs at a
                            // time. The item was captured at click time.
                            downloadingIndex = index
                            // The player's toasts and mpv commands are given on the main thread.
                            scope.launch(Dispatchers.Main) {
                                download(item)
                                    .onSuccess { (path, name) ->
                                        onDownloaded(path, name)
                                        // On success the sheet closes after onDownloaded. On
                                        // failure the message shows in the status line and the
                                        // rows become clickable again.
                                        onDismissRequest()
                                    }
                                    .onFailure { errorMessage = "$downloadFailedMessage: ${it.message}" }
                                // Runs after either outcome. If the sheet is dismissed first, the
                                // scope is cancelled and this line does not run.
                                downloadingIndex = null
                            }
                        }
                        .padding(horizontal = MaterialTheme.spacing.medium, vertical = MaterialTheme.spacing.small),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medium),
                ) {
                    Column(Modifier.weight(1f)) {
                        Text(itemTitle(item))
                        itemDetail(item)?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
                    }
                    // Only the row being downloaded shows the spinner.
                    if (downloadingIndex == index) CircularProgressIndicator(Modifier.padding(4.dp))
                }
            }
        }
    }
}
