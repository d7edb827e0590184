/*
 * Shows the lyric lines from LrcViewModel and keeps tmpOffsetMs, a local copy of the song's
 * offset. This copy is reset from the saved config, but the menu changes it at once, without
 * waiting for the save. A producer turns the playback state and that offset into the highlighted
 * line index. An effect on that index scrolls the list, except while isDragStateTmp is set. The
 * drag modifier writes the raw flag into isDragState, and the watcher is given both flags. Only
 * isDragStateTmp is read here: it gates the auto-scroll and shows the row that seeks to the middle
 * line.
 */
package live.alist.mpv.musicml.ui.components.lrc

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material.icons.filled.Tune
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.FloatingActionButtonMenu
import androidx.compose.material3.FloatingActionButtonMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ToggleFloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import live.alist.mpv.R
import live.alist.mpv.musicml.common.utils.LrcUtils
import live.alist.mpv.musicml.ui.components.updateLrcOffset
import live.alist.mpv.musicml.ui.xy.XyIconButton
import live.alist.mpv.musicml.viewmodel.LrcViewModel
import live.alist.mpv.musicml.viewmodel.MusicPlayerViewModel
import org.koin.androidx.compose.koinViewModel

/**
 * The synced lyrics of the playing song. The line at the play position (with the song's offset)
 * is highlighted and scrolled to the middle; a tap on a line seeks there. Dragging the list shows
 * the time of the line at the middle and a button that seeks to it; 1.5 s after the drag the list
 * goes back to the playing line. A FAB menu moves the song's offset by half a second or resets it;
 * the offset is saved for the song.
 */
@OptIn(ExperimentalMaterial3ExpressiveApi::class)
@Composable
fun LrcViewNewCompose(
    modifier: Modifier = Modifier,
    lrcViewModel: LrcViewModel = koinViewModel(),
    musicPlayerViewModel: MusicPlayerViewModel = koinViewModel(),
) {
    // This is kept as a State object so the producer and the list read whatever lines are current,
    // not a copy from one composition.
    val lrcEntryList = lrcViewModel.lrcEntryList.collectAsState()
    val lrcConfig by lrcViewModel.lrcConfig.collectAsState()
    val tmpOffsetMs = remember { mutableStateOf(0L) }
    // The local offset is overwritten each time the config changes, and a null config gives 0.
    // Menu steps survive only until the next config emission.
    LaunchedEffect(lrcConfig) { tmpOffsetMs.value = lrcConfig?.lrcOffsetMs ?: 0L }
    // This is handed to the producer and is not read anywhere else in this function.
    val currentTimeMillis = remember { mutableLongStateOf(0L) }
    // The initial value 0 highlights the first line until the producer emits. The producer
    // restarts only if the view model instance changes.
    val playIndex = produceState(0, lrcViewModel) {
        LrcPlayIndexProducer(lrcViewModel, currentTimeMillis, lrcEntryList, tmpOffsetMs).produce(this)
    }
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    // The drag modifier and the watcher share this holder, and writes go through element.value.
    val isDragState = remember { Ref.ObjectRef<MutableState<Boolean>>().apply { element = mutableStateOf(false) } }
    val isDragStateTmp = remember { mutableStateOf(false) }
    // With half the height as top padding, the first visible line is the one at the middle.
    val middleIndex = remember { derivedStateOf { listState.firstVisibleItemIndex } }
    // Keyed on listState, so the watcher runs once for the list's lifetime and is not restarted by
    // index or drag changes.
    LaunchedEffect(listState) { LrcDragWatcher(isDragState, coroutineScope, isDragStateTmp, listState, playIndex).watch() }
    val fabMenuExpanded = remember { mutableStateOf(false) }
    // The disposable is given the menu's expanded flag.
    DisposableEffect(Unit) { LrcFabMenuDisposable(fabMenuExpanded) }
    // The local offset is set first so the highlight moves immediately. Saving the offset runs
    // later in a coroutine tied to this composition.
    val setOffset: (Long) -> Unit = { offsetMs ->
        tmpOffsetMs.value = offsetMs
        coroutineScope.launch { updateLrcOffset(musicPlayerViewModel, offsetMs) }
    }
    // Scroll offset 0 puts the line at the top of the content area, which the top padding places
    // at the middle of the view. This is skipped while a drag is marked, so the user's scroll is
    // not fought.
    LaunchedEffect(playIndex.value) { if (!isDragStateTmp.value) listState.animateScrollToItem(playIndex.value, 0) }
    BoxWithConstraints(modifier.detectDragState { isDragState.element.value = it }) {
        // Padding half the height above and below lets even the first and last lines reach the
        // middle.
        LazyColumn(Modifier.fillMaxSize(), listState, PaddingValues(vertical = maxHeight / 2)) {
            val lines = lrcEntryList.value
            // Each line is keyed by its position, so a new lyric list reuses keys 0, 1, 2… rather
            // than giving items new keys.
            items(lines.size, LrcItemsKeyLambda({ index, _ -> index }, lines), LrcItemsContentTypeLambda(lines)) { index ->
                val line = lines[index]
                val isCurrentLine = index == playIndex.value
                // The click action is rebuilt only when the view model, the line or its index
                // changes.
                val onClick = remember(lrcViewModel, line, index) {
                    LrcLineClickAction(lrcViewModel, line, coroutineScope, listState, index)
                }
                Text(
                    line.text,
                    Modifier.fillMaxWidth().selectable(isCurrentLine, onClick = onClick).padding(8.dp),
                    color = if (isCurrentLine) MaterialTheme.colorScheme.primary
                    else MaterialTheme.colorScheme.onSurfaceVariant,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleMedium,
                )
            }
        }
        // The top padding of half the height lines this row up with the middle line of the list.
        AnimatedVisibility(isDragStateTmp.value, Modifier.align(Alignment.TopCenter).fillMaxWidth().padding(top = maxHeight / 2)) {
            // There is no row when the middle index has no line, for example with an empty lyric
            // list.
            val line = lrcEntryList.value.getOrNull(middleIndex.value) ?: return@AnimatedVisibility
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(LrcUtils.formatTime(line.startTime), style = MaterialTheme.typography.labelMedium)
                HorizontalDivider(Modifier.weight(1f).padding(horizontal = 8.dp))
                // Seeks to the start time of the line at the middle, not the highlighted one.
                XyIconButton(LrcDragPlayAction(lrcViewModel, line, coroutineScope, listState, middleIndex.value)) {
                    Icon(Icons.Default.PlayArrow, stringResource(R.string.play))
                }
            }
        }
        FloatingActionButtonMenu(
            expanded = fabMenuExpanded.value,
            button = {
                ToggleFloatingActionButton(fabMenuExpanded.value, { fabMenuExpanded.value = it }) {
                    // checkedProgress comes from the toggle's animation, so the icon flips to
                    // Close once the button is more than halfway expanded.
                    Icon(if (checkedProgress > 0.5f) Icons.Default.Close else Icons.Default.Tune, stringResource(R.string.offset))
                }
            },
            modifier = Modifier.align(Alignment.BottomEnd),
        ) {
            // Each step adds 500 ms to the current local value, for example 1000 to 1500.
            FloatingActionButtonMenuItem({ setOffset(tmpOffsetMs.value + LRC_OFFSET_STEP_MS) }, { Text("+0.5 s") }, { Icon(Icons.Default.Add, null) })
            // The offset can go below zero. For example, 0 becomes -500.
            FloatingActionButtonMenuItem({ setOffset(tmpOffsetMs.value - LRC_OFFSET_STEP_MS) }, { Text("-0.5 s") }, { Icon(Icons.Default.Remove, null) })
            FloatingActionButtonMenuItem({ setOffset(0L) }, { Text(stringResource(R.string.reset)) }, { Icon(Icons.Default.Refresh, null) })
        }
    }
}

/** One step of the offset menu, in ms. */
private const val LRC_OFFSET_STEP_MS = 500L
