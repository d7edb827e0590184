/*
 * Runs the per-song menu as app-wide state. show stores the song and an optional removal callback
 * in file-level variables, and MusicBottomMenuComponent draws nothing until a song is set. The
 * menu is a set of ModalBottomSheets chosen by flags: the main list shows only while no follow-up
 * flag is set. Choosing the timer, speed, fade, artists or skip times hides the main sheet and
 * raises one flag. Paths end in dismissMusicMenu. Actions started through launchAndClose call it
 * when their coroutine ends, whether it completed, failed or was cancelled.
 */
package live.alist.mpv.musicml.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ListItem
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import live.alist.mpv.R
import live.alist.mpv.musicml.compositionLocal.LocalNavigator
import live.alist.mpv.musicml.localdata.data.music.XyMusic
import live.alist.mpv.musicml.localdata.data.setting.SkipTime
import live.alist.mpv.musicml.localdata.enums.MusicDataTypeEnum
import live.alist.mpv.musicml.router.AlbumInfo
import live.alist.mpv.musicml.router.ArtistInfo
import live.alist.mpv.musicml.ui.xy.XyTextSubSmall
import live.alist.mpv.musicml.viewmodel.MusicBottomMenuViewModel
import org.koin.androidx.compose.koinViewModel

/** The song whose menu is open; null when none is. */
private var menuMusic by mutableStateOf<XyMusic?>(null)

/** What the list the menu was opened from does once the song was deleted from it; null: the menu offers no delete. */
private var menuOnRemoved: (() -> Unit)? = null

/** Opens the per-song menu for [music] (over every screen of the music client); [onRemoved]: see [menuOnRemoved]. */
fun show(music: XyMusic, onRemoved: (() -> Unit)? = null) {
    // The callback is set before the song because only menuMusic is snapshot state. menuOnRemoved
    // is a plain var, so the recomposition triggered by the song reads the new callback.
    menuOnRemoved = onRemoved
    menuMusic = music
}

/** Closes the menu of [music], if it is the one open. */
fun dismiss(music: XyMusic) {
    // This is an equality check on a data class, so a dismiss for a different song leaves the open
    // menu alone. An equal copy of the same song still closes it.
    if (menuMusic == music) menuMusic = null
}

/**
 * The per-song bottom menu: play next, favourite, download, artists, album, song info, sleep timer, playback speed,
 * fade in / out and skip intro / outro (per album). Each action hides the menu first; the timer, speed and fade sheets open after it.
 * [onPlayerSheetClose] closes the full player when an action leaves it (the album page).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MusicBottomMenuComponent(
    modifier: Modifier = Modifier,
    onPlayerSheetClose: () -> Unit = {},
    model: MusicBottomMenuViewModel = koinViewModel(),
) {
    // With no song set nothing composes; this early return is the menu's closed state.
    val music = menuMusic ?: return
    // key(music) discards every remembered flag and sheet state when a different song is shown, so
    // each new menu starts with only the main sheet.
    key(music) {
        // Hands the song to the view model once per song, after composition, so the model's
        // actions work on it.
        LaunchedEffect(music) { model.music = music }
        val scope = rememberCoroutineScope()
        val navigator = LocalNavigator.current
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val ifShowBottom = remember { mutableStateOf(true) }
        val ifTimer = remember { mutableStateOf(false) }
        val ifDoubleSpeed = remember { mutableStateOf(false) }
        val ifShowFadeInOut = remember { mutableStateOf(false) }
        val ifShowMusicInfo = remember { mutableStateOf(false) }
        // The favourite label prefers the view model's per-item entry and falls back to the song's
        // stored flag. derivedStateOf recomputes it when the state it reads changes.
        val favoriteState = remember { derivedStateOf { model.favoriteMap[music.itemId] ?: music.ifFavoriteStatus } }
        val ifShowArtistList = remember { mutableStateOf(false) }
        val ifShowHeadAndTail = remember { mutableStateOf(false) }
        // This is a placeholder. The skip-time item replaces it with model.getSkipTime before the
        // sheet opens.
        val skipTime = remember { mutableStateOf(SkipTime(albumId = music.album, connectionId = 0L)) }
        // Strings are resolved here because the callbacks below run outside composition, where
        // stringResource cannot be called.
        val addToNextPlaySuccess = stringResource(R.string.add_to_next_play_success)
        val timerClose = stringResource(R.string.timer_close)
        val deleteTitle = stringResource(R.string.delete)

        // The main sheet leaves composition while any follow-up sheet is up, so only one sheet is
        // on screen. ifShowMusicInfo is not checked because its effect closes the menu at once.
        if (!ifTimer.value && !ifDoubleSpeed.value && !ifShowFadeInOut.value && !ifShowArtistList.value && !ifShowHeadAndTail.value) {
            ModalBottomSheet(
                onDismissRequest = { dismissMusicMenu(ifShowBottom, music) },
                modifier = modifier,
                sheetState = sheetState,
            ) {
                Text(music.name, Modifier.padding(horizontal = 16.dp))
                LazyColumn {
                    menuItem(R.string.add_to_next_song) {
                        // Each launchAndClose action hides this sheet first inside its helper; the
                        // menu closes when the coroutine ends.
                        scope.launchAndClose(ifShowBottom, music) {
                            hideSheetAndAddToNext(sheetState, model, music, addToNextPlaySuccess)
                        }
                    }
                    menuItem(R.string.add_to_playlist) {
                        scope.launchAndClose(ifShowBottom, music) { sheetState.hideSheetAndShowAddPlaylist(music) }
                    }
                    menuItem(if (favoriteState.value) R.string.unfavorite else R.string.favorite) {
                        scope.launchAndClose(ifShowBottom, music) {
                            hideSheetAndSetFavorite(sheetState, model, music, favoriteState)
                        }
                    }
                    menuItem(R.string.add_download_list) {
                        scope.launchAndClose(ifShowBottom, music) {
                            sheetState.hide()
                            model.downloadMusic(music)
                        }
                    }
                    // Shown only when the song has artist ids. Unlike launchAndClose, the menu
                    // stays open if the helper raised ifShowArtistList, so the artist picker can
                    // appear. Otherwise it closes on completion.
                    if (music.artistIds.isNotEmpty()) menuItem(R.string.artist) {
                        scope.launch {
                            hideSheetAndShowArtists(
                                sheetState, music.artistIds, model, onPlayerSheetClose, navigator, music, ifShowArtistList
                            )
                        }.invokeOnCompletion { if (!ifShowArtistList.value) dismissMusicMenu(ifShowBottom, music) }
                    }
                    if (music.album.isNotBlank()) menuItem(R.string.album) {
                        scope.launchAndClose(ifShowBottom, music) {
                            // Navigates only when the helper yields a non-null album id; with null
                            // no album page opens, and the menu still closes.
                            hideSheetAndOpenAlbum(sheetState, onPlayerSheetClose, { albumId ->
                                if (albumId != null) navigator.navigate(AlbumInfo(albumId, MusicDataTypeEnum.ALBUM))
                            }, music)
                        }
                    }
                    menuItem(R.string.song_info) {
                        // The menu is not closed here. The raised flag triggers the effect further
                        // down, which closes the menu and then shows the info.
                        scope.launch { hideSheetAndShowMusicInfo(sheetState, ifShowMusicInfo) }
                    }
                    // Read once into a local, so the item's presence and its confirm callback use
                    // the same non-null callback.
                    val onRemoved = menuOnRemoved
                    // Delete asks first through the global dialog, and the sheet stays up
                    // meanwhile. On confirm the sheet hides, the song is removed and onRemoved
                    // runs, in that order, before the menu closes.
                    if (onRemoved != null) menuItem(R.string.delete) {
                        show(AlertDialogObject(
                            title = deleteTitle,
                            content = { XyTextSubSmall(stringResource(R.string.delete_warning)) },
                            ifShowNoButton = true,
                            confirmButtonOnPressed = {
                                scope.launchAndClose(ifShowBottom, music) { hideSheetAndRemoveMusic(sheetState, model, music); onRemoved() }
                            },
                        ))
                    }
                    menuItem(R.string.sleep_timer) {
                        scope.launch { hideSheetAndShowTimer(sheetState, ifTimer) }
                    }
                    menuItem(R.string.playback_speed) {
                        scope.launch { hideSheetAndShowDoubleSpeed(sheetState, ifDoubleSpeed) }
                    }
                    menuItem(R.string.play_cross_fade) {
                        scope.launch { hideSheetAndShowFadeInOut(sheetState, ifShowFadeInOut) }
                    }
                    if (music.album.isNotBlank()) menuItem(R.string.skip_head_tail) {
                        scope.launch {
                            // Loads the album's saved times before raising the flag, so the sheet
                            // opens on the stored values rather than the placeholder.
                            skipTime.value = model.getSkipTime(music.album)
                            hideSheetAndShowHeadAndTail(sheetState, ifShowHeadAndTail)
                        }
                    }
                }
            }
        }
        if (ifShowArtistList.value) {
            ModalBottomSheet(onDismissRequest = { dismissMusicMenu(ifShowBottom, music) }) {
                LazyColumn {
                    items(model.artistList.size) { index ->
                        val artist = model.artistList[index]
                        ListItem(
                            headlineContent = { Text(artist.name.orEmpty()) },
                            modifier = Modifier.clickable {
                                // Tapping an artist closes the menu and the full player before
                                // navigating, so the artist page is not left under the player.
                                dismissMusicMenu(ifShowBottom, music)
                                onPlayerSheetClose()
                                navigator.navigate(ArtistInfo(artist.artistId, artist.name.orEmpty()))
                            },
                        )
                    }
                }
            }
        }
        if (ifShowMusicInfo.value) {
            // LaunchedEffect(Unit) runs once while the flag stays set: it closes the menu, then
            // calls music.show().
            LaunchedEffect(Unit) {
                dismissMusicMenu(ifShowBottom, music)
                music.show()
            }
        }
        if (ifTimer.value) {
            // The timer slider runs from 0 to 120 min. Each change stores the minutes and the
            // matching milliseconds, for example 45 min → 45 × 60000 = 2,700,000 ms.
            ValueSheet(
                title = stringResource(R.string.sleep_timer),
                value = model.sliderTimerEndData,
                range = 0f..120f,
                label = { "${it.toInt()} min" },
                onValueChange = {
                    model.sliderTimerEndData = it
                    model.timerInfo = it.toLong() * 60_000L
                },
                onReset = { model.sliderTimerEndData = 0f; model.timerInfo = 0L },
                onConfirm = { sheet ->
                    scope.launchAndClose(ifShowBottom, music) {
                        // The sheet hides first; then the timer is applied, with the close message
                        // resolved earlier.
                        sheet.hide()
                        updateMusicStopTimer(model, timerClose)
                    }
                },
                onDismiss = { dismissMusicMenu(ifShowBottom, music) },
            )
        }
        if (ifDoubleSpeed.value) {
            // Speed edits go to a local copy, so dragging does not touch playback. Only confirm
            // passes the value to model.setDoubleSpeed.
            val doubleSpeedTmp = remember { mutableFloatStateOf(model.doubleSpeed) }
            // remember keeps a single reset action for the sheet's lifetime, bound to the same
            // local copy.
            val resetAction = remember { DoubleSpeedResetAction(doubleSpeedTmp) }
            // A range of 0.5–2 with steps = 5 gives 7 stops 0.25 apart: 0.5, 0.75, 1.0, 1.25, 1.5,
            // 1.75 and 2.0.
            ValueSheet(
                title = stringResource(R.string.playback_speed),
                value = doubleSpeedTmp.floatValue,
                range = 0.5f..2f,
                steps = 5,
                label = { "${it}x" },
                onValueChange = { doubleSpeedTmp.floatValue = it },
                onReset = resetAction::reset,
                onConfirm = { sheet ->
                    scope.launchAndClose(ifShowBottom, music) {
                        // The helper gets the setter and the local copy, so only the confirmed
                        // value reaches the model.
                        hideSheetAndSetDoubleSpeed(sheet, model::setDoubleSpeed, doubleSpeedTmp)
                    }
                },
                onDismiss = { dismissMusicMenu(ifShowBottom, music) },
            )
        }
        if (ifShowHeadAndTail.value) {
            HeadAndTailSheet(
                skipTime = skipTime,
                onConfirm = { sheet ->
                    scope.launchAndClose(ifShowBottom, music) {
                        (model::saveSkipTime).hideSheetAndInvokeSkipTimeSave(sheet, skipTime)
                    }
                },
                onDismiss = { dismissMusicMenu(ifShowBottom, music) },
            )
        }
        if (ifShowFadeInOut.value) {
            // The fade is edited as a local copy in milliseconds and shown in seconds. For
            // example, 12,000 ms shows as 12, and a drag to 12.6 is truncated and stored as
            // 12,000.
            val fadeDurationMs = remember { mutableLongStateOf(model.fadeDurationMs) }
            ValueSheet(
                title = stringResource(R.string.play_cross_fade),
                value = fadeDurationMs.longValue / 1000f,
                range = 0f..60f,
                label = { "${it.toInt()}s" },
                onValueChange = { fadeDurationMs.longValue = it.toLong() * 1000L },
                onReset = { fadeDurationMs.longValue = 0L },
                onConfirm = { sheet ->
                    scope.launchAndClose(ifShowBottom, music) {
                        // As with speed, the model sees the fade duration only on confirm;
                        // dismissing drops the local copy.
                        hideSheetAndSetFadeDuration(sheet, model::setFadeDurationMs, fadeDurationMs)
                    }
                },
                onDismiss = { dismissMusicMenu(ifShowBottom, music) },
            )
        }
    }
}

/**
 * Each item's key is its string resource id, so every entry in the menu needs a different title.
 */
private fun androidx.compose.foundation.lazy.LazyListScope.menuItem(title: Int, onClick: () -> Unit) {
    item(key = title) {
        ListItem(
            headlineContent = { Text(stringResource(title)) },
            modifier = Modifier.clickable(onClick = onClick),
        )
    }
}

/** Runs [action] and closes the menu once it ends (or is cancelled). */
private fun CoroutineScope.launchAndClose(
    ifShowBottom: MutableState<Boolean>,
    music: XyMusic,
    action: suspend () -> Unit,
) {
    // invokeOnCompletion fires on success, failure or cancellation. The menu therefore closes even
    // if the action throws or the scope is cancelled when the menu leaves composition.
    launch { action() }.invokeOnCompletion { dismissMusicMenu(ifShowBottom, music) }
}

/** A sheet that sets one value with a slider, with reset and confirm buttons. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ValueSheet(
    title: String,
    value: Float,
    range: ClosedFloatingPointRange<Float>,
    label: (Float) -> String,
    onValueChange: (Float) -> Unit,
    onReset: () -> Unit,
    onConfirm: (SheetState) -> Unit,
    onDismiss: () -> Unit,
    steps: Int = 0,
) {
    // Each ValueSheet remembers its own sheet state and hands it to onConfirm, so the caller hides
    // exactly this sheet.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState) {
        Column(Modifier.padding(16.dp)) {
            // The label is built from the current value, so it updates as the slider moves.
            Text("$title: ${label(value)}")
            Slider(value = value, onValueChange = onValueChange, valueRange = range, steps = steps)
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                TextButton(onClick = onReset) { Text(stringResource(R.string.reset)) }
                TextButton(onClick = { onConfirm(sheetState) }) { Text(stringResource(R.string.confirm)) }
            }
        }
    }
}
