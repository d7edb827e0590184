/*
 * Shows a bottom sheet for adding songs to a playlist, driven by one shared state object. Callers
 * build an AddPlaylistBottomData and call show(), which copies it into playlistObject, and the
 * sheet reads ifShow from that object to decide visibility. While open, and once the view model is
 * initialised, it loads the server playlists and lists them. Tapping a row hides the sheet, saves
 * the song ids into that playlist, fires the callbacks and then dismisses. A trailing add button
 * opens a dialog that creates a new playlist.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package live.alist.mpv.musicml.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.launch
import live.alist.mpv.R
import live.alist.mpv.musicml.ui.theme.XyTheme
import live.alist.mpv.musicml.ui.xy.LazyColumnNotComponent
import live.alist.mpv.musicml.ui.xy.ModalBottomSheetExtendComponent
import live.alist.mpv.musicml.ui.xy.XyEdit
import live.alist.mpv.musicml.ui.xy.XyIconButton
import live.alist.mpv.musicml.viewmodel.PlaylistBottomViewModel
import org.koin.androidx.compose.koinViewModel

/**
 * Shared request state read by the sheet, starting hidden with no song ids.
 */
val playlistObject by mutableStateOf(AddPlaylistBottomData(false, musicIdList = emptyList()))

/**
 * Copies this request's values into playlistObject rather than swapping the object, so the sheet
 * keeps observing the same instance; returns the receiver for chaining.
 */
fun AddPlaylistBottomData.show(): AddPlaylistBottomData {
    playlistObject.thisCopyData(this)
    return this
}
@Composable
fun AddPlaylistBottomComponent(
    model: PlaylistBottomViewModel = koinViewModel(),
) {
    val scope = rememberCoroutineScope()
    val bottomSheetState =
        rememberModalBottomSheetState(
            skipPartiallyExpanded = false
        )
    val newPlaylist = stringResource(R.string.new_playlist)
    // On close, onClose runs inside a coroutine and dismiss runs in invokeOnCompletion, so the
    // shared state is reset even if the callback throws or the scope is cancelled.
    ModalBottomSheetExtendComponent(
        modifier = Modifier.statusBarsPadding(),
        sheetState = bottomSheetState,
         title =  stringResource(R.string.add_to_playlist),
        visible = { playlistObject.ifShow },
        onVisibleChange = { isShow ->
           scope.launch { playlistObject.onClose?.invoke(isShow) }.invokeOnCompletion { playlistObject.dismiss() }
        },
        trailingContent = {
            XyIconButton(
                onClick = {
                    val playlistName = mutableStateOf("$newPlaylist${model.playlists.size}")
                    show(AlertDialogObject(
                        title = newPlaylist,
                        content = {
                            XyEdit(
                                text = playlistName.value,
                                onValueChange = {
                                    playlistName.value = it
                                }
                            )
                        },
                        ifShowNoButton = true,
                        onDismissRequest = {},
                        confirmButtonOnPressed = {
                            scope.launch {
                                // The default name is the new-playlist string followed by the
                                // current playlist count, so with three playlists it ends in 3.
                                // The user can edit it before confirming.
                                model.dataSourceManager.addPlaylist(playlistName.value)
                            }
                        }
                    ))
                },
                content = {
                    Icon(
                        Icons.Rounded.Add,
                        contentDescription = ""
                    )
                }
            )
        }
    ) {
        // True only while the sheet is shown and the view model reports init; derivedStateOf
        // limits recomposition to times when this combined value flips.
        val ifLoadPlaylist = remember {
            derivedStateOf {
                playlistObject.ifShow && model.isInit
            }
        }
        // The effect restarts whenever the flag changes, and snapshotFlow emits the current value
        // first, so playlists are fetched again each time the sheet reopens after init.
        LaunchedEffect(ifLoadPlaylist.value) {
            snapshotFlow { ifLoadPlaylist.value }.collect{
                if (it) {
                    model.getServerPlaylists()
                }
            }
        }
      LazyColumnNotComponent(
            modifier = Modifier.fillMaxSize(),
            vertical = Arrangement.spacedBy(XyTheme.dimens.outerVerticalPadding / 2f)
        ){
            val playlists = model.playlists
            // Rows are keyed by itemId so each keeps its identity when the list reloads or
            // reorders.
            items(
                count = playlists.size,
                key = {
                    playlists[it].itemId
                },
            ) {
                val playlist = playlists[it]
                MusicPlaylistItemComponent(
                    modifier = Modifier.padding(
                        horizontal = XyTheme.dimens.outerHorizontalPadding
                    ),
                    title = playlist.name,
                    subtitle = "${playlist.musicCount}${stringResource(R.string.songs_count_suffix)}",
                    coverUrl = playlist.pic,
                    containerColor = Color.Transparent,
                    onItemClick = {
                        if (playlistObject.musicIdList.isEmpty()) {
                            // With no song ids in the request, a tap does nothing and the sheet
                            // stays open.
                            return@MusicPlaylistItemComponent
                        }
                        scope.launch {
                            // The sheet finishes its hide animation before the save starts; both
                            // callbacks then receive false.
                            bottomSheetState.hide()
                            model.dataSourceManager.saveMusicPlaylist(playlist.itemId,playlistObject.musicIdList)
                             playlistObject.onClose?.invoke(false)
                             playlistObject.onItemClick?.invoke(false)
                        }.invokeOnCompletion {
                            // Dismiss runs on completion, including when the save fails or is
                            // cancelled.
                            playlistObject.dismiss()
                        }
                    }
                )
            }
        }

      }
}
