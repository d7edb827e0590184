/*
 * Shows the songs of one library model in a list under an app bar, which gives way to a selection
 * bar while a detail selection is active. Songs are loaded off the main thread into a state list
 * whenever a refresh counter changes. The counter is bumped by the app bar's refresh action, by
 * playlist updates when the model is a playlist, and by media store changes reported through the
 * hosting activity. Selection and playback state come from shared view models and are passed down
 * to every row.
 */
package remix.myplayer.ui.screen.detail

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import remix.myplayer.data.db.room.entity.PlayList
import remix.myplayer.data.model.audio.APlayerModel
import remix.myplayer.data.model.audio.Song
import remix.myplayer.ui.activity.base.BaseMusicActivity
import remix.myplayer.ui.nav.LocalNavController
import remix.myplayer.ui.widget.common.getDefaultAppBarActions
import remix.myplayer.viewmodel.MultiSelectState
import remix.myplayer.ui.widget.app.MultiSelectBar
import remix.myplayer.viewmodel.getLibraryViewModel
import remix.myplayer.viewmodel.getMainViewModel
import remix.myplayer.viewmodel.getPlaybackViewModel

@Composable
fun DetailActions(model: APlayerModel, refresh: () -> Unit) {
    // The popup button gets the refresh action so that its actions can reload the list.
    DetailPopupButton(model, refresh)
    getDefaultAppBarActions().forEach {
        IconButton(onClick = { it.action() }) {
            Icon(imageVector = it.icon, contentDescription = it.contentDescription)
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DetailScreen(model: APlayerModel) {
    val libraryVM = getLibraryViewModel()
    val playbackState = getPlaybackViewModel().playbackUiState.collectAsStateWithLifecycle()
    val mainVM = getMainViewModel()
    val multiSelectState = mainVM.multiSelectState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val playLists = libraryVM.playLists.collectAsStateWithLifecycle()
    val list = remember { mutableStateListOf<Song>() }
    val refreshKey = remember { mutableIntStateOf(0) }

    val nav = LocalNavController.current
    // Selection mode counts here only when it started on a detail screen; a selection begun
    // elsewhere keeps the normal app bar and popups.
    val multiSelecting: Boolean = multiSelectState.value.where == MultiSelectState.Where.Detail
    val popupEnabled = !multiSelecting

    // Back is taken over only while selecting, so it ends the selection instead of leaving the
    // screen.
    BackHandler(multiSelecting) { mainVM.onBackFromDetail() }

    Scaffold(
        topBar = {
            if (!multiSelecting) {
                TopAppBar(
                    title = {},
                    actions = { DetailActions(model, DetailRefreshAction(refreshKey)) }
                )
            } else {
                MultiSelectBar(multiSelectState.value)
            }
        }
    ) { padding ->
        val selectedIds = remember {
            // The set is recomputed only when the selection state changes, and rows test
            // membership by key against it.
            derivedStateOf<Set<Any>> { multiSelectState.value.selectedModels.map { it.key }.toSet() }
        }
        LazyColumn(
            modifier = Modifier.padding(padding),
            content = DetailListBuilder(
                list = list,
                model = model,
                popupEnabled = popupEnabled,
                multiSelectState = multiSelectState,
                mainVM = mainVM,
                playbackState = playbackState,
                nav = nav,
                context = context,
                selectedIds = selectedIds
            )
        )
    }

    // Reload the songs whenever the refresh key changes
    LaunchedEffect(refreshKey.intValue) {
        // If the key changes mid-load, this effect is cancelled and restarted, so an outdated
        // result is never written.
        val result = withContext(Dispatchers.IO) { loadSongsForModel(libraryVM, model) }
        // Clearing before adding replaces the whole list, so songs that were removed disappear.
        list.clear()
        list.addAll(result)
    }

    if (model is PlayList) {
        // Each new playlist value restarts the load effect above. This also fires on first
        // composition, so a playlist model is loaded twice at start.
        LaunchedEffect(playLists.value) {
            refreshKey.intValue++
        }
    }

    // Refresh the list when the media store changes
    val activity = LocalActivity.current
    if (activity is BaseMusicActivity) {
        // Added only when the host is a BaseMusicActivity, and removed on dispose, so the activity
        // keeps no listener once the screen leaves.
        DisposableEffect(Unit) {
            val listener = DetailScreenListener(refreshKey)
            activity.addListener(listener)
            onDispose {
                activity.removeListener(listener)
            }
        }
    }
}
