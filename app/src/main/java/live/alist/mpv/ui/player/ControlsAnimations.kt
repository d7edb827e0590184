/*
 * Builds the enter and exit transitions for the player's control groups, sideways (H) or
 * vertically (V). Each builder makes a fade lasting durationMillis. It returns that fade alone
 * when the style is Fade or reduceMotion is set. Otherwise it joins a slide of the same duration
 * to the fade with +, so both run together. offset receives the full width or height in pixels and
 * returns where the slide starts or ends; for example, { -it } starts one full width to the left.
 */
package live.alist.mpv.ui.player

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import live.alist.mpv.preferences.ControlsAnimStyle

/**
 * Transitions of the control groups: a slide from [offset] (H sideways, V up or down) with a fade,
 * or only the fade when the style is Fade or motion is reduced; [durationMillis] long.
 */
fun buildControlsEnterH(
    style: ControlsAnimStyle,
    reduceMotion: Boolean,
    durationMillis: Int,
    offset: (Int) -> Int,
): EnterTransition {
    val fade = fadeIn(tween(durationMillis))
    // Either flag alone drops the slide; only a non-Fade style with motion allowed slides.
    return if (style == ControlsAnimStyle.Fade || reduceMotion) fade
    else slideInHorizontally(tween(durationMillis), offset) + fade
}

fun buildControlsExitH(
    style: ControlsAnimStyle,
    reduceMotion: Boolean,
    durationMillis: Int,
    offset: (Int) -> Int,
): ExitTransition {
    val fade = fadeOut(tween(durationMillis))
    // Exit mirrors enter: offset gives where the slide ends, and the fade runs alongside it.
    return if (style == ControlsAnimStyle.Fade || reduceMotion) fade
    else slideOutHorizontally(tween(durationMillis), offset) + fade
}

fun buildControlsEnterV(
    style: ControlsAnimStyle,
    reduceMotion: Boolean,
    durationMillis: Int,
    offset: (Int) -> Int,
): EnterTransition {
    val fade = fadeIn(tween(durationMillis))
    return if (style == ControlsAnimStyle.Fade || reduceMotion) fade
    else slideInVertically(tween(durationMillis), offset) + fade
}

fun buildControlsExitV(
    style: ControlsAnimStyle,
    reduceMotion: Boolean,
    durationMillis: Int,
    offset: (Int) -> Int,
): ExitTransition {
    val fade = fadeOut(tween(durationMillis))
    // Same rule as the other builders, so all four give the same result for the same style and
    // motion setting.
    return if (style == ControlsAnimStyle.Fade || reduceMotion) fade
    else slideOutVertically(tween(durationMillis), offset) + fade
}
