/*
 * Edits three text settings held in CustomLyricsViewModel: the lyrics address, its Authorization
 * value and a cover API address. Each field reads a model property and writes every keystroke
 * straight back to it. The Save action awaits model.save() and only then shows a confirmation
 * toast. The back arrow leaves through popSafely on the back stack.
 */
package live.alist.mpv.musicml.ui.screens

import android.widget.Toast
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import live.alist.mpv.R
import live.alist.mpv.musicml.viewmodel.CustomLyricsViewModel
import live.alist.mpv.ui.preferences.PreferenceSectionHeader
import live.alist.mpv.ui.utils.LocalBackStack
import live.alist.mpv.ui.utils.popSafely
import org.koin.androidx.compose.koinViewModel

/**
 * The custom lyrics API: the address asked for a song's LRC when the server has none (the song is
 * named by its query), and the Authorization value sent with it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CustomApiScreen(model: CustomLyricsViewModel = koinViewModel()) {
    val backStack = LocalBackStack.current
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Read here because stringResource is composable and can't be called inside the click lambda.
    val saved = stringResource(R.string.custom_api_saved)
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.custom_api)) },
                navigationIcon = {
                    IconButton(onClick = { backStack.popSafely() }) {
                        Icon(Icons.AutoMirrored.Outlined.ArrowBack, stringResource(R.string.return_setting_screen))
                    }
                },
                actions = {
                    TextButton(onClick = {
                        // the toast needs the main thread, whichever thread the save resumes on
                        scope.launch {
                            // The toast follows only a save that returns normally; if save throws,
                            // the coroutine ends without it.
                            model.save()
                            withContext(Dispatchers.Main) { Toast.makeText(context, saved, Toast.LENGTH_SHORT).show() }
                        }
                    }) { Text(stringResource(R.string.save)) }
                },
            )
        }
    ) { values ->
        LazyColumn(Modifier.fillMaxSize().padding(values)) {
            item { PreferenceSectionHeader(text = stringResource(R.string.custom_lyrics_api)) }
            item {
                // Each keystroke is written to the model at once; this screen persists nothing
                // until Save calls model.save().
                OutlinedTextField(
                    value = model.lrcApi,
                    onValueChange = { model.lrcApi = it },
                    label = { Text(stringResource(R.string.custom_lyrics_api_address)) },
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
                )
            }
            item {
                // The same pattern as the address field, bound to lrcApiAuth; the value is stored
                // exactly as typed.
                OutlinedTextField(
                    value = model.lrcApiAuth,
                    onValueChange = { model.lrcApiAuth = it },
                    label = { Text(stringResource(R.string.custom_lyrics_api_auth)) },
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
                )
            }
            item {
                // Bound to coverApi; it has no header of its own and sits under the lyrics API
                // header.
                OutlinedTextField(
                    value = model.coverApi,
                    onValueChange = { model.coverApi = it },
                    label = { Text(stringResource(R.string.custom_cover_api_address)) },
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
                )
            }
        }
    }
}
