/*
 * Shows a song's details in a dialog. SongDetailDialog reads songDetailState from the settings
 * view model and turns the song into text in a LaunchedEffect. It hands that text to DetailItem
 * inside NormalDialog, and the dialog's state object controls that dialog.
 */
package remix.myplayer.ui.dialog

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import live.alist.mpv.R
import remix.myplayer.viewmodel.getSettingViewModel

@Composable
fun DetailItem(
    @StringRes title: Int,
    content: String,
    selectable: Boolean = false
) {
    Row(
        horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
    ) {
        Text(text = stringResource(title), fontSize = 16.sp, fontWeight = FontWeight.Bold)
        // When selectable, only the content is wrapped so the user can select and copy it; the
        // bold title stays outside the selection.
        if (!selectable) {
            Text(text = content, maxLines = Int.MAX_VALUE, fontSize = 16.sp)
        } else {
            SelectionContainer {
                Text(text = content, maxLines = Int.MAX_VALUE, fontSize = 16.sp)
            }
        }
    }
}

@Composable
fun SongDetailDialog() {
    val viewModel = getSettingViewModel()
    // Collection follows the composition's lifecycle, so the dialog recomposes each time the view
    // model emits a new state.
    val state by viewModel.songDetailState.collectAsStateWithLifecycle()
    val song = state.song
    // Filled in by the effect below once the song is known
    var detail: String? by remember { mutableStateOf(null) }
    NormalDialog(dialogState = state.dialogState,
        title = stringResource(R.string.song_detail),
        confirmText = stringResource(R.string.close),
        content = {
            detail?.let { DetailItem(R.string.song_detail, it, selectable = true) }
        })
    // Keyed on song, so the text is rebuilt whenever the state holds a different song.
    LaunchedEffect(key1 = song) {
        detail = song.toString()
    }
}
