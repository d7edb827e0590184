/*
 * Browses a remote folder for WebDAV and SMB through one shared screen driven by a RemoteBrowser.
 * Each entry composable opens its source, then RemoteFolderScreen renders the browser's directory
 * state: a progress bar while loading, any error text, and the listed files. Tapping a folder
 * lists it, and tapping an audio file builds the play queue from the browser's songs. Back climbs
 * one folder until the browser reports there is nothing above, then it leaves the screen.
 */
package remix.myplayer.ui.screen.smb

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AudioFile
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.automirrored.filled.InsertDriveFile
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.launch
import remix.myplayer.data.db.room.entity.Smb
import remix.myplayer.data.db.room.entity.WebDav
import remix.myplayer.service.MusicService
import remix.myplayer.service.MusicServiceRemote
import remix.myplayer.ui.nav.LocalNavController
import remix.myplayer.ui.widget.common.CommonAppBar
import remix.myplayer.util.MusicUtil
import remix.myplayer.viewmodel.LocalSmbViewModel
import remix.myplayer.viewmodel.LocalWebDavViewModel
import remix.myplayer.viewmodel.RemoteBrowser
import remix.myplayer.viewmodel.SmbFile

/** Browses a WebDAV server; a tap on an audio file plays the folder's audio files from it. */
@Composable
fun WebDavScreen(webDav: WebDav) {
    val viewModel = LocalWebDavViewModel.current
    // Keyed on webDav, so the server is opened again only when a different value is passed, not on
    // every recomposition.
    LaunchedEffect(webDav) { viewModel.open(webDav) }
    RemoteFolderScreen(webDav.alias, viewModel)
}

/** Browses an SMB share; a tap on an audio file plays the folder's audio files from it, as WebDAV's do. */
@Composable
fun SmbScreen(smb: Smb) {
    val viewModel = LocalSmbViewModel.current
    // Same key rule as WebDavScreen: the share is opened again only when smb changes.
    LaunchedEffect(smb) { viewModel.open(smb) }
    RemoteFolderScreen(smb.alias, viewModel)
}

/**
 * Shared body for both remote sources. The title argument comes before the current path in the app
 * bar.
 */
@Composable
private fun RemoteFolderScreen(title: String, browser: RemoteBrowser) {
    val scope = rememberCoroutineScope()
    val onAudioClick = { file: SmbFile ->
        scope.launch {
            // The song list is fetched at the moment of the tap, inside the launched coroutine,
            // not when the screen is composed.
            val songs = browser.songs()
            // Matches a song title against the file name without its last extension: "Track
            // 01.flac" matches a song titled "Track 01". When nothing matches, indexOfFirst gives
            // -1 and that value is passed on as the position.
            val position = songs.indexOfFirst { it.title == file.name.substringBeforeLast('.') }
            // The position extra tells PLAY_SELECTED_SONG which queue entry to start from. When no
            // service is bound, the ?. call makes the tap do nothing.
            MusicServiceRemote.service?.setPlayQueue(songs, MusicUtil.makeCmdIntent(MusicService.PLAY_SELECTED_SONG, false).putExtra("position", position))
        }
    }
    // Collects only while the lifecycle is at least started, so the listing stops updating while
    // the screen is in the background.
    val state by browser.dirState.collectAsStateWithLifecycle()
    val navController = LocalNavController.current
    // up() returning false means there is no parent folder, and only then is the screen popped.
    // The system back gesture and the app bar arrow both take this path.
    val back = { if (!browser.up()) navController.navigateUp() }
    BackHandler { back() }
    // The app bar shows the alias, a space, then the browser's current path.
    Scaffold(topBar = { CommonAppBar(title = "$title ${state.path}", onBack = { back() }, actions = {}) }) { padding ->
        Column(Modifier.padding(padding).fillMaxSize()) {
            // Loading and error are checked separately, so both can show above the file list at
            // the same time.
            if (state.loading) LinearProgressIndicator(Modifier.fillMaxWidth())
            state.error?.let { Text(it, Modifier.padding(16.dp)) }
            LazyColumn {
                // Paths are the item keys, so they must be unique within one listing. LazyColumn
                // throws on duplicate keys.
                items(state.files, key = { it.path }) { file ->
                    Row(
                        Modifier.fillMaxWidth().clickable {
                            // A folder check comes first, then audio. Files that are neither
                            // ignore the tap.
                            if (file.isDirectory) browser.list(file.path) else if (file.isAudio) onAudioClick(file)
                        }.padding(horizontal = 16.dp, vertical = 12.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The icon follows the same order as the click rule: folder, then audio,
                        // otherwise a generic file. The null description leaves the name text to
                        // describe the row.
                        Icon(
                            when {
                                file.isDirectory -> Icons.Default.Folder
                                file.isAudio -> Icons.Default.AudioFile
                                else -> Icons.AutoMirrored.Default.InsertDriveFile
                            }, null, Modifier.padding(end = 16.dp)
                        )
                        Text(file.name)
                    }
                }
            }
        }
    }
}
