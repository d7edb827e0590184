/*
 * Sets the pan offset to zero at scale 1 or below. Otherwise it pulls the offset back inside pan
 * bounds worked out from the container size, aspect ratio and scale.
 */
package live.alist.mpv.ui.browser.networkstreaming.viewer

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.CoroutineScope

/** Keeps the pan offset inside the bounds allowed by the current scale. */
private suspend fun CoroutineScope.clampZoomBounds(
	scale: MutableState<Float>,
	offset: MutableState<Offset>,
	containerSize: MutableState<IntSize>,
	imageAspectRatio: MutableState<Float>
) {
	// At scale 1 or below the image is recentred instead of clamped, so no pan is left over after
	// zooming out.
	if (scale.value <= 1f) {
		offset.value = Offset.Zero
	} else {
		val bounds = calculateZoomPanBounds(containerSize.value, imageAspectRatio.value, scale.value)
		offset.value = clampOffsetToBounds(offset.value, bounds)
	}
}
