package live.alist.mpv.ui.player.controls.components

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Animatable

/** Jumps the animated position to the target, then ends the user interaction and reports the finished change. */
suspend fun snapToThenFinish(animatedPosition: Animatable<Float, AnimationVector1D>, targetPos: Float, onUserInteractionChange: (Boolean) -> Unit, onValueChangeFinished: () -> Unit) {
    // The snap completes before either callback runs. If the coroutine is cancelled here, neither
    // callback runs.
    animatedPosition.snapTo(targetPos)
    onUserInteractionChange(false)
    onValueChangeFinished()
}
