/*
 * Turns touches over the video into player actions and draws the double-tap seek feedback.
 * GestureHandler stacks five pointerInput layers: taps and long press, two-finger pinch, vertical
 * drags, horizontal swipe and one-finger pan. These layers share remembered flags such as
 * isVerticalGestureActive, isLongPressing and the seek-tracking states, so one layer's state is
 * visible to the handlers of the others. Timed resets after taps and seeks run in coroutines
 * launched on the composable's scope. DoubleTapToSeekOvals reads the running seek amount and,
 * through CombiningChevrons and MovingChevron, keeps one short chevron animation per entry in its
 * list.
 */
package live.alist.mpv.ui.player.controls

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import kotlin.math.roundToInt
import live.alist.mpv.preferences.PlayerPreferences
import live.alist.mpv.ui.player.Panels
import live.alist.mpv.ui.player.PlayerUpdates
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.animation.core.Animatable
import androidx.compose.material.icons.filled.ChevronLeft
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import `is`.xyz.mpv.MPVLib
import `is`.xyz.mpv.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import live.alist.mpv.preferences.GesturePreferences
import live.alist.mpv.preferences.preference.collectAsState
import live.alist.mpv.ui.player.PlayerViewModel
import org.koin.compose.koinInject

/** "m:ss" (or "h:mm:ss") for a seek position or distance in seconds. */
internal fun formatSeekTime(seconds: Int): String = Utils.prettyTime(seconds)

/** What runs when a swipe seek ends: the seek notice and seek bar go away. */
internal fun gestureSeekEndBlock(viewModel: PlayerViewModel): suspend CoroutineScope.() -> Unit =
    { hideSeekBarAfterDelay(viewModel) }

/**
 * The touch layer under the controls: a single tap toggles the controls (or plays / pauses in the
 * centre, by setting), a double tap seeks back on the left third, forward on the right third and
 * plays / pauses in the centre, a sideways swipe seeks, up / down swipes set brightness and
 * volume, holding plays at the hold speed. Presses are reported to
 * [interactionSource] for the seek ovals' ripple.
 */
@Composable
fun GestureHandler(
    viewModel: PlayerViewModel,
    interactionSource: MutableInteractionSource,
    modifier: Modifier = Modifier,
) {
    // The tap layer is keyed on Unit and never restarts, so it reads settings and flags through
    // these State holders' .value at event time; the others are also handed to the handler classes
    // as State.
    val gesturePreferences = viewModel.gesturePreferences
    val doubleTapToSeekDuration by gesturePreferences.doubleTapToSeekDuration.collectAsState()
    val horizontalSwipeToSeek = gesturePreferences.horizontalSwipeToSeek.collectAsState()
    val horizontalSwipeSensitivity = gesturePreferences.horizontalSwipeSensitivity.collectAsState()
    val useSingleTapForCenter = gesturePreferences.useSingleTapForCenter.collectAsState()
    val allowGesturesInPanels = gesturePreferences.allowGesturesInPanels.collectAsState()
    val areControlsLocked = viewModel.areControlsLocked.collectAsState()
    val controlsShown = viewModel.controlsShown.collectAsState()
    val panelShown = viewModel.panelShown.collectAsState()
    val seekAmount by viewModel.seekState.collectAsState()
    val playerPreferences = viewModel.playerPreferences
    val holdForMultipleSpeed = playerPreferences.holdForMultipleSpeed.collectAsState()
    val swapVolumeAndBrightness = playerPreferences.swapVolumeAndBrightness.collectAsState()
    val pinchToZoomState = gesturePreferences.pinchToZoomGesture.collectAsState()
    val pinchToZoom by pinchToZoomState
    // Live mpv position, duration and pause state, passed only to the horizontal swipe handler.
    val playbackPosition = MPVLib.propInt["time-pos"].collectAsState()
    val duration = MPVLib.propInt["duration"].collectAsState()
    val paused = MPVLib.propBoolean["pause"].collectAsState()
    val coroutineScope = rememberCoroutineScope()
    // The platform double-tap window, passed on to gestureHandlerTapCountReset together with the
    // tap state it is given.
    val doubleTapTimeout = LocalViewConfiguration.current.doubleTapTimeoutMillis

    // One remembered flag handed to three parameters of each handler class below, so all of them
    // read and write the same state.
    val noVr = remember { mutableStateOf(false) }
    // Shared by the pinch handler and the one-finger pan handler.
    val panAndZoom = remember { mutableStateOf(true) }
    // Speed saved when a long press starts and restored on release; 1.0 if mpv returns no speed.
    val speedBeforeLongPress = remember { mutableStateOf(1.0) }
    // Set only while a brightness or volume drag runs; the pinch, swipe and pan handlers receive
    // it as well.
    val isVerticalGestureActive = remember { mutableStateOf(false) }
    val isLongPressing = remember { mutableStateOf(false) }
    val isDynamicSpeedControlActive = remember { mutableStateOf(false) }
    // Set to 1 by a first tap and 2 by a double tap; the reset coroutine receives it too.
    val tapCount = remember { mutableStateOf(0) }
    // The region and position of a first tap not yet known to be single; a double tap clears both.
    val pendingSingleTapRegion = remember { mutableStateOf<String?>(null) }
    val pendingSingleTapPosition = remember { mutableStateOf<Offset?>(null) }
    val lastTapRegion = remember { mutableStateOf<String?>(null) }
    // With lastSeekRegion and lastSeekTime, marks an ongoing double-tap seek so further single
    // taps on that side keep stepping.
    val isDoubleTapSeeking = remember { mutableStateOf(false) }
    val longPressTriggeredDuringTouch = remember { mutableStateOf(false) }
    val lastSeekRegion = remember { mutableStateOf<String?>(null) }
    val lastSeekTime = remember { mutableStateOf<Long?>(null) }

    // Restarts whenever the accumulated seek amount changes, passing the new amount and the three
    // seek-tracking states to gestureHandlerSeekEnd.
    LaunchedEffect(seekAmount.amount) {
        gestureHandlerSeekEnd(seekAmount.amount, isDoubleTapSeeking, lastSeekRegion, lastSeekTime)
    }

    // Used by double taps and by follow-up taps. Each call seeks one step and adds it to the
    // running total shown in the oval. Example: with a 10 s setting and the total at 0, two left
    // steps make it -10 then -20, and the text is formatSeekTime(20), since the sign is dropped
    // here.
    fun seekFromRegion(region: String, position: Offset) {
        val step = if (region == "left") -doubleTapToSeekDuration else doubleTapToSeekDuration
        isDoubleTapSeeking.value = true
        lastSeekRegion.value = region
        lastSeekTime.value = System.currentTimeMillis()
        // A press followed at once by its release at the tap point makes the oval's ripple, bound
        // to the same interactionSource, fire once per step.
        val press = PressInteraction.Press(position)
        interactionSource.tryEmit(press)
        interactionSource.tryEmit(PressInteraction.Release(press))
        viewModel.seekBy(step)
        // Read before updateSeekAmount, so the new total is the previous total plus this step.
        val amount = viewModel.seekState.value.amount + step
        viewModel.updateSeekAmount(amount)
        viewModel.updateSeekText(formatSeekTime(kotlin.math.abs(amount)))
        viewModel.showSeekBar()
        // Launched on every step, handing gestureHandlerSeekReset the flags that keep follow-up
        // taps seeking.
        coroutineScope.launch {
            gestureHandlerSeekReset(viewModel, isDoubleTapSeeking, lastSeekRegion, lastSeekTime)
        }
    }

    // Each pointerInput runs its own detector on the same events; its keys decide when it restarts
    // with new settings, and the tap layer keyed on Unit never does.
    Box(
        modifier = modifier
            .fillMaxSize()
            .pointerInput(Unit) {
                // onPress runs for every touch, including those that become long presses, and
                // suspends until release or cancel.
                detectTapGestures(
                    onPress = {
                        tryAwaitRelease()
                        // Letting go after a long press returns to the speed before it.
                        if (isLongPressing.value) {
                            // Cleared before the restore so a later ordinary press does not
                            // restore the speed again.
                            isLongPressing.value = false
                            MPVLib.setPropertyDouble("speed", speedBeforeLongPress.value)
                            // Drops the hold-speed indicator that onLongPress set.
                            viewModel.playerUpdate.value = PlayerUpdates.None
                        }
                    },
                    onLongPress = {
                        if (areControlsLocked.value || panelShown.value != Panels.None) return@detectTapGestures
                        longPressTriggeredDuringTouch.value = true
                        isLongPressing.value = true
                        speedBeforeLongPress.value = MPVLib.getPropertyDouble("speed") ?: 1.0
                        MPVLib.setPropertyDouble("speed", holdForMultipleSpeed.value.toDouble())
                        viewModel.playerUpdate.value = PlayerUpdates.MultipleSpeed
                    },
                ) { position ->
                    if (areControlsLocked.value) {
                        // While locked, every tap only toggles the controls; regions, seeking and
                        // double taps are skipped.
                        if (controlsShown.value) viewModel.hideControls() else viewModel.showControls()
                        return@detectTapGestures
                    }
                    // Thirds of the layer width: on a 1080 px layer, x below 360 is left, above
                    // 720 is right, and 360 to 720 is centre.
                    val region = when {
                        position.x < size.width / 3f -> "left"
                        position.x > size.width * 2f / 3f -> "right"
                        else -> "center"
                    }
                    // A tap soon after another in the same region is a double tap.
                    if (tapCount.value == 1 && lastTapRegion.value == region) {
                        // Second tap in the same region as the pending first tap; the queued
                        // single tap is cleared so only the double-tap action runs.
                        tapCount.value = 2
                        pendingSingleTapRegion.value = null
                        pendingSingleTapPosition.value = null
                        // A centre double tap toggles pause; a side double tap starts a seek step.
                        if (region == "center") viewModel.pauseUnpause() else seekFromRegion(region, position)
                        return@detectTapGestures
                    }
                    // While a double-tap seek runs, each further tap on its side seeks again.
                    if (isDoubleTapSeeking.value && lastSeekRegion.value == region && region != "center") {
                        seekFromRegion(region, position)
                        return@detectTapGestures
                    }
                    // A first tap: it is recorded as pending, and longPressTriggeredDuringTouch is
                    // cleared for this new touch.
                    tapCount.value = 1
                    lastTapRegion.value = region
                    pendingSingleTapRegion.value = region
                    pendingSingleTapPosition.value = position
                    longPressTriggeredDuringTouch.value = false
                    // Each first tap launches its own coroutine; gestureHandlerTapCountReset gets
                    // the timeout and all tap, panel and control states it reads or resets.
                    coroutineScope.launch {
                        gestureHandlerTapCountReset(
                            doubleTapTimeout,
                            viewModel,
                            tapCount,
                            pendingSingleTapRegion,
                            isDoubleTapSeeking,
                            longPressTriggeredDuringTouch,
                            useSingleTapForCenter,
                            panelShown,
                            allowGesturesInPanels,
                            controlsShown,
                            pendingSingleTapPosition,
                            lastTapRegion,
                        )
                    }
                }
            }
            .pointerInput(areControlsLocked.value, pinchToZoom) {
                // Two fingers: the pinch scales the video and their drag moves it.
                with(
                    GestureHandlerPinchPanHandler(
                        noVr,
                        noVr,
                        noVr,
                        pinchToZoomState,
                        areControlsLocked,
                        isVerticalGestureActive,
                        viewModel,
                        panAndZoom,
                    ),
                ) { invoke() }
            }
            .pointerInput(areControlsLocked.value, swapVolumeAndBrightness.value) {
                // When locked, the block returns without installing a detector, so vertical drags
                // do nothing until the key changes and the block restarts.
                if (areControlsLocked.value) return@pointerInput
                // Up / down on the left half sets the brightness, on the right half the volume
                // (the other way round when swapped); a full-height swipe spans the whole range.
                var isBrightness = false
                // Kept across the callbacks of one drag and reset in onDragStart.
                var startValue = 0f
                var travelled = 0f
                detectVerticalDragGestures(
                    onDragStart = { start ->
                        isBrightness = (start.x < size.width / 2f) != swapVolumeAndBrightness.value
                        startValue = if (isBrightness) viewModel.currentBrightness.value
                        else viewModel.currentVolume.value.toFloat() / viewModel.maxVolumeLevel
                        travelled = 0f
                        isVerticalGestureActive.value = true
                    },
                    onDragEnd = { isVerticalGestureActive.value = false },
                    onDragCancel = { isVerticalGestureActive.value = false },
                ) { change, dragAmount ->
                    change.consume()
                    // dragAmount is positive downward, so subtracting it makes an upward drag
                    // raise the value.
                    travelled -= dragAmount
                    // Example: height 1000 px, start value 0.4, a 250 px drag up gives travelled
                    // 250 and value 0.65; dragging past the top or bottom clamps to 1 or 0.
                    val value = (startValue + travelled / size.height).coerceIn(0f, 1f)
                    // Volume is turned back into a whole level: 0.65 with maxVolumeLevel 15 gives
                    // 9.75, rounded to 10.
                    if (isBrightness) viewModel.changeBrightnessTo(value)
                    else viewModel.changeVolumeTo((value * viewModel.maxVolumeLevel).roundToInt())
                }
            }
            .pointerInput(horizontalSwipeToSeek.value, areControlsLocked.value) {
                // Horizontal swipe seeking lives in GestureHandlerPointerInputHandler, which gets
                // the live position, duration and pause state plus the long-press, speed-control,
                // panel and vertical-drag states.
                with(
                    GestureHandlerPointerInputHandler(
                        noVr,
                        noVr,
                        noVr,
                        horizontalSwipeToSeek,
                        areControlsLocked,
                        isVerticalGestureActive,
                        viewModel,
                        coroutineScope,
                        horizontalSwipeSensitivity,
                        isLongPressing,
                        isDynamicSpeedControlActive,
                        panelShown,
                        playbackPosition,
                        paused,
                        duration,
                    ),
                ) { invoke() }
            }
            .pointerInput(areControlsLocked.value, pinchToZoom) {
                // One finger moves the zoomed video; it takes the touch only while zoomed in.
                with(
                    GestureHandlerPanZoomHandler(
                        noVr,
                        noVr,
                        noVr,
                        panAndZoom,
                        pinchToZoomState,
                        areControlsLocked,
                        isVerticalGestureActive,
                        viewModel,
                    ),
                ) { invoke() }
            },
    )
}

/**
 * The oval on the side being double-tap seeked, with the seek direction and [text]; it pulses on
 * each step.
 */
@Composable
fun DoubleTapToSeekOvals(
    amount: Int,
    text: String?,
    showOvals: Boolean,
    showSeekIcon: Boolean,
    showSeekTime: Boolean,
    interactionSource: MutableInteractionSource,
    modifier: Modifier = Modifier,
) {
    // Pulse target, handed to gestureHandlerDoubleTapToSeekOvals each time amount changes;
    // animateFloatAsState eases the icon size toward it.
    val scaleTarget = remember { mutableStateOf(1f) }
    LaunchedEffect(amount) { gestureHandlerDoubleTapToSeekOvals(amount, scaleTarget) }
    // Example: a scale of 1.2 makes the 36 dp chevron box 43.2 dp.
    val scale by animateFloatAsState(scaleTarget.value, label = "seek_oval_scale")
    Box(modifier = modifier.fillMaxSize()) {
        // Visible while the seek total is non-zero; its sign picks the side, positive on the right
        // edge and negative on the left, at 35 % of the width.
        AnimatedVisibility(
            visible = amount != 0,
            enter = fadeIn(),
            exit = fadeOut(),
            modifier = Modifier
                .align(if (amount > 0) Alignment.CenterEnd else Alignment.CenterStart)
                .fillMaxHeight()
                .fillMaxWidth(0.35f),
        ) {
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .fillMaxSize()
                    .then(
                        if (showOvals) {
                            // Rounded only on the inner edge, so the oval bulges toward the middle
                            // of the screen.
                            Modifier
                                .background(
                                    Color.White.copy(alpha = 0.15f),
                                    if (amount > 0) RoundedCornerShape(topStartPercent = 50, bottomStartPercent = 50)
                                    else RoundedCornerShape(topEndPercent = 50, bottomEndPercent = 50),
                                )
                                .indication(interactionSource, ripple())
                        } else {
                            // Without ovals there is no background and no ripple.
                            Modifier
                        },
                    ),
            ) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    if (showSeekIcon) CombiningChevrons(amount, Modifier.size((36 * scale).dp))
                    if (showSeekTime && text != null) {
                        // The sign is added here because seekFromRegion passes the absolute value
                        // as text; a zero amount is hidden by AnimatedVisibility.
                        Text(
                            text = (if (amount > 0) "+" else "-") + text,
                            color = Color.White,
                            fontWeight = FontWeight.Bold,
                        )
                    }
                }
            }
        }
    }
}

/** A chevron for each seek step, each moving in the seek direction and fading as it goes. */
@Composable
private fun CombiningChevrons(amount: Int, modifier: Modifier = Modifier) {
    // Start times of running chevrons, used as keys; each chevron removes its own entry when
    // finished.
    val animations = remember { mutableStateListOf<Long>() }
    // gestureHandlerCombiningChevronsAnimation gets the list on each non-zero change; a change
    // back to zero leaves it alone.
    LaunchedEffect(amount) { if (amount != 0) gestureHandlerCombiningChevronsAnimation(animations) }
    Box(modifier) {
        // key(started) ties each chevron's Animatable to its own entry, so removing earlier
        // entries does not restart the survivors.
        animations.forEach { started ->
            key(started) { MovingChevron(amount > 0) { animations.remove(started) } }
        }
    }
}

/**
 * Draws one chevron whose progress from 0 to 1 slides it half its width in the seek direction
 * while fading it; MovingChevronAnimation drives progress and is handed onFinished.
 */
@Composable
private fun MovingChevron(forward: Boolean, onFinished: () -> Unit) {
    val progress = remember { Animatable(0f) }
    LaunchedEffect(Unit) { MovingChevronAnimation(progress, onFinished).run { invoke() } }
    Icon(
        if (forward) Icons.Filled.ChevronRight else Icons.Filled.ChevronLeft,
        contentDescription = null,
        tint = Color.White,
        modifier = Modifier.fillMaxSize().graphicsLayer {
            // Example: at progress 0.5 on a 40 px icon, it is shifted 10 px and drawn at half
            // opacity.
            translationX = (if (forward) progress.value else -progress.value) * size.width / 2
            alpha = 1f - progress.value
        },
    )
}
