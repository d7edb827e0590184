/*
 * Paints a gradient or solid background behind a composable, taking colours and flags from the
 * theme's LocalXyBackgroundBrash unless the caller passes overrides. Per-call arguments always win
 * over theme values. The alpha target is animated over 500 ms, and the drawWithCache block reads
 * that animated value when it draws. When the theme disables the brush, the receiver comes back
 * unchanged.
 */
package live.alist.mpv.musicml.ui.ext

import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import live.alist.mpv.musicml.ui.theme.LocalXyBackgroundBrash

@Composable
fun Modifier.brashColor(
    startColor: Color = Color(0xFF600015),
    endColor: Color = Color(0xFF04727E),
    alpha: Float? = null,
    brashStartColor: Color? = null,
    brashEndColor: Color? = null,
    ifChangeOneColor: Boolean? = null,
    ifGlobalBrash: Boolean? = null
): Modifier {
    val brash = LocalXyBackgroundBrash.current
    // Leaves the modifier untouched, so no background is added when the theme switches the brush
    // off.
    if (brash.ifEnabled == false) {
        return this
    }
    // Falls back to the first two entries of the theme's globalBrash, so that list needs at least
    // two colours when no override is passed.
    val globalStartColor = brashStartColor ?: brash.globalBrash[0]
    val globalEndColor = brashEndColor ?: brash.globalBrash[1]
    val changeOneColor = if (ifChangeOneColor != null) ifChangeOneColor else java.lang.Boolean.valueOf(brash.ifChangeOneColor)
    val useGlobalBrash = if (ifGlobalBrash != null) ifGlobalBrash else java.lang.Boolean.valueOf(brash.ifGlobalBrash)
    // Chooses the explicit alpha if one is given. Otherwise it uses 0.85 when a background image
    // URI is set and 1.0 when none is; for example, alpha null with an image set gives 0.85.
    val targetAlpha by remember(alpha, brash.backgroundImageUri) {
        derivedStateOf {
            if (alpha != null) {
                alpha
            } else {
                if (brash.backgroundImageUri != null) {
                    0.85f
                } else {
                    1.0f
                }
            }
        }
    }
    // Moves toward targetAlpha over 500 ms, so setting a background image fades the gradient from
    // 1.0 to 0.85 instead of jumping.
    val animateFloatAsState by animateFloatAsState(
        targetValue = targetAlpha,
        animationSpec = tween(500, easing = LinearOutSlowInEasing)
    )
    // Keyed on every input it reads, so the colour pair is rebuilt only when the mode or one of
    // the four colours changes.
    val gradientColors = remember(useGlobalBrash, globalStartColor, globalEndColor, startColor, endColor) {
        derivedStateOf {
            if (useGlobalBrash) {
                listOf(globalStartColor, globalEndColor)
            } else {
                listOf(startColor, endColor)
            }
        }
    }
    val drawModifier: Modifier = drawWithCache {
        onDrawBehind {
            // Two-colour mode draws the vertical gradient at the animated alpha, then overlays a
            // horizontal transparent ramp in Screen blend mode.
            if (!changeOneColor) {
                drawRect(
                    brush = Brush.verticalGradient(
                        colors = gradientColors.value,
                        startY = 0f,
                        endY = size.height
                    ),
                    alpha = animateFloatAsState
                )
                drawRect(
                    brush = Brush.horizontalGradient(
                        colors = listOf(
                            Color.Transparent.copy(0.1f),
                            Color.Transparent.copy(1f)
                        ),
                        startX = 0f,
                        endX = size.width
                    ),
                    blendMode = BlendMode.Screen
                )
                return@onDrawBehind
            }
            // One-colour mode fills with the start colour of whichever pair is active and ignores
            // the animated alpha.
            drawRect(color = if (useGlobalBrash) globalStartColor else startColor)
        }
    }
    return drawModifier
}
