/*
 * Shows every lyric line held by the injected LyricManager. The manager's current-line flow drives
 * which line is coloured and where the list scrolls.
 */
package remix.myplayer.ui.screen.playing

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.compose.koinInject
import remix.myplayer.lyric.LyricManager

/** The lyrics panel: every line of the playing song, the one being sung in the primary colour and scrolled to. */
@Composable
fun LyricPanel(modifier: Modifier) {
    val manager = koinInject<LyricManager>()
    val line by manager.currentNextLyricsLine.collectAsStateWithLifecycle()
    // The lyric list is re-read only when the current line changes, since manager.lyrics itself is
    // not observed. A new lyric list therefore shows once the next line emits, and null becomes an
    // empty list.
    val lines = remember(line) { manager.lyrics.orEmpty() }
    // indexOf uses equality, so with no current line, or one not in the list, it gives -1 and no
    // scroll happens.
    val index = lines.indexOf(line.currentLine)
    val listState = rememberLazyListState()
    LaunchedEffect(index) {
        if (index >= 0) listState.animateScrollToItem(index)
    }
    LazyColumn(modifier, state = listState, horizontalAlignment = Alignment.CenterHorizontally) {
        items(lines) { lyric ->
            Text(
                lyric.content.orEmpty(), Modifier.padding(top = 8.dp), textAlign = TextAlign.Center,
                color = if (lyric == line.currentLine) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant
            )
            // A translation, when present, sits under its line in the smaller body style.
            lyric.translation?.let { Text(it, textAlign = TextAlign.Center, style = MaterialTheme.typography.bodySmall) }
        }
    }
}
