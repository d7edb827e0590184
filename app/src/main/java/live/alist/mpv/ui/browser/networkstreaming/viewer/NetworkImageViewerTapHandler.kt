/*
 * Turns taps on one pager page into state changes. A double tap switches between 1x and 3x zoom
 * around the tapped point, and a single tap ends slideshow mode or flips UI visibility. Each zoom
 * change is also recorded in zoomStates under the page index.
 */
package live.alist.mpv.ui.browser.networkstreaming.viewer

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.IntSize

/**
 * Handles double-tap zoom and single-tap UI toggle gestures.
 */
internal class NetworkImageViewerTapHandler(
	private val zoomStates: SnapshotStateMap<Int, Float>,
	private val page: Int,
	private val isZooming: MutableState<Boolean>,
	private val isSlideshowMode: MutableState<Boolean>,
	private val scale: MutableState<Float>,
	private val offset: MutableState<Offset>,
	private val containerSize: MutableState<IntSize>,
	private val imageAspectRatio: MutableState<Float>,
	private val uiVisible: MutableState<Boolean>,
	private val zoomResetToken: MutableIntState
) : PointerInputEventHandler {
	/**
	 * detectTapGestures suspends while it tracks taps and hands each finished gesture to the
	 * companion helpers, together with this handler's captured state.
	 */
	override suspend fun PointerInputScope.invoke() = detectTapGestures(
		onDoubleTap = { tapOffset ->
			doubleTapZoom(zoomStates, page, isZooming, isSlideshowMode, scale, offset, containerSize, imageAspectRatio, uiVisible, tapOffset)
		},
		onTap = { tapOffset ->
			toggleUiOnTap(isSlideshowMode, zoomResetToken, uiVisible, tapOffset)
		}
	)

	companion object {
		private fun doubleTapZoom(
			zoomStates: SnapshotStateMap<Int, Float>,
			page: Int,
			isZooming: MutableState<Boolean>,
			isSlideshowMode: MutableState<Boolean>,
			scale: MutableState<Float>,
			offset: MutableState<Offset>,
			containerSize: MutableState<IntSize>,
			imageAspectRatio: MutableState<Float>,
			uiVisible: MutableState<Boolean>,
			tapOffset: Offset
		) {
			// Double taps do nothing while isZooming or slideshow mode is set.
			if (isZooming.value || isSlideshowMode.value) return
			// Any zoom above 1x goes straight back to 1x, so double taps toggle rather than step
			// through levels.
			if (scale.value > 1f) {
				scale.value = 1f
				offset.value = Offset.Zero
				zoomStates[page] = 1f
			} else {
				// The offset is the tap's distance from the centre times 2, which is the new scale
				// 3 minus 1. A 1000x800 container tapped at (700, 200) gives (-400, 400) before
				// clamping.
				val newOffset = Offset(
					(containerSize.value.width / 2f - tapOffset.x) * 2f,
					(containerSize.value.height / 2f - tapOffset.y) * 2f
				)
				val newBounds = calculateZoomPanBounds(containerSize.value, imageAspectRatio.value, 3f)
				scale.value = 3f
				offset.value = clampOffsetToBounds(newOffset, newBounds)
				zoomStates[page] = 3f
				// Only zooming in hides the UI.
				uiVisible.value = false
			}
		}

		fun toggleUiOnTap(
			isSlideshowMode: MutableState<Boolean>,
			zoomResetToken: MutableIntState,
			uiVisible: MutableState<Boolean>,
			tapOffset: Offset
		) {
			// A tap in slideshow mode only exits it and increments zoomResetToken, leaving
			// uiVisible unchanged.
			if (isSlideshowMode.value) {
				isSlideshowMode.value = false
				zoomResetToken.intValue = zoomResetToken.intValue + 1
			} else {
				uiVisible.value = !uiVisible.value
			}
		}
	}
}
