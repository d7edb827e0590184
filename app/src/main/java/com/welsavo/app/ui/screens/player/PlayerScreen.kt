/*
 * Plays one media item: PlayerScreen takes PlayerViewModel and PlayerPreferences from Koin, starts
 * the player for itemId, and runs coroutines that sample progress every 100 ms, save the position
 * every second, pass completion events on and hide idle controls. One PlayerUiState held in a
 * MutableState is shared by the sampler, the swipe helpers, the auto-hide and the controls, each
 * writer replacing it with a modified copy. A PlayerView inside AndroidView shows the ExoPlayer,
 * with gesture callbacks handed to PlayerViewUpdate; overlays for loading, seek preview, errors
 * and controls sit above it, and the controls open dialogs for audio, quality, audio mode and
 * subtitles. Leaving composition releases the player and disposes PlayerScreenRestoreEffect.
 */
package com.welsavo.app.ui.screens.player

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.media.AudioManager
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.res.stringResource
import com.welsavo.data.model.AudioTranscodeMode
import live.alist.mpv.R
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import com.welsavo.player.core.PlayerState
import com.welsavo.player.preferences.PlayerPreferences
import kotlinx.coroutines.delay
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

/**
 * The media-server client's player screen: the video of [itemId] (its version [mediaSourceId], the
 * server's default when null) streamed by [PlayerViewModel], starting at [startPositionMs] with the
 * given server stream indexes, with controls that a tap
 * shows (back, title, play / pause, seek, audio and subtitle choice), swipe gestures and the
 * error the player met. [onBack] leaves it; [onPlaybackCompleted] hears the item id at its end.
 */
@Composable
fun PlayerScreen(
    itemId: String,
    audioStreamIndex: Int? = null,
    subtitleStreamIndex: Int? = null,
    startPositionMs: Long? = null,
    mediaSourceId: String? = null,
    title: String? = null,
    onBack: () -> Unit,
    onPlaybackCompleted: ((String) -> Unit)? = null,
) {
    val viewModel: PlayerViewModel = koinViewModel()
    val preferences: PlayerPreferences = koinInject()
    val context = LocalContext.current
    val view = LocalView.current
    // Looked up once and reused by the swipe handlers, the restore effect and PlayerViewUpdate.
    val audioManager = remember { context.getSystemService(Context.AUDIO_SERVICE) as AudioManager }
    val playerState by viewModel.playerState.collectAsState()
    val itemTitle by viewModel.title.collectAsState()
    val uiState = remember {
        mutableStateOf(PlayerUiState(true, 0L, false, null, null, null, SeekSide.CENTER, 1f))
    }
    // Remembered without a key so it survives itemId changes and tells the effect below whether a
    // previous player must be released first.
    val currentMediaId = remember { mutableStateOf<String?>(null) }
    var showAudioDialog by remember { mutableStateOf(false) }
    var showQualityDialog by remember { mutableStateOf(false) }
    var showAudioModeDialog by remember { mutableStateOf(false) }
    val streamingQuality by viewModel.streamingQuality.collectAsState()
    var showSubtitleDialog by remember { mutableStateOf(false) }
    var lifecycleEvent by remember { mutableStateOf(Lifecycle.Event.ON_CREATE) }
    val gestureHelper = remember { mutableStateOf<GestureHelper?>(null) }
    val currentOnBack by rememberUpdatedState(onBack)

    // Runs on first composition and again whenever itemId changes; on the first run currentMediaId
    // is null, so nothing is released. The stream indexes, start position and source id are read
    // only here, so changing them alone does not restart playback.
    LaunchedEffect(itemId) {
        if (currentMediaId.value != itemId) {
            if (currentMediaId.value != null) viewModel.releasePlayer()
            viewModel.initializePlayer(context, itemId, audioStreamIndex, subtitleStreamIndex, startPositionMs, true, mediaSourceId)
            currentMediaId.value = itemId
        }
    }
    // pollPlaybackProgress never returns; it stops only when this effect is cancelled.
    LaunchedEffect(viewModel) { viewModel.pollPlaybackProgress(uiState) }
    LaunchedEffect(viewModel) {
        while (true) {
            delay(1_000L)
            viewModel.persistPosition(immediate = false)
        }
    }
    LaunchedEffect(viewModel) {
        // The onPlaybackCompleted passed to the collector is the one present at launch, because
        // the effect is keyed on viewModel only.
        viewModel.playbackCompletedEvents.collect(PlayerCompletionCollector(onPlaybackCompleted))
    }
    // Controls hide after 4 s without a touch while playing.
    LaunchedEffect(uiState.value.controlsVisible, playerState.isPlaying) {
        // The effect restarts whenever visibility or the playing flag changes, cancelling any
        // pending delay; for example, pausing within the 4 s keeps the controls up.
        if (uiState.value.controlsVisible && playerState.isPlaying) {
            delay(4_000L)
            uiState.value = uiState.value.copy(controlsVisible = false)
        }
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    // The observer copies each lifecycle event into state, and reading it below recomposes the
    // screen so PlayerViewUpdate receives the new event.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event -> lifecycleEvent = event }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    // The current orientation and music volume are captured here, before any swipe changes them,
    // and handed to PlayerScreenRestoreEffect; on dispose the player is released before that
    // effect's dispose runs.
    DisposableEffect(viewModel) {
        view.keepScreenOn = true
        val restore = PlayerScreenRestoreEffect(
            view, context.findActivity(), context.findActivity()?.requestedOrientation, true, audioManager,
            audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        )
        onDispose {
            viewModel.releasePlayer()
            restore.dispose()
        }
    }
    // Goes through rememberUpdatedState so the newest onBack is called even though BackHandler's
    // lambda was built earlier.
    BackHandler { currentOnBack() }

    // Shared by the tap gesture and any other caller; it flips visibility, which also restarts the
    // auto-hide effect.
    val toggleControls = { uiState.value = uiState.value.copy(controlsVisible = !uiState.value.controlsVisible) }
    Box(Modifier.fillMaxSize().background(Color.Black)) {
        // No video surface is composed until the view model has an ExoPlayer; useController =
        // false leaves the Compose overlay as the only controls. The seek preview adds fraction
        // times 90,000 ms to the sampled position and clamps at 0, so at 60,000 ms a fraction of
        // -0.5 previews 15,000 ms as "0:15" on the LEFT side; onSeekEnd then seeks by the offset
        // GestureHelper reports and clears the preview.
        viewModel.exoPlayer?.let { player ->
            AndroidView(
                factory = { PlayerView(it).apply { useController = false } },
                modifier = Modifier.fillMaxSize(),
                update = PlayerViewUpdate(
                    player = player,
                    resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT,
                    context = context,
                    audioManager = audioManager,
                    onTap = toggleControls,
                    onSwipeVolume = { fraction -> changeVolume(audioManager, fraction, uiState) },
                    onSwipeBrightness = { fraction -> changeBrightness(context, fraction, uiState) },
                    onSwipeSeek = { fraction ->
                        uiState.value = uiState.value.copy(
                            seekPosition = formatTime(((uiState.value.currentPosition + fraction * 90_000L).toLong()).coerceAtLeast(0L)),
                            seekSide = if (fraction < 0) SeekSide.LEFT else SeekSide.RIGHT
                        )
                    },
                    onDoubleTap = { viewModel.togglePlayPause() },
                    onLongPress = {},
                    onSeekEnd = { offset ->
                        viewModel.seekBy(offset)
                        uiState.value = uiState.value.copy(seekPosition = null, seekSide = SeekSide.CENTER)
                    },
                    lifecycleEvent = lifecycleEvent,
                    preferences = preferences,
                    gestureHelper = gestureHelper
                )
            )
        }
        // The spinner yields to the error text once an error message exists.
        if (playerState.isLoading && playerState.errorMessage == null) {
            CircularProgressIndicator(Modifier.align(Alignment.Center), color = Color.White)
        }
        // seekPosition is non-null only during a horizontal swipe, from the first onSwipeSeek
        // until onSeekEnd.
        uiState.value.seekPosition?.let {
            Text(it, color = Color.White, style = MaterialTheme.typography.headlineMedium, modifier = Modifier.align(Alignment.Center))
        }
        playerState.errorMessage?.let {
            Text(
                "Playback failed: $it",
                color = Color.White,
                modifier = Modifier.align(Alignment.Center).padding(24.dp)
            )
        }
        // The explicit title argument wins over the view model's title; the seek buttons convert
        // the preference seconds to milliseconds, so 10 seeks by ±10,000 ms.
        if (uiState.value.controlsVisible) {
            PlayerControls(
                title = title ?: itemTitle.orEmpty(),
                playerState = playerState,
                uiState = uiState.value,
                onBack = onBack,
                onPlayPause = { viewModel.togglePlayPause() },
                onSeekBack = { viewModel.seekBy(-preferences.getSeekBackwardIntervalSeconds() * 1000L) },
                onSeekForward = { viewModel.seekBy(preferences.getSeekForwardIntervalSeconds() * 1000L) },
                seekBackSeconds = preferences.getSeekBackwardIntervalSeconds(),
                seekForwardSeconds = preferences.getSeekForwardIntervalSeconds(),
                onAudio = { showAudioDialog = true },
                onSubtitles = { showSubtitleDialog = true },
                onQuality = { showQualityDialog = true },
                onAudioMode = { showAudioModeDialog = true }
            )
        }
    }

    // Choosing a null track does nothing; otherwise the track goes to selectAudioTrack.
    AudioTrackSelectionDialog(
        showAudioDialog, playerState.availableAudioTracks, playerState.currentAudioTrack,
        { track -> track?.let(viewModel::selectAudioTrack) }, { showAudioDialog = false }
    )
    StreamingQualitySelectionDialog(
        showQualityDialog, streamingQualityOptions, streamingQuality,
        { option -> viewModel.setStreamingQuality(option.id) }, { showQualityDialog = false }
    )
    // The player state keeps the transcode mode as a string, which is mapped back to
    // AudioTranscodeMode by enum name; a null mode means no current choice.
    AudioTranscodingModeDialog(
        showAudioModeDialog, playerState.currentAudioTranscodeMode?.let { AudioTranscodeMode.valueOf(it) },
        { mode -> viewModel.setAudioTranscodeMode(mode) }, { showAudioModeDialog = false }
    )
    // Row 0 is "Off", so real tracks shift by one: with no current track indexOf gives -1 and
    // selected becomes 0, and picking row 0 passes getOrNull(-1), which is null. With three tracks
    // and the second current, selected is 2, and picking row 3 selects the third track.
    if (showSubtitleDialog) {
        TrackDialog(
            title = "Subtitles",
            labels = listOf("Off") + playerState.availableSubtitleTracks.map { it.label },
            selected = playerState.availableSubtitleTracks.indexOf(playerState.currentSubtitleTrack) + 1,
            onSelect = { index -> viewModel.selectSubtitleTrack(playerState.availableSubtitleTracks.getOrNull(index - 1)) },
            onDismiss = { showSubtitleDialog = false }
        )
    }
}

/**
 * Dims the video with a 40% black scrim; SpaceBetween pins the top bar to the top and the time
 * line to the bottom, with the quality row and the transport row between them.
 */
@Composable
private fun PlayerControls(
    title: String,
    playerState: PlayerState,
    uiState: PlayerUiState,
    onBack: () -> Unit,
    onPlayPause: () -> Unit,
    onSeekBack: () -> Unit,
    onSeekForward: () -> Unit,
    seekBackSeconds: Int,
    seekForwardSeconds: Int,
    onAudio: () -> Unit,
    onSubtitles: () -> Unit,
    onQuality: () -> Unit,
    onAudioMode: () -> Unit,
) {
    Column(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.4f)), verticalArrangement = Arrangement.SpaceBetween) {
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back", tint = Color.White) }
            // The weight lets the title take the leftover width, pushing the buttons to the right
            // edge.
            Text(title, color = Color.White, style = MaterialTheme.typography.titleMedium, modifier = Modifier.weight(1f))
            TextButton(onClick = onAudio) { Text("Audio", color = Color.White) }
            TextButton(onClick = onSubtitles) { Text("Subtitles", color = Color.White) }
        }
        Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), horizontalArrangement = Arrangement.End) {
            TextButton(onClick = onQuality) { Text(stringResource(R.string.player_quality), color = Color.White) }
            TextButton(onClick = onAudioMode) { Text(stringResource(R.string.player_audio_mode), color = Color.White) }
        }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onSeekBack) { Text("-${seekBackSeconds}s", color = Color.White) }
            IconButton(onClick = onPlayPause) {
                Icon(
                    if (playerState.isPlaying) Icons.Filled.Pause else Icons.Filled.PlayArrow,
                    contentDescription = if (playerState.isPlaying) "Pause" else "Play",
                    tint = Color.White
                )
            }
            TextButton(onClick = onSeekForward) { Text("+${seekForwardSeconds}s", color = Color.White) }
        }
        // The position comes from the 100 ms sampler in uiState, the duration from the view
        // model's player state.
        Text(
            "${formatTime(uiState.currentPosition)} / ${formatTime(playerState.duration)}",
            color = Color.White,
            modifier = Modifier.padding(16.dp)
        )
    }
}

/**
 * Rows are numbered from 1 on screen, but selected and onSelect use the zero-based index; a tap
 * selects the row and then closes the dialog.
 */
@Composable
private fun TrackDialog(title: String, labels: List<String>, selected: Int, onSelect: (Int) -> Unit, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text("Close") } },
        title = { Text(title) },
        text = {
            if (labels.isEmpty()) {
                Text("No tracks")
            } else {
                LazyColumn {
                    itemsIndexed(labels) { index, label ->
                        TrackRow(
                            indexLabel = (index + 1).toString(),
                            title = label,
                            subtitle = "",
                            caption = "",
                            isSelected = index == selected,
                            accentColor = MaterialTheme.colorScheme.primary,
                            onClick = {
                                onSelect(index)
                                onDismiss()
                            }
                        )
                    }
                }
            }
        }
    )
}

/** Samples the player's position every 100 ms into the screen state (no player: 0, not playing). */
internal suspend fun PlayerViewModel.pollPlaybackProgress(uiState: MutableState<PlayerUiState>): Nothing {
    // Writes a fresh copy every 100 ms even when nothing changed; fields it does not touch keep
    // the values they had when it read them.
    while (true) {
        uiState.value = uiState.value.copy(
            currentPosition = exoPlayer?.currentPosition ?: 0L,
            isPlaying = exoPlayer?.isPlaying == true
        )
        delay(100L)
    }
}

/**
 * GestureDetector's distanceY is the previous y minus the current one, so an upward swipe gives a
 * positive fraction and raises the volume. The level is kept as a float in uiState so small swipes
 * add up even when the integer step does not change: with max 15, system volume 6 and nothing
 * cached, 0.4 + 0.1 = 0.5, and the stream is set to 7. Flags 0 means no FLAG_SHOW_UI, so the
 * system volume panel is not shown.
 */
private fun changeVolume(audioManager: AudioManager, fraction: Float, uiState: MutableState<PlayerUiState>) {
    val max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC).coerceAtLeast(1)
    val level = ((uiState.value.volumeLevel ?: (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat() / max)) + fraction).coerceIn(0f, 1f)
    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (level * max).toInt(), 0)
    uiState.value = uiState.value.copy(volumeLevel = level)
}

/**
 * Without an Activity nothing changes. The first swipe starts from 0.5, not from the window's
 * actual brightness, and the floor of 0.01 keeps the screen from going fully dark; 0.5 plus 0.2
 * gives 0.7. The attributes are assigned back to the window so the new value takes effect.
 */
private fun changeBrightness(context: Context, fraction: Float, uiState: MutableState<PlayerUiState>) {
    val window = context.findActivity()?.window ?: return
    val level = ((uiState.value.brightnessLevel ?: 0.5f) + fraction).coerceIn(0.01f, 1f)
    window.attributes = window.attributes.apply { screenBrightness = level }
    uiState.value = uiState.value.copy(brightnessLevel = level)
}

/**
 * Unwraps the ContextWrapper chain until it reaches an Activity, returning null if the chain ends
 * without one.
 */
private tailrec fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}

/**
 * Negative input counts as 0; 65,000 ms gives "1:05" and 3,725,000 ms gives "1:02:05", since hours
 * appear only when nonzero.
 */
private fun formatTime(ms: Long): String {
    val totalSeconds = ms.coerceAtLeast(0L) / 1000
    val hours = totalSeconds / 3600
    val minutes = (totalSeconds % 3600) / 60
    val seconds = totalSeconds % 60
    return if (hours > 0) "%d:%02d:%02d".format(hours, minutes, seconds) else "%d:%02d".format(minutes, seconds)
}
