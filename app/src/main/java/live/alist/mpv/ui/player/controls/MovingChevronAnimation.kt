/*
 * Animates the given progress value linearly to 1 over 250 ms, then calls onFinished.
 */
package live.alist.mpv.ui.player.controls

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope

internal class MovingChevronAnimation(
    private val progress: Animatable<Float, AnimationVector1D>,
    private val onFinished: () -> Unit,
) {
    suspend fun CoroutineScope.invoke() {
        progress.animateTo(
            targetValue = 1f,
            animationSpec =
                tween(
                    durationMillis = 250,
                    easing = LinearEasing,
                ),
        )
        // If the coroutine is cancelled, animateTo throws, so this callback runs only after the
        // animation completes.
        onFinished()
    }
}
