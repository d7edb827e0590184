/*
 * Builds the contents of the player overlay's regions: rows of player buttons, the title, the seek
 * bar, playlist skip buttons, the centre notice, the brightness and volume meters, the unlock
 * slider and the user's custom buttons. Each composable reads the Compose State objects its caller
 * passes in. On a click it calls PlayerViewModel, PlayerActivity or MPVLib directly. The four
 * corner functions all draw their buttons through PlayerButtonsRow, which maps each PlayerButton
 * to an icon and an action. Most presses also call the click event from
 * LocalPlayerButtonsClickEvent before their own action. The seeking flag and the reset timestamp
 * are MutableStates owned by the caller, and the seek bar and custom buttons write into them.
 */
package live.alist.mpv.ui.player.controls

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.AspectRatio
import androidx.compose.material.icons.filled.Audiotrack
import androidx.compose.material.icons.filled.Bookmarks
import androidx.compose.material.icons.filled.BrightnessMedium
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.PlaylistPlay
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material.icons.filled.SkipPrevious
import androidx.compose.material.icons.filled.Speed
import androidx.compose.material.icons.filled.Subtitles
import androidx.compose.material.icons.filled.VolumeUp
import androidx.compose.material.icons.filled.Toc
import androidx.compose.material.icons.filled.ScreenRotation
import androidx.compose.material.icons.filled.Camera
import androidx.compose.material.icons.filled.ChevronLeft
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.Flag
import androidx.compose.material.icons.filled.PhotoCamera
import androidx.compose.material.icons.filled.Cast
import androidx.compose.material.icons.filled.Vrpano
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Comment
import androidx.compose.material.icons.filled.Code
import androidx.compose.material.icons.filled.FastForward
import androidx.compose.material.icons.filled.Tune
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch
import live.alist.mpv.ui.player.controls.components.snapToThenFinish
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import dev.vivvvek.seeker.Segment
import `is`.xyz.mpv.MPVLib
import `is`.xyz.mpv.Utils
import kotlin.math.roundToInt
import live.alist.mpv.R
import live.alist.mpv.preferences.AppearancePreferences
import live.alist.mpv.preferences.AudioPreferences
import live.alist.mpv.preferences.PlayerButton
import live.alist.mpv.preferences.PlayerPreferences
import live.alist.mpv.ui.player.Decoder
import live.alist.mpv.ui.player.Panels
import live.alist.mpv.ui.player.PlayerActivity
import live.alist.mpv.ui.player.PlayerUpdates
import live.alist.mpv.ui.player.PlayerViewModel
import live.alist.mpv.ui.player.Sheets
import live.alist.mpv.ui.player.VideoAspect
import live.alist.mpv.ui.player.controls.components.AbLoopIcon
import live.alist.mpv.ui.player.controls.components.CurrentChapter
import androidx.compose.animation.AnimatedContent
import live.alist.mpv.ui.player.controls.components.CompactSpeedIndicator
import androidx.compose.runtime.collectAsState
import live.alist.mpv.ui.player.controls.components.SlideToUnlock
import live.alist.mpv.ui.player.controls.components.SpeedControlSlider
import live.alist.mpv.ui.preferences.CustomButton

/** A round player button; [hideBackground] drops the dark circle behind it. */
@Composable
private fun PlayerIconButton(
    icon: ImageVector,
    description: String,
    hideBackground: Boolean,
    onLongClick: (() -> Unit)? = null,
    onClick: () -> Unit,
) {
    // The click callback comes from a composition local, so each press reports to whatever the
    // surrounding controls supply before running its own action.
    val clickEvent = LocalPlayerButtonsClickEvent.current
    // IconButton has no long-press callback, so a button that needs one is built by hand. It is a
    // 40 dp box with combinedClickable, clipped to a circle so the ripple stays round.
    if (onLongClick != null) {
        val background = if (hideBackground) Modifier else Modifier.background(Color.Black.copy(alpha = 0.35f), CircleShape)
        Box(
            background.size(40.dp).clip(CircleShape).combinedClickable(onLongClick = onLongClick) {
                // A short press calls the shared click event and then onClick. A long press runs
                // only onLongClick and does not call the click event.
                clickEvent()
                onClick()
            },
            contentAlignment = Alignment.Center,
        ) { Icon(icon, contentDescription = description) }
        // Returning here keeps the IconButton path below from drawing a second button for the same
        // entry.
        return
    }
    // Without a long-press action, the standard IconButton is used, with the same optional dark
    // circle behind it.
    IconButton(
        onClick = {
            clickEvent()
            onClick()
        },
        modifier = if (hideBackground) Modifier else Modifier.background(Color.Black.copy(alpha = 0.35f), CircleShape),
    ) {
        Icon(icon, contentDescription = description)
    }
}

/** What a player button is called, for screen readers. */
@Composable
private fun PlayerButton.description(): String = stringResource(
    when (this) {
        // This when is the argument of stringResource, so it must cover every PlayerButton value.
        // A new enum value without a branch here stops compilation. Several buttons reuse the
        // title of the sheet or panel they open.
        PlayerButton.LOCK -> R.string.player_button_lock
        PlayerButton.SPEED -> R.string.player_button_speed
        PlayerButton.SUBTITLES -> R.string.player_button_subtitles
        PlayerButton.AUDIO -> R.string.player_button_audio
        PlayerButton.BOOKMARKS -> R.string.player_button_bookmarks
        PlayerButton.CHAPTERS -> R.string.player_button_chapters
        PlayerButton.DECODER -> R.string.player_button_decoder
        PlayerButton.ASPECT_RATIO -> R.string.player_button_aspect_ratio
        PlayerButton.PLAYLIST -> R.string.player_button_playlist
        PlayerButton.AB_LOOP -> R.string.player_button_ab_loop
        PlayerButton.VIDEO_SETTINGS -> R.string.player_sheets_video_settings_title
        PlayerButton.FRAME_NAVIGATION -> R.string.player_sheets_frame_navigation_title
        PlayerButton.ROTATE -> R.string.player_button_rotate
        PlayerButton.DANMAKU -> R.string.danmaku
        PlayerButton.SKIP_INTRO_OUTRO -> R.string.skip_intro_outro_panel_title
        PlayerButton.CAST -> R.string.cast_sheet_title
        PlayerButton.LUA_SCRIPTS -> R.string.lua_scripts_title
        PlayerButton.VR360 -> R.string.vr360_panel_title
        PlayerButton.MORE -> R.string.player_sheets_more_title
    },
)

/** The buttons of one control region, each opening its sheet or doing its action. */
@Composable
private fun PlayerButtonsRow(
    buttons: List<PlayerButton>,
    onOpenSheets: (Sheets) -> Unit,
    onOpenPanel: (Panels) -> Unit,
    viewModel: PlayerViewModel,
    activity: PlayerActivity,
    hideBackgroundState: State<Boolean?>,
    decoderState: State<Decoder?>,
    playbackSpeedState: State<Float?>,
    isSpeedNonOneState: State<Boolean>,
    modifier: Modifier = Modifier,
) {
    // A null preference counts as false, so the dark circles are drawn until the value is known.
    val hideBackground = hideBackgroundState.value == true
    // spacedBy with Alignment.End puts 4 dp between buttons and packs them against the right end
    // when the row is wider than its content.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.End),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Buttons are drawn in list order. A button listed twice is drawn twice.
        buttons.forEach { button ->
            when (button) {
                PlayerButton.LOCK -> PlayerIconButton(Icons.Filled.Lock, button.description(), hideBackground) { viewModel.lockControls() }
                // When the speed isn't 1, a compact readout of the speed replaces the icon,
                // falling back to 1f if the speed is null. Both forms open the speed sheet, but
                // the readout's click does not call the shared click event.
                PlayerButton.SPEED -> if (isSpeedNonOneState.value) {
                    CompactSpeedIndicator(
                        playbackSpeedState.value ?: 1f,
                        Modifier.clickable { onOpenSheets(Sheets.PlaybackSpeed) },
                    )
                } else {
                    PlayerIconButton(Icons.Filled.Speed, button.description(), hideBackground) { onOpenSheets(Sheets.PlaybackSpeed) }
                }
                PlayerButton.SUBTITLES -> PlayerIconButton(Icons.Filled.Subtitles, button.description(), hideBackground) { onOpenSheets(Sheets.SubtitleTracks) }
                PlayerButton.AUDIO -> PlayerIconButton(Icons.Filled.Audiotrack, button.description(), hideBackground) { onOpenSheets(Sheets.AudioTracks) }
                PlayerButton.BOOKMARKS -> PlayerIconButton(Icons.Filled.Bookmarks, button.description(), hideBackground) { onOpenSheets(Sheets.Bookmarks) }
                PlayerButton.CHAPTERS -> PlayerIconButton(Icons.Filled.Toc, button.description(), hideBackground) { onOpenSheets(Sheets.Chapters) }
                // The fourth positional argument is onLongClick: a tap cycles the aspect, and a
                // long press opens the aspect ratio sheet.
                PlayerButton.ASPECT_RATIO -> PlayerIconButton(Icons.Filled.AspectRatio, button.description(), hideBackground, { onOpenSheets(Sheets.AspectRatio) }) { viewModel.cycleVideoAspect() }
                // With a playlist of zero or one item, this branch draws nothing, so the button
                // disappears.
                PlayerButton.PLAYLIST -> if (activity.playlist.size > 1) {
                    PlayerIconButton(Icons.Filled.PlaylistPlay, button.description(), hideBackground) { onOpenSheets(Sheets.Playlist) }
                }
                PlayerButton.ROTATE -> PlayerIconButton(Icons.Filled.ScreenRotation, button.description(), hideBackground) { activity.cycleOrientation() }
                PlayerButton.DANMAKU -> PlayerIconButton(Icons.Filled.Comment, button.description(), hideBackground) { onOpenSheets(Sheets.Danmaku) }
                PlayerButton.SKIP_INTRO_OUTRO -> PlayerIconButton(Icons.Filled.FastForward, button.description(), hideBackground) { onOpenPanel(Panels.SkipIntroOutro) }
                PlayerButton.LUA_SCRIPTS -> PlayerIconButton(Icons.Filled.Code, button.description(), hideBackground) { onOpenPanel(Panels.LuaScripts) }
                PlayerButton.CAST -> PlayerIconButton(Icons.Filled.Cast, button.description(), hideBackground) { onOpenSheets(Sheets.Cast) }
                PlayerButton.VR360 -> PlayerIconButton(Icons.Filled.Vrpano, button.description(), hideBackground) { onOpenPanel(Panels.Vr360) }
                PlayerButton.MORE -> PlayerIconButton(Icons.Filled.MoreVert, button.description(), hideBackground) { onOpenSheets(Sheets.More) }
                PlayerButton.FRAME_NAVIGATION -> {
                    // The button shows or hides the frame steps beside it; the last of them opens the sheet.
                    val expanded by viewModel.isFrameNavigationExpanded.collectAsState()
                    // FrameNavigationToggle(viewModel) is evaluated on each recomposition, and its
                    // result is passed as the click action.
                    PlayerIconButton(Icons.Filled.Camera, button.description(), hideBackground, onClick = FrameNavigationToggle(viewModel))
                    // The three extra buttons follow the view model's expanded flag, collected as
                    // state, so they appear and vanish on recomposition.
                    if (expanded) {
                        PlayerIconButton(Icons.Filled.ChevronLeft, stringResource(R.string.player_frame_step_backward), hideBackground) { viewModel.frameStepBackward() }
                        PlayerIconButton(Icons.Filled.ChevronRight, stringResource(R.string.player_frame_step_forward), hideBackground) { viewModel.frameStepForward() }
                        PlayerIconButton(Icons.Filled.PhotoCamera, stringResource(R.string.player_sheets_frame_navigation_snapshot), hideBackground) { onOpenSheets(Sheets.FrameNavigation) }
                    }
                }
                PlayerButton.VIDEO_SETTINGS -> PlayerIconButton(Icons.Filled.Tune, button.description(), hideBackground) { onOpenPanel(Panels.VideoSettings) }
                // This button is built directly from IconButton because its icon is AbLoopIcon,
                // which draws whether A and B are set.
                PlayerButton.AB_LOOP -> {
                    val loop by viewModel.abLoopState.collectAsState()
                    val expanded by viewModel.isABLoopExpanded.collectAsState()
                    val clickEvent = LocalPlayerButtonsClickEvent.current
                    // remember keyed on the view model keeps a single toggle instance across
                    // recompositions, and makes a new one only if the view model changes.
                    val abLoopToggle = remember(viewModel) { ABLoopToggle(viewModel) }
                    val buttonBackground = if (hideBackground) Modifier else Modifier.background(Color.Black.copy(alpha = 0.35f), CircleShape)
                    IconButton(
                        onClick = {
                            clickEvent()
                            abLoopToggle()
                        },
                        modifier = buttonBackground,
                    ) {
                        val description = button.description()
                        // The description is attached through semantics on the icon's modifier, so
                        // screen readers still announce the button.
                        AbLoopIcon(Modifier.size(24.dp).semantics { contentDescription = description }, aSet = loop.a != null, bSet = loop.b != null)
                    }
                    // Expanded: the first press of "set" marks A, the next B; the cross clears the loop.
                    if (expanded) {
                        // Each press of this button is handled by cycleABLoop.
                        PlayerIconButton(Icons.Filled.Flag, stringResource(R.string.player_ab_loop_set_point), hideBackground) { viewModel.cycleABLoop() }
                        // Passing null for both points clears A and B together. The press still
                        // calls the shared click event first.
                        IconButton(
                            onClick = {
                                clickEvent()
                                viewModel.setABLoopPoint(null, null)
                            },
                            modifier = buttonBackground,
                        ) { ClearLoopIcon() }
                    }
                }
                // The decoder is shown as text, using Auto's title while the decoder is null. It
                // has no circle background and does not call the shared click event.
                PlayerButton.DECODER -> TextButton(onClick = { onOpenSheets(Sheets.Decoders) }) {
                    Text((decoderState.value ?: Decoder.Auto).title, color = Color.White)
                }
            }
        }
    }
}

/**
 * Draws the back button and the media title. The title wraps to two lines in portrait and one in
 * landscape, and is ellipsized beyond that. Tapping it calls onMediaTitleClick.
 */
@Composable
internal fun TopLeftControlsContent(
    onBackPress: () -> Unit,
    onOpenSheets: (Sheets) -> Unit,
    onMediaTitleClick: () -> Unit,
    viewModel: PlayerViewModel,
    isPortraitState: State<Boolean>,
    mediaTitleState: State<String>,
    hideBackgroundState: State<Boolean?>,
) {
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // The back button uses the auto-mirrored arrow, so it points the other way in
        // right-to-left layouts.
        PlayerIconButton(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.player_button_back), hideBackgroundState.value == true, onClick = onBackPress)
        Text(
            text = mediaTitleState.value,
            color = Color.White,
            style = MaterialTheme.typography.titleMedium,
            maxLines = if (isPortraitState.value) 2 else 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.clickable(onClick = onMediaTitleClick),
        )
    }
}

/**
 * Draws the preferred buttons of the top-right region in one row.
 */
@Composable
internal fun TopRightControlsContent(
    preferredItems: List<PlayerButton>,
    onBackPress: () -> Unit,
    onOpenSheets: (Sheets) -> Unit,
    onOpenPanel: (Panels) -> Unit,
    viewModel: PlayerViewModel,
    activity: PlayerActivity,
    chapterButtonSize: Dp,
    chaptersState: State<List<Segment>>,
    currentChapterState: State<Segment?>,
    isSpeedNonOneState: State<Boolean>,
    videoZoomState: State<Float>,
    videoAspectState: State<VideoAspect>,
    mediaTitleState: State<String>,
    hideBackgroundState: State<Boolean?>,
    decoderState: State<Decoder?>,
    playbackSpeedState: State<Float?>,
) {
    // Of the parameters, only the button list, the two open callbacks, the view model, the
    // activity and the five states are passed on.
    PlayerButtonsRow(
        preferredItems, onOpenSheets, onOpenPanel, viewModel, activity, hideBackgroundState, decoderState,
        playbackSpeedState, isSpeedNonOneState,
    )
}

/**
 * Chooses the portrait list or the preferred list by orientation and draws it as one row.
 */
@Composable
internal fun BottomRightControlsContent(
    portraitItems: List<PlayerButton>,
    onBackPress: () -> Unit,
    onOpenSheets: (Sheets) -> Unit,
    onOpenPanel: (Panels) -> Unit,
    viewModel: PlayerViewModel,
    activity: PlayerActivity,
    preferredItems: List<PlayerButton>,
    chapterButtonSize: Dp,
    isPortraitState: State<Boolean>,
    chaptersState: State<List<Segment>>,
    currentChapterState: State<Segment?>,
    isSpeedNonOneState: State<Boolean>,
    videoZoomState: State<Float>,
    videoAspectState: State<VideoAspect>,
    mediaTitleState: State<String>,
    hideBackgroundState: State<Boolean?>,
    decoderState: State<Decoder?>,
    playbackSpeedState: State<Float?>,
) {
    // The portrait bar has the screen's width, so the buttons that don't fit scroll into view.
    PlayerButtonsRow(
        if (isPortraitState.value) portraitItems else preferredItems, onOpenSheets, onOpenPanel, viewModel, activity,
        hideBackgroundState, decoderState, playbackSpeedState, isSpeedNonOneState,
        if (isPortraitState.value) Modifier.horizontalScroll(rememberScrollState()) else Modifier,
    )
}

/**
 * Draws the region's buttons followed by the name of the current chapter.
 */
@Composable
internal fun BottomLeftControlsContent(
    preferredItems: List<PlayerButton>,
    onBackPress: () -> Unit,
    onOpenSheets: (Sheets) -> Unit,
    onOpenPanel: (Panels) -> Unit,
    viewModel: PlayerViewModel,
    activity: PlayerActivity,
    chapterButtonSize: Dp,
    chaptersState: State<List<Segment>>,
    currentChapterState: State<Segment?>,
    isSpeedNonOneState: State<Boolean>,
    videoZoomState: State<Float>,
    videoAspectState: State<VideoAspect>,
    mediaTitleState: State<String>,
    hideBackgroundState: State<Boolean?>,
    decoderState: State<Decoder?>,
    playbackSpeedState: State<Float?>,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        PlayerButtonsRow(
            preferredItems, onOpenSheets, onOpenPanel, viewModel, activity, hideBackgroundState, decoderState,
            playbackSpeedState, isSpeedNonOneState,
        )
        // The chapter label appears only while there is a current chapter. AnimatedContent
        // animates between chapters when the value changes, and a tap opens the chapters sheet.
        currentChapterState.value?.let { chapter ->
            AnimatedContent(
                targetState = chapter,
                label = "current_chapter",
                modifier = Modifier
                    .padding(start = 8.dp)
                    .clickable { onOpenSheets(Sheets.Chapters) },
            ) { CurrentChapter(it) }
        }
    }
}

/**
 * Position, seek bar (cache and A-B points shown) and duration. Dragging seeks when released;
 * tapping the duration shows the remaining time instead.
 */
@Composable
internal fun SeekbarContent(
    playerPreferences: PlayerPreferences,
    appearancePreferences: AppearancePreferences,
    abLoopA: Double?,
    abLoopB: Double?,
    pausedState: State<Boolean?>,
    viewModel: PlayerViewModel,
    preciseDurationState: State<Float>,
    durationState: State<Int?>,
    precisePositionState: State<Float>,
    cacheDurationState: State<Double?>,
    chaptersState: State<List<Segment>>,
    isPortraitState: State<Boolean>,
    isSeekingState: MutableState<Boolean>,
    resetControlsTimestampState: MutableState<Long>,
) {
    // A negative duration is treated as 0. The slider's upper bound is then raised to at least
    // 0.001, so an unknown or zero duration still gives it a non-empty range.
    val duration = preciseDurationState.value.coerceAtLeast(0f)
    // While the user drags, the thumb follows this value instead of the player's position.
    var dragPosition by remember { mutableFloatStateOf(0f) }
    // Local to this composable, so the elapsed or remaining choice resets when it leaves the
    // composition.
    var showRemaining by remember { mutableStateOf(false) }
    // Follows the player's position; on release it takes the dragged one at once, so the thumb
    // doesn't jump back before mpv reports the new position.
    val animatedPosition = remember { Animatable(0f) }
    val scope = rememberCoroutineScope()
    // Keyed on the reported position, each new value restarts the effect and snaps the animatable
    // to it without animating.
    LaunchedEffect(precisePositionState.value) { animatedPosition.snapTo(precisePositionState.value) }
    // For example, with a duration of 120 and a reported 121.3 while not seeking, the thumb and
    // time show 120.
    val position = if (isSeekingState.value) dragPosition else animatedPosition.value.coerceIn(0f, duration)
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // The position is truncated to whole seconds before formatting.
        Text(Utils.prettyTime(position.toInt()), color = Color.White)
        // Each change during a drag sets the seeking flag, stores the thumb value and refreshes
        // the controls' timestamp, so the controls stay shown while dragging.
        Slider(
            value = position,
            valueRange = 0f..duration.coerceAtLeast(0.001f),
            onValueChange = {
                isSeekingState.value = true
                dragPosition = it
                resetControlsTimestampState.value = System.currentTimeMillis()
            },
            onValueChangeFinished = {
                scope.launch {
                    // snapToThenFinish gets the animatable, the dragged position, a setter for the
                    // seeking flag and, as its last block, the seek. The seek truncates to whole
                    // seconds: a drag to 83.7 seeks to 83.
                    snapToThenFinish(animatedPosition, dragPosition, { isSeekingState.value = it }) {
                        viewModel.seekTo(dragPosition.toInt())
                    }
                }
            },
            modifier = Modifier.weight(1f),
        )
        // The remaining time is passed to prettyTime as a negative number. For example, a duration
        // of 600 and a position of 150 give -450.
        Text(
            if (showRemaining) Utils.prettyTime(-(duration - position).toInt()) else Utils.prettyTime(duration.toInt()),
            color = Color.White,
            modifier = Modifier.clickable { showRemaining = !showRemaining },
        )
    }
}

/** Previous / next of the playlist around the play button, when in playlist mode. */
@Composable
internal fun MiddleControlsContent(
    playerPreferences: PlayerPreferences,
    viewModel: PlayerViewModel,
    tvButtonSize: Dp,
    playPauseFocusRequester: FocusRequester,
    pausedForCacheState: State<Boolean?>,
    playlistModeState: State<Boolean>,
    resetControlsTimestampState: MutableState<Long>,
    hideBackgroundState: State<Boolean?>,
    pausedState: State<Boolean?>,
) {
    // Outside a PlayerActivity nothing is drawn.
    val activity = androidx.activity.compose.LocalActivity.current as? PlayerActivity ?: return
    // The buttons show in playlist mode, or whenever the playlist has at least two items. With
    // playlist mode off and one item, nothing is drawn.
    if (!playlistModeState.value && activity.playlist.size < 2) return
    // The gap between the two buttons is twice tvButtonSize.
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(tvButtonSize * 2)) {
        PlayerIconButton(Icons.Filled.SkipPrevious, stringResource(R.string.player_button_previous), hideBackgroundState.value == true) {
            // The target index is one less or one more than the current index and is passed to
            // playPlaylistItem as it is.
            activity.playPlaylistItem(activity.playlistIndex - 1)
        }
        PlayerIconButton(Icons.Filled.SkipNext, stringResource(R.string.player_button_next), hideBackgroundState.value == true) {
            activity.playPlaylistItem(activity.playlistIndex + 1)
        }
    }
}

/** The notice in the middle: swipe-seek time, aspect ratio or zoom. */
@Composable
internal fun PlayerUpdateContent(
    playerPreferences: PlayerPreferences,
    viewModel: PlayerViewModel,
    playerUpdate: PlayerUpdates,
    showSpeedUpdate: Boolean,
    holdForMultipleSpeed: Float,
    currentAspectRatio: Double,
    videoAspect: VideoAspect,
    videoZoom: Float,
    showHorizontalSeekUpdate: Boolean,
    playlistModeState: State<Boolean>,
) {
    // None draws nothing. A horizontal seek with its notice turned off also returns early.
    // MultipleSpeed draws the speed slider instead of text, and only when showSpeedUpdate is true.
    val text = when (playerUpdate) {
        PlayerUpdates.None -> return
        is PlayerUpdates.HorizontalSeek -> if (showHorizontalSeekUpdate) "${playerUpdate.currentTime}\n[${playerUpdate.seekDelta}]" else return
        // A positive numeric ratio is shown with two decimals, for example 1.7777 becomes "1.78".
        // Otherwise the aspect mode's title is shown.
        PlayerUpdates.AspectRatio -> if (currentAspectRatio > 0) "%.2f".format(currentAspectRatio) else stringResource(videoAspect.titleRes)
        // videoZoom is a base-2 logarithm of the scale, as set by the pinch gesture. A zoom of 1
        // shows "2.00x", and -1 shows "0.50x".
        PlayerUpdates.VideoZoom -> "%.2fx".format(2.0.pow(videoZoom.toDouble()))
        is PlayerUpdates.FrameInfo -> playerUpdate.totalFrames?.let {
            stringResource(R.string.player_update_frame_info_total, playerUpdate.currentFrame, it)
        } ?: stringResource(R.string.player_update_frame_info, playerUpdate.currentFrame)
        PlayerUpdates.MultipleSpeed -> if (showSpeedUpdate) {
            SpeedControlSlider(holdForMultipleSpeed)
            return
        } else {
            return
        }
    }
    Text(
        text,
        color = Color.White,
        style = MaterialTheme.typography.titleLarge,
        modifier = Modifier
            .background(Color.Black.copy(alpha = 0.5f), RoundedCornerShape(16.dp))
            .padding(horizontal = 16.dp, vertical = 8.dp),
    )
}

/**
 * Lets the zoom notice raise 2.0 to a Double power through Math.pow.
 */
private fun Double.pow(x: Double) = Math.pow(this, x)

/**
 * Draws a label over a 160 dp track filled from the bottom by the fraction clamped to 0..1. For
 * example, 0.25 fills 40 dp and 1.3 fills the whole track. The icon is drawn below the track.
 */
@Composable
private fun VerticalLevel(icon: ImageVector, fraction: Float, label: String) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .background(Color.Black.copy(alpha = 0.5f), RoundedCornerShape(16.dp))
            .padding(8.dp),
    ) {
        Text(label, color = Color.White)
        Box(Modifier.width(8.dp).height(160.dp).background(Color.White.copy(alpha = 0.3f), CircleShape)) {
            Box(
                Modifier
                    .align(Alignment.BottomCenter)
                    .width(8.dp)
                    .height((160 * fraction.coerceIn(0f, 1f)).dp)
                    .background(Color.White, CircleShape),
            )
        }
        Spacer(Modifier.height(4.dp))
        // The icon has no description of its own; the label above carries the value.
        Icon(icon, contentDescription = null, tint = Color.White)
    }
}

@Composable
internal fun BrightnessSliderContent(brightness: Float) {
    // Brightness is read as a 0..1 fraction and labelled as a percentage, so 0.42 shows "42".
    VerticalLevel(Icons.Filled.BrightnessMedium, brightness, "${(brightness * 100).roundToInt()}")
}

@Composable
internal fun VolumeSliderContent(
    audioPreferences: AudioPreferences,
    playerPreferences: PlayerPreferences,
    viewModel: PlayerViewModel,
    mpvVolume: Int?,
    volume: Int,
    volumePercent: Int,
) {
    // Above 100 %, the boost is mpv's own volume beyond 100.
    val boost = ((mpvVolume ?: 100) - 100).coerceAtLeast(0)
    // With mpvVolume 130 and volumePercent 100, the boost is 30 and the label reads "100+30". A
    // null mpv volume counts as 100, so no boost is shown. The bar clamps at full.
    VerticalLevel(Icons.Filled.VolumeUp, volumePercent / 100f, if (boost > 0) "$volumePercent+$boost" else "$volumePercent")
}

/** Slide the lock to the right to unlock the controls. */
@Composable
internal fun UnlockControlsContent(
    viewModel: PlayerViewModel,
    isUnlockSliderDraggingState: MutableState<Boolean>,
) {
    // The handle travels inside this width, less the 8 dp padding and 44 dp reserved by the max
    // below.
    val trackWidth = 160.dp
    var offset by remember { mutableFloatStateOf(0f) }
    var unlocked by remember { mutableStateOf(false) }
    Box(
        modifier = Modifier
            .width(trackWidth)
            .background(Color.Black.copy(alpha = 0.5f), CircleShape)
            .padding(8.dp),
    ) {
        Box(
            modifier = Modifier
                .offset { IntOffset(offset.roundToInt(), 0) }
                .pointerInput(Unit) {
                    // The limit is converted to pixels inside pointerInput, using the current
                    // density, because the drag offsets arrive in pixels.
                    val max = (trackWidth - 44.dp).toPx()
                    // Keyed on Unit, this gesture block is set up once. It reads offset through
                    // the state delegate, so it always sees the current value.
                    detectHorizontalDragGestures(
                        onDragStart = { isUnlockSliderDraggingState.value = true },
                        onDragEnd = {
                            isUnlockSliderDraggingState.value = false
                            if (offset >= max * 0.9f) {
                                unlocked = true
                                viewModel.unlockControls()
                            }
                            offset = 0f
                            unlocked = false
                        },
                        onDragCancel = {
                            isUnlockSliderDraggingState.value = false
                            offset = 0f
                        },
                    ) { change, amount ->
                        change.consume()
                        // Each drag step moves the handle by the drag amount, kept within 0 and
                        // max, and consumes the change so nothing beneath reacts.
                        offset = (offset + amount).coerceIn(0f, max)
                    }
                },
        ) {
            // The handle's look depends on the unlocked flag.
            SlideToUnlock(unlocked)
        }
    }
}

/** The user's custom buttons: each runs its mpv command. */
@Composable
internal fun CustomButtonsContent(
    customButtonsState: State<List<CustomButton>>,
    haptic: HapticFeedback,
    viewModel: PlayerViewModel,
    resetControlsTimestampState: MutableState<Long>,
) {
    // Buttons are drawn in the order of the list held in state.
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        customButtonsState.value.forEach { button ->
            FilledTonalButton(
                onClick = {
                    haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                    resetControlsTimestampState.value = System.currentTimeMillis()
                    if (button.content.isNotBlank()) {
                        // The command is trimmed and split on runs of whitespace, so "cycle pause"
                        // becomes "cycle" and "pause" and no argument can contain a space. Blank
                        // content skips the command, but the haptic and the timestamp still
                        // happen.
                        MPVLib.command(*button.content.trim().split(Regex("\\s+")).toTypedArray())
                    }
                },
            ) {
                Text(button.title)
            }
        }
    }
}
