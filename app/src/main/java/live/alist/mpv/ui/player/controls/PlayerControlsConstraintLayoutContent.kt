/*
 * Lays out every overlay of the player screen inside a ConstraintLayout scope: the brightness and
 * volume sliders, a transient player-update banner, custom buttons, the unlock slider, the center
 * controls, the seek bar and the top and bottom button groups. Each block derives a visibility
 * flag from whether controls are shown, whether they are locked, the orientation and whether a
 * slider is up. It then wraps its content in AnimatedVisibility, with transitions built from the
 * animation style, the reduce-motion preference and a speed multiplier. The seek bar, portrait
 * bottom controls and top-right controls are anchors for other groups, so those groups'
 * constraints depend on one another. Three effects write back into the view model's flows to hide
 * the sliders and the aspect or zoom banner a second after they change.
 */
package live.alist.mpv.ui.player.controls

import androidx.activity.compose.LocalActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension

import `is`.xyz.mpv.MPVLib

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

import live.alist.mpv.preferences.AppearancePreferences
import live.alist.mpv.preferences.AudioPreferences
import live.alist.mpv.preferences.PlayerPreferences
import live.alist.mpv.preferences.preference.collectAsState
import live.alist.mpv.ui.player.PlayerActivity
import live.alist.mpv.ui.player.PlayerUpdates
import live.alist.mpv.ui.player.PlayerViewModel
import live.alist.mpv.ui.player.buildControlsEnterH
import live.alist.mpv.ui.player.buildControlsEnterV
import live.alist.mpv.ui.player.buildControlsExitH
import live.alist.mpv.ui.player.buildControlsExitV
import live.alist.mpv.ui.theme.Spacing
import dev.vivvvek.seeker.Segment
import live.alist.mpv.preferences.PlayerButton
import live.alist.mpv.ui.player.Decoder
import live.alist.mpv.ui.player.Panels
import live.alist.mpv.ui.player.Sheets
import live.alist.mpv.ui.preferences.CustomButton

/**
 * Content of the player controls ConstraintLayout: volume and brightness sliders, player updates,
 * custom buttons, the unlock slider and the control groups around the seekbar.
 */
@Composable
internal fun ConstraintLayoutScope.PlayerControlsConstraintLayoutContent(
    viewModel: PlayerViewModel,
    playerPreferences: PlayerPreferences,
    isPortraitState: State<Boolean>,
    spacing: Spacing,
    animSpeedState: State<Float>,
    audioPreferences: AudioPreferences,
    showSystemStatusBarState: State<Boolean>,
    playlistModeState: State<Boolean>,
    controlsShownState: State<Boolean>,
    areControlsLockedState: State<Boolean>,
    customButtonsState: State<List<CustomButton>>,
    haptic: HapticFeedback,
    resetControlsTimestampState: MutableState<Long>,
    isUnlockSliderDraggingState: MutableState<Boolean>,
    tvButtonSize: Dp,
    playPauseFocusRequester: FocusRequester,
    pausedForCacheState: State<Boolean?>,
    hideBackgroundState: State<Boolean?>,
    pausedState: State<Boolean?>,
    showSystemNavigationBarState: State<Boolean>,
    appearancePreferences: AppearancePreferences,
    abLoopA: Double?,
    abLoopB: Double?,
    preciseDurationState: State<Float>,
    durationState: State<Int?>,
    precisePositionState: State<Float>,
    cacheDurationState: State<Double?>,
    chaptersState: State<List<Segment>>,
    isSeekingState: MutableState<Boolean>,
    onBackPress: () -> Unit,
    onOpenSheet: (Sheets) -> Unit,
    onTitleClick: () -> Unit,
    topRightButtons: List<PlayerButton>,
    onOpenPanel: (Panels) -> Unit,
    currentChapterState: State<Segment?>,
    isSpeedNonOneState: State<Boolean>,
    decoderState: State<Decoder?>,
    playbackSpeedState: State<Float?>,
    portraitBottomButtons: List<PlayerButton>,
    bottomRightButtons: List<PlayerButton>,
    bottomLeftButtons: List<PlayerButton>,
) {
    // Reading these through delegation subscribes this composable, so any change to orientation,
    // system bars, shown or locked state recomposes the whole layout and re-evaluates every
    // visibility flag below.
    val isPortrait by isPortraitState
    val showSystemStatusBar by showSystemStatusBarState
    val showSystemNavigationBar by showSystemNavigationBarState
    val controlsShown by controlsShownState
    val areControlsLocked by areControlsLockedState

    // Each ref is bound by exactly one constrainAs below. The seek bar, portrait bottom controls
    // and top-right controls refs are also anchors for other groups, so renaming or removing one
    // breaks those links.
    val (topBar, topRightControls) = createRefs()
    val (volumeSlider, brightnessSlider) = createRefs()
    val unlockSlider = createRef()
    val (portraitBottomControls, bottomLeftControls) = createRefs()
    val centerControls = createRef()
    val seekBar = createRef()
    val (playerUpdate) = createRefs()
    val (customButtonsTop, customButtonsBottom) = createRefs()
    val customButtonsPortrait = createRef()
    // The view model flows supply slider visibility and values. The volume reading is also taken
    // straight from the MPV "volume" integer property, so the slider can show both the player's
    // value and the view model's own volume and percent.
    val isBrightnessSliderShown by viewModel.isBrightnessSliderShown.collectAsState()
    val isVolumeSliderShown by viewModel.isVolumeSliderShown.collectAsState()
    val currentBrightness by viewModel.currentBrightness.collectAsState()
    val currentVolume by viewModel.currentVolume.collectAsState()
    val currentVolumePercent by viewModel.currentVolumePercent.collectAsState()
    val currentVolumeInt by MPVLib.propInt["volume"].collectAsState()
    // Both the State and its delegated value are kept, because SwapAwareStep takes the State
    // object while the constraint blocks and the brightness lambdas read the plain value.
    val swapVolumeAndBrightnessState = playerPreferences.swapVolumeAndBrightness.collectAsState()
    val swapVolumeAndBrightness by swapVolumeAndBrightnessState
    val reduceMotion by playerPreferences.reduceMotion.collectAsState()
    val controlsAnimStyle by playerPreferences.controlsAnimStyle.collectAsState()
    // Reading .value here subscribes this composable to the animation speed, so a new multiplier
    // rebuilds every transition on the next composition.
    val animMultiplier = animSpeedState.value
    // Enter animations run at a third of the exit duration, each with its own lower bound
    val controlsEnterDuration = maxOf((animMultiplier * 100f).toInt(), 30)
    // Worked numbers: a multiplier of 1.0 gives 100 ms enter and 300 ms exit. A multiplier of 0.2
    // gives 20 and 60, and the enter floor lifts 20 to 30. A multiplier of 0.1 gives 10 and 30, so
    // both floors apply, giving 30 and 50.
    val controlsExitDuration = maxOf((animMultiplier * 300f).toInt(), 50)
    // The cast assumes the host is PlayerActivity. Any other activity, or none, makes it throw
    // before anything is laid out.
    val playerActivity = LocalActivity.current as PlayerActivity
    // These two are kept as State objects for the button groups. The same flows are collected
    // again as plain values further down for the update banner.
    val videoAspectState = viewModel.videoAspect.collectAsState()
    val videoZoomState = viewModel.videoZoom.collectAsState()
    val mediaTitle by MPVLib.propString["media-title"].collectAsState()
    // The title falls back when media-title is null or blank: the activity's title is used
    // instead, and an empty string if that is null too. It is wrapped in derivedStateOf so child
    // groups receive a State, and remember is keyed on both inputs so a new title or a new
    // activity rebuilds it.
    val mediaTitleText = remember(mediaTitle, playerActivity) {
        derivedStateOf {
            mediaTitle?.takeIf { it.isNotBlank() } ?: playerActivity.title?.toString().orEmpty()
        }
    }
    // Only a change of timestamp starts the hide countdown. The view model bumps it on each slider
    // update, which relaunches the effect and cancels the previous delay, so the slider hides one
    // second after the last update rather than the first.
    val volumeSliderTimestamp by viewModel.volumeSliderTimestamp.collectAsState()
    val brightnessSliderTimestamp by viewModel.brightnessSliderTimestamp.collectAsState()
    LaunchedEffect(volumeSliderTimestamp) {
        // The shown flag is read when the effect launches. If the slider is not shown when the
        // timestamp changes, nothing is scheduled.
        if (isVolumeSliderShown) {
            delay(1000L)
            viewModel.isVolumeSliderShown.update { false }
        }
    }
    // The brightness slider uses the same scheme: each timestamp change cancels the pending
    // one-second delay and starts a new one.
    LaunchedEffect(brightnessSliderTimestamp) {
        if (isBrightnessSliderShown) {
            delay(1000L)
            viewModel.isBrightnessSliderShown.update { false }
        }
    }
    // While a slider is shown, the controls that share its space stay hidden
    val showSlider = isBrightnessSliderShown || isVolumeSliderShown
    // The slide offset follows the anchored side. When swapped, the slider sits at the end and
    // enters from +fullWidth. Otherwise it sits at the start and enters from -fullWidth. The exit
    // below uses the same sign rule.
    val brightnessSliderEnter = buildControlsEnterH(
        controlsAnimStyle, reduceMotion, controlsEnterDuration, { fullWidth ->
            if (swapVolumeAndBrightness) fullWidth else -fullWidth
        },
    )
    val brightnessSliderExit = buildControlsExitH(
        controlsAnimStyle, reduceMotion, controlsExitDuration, { fullWidth ->
            if (swapVolumeAndBrightness) fullWidth else -fullWidth
        },
    )
    AnimatedVisibility(
        visible = isBrightnessSliderShown,
        modifier = Modifier.constrainAs(brightnessSlider) {
            // In portrait the side margin is medium, and extraLarge in landscape. Linking both top
            // and bottom to the parent centers the slider vertically.
            val sideMargin = if (isPortrait) spacing.medium else spacing.extraLarge
            if (swapVolumeAndBrightness) {
                end.linkTo(parent.end, sideMargin)
            } else {
                start.linkTo(parent.start, sideMargin)
            }
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        },
        enter = brightnessSliderEnter,
        exit = brightnessSliderExit,
    ) {
        BrightnessSliderContent(brightness = currentBrightness)
    }
    val volumeSliderEnter = buildControlsEnterH(
        controlsAnimStyle, reduceMotion, controlsEnterDuration, SwapAwareStep(swapVolumeAndBrightnessState),
    )
    val volumeSliderExit = buildControlsExitH(
        controlsAnimStyle, reduceMotion, controlsExitDuration, SwapAwareStep(swapVolumeAndBrightnessState),
    )
    // This is the opposite side from brightness under the same swap flag (start when swapped, end
    // otherwise), so the two sliders never share a side.
    AnimatedVisibility(
        visible = isVolumeSliderShown,
        modifier = Modifier.constrainAs(volumeSlider) {
            val sideMargin = if (isPortrait) spacing.medium else spacing.extraLarge
            if (swapVolumeAndBrightness) {
                start.linkTo(parent.start, sideMargin)
            } else {
                end.linkTo(parent.end, sideMargin)
            }
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        },
        enter = volumeSliderEnter,
        exit = volumeSliderExit,
    ) {
        VolumeSliderContent(
            audioPreferences = audioPreferences,
            playerPreferences = playerPreferences,
            viewModel = viewModel,
            mpvVolume = currentVolumeInt,
            volume = currentVolume,
            volumePercent = currentVolumePercent,
        )
    }
    // The player-update banner reads its own copies of the speed, seek-time, aspect and zoom
    // inputs, and passes them to PlayerUpdateContent.
    val holdForMultipleSpeed by playerPreferences.holdForMultipleSpeed.collectAsState()
    val showSpeedUpdate by playerPreferences.showMultipleSpeedPlayerUpdate.collectAsState()
    val showHorizontalSeekUpdate by playerPreferences.showHorizontalSeekTime.collectAsState()
    val currentPlayerUpdate by viewModel.playerUpdate.collectAsState()
    val playerUpdateAspect by viewModel.videoAspect.collectAsState()
    val currentAspectRatio by viewModel.currentAspectRatio.collectAsState()
    val playerUpdateZoom by viewModel.videoZoom.collectAsState()
    // Aspect and zoom are keys as well as the update itself. Repeated aspect or zoom changes,
    // while the update type stays the same, restart the one-second timer instead of letting the
    // first change's timer clear the banner.
    LaunchedEffect(currentPlayerUpdate, playerUpdateAspect, playerUpdateZoom) {
        // Only AspectRatio and VideoZoom updates are cleared here. Any other update type stays
        // visible until something else sets the flow back to None.
        if (currentPlayerUpdate is PlayerUpdates.AspectRatio) {
            delay(1000)
            viewModel.playerUpdate.update { PlayerUpdates.None }
        }
        if (currentPlayerUpdate is PlayerUpdates.VideoZoom) {
            delay(1000)
            viewModel.playerUpdate.update { PlayerUpdates.None }
        }
    }
    // Any value other than None shows the banner. The banner fades using the shared
    // player-controls animation specs, not the style-based builders.
    val updateVisible = currentPlayerUpdate !is PlayerUpdates.None
    val updateEnter = fadeIn(playerControlsEnterAnimationSpec())
    val updateExit = fadeOut(playerControlsExitAnimationSpec())
    // Status-bar inset padding is added only while the system status bar is shown, so the banner
    // is not drawn under it.
    val updateModifier = if (showSystemStatusBar) {
        Modifier.windowInsetsPadding(WindowInsets.statusBars)
    } else {
        Modifier
    }
    AnimatedVisibility(
        visible = updateVisible,
        modifier = updateModifier.constrainAs(playerUpdate) {
            centerHorizontallyTo(parent)
            // In portrait the banner sits in the middle of the screen; in landscape it hugs the
            // top edge.
            if (isPortrait) {
                centerVerticallyTo(parent)
            } else {
                top.linkTo(parent.top)
            }
        },
        enter = updateEnter,
        exit = updateExit,
    ) {
        PlayerUpdateContent(
            playerPreferences = playerPreferences,
            viewModel = viewModel,
            playerUpdate = currentPlayerUpdate,
            showSpeedUpdate = showSpeedUpdate,
            holdForMultipleSpeed = holdForMultipleSpeed,
            currentAspectRatio = currentAspectRatio,
            videoAspect = playerUpdateAspect,
            videoZoom = playerUpdateZoom,
            showHorizontalSeekUpdate = showHorizontalSeekUpdate,
            playlistModeState = playlistModeState,
        )
    }
    // This flag is shared by the custom buttons. Unlike the center controls, seek bar and top bar,
    // these also hide while the volume or brightness slider is up.
    val controlsVisible = controlsShown &&
        !areControlsLocked &&
        !showSlider
    // In landscape two copies are shown, at the top-right and bottom-right, and both receive the
    // same arguments. In portrait the single copy further down, anchored above the seek bar, is
    // used instead.
    val customButtonsTopVisible = controlsVisible && !isPortrait
    val customButtonsTopEnter = fadeIn()
    val customButtonsTopExit = fadeOut()
    AnimatedVisibility(
        visible = customButtonsTopVisible,
        modifier = Modifier.constrainAs(customButtonsTop) {
            top.linkTo(parent.top, spacing.extraLarge)
            end.linkTo(parent.end, spacing.medium)
        },
        enter = customButtonsTopEnter,
        exit = customButtonsTopExit,
    ) {
        CustomButtonsContent(
            customButtonsState = customButtonsState,
            haptic = haptic,
            viewModel = viewModel,
            resetControlsTimestampState = resetControlsTimestampState,
        )
    }
    val customButtonsBottomVisible = controlsVisible && !isPortrait
    val customButtonsBottomEnter = fadeIn()
    val customButtonsBottomExit = fadeOut()
    AnimatedVisibility(
        visible = customButtonsBottomVisible,
        modifier = Modifier.constrainAs(customButtonsBottom) {
            bottom.linkTo(parent.bottom, spacing.extraLarge)
            end.linkTo(parent.end, spacing.medium)
        },
        enter = customButtonsBottomEnter,
        exit = customButtonsBottomExit,
    ) {
        CustomButtonsContent(
            customButtonsState = customButtonsState,
            haptic = haptic,
            viewModel = viewModel,
            resetControlsTimestampState = resetControlsTimestampState,
        )
    }
    val customButtonsPortraitVisible = controlsVisible && isPortrait
    val customButtonsPortraitEnter = fadeIn()
    val customButtonsPortraitExit = fadeOut()
    AnimatedVisibility(
        visible = customButtonsPortraitVisible,
        modifier = Modifier.constrainAs(customButtonsPortrait) {
            // The portrait copy is anchored to the seek bar's top, so any change to the seek bar's
            // portrait constraints also moves these buttons.
            bottom.linkTo(seekBar.top, spacing.medium)
            end.linkTo(parent.end, spacing.medium)
        },
        enter = customButtonsPortraitEnter,
        exit = customButtonsPortraitExit,
    ) {
        CustomButtonsContent(
            customButtonsState = customButtonsState,
            haptic = haptic,
            viewModel = viewModel,
            resetControlsTimestampState = resetControlsTimestampState,
        )
    }
    // This requires the lock, while every other control group requires it off. When controls are
    // shown, the user sees either the unlock slider or the normal controls, never both.
    val unlockVisible = controlsShown && areControlsLocked
    val unlockEnter = fadeIn()
    val unlockExit = fadeOut()
    AnimatedVisibility(
        visible = unlockVisible,
        modifier = Modifier.constrainAs(unlockSlider) {
            centerHorizontallyTo(parent)
            bottom.linkTo(parent.bottom, spacing.extraLarge)
        },
        enter = unlockEnter,
        exit = unlockExit,
    ) {
        UnlockControlsContent(
            viewModel = viewModel,
            isUnlockSliderDraggingState = isUnlockSliderDraggingState,
        )
    }
    // The center controls ignore showSlider, so they stay visible while the volume or brightness
    // slider is showing.
    val seekVisible = controlsShown && !areControlsLocked
    val seekEnter = fadeIn(playerControlsEnterAnimationSpec())
    val seekExit = fadeOut(playerControlsExitAnimationSpec())
    AnimatedVisibility(
        visible = seekVisible,
        modifier = Modifier.constrainAs(centerControls) {
            // In portrait the stack runs center controls, then the seek bar, then the bottom
            // buttons, which sit at the parent's bottom (BottomSeekbarConstraints). The center
            // controls and the seek bar anchor to the refs below them, so these three portrait
            // constraints must change together.
            centerHorizontallyTo(parent)
            if (isPortrait) {
                bottom.linkTo(seekBar.top, spacing.extraLarge)
            } else {
                centerVerticallyTo(parent)
            }
        },
        enter = seekEnter,
        exit = seekExit,
    ) {
        MiddleControlsContent(
            playerPreferences = playerPreferences,
            viewModel = viewModel,
            tvButtonSize = tvButtonSize,
            playPauseFocusRequester = playPauseFocusRequester,
            pausedForCacheState = pausedForCacheState,
            playlistModeState = playlistModeState,
            resetControlsTimestampState = resetControlsTimestampState,
            hideBackgroundState = hideBackgroundState,
            pausedState = pausedState,
        )
    }
    val seekBarVisible = controlsShown && !areControlsLocked
    // The vertical offset of +fullHeight slides the seek bar in from below and back out downward.
    val seekBarEnter = buildControlsEnterV(
        controlsAnimStyle, reduceMotion, controlsEnterDuration, { fullHeight -> fullHeight },
    )
    val seekBarExit = buildControlsExitV(
        controlsAnimStyle, reduceMotion, controlsExitDuration, { fullHeight -> fullHeight },
    )
    // Only the navigation bar's left and right insets are applied, read with a fixed Ltr direction
    // and passed as start and end. Its bottom inset is not applied. In landscape, where the bar
    // lies on a side, this keeps the bar clear of it.
    val seekBarBase = if (showSystemNavigationBar) {
        val navigationBarPadding = WindowInsets.navigationBars.asPaddingValues()
        Modifier.padding(
            start = navigationBarPadding.calculateLeftPadding(LayoutDirection.Ltr),
            end = navigationBarPadding.calculateRightPadding(LayoutDirection.Ltr),
        )
    } else {
        Modifier
    }
    AnimatedVisibility(
        visible = seekBarVisible,
        modifier = seekBarBase.constrainAs(seekBar) {
            start.linkTo(parent.start, spacing.medium)
            end.linkTo(parent.end, spacing.medium)
            // fillToConstraints stretches the seek bar across the full width between the two
            // medium margins.
            width = Dimension.fillToConstraints
            // In portrait the seek bar rests on top of the bottom button row. In landscape it sits
            // at the parent's bottom, and the bottom groups are placed relative to it.
            if (isPortrait) {
                bottom.linkTo(portraitBottomControls.top, spacing.medium)
            } else {
                bottom.linkTo(parent.bottom, spacing.medium)
            }
        },
        enter = seekBarEnter,
        exit = seekBarExit,
    ) {
        SeekbarContent(
            playerPreferences = playerPreferences,
            appearancePreferences = appearancePreferences,
            abLoopA = abLoopA,
            abLoopB = abLoopB,
            pausedState = pausedState,
            viewModel = viewModel,
            preciseDurationState = preciseDurationState,
            durationState = durationState,
            precisePositionState = precisePositionState,
            cacheDurationState = cacheDurationState,
            chaptersState = chaptersState,
            isPortraitState = isPortraitState,
            isSeekingState = isSeekingState,
            resetControlsTimestampState = resetControlsTimestampState,
        )
    }
    val topControlsVisible = controlsShown && !areControlsLocked
    val topControlsEnter = buildControlsEnterH(
        controlsAnimStyle, reduceMotion, controlsEnterDuration, NegateStep,
    )
    val topControlsExit = buildControlsExitH(
        controlsAnimStyle, reduceMotion, controlsExitDuration, NegateStep2,
    )
    // The top bar applies status-bar padding first, then horizontal navigation-bar padding. Each
    // is added only while its system bar is visible.
    val topBarStatusPadding = if (showSystemStatusBar) {
        Modifier.windowInsetsPadding(WindowInsets.statusBars)
    } else {
        Modifier
    }
    val topBarNavigationPadding = if (showSystemNavigationBar) {
        val navigationBarPadding = WindowInsets.navigationBars.asPaddingValues()
        Modifier.padding(
            start = navigationBarPadding.calculateLeftPadding(LayoutDirection.Ltr),
            end = navigationBarPadding.calculateRightPadding(LayoutDirection.Ltr),
        )
    } else {
        Modifier
    }
    AnimatedVisibility(
        visible = topControlsVisible,
        modifier = topBarStatusPadding.then(topBarNavigationPadding).constrainAs(topBar) {
            top.linkTo(parent.top, spacing.medium)
            start.linkTo(parent.start, spacing.medium)
            // In portrait the top-right group is never visible (its flag requires landscape), so
            // the top bar takes the full width. In landscape it ends where the top-right controls
            // start.
            if (isPortrait) {
                end.linkTo(parent.end, spacing.medium)
            } else {
                end.linkTo(topRightControls.start, spacing.medium)
            }
            width = Dimension.fillToConstraints
        },
        enter = topControlsEnter,
        exit = topControlsExit,
    ) {
        // The title is passed as the derived State, so the top bar sees title changes without this
        // composable passing a new string.
        TopLeftControlsContent(
            onBackPress = onBackPress,
            onOpenSheets = onOpenSheet,
            onMediaTitleClick = onTitleClick,
            viewModel = viewModel,
            isPortraitState = isPortraitState,
            mediaTitleState = mediaTitleText,
            hideBackgroundState = hideBackgroundState,
        )
    }
    // The top-right group is landscape-only. Its constraints come from TopEndConstraints, and the
    // top bar's end links to it.
    val rightControlsVisible = controlsShown &&
        !areControlsLocked &&
        !isPortrait
    val rightControlsEnter = buildControlsEnterH(
        controlsAnimStyle, reduceMotion, controlsEnterDuration, IdentityStep,
    )
    val rightControlsExit = buildControlsExitH(
        controlsAnimStyle, reduceMotion, controlsExitDuration, IdentityStep2,
    )
    // The padding rule matches the top bar's: status bar first, then horizontal navigation-bar
    // insets, each only while that bar is shown.
    val topRightStatusPadding = if (showSystemStatusBar) {
        Modifier.windowInsetsPadding(WindowInsets.statusBars)
    } else {
        Modifier
    }
    val topRightNavigationPadding = if (showSystemNavigationBar) {
        val navigationBarPadding = WindowInsets.navigationBars.asPaddingValues()
        Modifier.padding(
            start = navigationBarPadding.calculateLeftPadding(LayoutDirection.Ltr),
            end = navigationBarPadding.calculateRightPadding(LayoutDirection.Ltr),
        )
    } else {
        Modifier
    }
    AnimatedVisibility(
        visible = rightControlsVisible,
        modifier = topRightStatusPadding.then(topRightNavigationPadding).constrainAs(topRightControls, TopEndConstraints(spacing)),
        enter = rightControlsEnter,
        exit = rightControlsExit,
    ) {
        TopRightControlsContent(
            preferredItems = topRightButtons,
            onBackPress = onBackPress,
            onOpenSheets = onOpenSheet,
            onOpenPanel = onOpenPanel,
            viewModel = viewModel,
            activity = playerActivity,
            chapterButtonSize = tvButtonSize,
            chaptersState = chaptersState,
            currentChapterState = currentChapterState,
            isSpeedNonOneState = isSpeedNonOneState,
            videoZoomState = videoZoomState,
            videoAspectState = videoAspectState,
            mediaTitleState = mediaTitleText,
            hideBackgroundState = hideBackgroundState,
            decoderState = decoderState,
            playbackSpeedState = playbackSpeedState,
        )
    }
    // Despite the name, this flag does not check orientation. In landscape the same ref shows the
    // bottom-right group, and it hides while a slider is up.
    val portraitBottomVisible = controlsShown &&
        !areControlsLocked &&
        !showSlider
    val portraitBottomEnter = buildControlsEnterH(
        controlsAnimStyle, reduceMotion, controlsEnterDuration, IdentityStep,
    )
    val portraitBottomExit = buildControlsExitH(
        controlsAnimStyle, reduceMotion, controlsExitDuration, IdentityStep2,
    )
    val bottomModifier = if (showSystemNavigationBar) {
        val navigationBarPadding = WindowInsets.navigationBars.asPaddingValues()
        Modifier.padding(
            start = navigationBarPadding.calculateLeftPadding(LayoutDirection.Ltr),
            end = navigationBarPadding.calculateRightPadding(LayoutDirection.Ltr),
        )
    } else {
        Modifier
    }
    AnimatedVisibility(
        visible = portraitBottomVisible,
        // In landscape it sits at the right end above the seek bar and the bottom-left group
        // stretches up to its start; in portrait it spans the width at the bottom.
        modifier = bottomModifier.constrainAs(portraitBottomControls, BottomSeekbarConstraints(spacing, seekBar, isPortraitState)),
        enter = portraitBottomEnter,
        exit = portraitBottomExit,
    ) {
        // Both the portrait list and the bottom-right list are passed in, along with the
        // orientation state, so one composable serves both layouts.
        BottomRightControlsContent(
            portraitItems = portraitBottomButtons,
            onBackPress = onBackPress,
            onOpenSheets = onOpenSheet,
            onOpenPanel = onOpenPanel,
            viewModel = viewModel,
            activity = playerActivity,
            preferredItems = bottomRightButtons,
            chapterButtonSize = tvButtonSize,
            isPortraitState = isPortraitState,
            chaptersState = chaptersState,
            currentChapterState = currentChapterState,
            isSpeedNonOneState = isSpeedNonOneState,
            videoZoomState = videoZoomState,
            videoAspectState = videoAspectState,
            mediaTitleState = mediaTitleText,
            hideBackgroundState = hideBackgroundState,
            decoderState = decoderState,
            playbackSpeedState = playbackSpeedState,
        )
    }
    // The bottom-left group appears only in landscape, while controls are shown and unlocked and
    // no slider is up. It is positioned against both the seek bar and the bottom-right group's
    // ref.
    val bottomLeftVisible = controlsShown &&
        !areControlsLocked &&
        !isPortrait &&
        !showSlider
    val bottomLeftEnter = buildControlsEnterH(
        controlsAnimStyle, reduceMotion, controlsEnterDuration, NegateStep,
    )
    val bottomLeftExit = buildControlsExitH(
        controlsAnimStyle, reduceMotion, controlsExitDuration, NegateStep2,
    )
    // The same horizontal-only navigation-bar padding is used here as for the seek bar and
    // bottom-right group, so the bottom row stays aligned with the seek bar's edges.
    val bottomLeftModifier = if (showSystemNavigationBar) {
        val navigationBarPadding = WindowInsets.navigationBars.asPaddingValues()
        Modifier.padding(
            start = navigationBarPadding.calculateLeftPadding(LayoutDirection.Ltr),
            end = navigationBarPadding.calculateRightPadding(LayoutDirection.Ltr),
        )
    } else {
        Modifier
    }
    AnimatedVisibility(
        visible = bottomLeftVisible,
        modifier = bottomLeftModifier.constrainAs(bottomLeftControls, SeekbarConstraints(seekBar, spacing, portraitBottomControls)),
        enter = bottomLeftEnter,
        exit = bottomLeftExit,
    ) {
        BottomLeftControlsContent(
            preferredItems = bottomLeftButtons,
            onBackPress = onBackPress,
            onOpenSheets = onOpenSheet,
            onOpenPanel = onOpenPanel,
            viewModel = viewModel,
            activity = playerActivity,
            chapterButtonSize = tvButtonSize,
            chaptersState = chaptersState,
            currentChapterState = currentChapterState,
            isSpeedNonOneState = isSpeedNonOneState,
            videoZoomState = videoZoomState,
            videoAspectState = videoAspectState,
            mediaTitleState = mediaTitleText,
            hideBackgroundState = hideBackgroundState,
            decoderState = decoderState,
            playbackSpeedState = playbackSpeedState,
        )
    }
}
