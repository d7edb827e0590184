/*
 * Covers the player with a full-screen black layer whose opacity an Animatable drives from
 * VideoOpenAnimationState: held opaque while the video is awaited, faded out once it arrives.
 */
package live.alist.mpv.ui.player

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color

/**
 * A black cover that fades away once the video of a newly opened file is there; [animationSpeed]
 * scales its 400 ms. [VideoOpenAnimation.None] shows nothing.
 */
@Composable
internal fun VideoOpenAnimationOverlay(
    animation: VideoOpenAnimation,
    animationSpeed: Float,
    state: VideoOpenAnimationState,
    modifier: Modifier = Modifier,
) {
    if (animation == VideoOpenAnimation.None) return
    val cover = remember { Animatable(1f) }
    // Keyed on both values so a new loadToken restarts the effect even when the waiting flag reads
    // the same as before, snapping the cover back to opaque.
    LaunchedEffect(state.loadToken, state.isWaitingForVideo) {
        if (state.isWaitingForVideo) {
            cover.snapTo(1f)
        } else {
            // Speeds below 0.1 are clamped, so the fade lasts at most 4000 ms; speed 2 gives 200
            // ms and speed 0.5 gives 800 ms.
            val duration = (400 / animationSpeed.coerceAtLeast(0.1f)).toInt()
            cover.animateTo(0f, tween(duration))
        }
    }
    // Once fully faded, the Box leaves composition rather than drawing a transparent layer.
    if (cover.value > 0f) {
        Box(modifier.fillMaxSize().alpha(cover.value).background(Color.Black))
    }
}
