/*
 * Draws the player's on-screen controls over mpv video and wires them to the view model and to mpv
 * properties. PlayerControls collects view-model flows, preference values and mpv property flows
 * as Compose state, and runs an auto-hide timer. It passes most of those values as State objects
 * into PlayerControlsConstraintLayoutContent, PlayerSheets and PlayerPanels. Sheets and panels are
 * kept mutually exclusive through two shared callbacks. Button clicks reach the auto-hide timer
 * through LocalPlayerButtonsClickEvent, which stores the click time. When the statistics page
 * preference is 6, CustomStatsPageSixOverlay polls mpv and the Android process clock in a loop,
 * takes throughput from readNetworkBytesPerSecondForOverlay, and renders a text and progress-bar
 * summary.
 */
package live.alist.mpv.ui.player.controls

import android.content.res.Configuration
import android.os.SystemClock
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import `is`.xyz.mpv.MPVLib
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import live.alist.mpv.R
import live.alist.mpv.preferences.AdvancedPreferences
import live.alist.mpv.preferences.AppearancePreferences
import live.alist.mpv.preferences.AudioPreferences
import live.alist.mpv.preferences.PlayerButton
import live.alist.mpv.preferences.PlayerPreferences
import live.alist.mpv.preferences.preference.collectAsState
import live.alist.mpv.preferences.preference.minusAssign
import live.alist.mpv.preferences.preference.plusAssign
import live.alist.mpv.ui.player.Decoder
import live.alist.mpv.ui.player.Panels
import live.alist.mpv.ui.player.PlayerViewModel
import live.alist.mpv.ui.player.Sheets
import live.alist.mpv.ui.player.VideoOpenAnimationOverlay
import live.alist.mpv.ui.player.controls.components.sheets.toFixed
import live.alist.mpv.ui.theme.getPlayerRippleConfiguration
import live.alist.mpv.ui.theme.spacing
import live.alist.mpv.utils.tv.rememberIsAndroidTV
import org.koin.compose.koinInject
import kotlin.math.abs

/**
 * The default is a no-op, so buttons composed outside PlayerControls can call it freely;
 * PlayerControls provides a version that records the click time and so restarts the auto-hide
 * timer.
 */
val LocalPlayerButtonsClickEvent = staticCompositionLocalOf<() -> Unit> { {} }

/**
 * Fade-in spec for the controls: a 100 ms tween that decelerates at the end, generic so it fits
 * whatever value type the caller animates.
 */
fun <T> playerControlsEnterAnimationSpec(): FiniteAnimationSpec<T> {
    val durationMillis = 100
    return tween(durationMillis = durationMillis, easing = LinearOutSlowInEasing)
}

/**
 * A 300 ms fade-out, also used for the scrim alpha in both directions, so hiding takes three times
 * longer than showing.
 */
fun <T> playerControlsExitAnimationSpec(): FiniteAnimationSpec<T> {
    val durationMillis = 300
    return tween(durationMillis = durationMillis, easing = FastOutSlowInEasing)
}

/**
 * Layers gesture handling, the double-tap ovals, an optional stats overlay, the constrained
 * controls, the open animation, sheets and panels in one full-size Box. Later children draw above
 * earlier ones.
 */
@Composable
@Suppress("CyclomaticComplexMethod", "LongMethod")
fun PlayerControls(
    viewModel: PlayerViewModel,
    onNameChange: () -> Unit,
    onNameTagChange: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val spacing = MaterialTheme.spacing
    val advancedPreferences = viewModel.advancedPreferences
    val appearancePreferences = koinInject<AppearancePreferences>()
    val hidePlayerButtonsBackground by appearancePreferences.hidePlayerButtonsBackground.collectAsState()
    val playerPreferences = viewModel.playerPreferences
    val audioPreferences = koinInject<AudioPreferences>()
    val showSystemStatusBar by playerPreferences.showSystemStatusBar.collectAsState()
    val showSystemNavigationBar by playerPreferences.showSystemNavigationBar.collectAsState()
    val interactionSource = remember { MutableInteractionSource() }
    val controlsShown by viewModel.controlsShown.collectAsState()
    val statisticsPage by advancedPreferences.enabledStatisticsPage.collectAsState()
    val areControlsLocked by viewModel.areControlsLocked.collectAsState()
    val seekBarShown by viewModel.seekBarShown.collectAsState()
    // mpv properties arrive as nullable flows, so each of these values may be null before mpv
    // reports it; later checks compare with true or false explicitly for that reason.
    val pausedForCache by MPVLib.propBoolean["paused-for-cache"].collectAsState()
    val paused by MPVLib.propBoolean["pause"].collectAsState()
    val duration by MPVLib.propInt["duration"].collectAsState()
    val cacheDuration by MPVLib.propDouble["demuxer-cache-duration"].collectAsState()
    val position by MPVLib.propInt["time-pos"].collectAsState()
    val precisePosition by viewModel.precisePosition.collectAsState()
    val preciseDuration by viewModel.preciseDuration.collectAsState()
    val playbackSpeed by MPVLib.propFloat["speed"].collectAsState()
    val seekState by viewModel.seekState.collectAsState()
    val seekAmount = seekState.amount
    val showDoubleTapOvals by playerPreferences.showDoubleTapOvals.collectAsState()
    val showSeekTime by playerPreferences.showSeekTimeWhileSeeking.collectAsState()
    val safeAreaWindow by playerPreferences.safeAreaWindow.collectAsState()
    // Layout insets
    val playerWindowInsets = if (safeAreaWindow) {
        Modifier.windowInsetsPadding(
            WindowInsets.safeDrawing.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Top),
        )
    } else {
        Modifier
    }
    // Kept as a MutableState object as well as a delegate so the same object can be handed to the
    // child layout, letting it change the value the auto-hide effect keys on.
    val isSeekingState = remember { mutableStateOf(false) }
    var isSeeking by isSeekingState
    // Time of the most recent player button click
    val recentlyClickedButtonState = remember { mutableStateOf(0L) }
    var recentlyClickedButton by recentlyClickedButtonState
    val seekText = seekState.text
    val currentChapter by MPVLib.propInt["chapter"].collectAsState()
    val hwdec by MPVLib.propString["hwdec-current"].collectAsState()
    // derivedStateOf re-reads hwdec whenever it changes; a null hwdec-current is treated as
    // "auto".
    val decoder by remember { derivedStateOf { Decoder.getDecoderFromValue(hwdec ?: "auto") } }
    // The 0.001 tolerance absorbs float noise: 1.0004 counts as normal speed, while 1.25 counts as
    // changed. A null speed is taken as 1.
    val isSpeedNonOne by remember(playbackSpeed) {
        derivedStateOf { abs((playbackSpeed ?: 1f) - 1f) > 0.001f }
    }

    val isTV = rememberIsAndroidTV()
    // Size in dp of the centre button and its spinner; it is also passed on as tvButtonSize.
    val progressSize = if (isTV) 60f else 45f
    val playPauseFocusRequester = remember { FocusRequester() }
    val playerTimeToDisappear by playerPreferences.playerTimeToDisappear.collectAsState()
    val chapters by viewModel.chapters.collectAsState(persistentListOf())
    val playlistMode by playerPreferences.playlistMode.collectAsState()
    val haptic = LocalHapticFeedback.current
    val customButtons by viewModel.customButtons.collectAsState()
    val abLoopState by viewModel.abLoopState.collectAsState()
    val abLoopA = abLoopState.a
    val abLoopB = abLoopState.b
    // Opening a sheet hides the controls and closes any panel, and passing Sheets.None closes the
    // sheet and brings the controls back. onOpenPanel mirrors this, so through these callbacks at
    // most one sheet or panel is open at a time.
    val onOpenSheet: (Sheets) -> Unit = { sheet ->
        viewModel.sheetShown.update { sheet }
        if (sheet == Sheets.None) viewModel.showControls() else {
            viewModel.hideControls()
            viewModel.panelShown.update { Panels.None }
        }
    }
    val onOpenPanel: (Panels) -> Unit = { panel ->
        viewModel.panelShown.update { panel }
        if (panel == Panels.None) viewModel.showControls() else {
            viewModel.hideControls()
            viewModel.sheetShown.update { Sheets.None }
        }
    }
    val topRightControls by appearancePreferences.topRightControls.collectAsState()
    val bottomRightControls by appearancePreferences.bottomRightControls.collectAsState()
    val bottomLeftControls by appearancePreferences.bottomLeftControls.collectAsState()
    val portraitBottomControls by appearancePreferences.portraitBottomControls.collectAsState()
    // A button placed in one landscape region is not repeated in the others
    val (topRightButtons, bottomRightButtons, bottomLeftButtons) = remember(
        topRightControls,
        bottomRightControls,
        bottomLeftControls,
    ) {
        // One set is shared across the three calls and filled in top-right, bottom-right,
        // bottom-left order, so a button listed in several regions stays in the earliest one.
        // remember recomputes only when one of the three strings changes.
        val usedButtons = LinkedHashSet<PlayerButton>()
        listOf(
            appearancePreferences.parseButtons(topRightControls, usedButtons),
            appearancePreferences.parseButtons(bottomRightControls, usedButtons),
            appearancePreferences.parseButtons(bottomLeftControls, usedButtons),
        )
    }
    // Portrait gets a fresh set, so its buttons are independent of the landscape regions.
    val portraitBottomButtons = remember(portraitBottomControls) {
        appearancePreferences.parseButtons(portraitBottomControls, LinkedHashSet())
    }
    val isUnlockSliderDraggingState = remember { mutableStateOf(false) }
    var isUnlockSliderDragging by isUnlockSliderDraggingState

    // Auto-hide controls after timeout when they become visible
    LaunchedEffect(
        controlsShown,
        paused,
        isSeeking,
        recentlyClickedButton,
        areControlsLocked,
        isUnlockSliderDragging,
    ) {
        // Each key change cancels the running delay and starts over, so a click (a new
        // recentlyClickedButton), resuming playback or ending a seek restarts the countdown.
        // paused must be exactly false, so the controls stay up while mpv has not yet reported
        // pause (null). playerTimeToDisappear is not a key, so a new value only applies at the
        // next restart.
        if (controlsShown && paused == false && !isSeeking && !isUnlockSliderDragging) {
            // When controls are locked, hide them much faster (2 seconds)
            val delayTime = if (areControlsLocked) {
                2000L
            } else {
                playerTimeToDisappear.toLong()
            }
            delay(delayTime)
            viewModel.hideControls()
        }
    }

    val videoOpenAnimation by playerPreferences.videoOpenAnimation.collectAsState()
    val videoOpenAnimationState by viewModel.videoOpenAnimationState.collectAsState()
    val animationSpeed by playerPreferences.animationSpeed.collectAsState()

    // Move focus to the play/pause control when shown on TV
    LaunchedEffect(controlsShown, isTV) {
        if (isTV && controlsShown) {
            // requestFocus throws when no focusable node is attached, for example while the
            // buffering spinner replaces the button, and that failure is swallowed here.
            try { playPauseFocusRequester.requestFocus() } catch (_: Throwable) {}
        }
    }

    // Smooth transparent scrim behind controls to dim content without hard cuts
    val transparentOverlay by animateFloatAsState(
        targetValue = if (controlsShown && !areControlsLocked) 0.8f else 0f,
        animationSpec = playerControlsExitAnimationSpec(),
        label = "controls_transparent_overlay",
    )

    // These are composed before the Box, so the controls draw on top of them and are hit-tested
    // first where they overlap; both share interactionSource.
    GestureHandler(viewModel, interactionSource)
    DoubleTapToSeekOvals(
        seekAmount,
        seekText,
        showDoubleTapOvals,
        showSeekTime,
        showSeekTime,
        interactionSource,
    )
    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        // The overlay appears only when the statistics page preference equals 6; other values show
        // nothing from this file.
        if (statisticsPage == 6) {
            CustomStatsPageSixOverlay(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .then(playerWindowInsets)
                    // Shift stats overlay to the right to avoid top-left buttons
                    .padding(start = 14.dp, top = 16.dp),
            )
        }

        // Everything below gets player-styled ripples, white content and a click hook. The hook
        // stamps the current wall-clock time into recentlyClickedButton, which is a key of the
        // auto-hide effect.
        CompositionLocalProvider(
            LocalRippleConfiguration provides getPlayerRippleConfiguration(),
            LocalPlayerButtonsClickEvent provides { recentlyClickedButton = System.currentTimeMillis() },
            LocalContentColor provides Color.White,
        ) {
            // Controls are laid out left-to-right even in RTL locales; the sheets and panels
            // composed after this provider keep the system direction.
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                val configuration = LocalConfiguration.current
                // Re-derived whenever the Configuration object changes, for example on rotation.
                val isPortrait by remember(configuration) {
                    derivedStateOf { configuration.orientation == Configuration.ORIENTATION_PORTRAIT }
                }
                // The scrim is black at the top and bottom and fades to clear between 40% and 60%
                // of the height. Its alpha animates to 0.8 while the controls are visible and
                // unlocked, and to 0 otherwise.
                ConstraintLayout(
                    modifier = modifier
                        .fillMaxSize()
                        .background(
                            Brush.verticalGradient(
                                0f to Color.Black,
                                0.4f to Color.Transparent,
                                0.6f to Color.Transparent,
                                1f to Color.Black,
                            ),
                            alpha = transparentOverlay,
                        ),
                ) {
                    val playPauseButton = createRef()
                    val clickEvent = LocalPlayerButtonsClickEvent.current
                    // Hidden whenever the controls are locked, even if controlsShown is true.
                    AnimatedVisibility(
                        visible = controlsShown && !areControlsLocked,
                        enter = fadeIn(playerControlsEnterAnimationSpec()),
                        exit = fadeOut(playerControlsExitAnimationSpec()),
                        modifier = Modifier.constrainAs(playPauseButton) { centerTo(parent) },
                    ) {
                        // While mpv waits on the cache, the spinner replaces the button, so the
                        // focus requester has nothing attached.
                        if (pausedForCache == true) {
                            CircularProgressIndicator(modifier = Modifier.size(progressSize.dp))
                        } else {
                            // clickEvent runs first to restart the auto-hide timer. The toggle
                            // writes paused != true, so an unknown (null) pause state leads to
                            // pausing.
                            IconButton(
                                onClick = {
                                    clickEvent()
                                    MPVLib.setPropertyBoolean("pause", paused != true)
                                },
                                modifier = Modifier
                                    .size(progressSize.dp)
                                    .focusRequester(playPauseFocusRequester),
                            ) {
                                Icon(
                                    imageVector = if (paused == true) Icons.Filled.PlayArrow else Icons.Filled.Pause,
                                    contentDescription = null,
                                    modifier = Modifier.fillMaxSize(),
                                )
                            }
                        }
                    }
                    val activity = LocalActivity.current
                    // Most values go in as State objects through rememberUpdatedState, so the
                    // child reads the latest value where it uses it. isSeekingState,
                    // isUnlockSliderDraggingState and the click timestamp are the same
                    // MutableStates the auto-hide effect keys on. Back press finishes the host
                    // activity, if there is one.
                    PlayerControlsConstraintLayoutContent(
                        viewModel = viewModel,
                        playerPreferences = playerPreferences,
                        isPortraitState = rememberUpdatedState(isPortrait),
                        spacing = spacing,
                        animSpeedState = rememberUpdatedState(animationSpeed),
                        audioPreferences = audioPreferences,
                        showSystemStatusBarState = rememberUpdatedState(showSystemStatusBar),
                        playlistModeState = rememberUpdatedState(playlistMode),
                        controlsShownState = rememberUpdatedState(controlsShown),
                        areControlsLockedState = rememberUpdatedState(areControlsLocked),
                        customButtonsState = rememberUpdatedState(customButtons),
                        haptic = haptic,
                        resetControlsTimestampState = recentlyClickedButtonState,
                        isUnlockSliderDraggingState = isUnlockSliderDraggingState,
                        tvButtonSize = progressSize.dp,
                        playPauseFocusRequester = playPauseFocusRequester,
                        pausedForCacheState = rememberUpdatedState(pausedForCache),
                        hideBackgroundState = rememberUpdatedState(hidePlayerButtonsBackground),
                        pausedState = rememberUpdatedState(paused),
                        showSystemNavigationBarState = rememberUpdatedState(showSystemNavigationBar),
                        appearancePreferences = appearancePreferences,
                        abLoopA = abLoopA,
                        abLoopB = abLoopB,
                        preciseDurationState = rememberUpdatedState(preciseDuration),
                        durationState = rememberUpdatedState(duration),
                        precisePositionState = rememberUpdatedState(precisePosition),
                        cacheDurationState = rememberUpdatedState(cacheDuration),
                        chaptersState = rememberUpdatedState(chapters),
                        isSeekingState = isSeekingState,
                        onBackPress = { activity?.finish() },
                        onOpenSheet = onOpenSheet,
                        onTitleClick = onNameChange,
                        topRightButtons = topRightButtons,
                        onOpenPanel = onOpenPanel,
                        currentChapterState = rememberUpdatedState(chapters.getOrNull(currentChapter ?: 0)),
                        isSpeedNonOneState = rememberUpdatedState(isSpeedNonOne),
                        decoderState = rememberUpdatedState(decoder),
                        playbackSpeedState = rememberUpdatedState(playbackSpeed),
                        portraitBottomButtons = portraitBottomButtons,
                        bottomRightButtons = bottomRightButtons,
                        bottomLeftButtons = bottomLeftButtons,
                    )
                }
            }

            // Drawn after the constrained controls, so the open animation covers them.
            VideoOpenAnimationOverlay(videoOpenAnimation, animationSpeed, videoOpenAnimationState)
            // Collected inside the outer provider, so sheets and panels share the white content
            // colour, the ripple style and the click hook.
            val sheetShown by viewModel.sheetShown.collectAsState()
            val subtitleTracks by viewModel.subtitleTracks.collectAsState(persistentListOf())
            val audioTracks by viewModel.audioTracks.collectAsState(persistentListOf())
            val videoBookmarks by viewModel.videoBookmarks.collectAsState(persistentListOf())
            val remainingTime by viewModel.remainingTime.collectAsState()
            val speedPresets by playerPreferences.speedPresets.collectAsState()
            // Arguments are positional, so their order must match PlayerSheets' parameter list.
            // Track, chapter and bookmark lists are converted to immutable lists for it.
            PlayerSheets(
                sheetShown,
                viewModel,
                subtitleTracks.toImmutableList(),
                viewModel::selectSub,
                viewModel::addSubtitle,
                viewModel::removeSubtitle,
                viewModel::selectSecondarySub,
                audioTracks.toImmutableList(),
                viewModel::addAudio,
                { track ->
                    // Selecting the active audio track turns audio off
                    if (MPVLib.getPropertyInt("aid") == track.id) {
                        // Writing false to aid disables audio instead of picking a track; in the
                        // other branch the chosen id becomes active.
                        MPVLib.setPropertyBoolean("aid", false)
                    } else {
                        MPVLib.setPropertyInt("aid", track.id)
                    }
                },
                chapters.getOrNull(currentChapter ?: 0),
                chapters.toImmutableList(),
                { index ->
                    MPVLib.setPropertyInt("chapter", index)
                    // Jumping to a chapter also resumes playback. The current chapter is found
                    // with currentChapter ?: 0 and getOrNull, so an unknown chapter means the
                    // first one, and an out-of-range index such as -1 yields null.
                    viewModel.unpause()
                },
                videoBookmarks.toImmutableList(),
                viewModel::addVideoBookmark,
                viewModel::seekToBookmark,
                viewModel::deleteVideoBookmark,
                viewModel::renameVideoBookmark,
                decoder,
                { MPVLib.setPropertyString("hwdec", it.value) },
                playbackSpeed ?: playerPreferences.defaultSpeed.get(),
                speedPresets.map { it.toFloat() }.sorted(),
                { MPVLib.setPropertyFloat("speed", it.toFixed(2)) },
                { playerPreferences.speedPresets += it.toFixed(2).toString() },
                { playerPreferences.speedPresets -= it.toFixed(2).toString() },
                playerPreferences.speedPresets::delete,
                { playerPreferences.defaultSpeed.set(it.toFixed(2)) },
                {
                    // The stored default is deleted first, so the get that follows returns the
                    // preference's fallback, and mpv's speed is set to that value rounded by
                    // toFixed(2).
                    val defaultSpeed = playerPreferences.defaultSpeed
                    defaultSpeed.delete()
                    MPVLib.setPropertyFloat("speed", defaultSpeed.get().toFixed(2))
                },
                remainingTime,
                viewModel::startTimer,
                onOpenPanel,
                onOpenSheet,
                { onOpenSheet(Sheets.None) },
            )
            // Panels are composed last and draw above sheets; closing one passes Panels.None,
            // which also brings the controls back.
            val panelShown by viewModel.panelShown.collectAsState()
            PlayerPanels(
                panelShown,
                viewModel,
                { onOpenPanel(Panels.None) },
            )
        }
    }
}

/**
 * Polls playback, process and network figures once per interval into a CustomStatsSnapshot,
 * starting from "--" placeholders, and renders them as shadowed monospace lines plus two progress
 * bars.
 */
@Composable
private fun CustomStatsPageSixOverlay(modifier: Modifier = Modifier) {
    // Keyed on the application context, so the polling loop survives recompositions and stops only
    // when the overlay leaves composition or the context changes.
    val appContext = LocalContext.current.applicationContext
    val stats by produceState(
        initialValue = CustomStatsSnapshot(
            "--",
            "--",
            "--",
            "--",
            "--",
            "--",
            "--",
            0f,
            0f,
            "0 KB/s",
            0f,
            emptyList(),
            "--%",
            "Unknown",
        ),
        key1 = appContext,
    ) {
        // These values carry between passes so each pass can work from deltas. On the first pass
        // the CPU clock was read just before, so its delta is near zero, and prevDropped is 0, so
        // the first frame deltas equal the running totals.
        val mbpsHistory = ArrayDeque<Float>()
        // If the CPU clock cannot be read, the count starts from 0.
        var lastCpuTimeMs = try { android.os.Process.getElapsedCpuTime() } catch (_: Throwable) { 0L }
        var lastWallMs = SystemClock.elapsedRealtime()
        var smoothedCpu = 0.0f
        var prevDropped = 0
        var prevDelayed = 0
        // Each new CPU sample contributes 30% and the running value 70%.
        val smoothingAlpha = 0.3f // EMA smoothing for smoother CPU values

        // Runs until produceState's coroutine is cancelled; the delay at the end is where
        // cancellation takes effect.
        while (true) {
            // Each read falls back to "--" or 0 when mpv throws or returns null, so one missing
            // property does not stop the loop.
            val media = try { MPVLib.getPropertyString("media-title") ?: "--" } catch (_: Throwable) { "--" }
            val renderContext = try { MPVLib.getPropertyString("current-vo") ?: "--" } catch (_: Throwable) { "--" }
            val cache = try { MPVLib.getPropertyString("demuxer-cache-duration") ?: "--" } catch (_: Throwable) { "--" }
            val fps = try { MPVLib.getPropertyDouble("estimated-vf-fps")?.let { "%.3f".format(it) } ?: "--" } catch (_: Throwable) { "--" }
            val droppedFrames = try { MPVLib.getPropertyInt("drop-frame-count") ?: 0 } catch (_: Throwable) { 0 }
            val delayedFrames = try { MPVLib.getPropertyInt("vo-delayed-frame-count") ?: 0 } catch (_: Throwable) { 0 }
            val video = try { MPVLib.getPropertyString("video-codec") ?: "--" } catch (_: Throwable) { "--" }
            val audio = try { MPVLib.getPropertyString("audio-codec-name") ?: "--" } catch (_: Throwable) { "--" }

            // A failed clock read reuses the last value, which gives a zero CPU delta.
            val currentCpuTimeMs = try { android.os.Process.getElapsedCpuTime() } catch (_: Throwable) { lastCpuTimeMs }
            val nowWallMs = SystemClock.elapsedRealtime()
            // App CPU%: delta CPU time / wall time (capped 0-100%)
            val deltaCpuMs = (currentCpuTimeMs - lastCpuTimeMs).coerceAtLeast(0)
            // The wall delta is at least 1 ms so the division never hits zero. For example, 250 ms
            // of CPU over 1000 ms of wall time gives 25%; threads busy on several cores can push
            // the ratio above 1, which is capped at 100.
            val deltaWallMs = (nowWallMs - lastWallMs).coerceAtLeast(1)
            val appCpuPercent = (deltaCpuMs.toFloat() / deltaWallMs.toFloat() * 100f).coerceIn(0f, 100f)
            // Exponential smoothing for less jumpy values
            smoothedCpu = if (smoothedCpu == 0f) appCpuPercent else (smoothedCpu * (1f - smoothingAlpha) + appCpuPercent * smoothingAlpha)
            // Example: a running 40 and a new 25 give 40*0.7 + 25*0.3 = 35.5. A running value of
            // exactly 0 counts as unset, so the next sample replaces it outright.
            val stableCpuPercent = smoothedCpu.coerceIn(0f, 100f)

            // Frame pressure estimate: new dropped/delayed frames relative to the output frame rate
            val estimatedFps = (try { MPVLib.getPropertyDouble("estimated-vf-fps") ?: 0.0 } catch (_: Throwable) { 0.0 }).toFloat()
            val droppedDelta = (droppedFrames - prevDropped).coerceAtLeast(0)
            val delayedDelta = (delayedFrames - prevDelayed).coerceAtLeast(0)
            // Example: 3 new dropped plus 3 new delayed frames at 24 fps gives 6/24 = 0.25. Counts
            // are taken since the previous pass, whatever its interval. With no frame rate,
            // pressure is 0.
            val pressure = if (estimatedFps > 0f) (((droppedDelta + delayedDelta) / estimatedFps).coerceIn(0f, 1f)) else 0f
            // Maps pressure onto 5–100 when a frame rate is known, so 0.25 becomes 95*0.25 + 5 =
            // 28.75; with no frame rate the result is 0.
            val gpuEstimatePercent = (95f * pressure + if (estimatedFps > 0f) 5f else 0f)
                .coerceIn(0f, 100f)

            val bytesPerSec = readNetworkBytesPerSecondForOverlay()
            // Uses binary units: 1,572,864 B/s shows as "1.5 MB/s", 2,048 B/s as "2 KB/s", and 900
            // B/s as "900 B/s".
            val netSpeed = if (bytesPerSec >= 1048576.0) {
                "%.1f MB/s".format(bytesPerSec / 1048576.0)
            } else if (bytesPerSec >= 1024.0) {
                "%.0f KB/s".format(bytesPerSec / 1024.0)
            } else {
                "${bytesPerSec.toInt()} B/s"
            }
            // Uses a 1,048,576 divisor, so 1,048,576 B/s reads as 8.0.
            val megabits = (8.0 * bytesPerSec / 1048576.0).toFloat().coerceAtLeast(0f)
            val battery = readBatterySnapshot(appContext)

            // Keep the most recent 42 samples
            mbpsHistory.addLast(megabits)
            // A rolling window: the 43rd sample pushes out the oldest.
            if (mbpsHistory.size > 42) mbpsHistory.removeFirst()

            // The constructor is positional, so the order must match CustomStatsSnapshot. toList
            // copies the deque, so later additions do not alter the published snapshot. Assigning
            // value recomposes the text below.
            value = CustomStatsSnapshot(
                media,
                renderContext,
                cache,
                fps,
                "$droppedFrames (decoder)  $delayedFrames (output)  +$droppedDelta/+$delayedDelta this sec",
                video,
                audio,
                stableCpuPercent,
                gpuEstimatePercent,
                netSpeed,
                megabits,
                mbpsHistory.toList(),
                battery.percentageText,
                battery.rateText,
            )

            // Adaptive refresh: slower when paused or under high CPU load
            val isPaused = try { MPVLib.getPropertyBoolean("pause") } catch (_: Throwable) { false }
            // When paused, the next poll comes after 3 s; above 80% smoothed CPU, after 1.5 s;
            // otherwise after 1 s. A null or failed pause read counts as not paused.
            val nextInterval = when {
                isPaused == true -> 3000L
                stableCpuPercent > 80f -> 1500L
                else -> 1000L
            }

            // Updated after publishing, so the next pass measures its deltas from this one.
            prevDropped = droppedFrames
            prevDelayed = delayedFrames
            lastCpuTimeMs = currentCpuTimeMs
            lastWallMs = nowWallMs

            delay(nextInterval)
        }
    }
    // The column is capped at 520 dp wide and drawn at 84% opacity; the monospaced 10 sp text with
    // a black shadow stays readable over video.
    Column(
        modifier = modifier
            .widthIn(max = 520.dp)
            .alpha(0.84f),
        verticalArrangement = Arrangement.spacedBy(2.dp),
    ) {
        val baseStyle = MaterialTheme.typography.bodyMedium.copy(
            color = Color.White,
            fontSize = 10.sp,
            fontFamily = FontFamily.Monospace,
            shadow = Shadow(color = Color.Black, blurRadius = 4f),
            lineHeight = 12.sp,
        )
        // Basic titles and values
        Text(stringResource(R.string.stats_file, stats.fileName), style = baseStyle)
        Text(stringResource(R.string.stats_context, stats.renderContext), style = baseStyle)
        Text(stringResource(R.string.stats_total_cache, stats.cache), style = baseStyle)
        Text(stringResource(R.string.stats_refresh_rate, stats.fps), style = baseStyle)
        Text(stringResource(R.string.stats_dropped_frames, stats.droppedFrames), style = baseStyle)
        Text(stringResource(R.string.stats_video, stats.video), style = baseStyle)
        Text(stringResource(R.string.stats_audio, stats.audio), style = baseStyle)
        Text(stringResource(R.string.stats_network_throughput, stats.networkText), style = baseStyle)
        Text(stringResource(R.string.stats_download, "%.1f".format(stats.networkMbps)), style = baseStyle)
        Text(stringResource(R.string.stats_battery, stats.batteryPercentText), style = baseStyle)
        Text(stringResource(R.string.stats_battery_rate, stats.batteryRateText), style = baseStyle)

        // App CPU & frame pressure indicators
        Spacer(Modifier.height(6.dp))
        Text(stringResource(R.string.stats_page_six_title), style = baseStyle.copy(fontWeight = FontWeight.Bold))
        // The bars take fractions, so 25% CPU fills a quarter; both values are already clamped to
        // 0–100.
        LinearProgressIndicator(progress = { stats.cpuPercent / 100f }, modifier = Modifier.fillMaxWidth())
        // toInt truncates, so 35.5 shows as 35.
        Text(stringResource(R.string.stats_app_cpu, stats.cpuPercent.toInt()), style = baseStyle)
        LinearProgressIndicator(progress = { stats.gpuEstimatePercent / 100f }, modifier = Modifier.fillMaxWidth())
        Text(stringResource(R.string.stats_frame_pressure, stats.gpuEstimatePercent.toInt()), style = baseStyle)
    }
}

// Prefer mpv's native cache speeds (bytes/sec); otherwise sum the bitrates (bits/sec)
private fun readNetworkBytesPerSecondForOverlay(): Double {
    // Tries the three speed properties in order and returns the first positive one straight from
    // the function. Nulls and failed reads are dropped by mapNotNull over runCatching, and the
    // sequence stops at the first hit, so later properties are not read.
    listOf("demuxer-cache-speed", "cache-speed", "demuxer-speed")
        .asSequence()
        .mapNotNull { name -> runCatching { MPVLib.getPropertyDouble(name) }.getOrNull() }
        .firstOrNull { it > 0.0 }
        ?.let { return it }
    // All positive bitrates are summed: 4,000,000 video plus 128,000 audio bits/s gives 4,128,000,
    // which is returned as 516,000 B/s.
    val bitsPerSec = listOf("packet-video-bitrate", "video-bitrate", "audio-bitrate")
        .asSequence()
        .mapNotNull { name -> runCatching { MPVLib.getPropertyDouble(name) }.getOrNull() }
        .filter { it > 0.0 }
        .sum()
    // bits/sec -> bytes/sec
    if (bitsPerSec > 0.0) return bitsPerSec / 8.0
    // Returns zero when no positive value is available, which the overlay shows as "0 B/s".
    return 0.0
}
