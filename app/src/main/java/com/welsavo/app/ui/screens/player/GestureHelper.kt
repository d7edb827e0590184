package com.welsavo.app.ui.screens.player

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioManager
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * The player view's touch gestures: a tap (or two-finger tap) toggles the controls, a double tap
 * and a long press go to their callbacks, a vertical swipe changes brightness on the left half and
 * volume on the right (as a fraction of the view's height), a horizontal swipe seeks (as a fraction
 * of its width), and lifting the finger after a seek swipe ends it with [onSeekEnd].
 */
class GestureHelper(
    context: Context,
    private val rootView: View,
    private val audioManager: AudioManager,
    private val onTap: () -> Unit,
    private val onTwoFingerTap: () -> Unit,
    private val onSwipeVolume: (Float) -> Unit,
    private val onSwipeBrightness: (Float) -> Unit,
    private val onSwipeSeek: (Float) -> Unit,
    private val onDoubleTap: () -> Unit,
    private val onLongPress: () -> Unit,
    private val onSeekEnd: (Long) -> Unit,
) {
    private enum class Mode { NONE, VOLUME, BRIGHTNESS, SEEK }

    private var mode = Mode.NONE
    private var seekFraction = 0f

    private val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            onTap()
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            onDoubleTap()
            return true
        }

        override fun onLongPress(e: MotionEvent) = onLongPress()

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            val start = e1 ?: return false
            if (mode == Mode.NONE) {
                mode = when {
                    abs(e2.x - start.x) > abs(e2.y - start.y) -> Mode.SEEK
                    start.x < rootView.width / 2f -> Mode.BRIGHTNESS
                    else -> Mode.VOLUME
                }
            }
            val height = rootView.height.coerceAtLeast(1).toFloat()
            when (mode) {
                Mode.VOLUME -> onSwipeVolume(distanceY / height)
                Mode.BRIGHTNESS -> onSwipeBrightness(distanceY / height)
                Mode.SEEK -> {
                    seekFraction = (e2.x - start.x) / rootView.width.coerceAtLeast(1)
                    onSwipeSeek(seekFraction)
                }
                Mode.NONE -> Unit
            }
            return true
        }
    })

    init {
        @SuppressLint("ClickableViewAccessibility")
        rootView.setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_POINTER_DOWN && event.pointerCount == 2) onTwoFingerTap()
            val handled = detector.onTouchEvent(event)
            if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
                // A seek swipe over the whole width moves 90 seconds.
                if (mode == Mode.SEEK) onSeekEnd((seekFraction * 90_000L).toLong())
                mode = Mode.NONE
                seekFraction = 0f
            }
            handled
        }
    }

    /** The music stream's volume as a fraction of its maximum. */
    fun currentVolumeFraction(): Float =
        audioManager.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat() /
            audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC).coerceAtLeast(1)
}
