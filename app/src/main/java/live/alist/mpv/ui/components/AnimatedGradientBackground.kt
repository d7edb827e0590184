/*
 * Fills the available space with a Box that paints a gradient behind its content: a radial
 * gradient whose center moves over time, a linear gradient between two points, or a fixed radial
 * gradient. Each composable picks its colors and remembers a drawWithCache lambda, keyed on its
 * inputs, built by a private factory. Each lambda reads the layout size inside the cache scope, so
 * the brush is rebuilt when the size changes, and fills one rectangle behind the children.
 */
package live.alist.mpv.ui.components

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * Animated gradient background component that moves across the screen
 */
@Composable
fun AnimatedGradientBackground(
    modifier: Modifier = Modifier,
    animationDurationMs: Int = 8000,
    gradientRadius: Float = 1000f,
    content: @Composable () -> Unit
) {
    val colors = MaterialTheme.colorScheme
    // The reduced alpha keeps the theme container colors faint so the gradient does not compete
    // with the content drawn on top.
    val colorPrimaryContainer = colors.primaryContainer.copy(alpha = 0.3f)
    val colorTertiaryContainer = colors.tertiaryContainer.copy(alpha = 0.2f)

    val infiniteTransition = rememberInfiniteTransition(label = "gradient_animation")
    // With RepeatMode.Reverse the value runs 0 to 1 and then back to 1 to 0, so the center glides
    // back along its path instead of jumping; each leg lasts animationDurationMs.
    val fraction = infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = animationDurationMs
            ),
            repeatMode = RepeatMode.Reverse
        ),
        label = "gradient_fraction"
    )

    // The State object is passed rather than its value, so this lambda is not recreated each
    // frame. Reading fraction.value inside the cache block instead invalidates the cache as the
    // animation advances, rebuilding the brush.
    val configuredDrawBehind = remember(fraction, colorPrimaryContainer, colorTertiaryContainer, gradientRadius) {
        animatedGradientDrawBehind(
            colorPrimaryContainer = colorPrimaryContainer,
            colorTertiaryContainer = colorTertiaryContainer,
            gradientRadius = gradientRadius,
            fraction = fraction
        )
    }

    Box(
        modifier = modifier
            .fillMaxSize()
            .drawWithCache(configuredDrawBehind),
        contentAlignment = Alignment.TopStart
    ) {
        // Children are composed inside the Box, so they draw over the gradient painted by
        // drawBehind.
        content()
    }
}

/**
 * The center moves along the diagonal from the top-right corner at fraction 0 to the bottom-left
 * corner at fraction 1. For a 1000 by 2000 box at fraction 0.25 it sits at (750, 500). The radius
 * is in pixels and does not scale with the box.
 */
private fun animatedGradientDrawBehind(
    colorPrimaryContainer: Color,
    colorTertiaryContainer: Color,
    gradientRadius: Float,
    fraction: State<Float>
): CacheDrawScope.() -> DrawResult = {
        val w = size.width
        val h = size.height
        // Animate from top-right to bottom-left
        val startX = w - (w * fraction.value)
        val startY = h * fraction.value

        val brush = Brush.radialGradient(
            colors = listOf(colorPrimaryContainer, colorTertiaryContainer),
            center = Offset(startX, startY),
            radius = gradientRadius
        )

        onDrawBehind {
            // The rectangle takes the full draw size, so the gradient covers the whole Box.
            drawRect(brush)
        }
    }

/**
 * Linear gradient background component between two points
 */
@Composable
fun LinearGradientBackground(
    modifier: Modifier = Modifier,
    colors: List<Color>? = null,
    startX: Float = 0f,
    startY: Float = 0f,
    endX: Float = Float.POSITIVE_INFINITY,
    endY: Float = Float.POSITIVE_INFINITY,
    content: @Composable () -> Unit
) {
    val defaultColors = listOf(
        MaterialTheme.colorScheme.primaryContainer,
        MaterialTheme.colorScheme.tertiaryContainer
    )
    // A null list falls back to the theme's primary and tertiary container colors at full opacity,
    // unlike the animated variant.
    val gradientColors = colors ?: defaultColors

    val configuredDrawBehind = remember(gradientColors, startX, startY, endX, endY) {
        linearGradientDrawBehind(
            colors = gradientColors,
            startX = startX,
            startY = startY,
            endX = endX,
            endY = endY
        )
    }

    Box(
        modifier = modifier
            .fillMaxSize()
            .drawWithCache(configuredDrawBehind),
        contentAlignment = Alignment.TopStart
    ) {
        content()
    }
}

/**
 * With the default arguments on a 400 by 800 box the gradient runs from (0, 0) to (400, 800),
 * corner to corner.
 */
private fun linearGradientDrawBehind(
    colors: List<Color>,
    startX: Float,
    startY: Float,
    endX: Float,
    endY: Float
): CacheDrawScope.() -> DrawResult = {
        // An infinite end coordinate stands for the full width or height
        val brush = Brush.linearGradient(
            colors = colors,
            start = Offset(startX, startY),
            end = Offset(
                if (endX == Float.POSITIVE_INFINITY) size.width else endX,
                if (endY == Float.POSITIVE_INFINITY) size.height else endY
            )
        )

        onDrawBehind {
            drawRect(brush)
        }
    }

/**
 * Static gradient background (no animation)
 */
@Composable
fun StaticGradientBackground(
    modifier: Modifier = Modifier,
    centerX: Float = 0.5f,
    centerY: Float = 0.5f,
    gradientRadius: Float = 800f,
    colors: List<Color>? = null,
    content: @Composable () -> Unit
) {
    val defaultColors = listOf(
        MaterialTheme.colorScheme.primaryContainer,
        MaterialTheme.colorScheme.tertiaryContainer
    )
    val gradientColors = colors ?: defaultColors

    // centerX and centerY are fractions of the box size, while gradientRadius is an absolute pixel
    // length.
    val configuredDrawBehind = remember(gradientColors, centerX, centerY, gradientRadius) {
        staticGradientDrawBehind(
            centerX = centerX,
            centerY = centerY,
            colors = gradientColors,
            gradientRadius = gradientRadius
        )
    }

    Box(
        modifier = modifier
            .fillMaxSize()
            .drawWithCache(configuredDrawBehind),
        contentAlignment = Alignment.TopStart
    ) {
        content()
    }
}

/**
 * For a 1080 by 1920 box with the defaults the center is (540, 960), and with radius 800 the areas
 * farther than 800 pixels from it keep the last color, as the radial gradient clamps by default.
 */
private fun staticGradientDrawBehind(
    centerX: Float,
    centerY: Float,
    colors: List<Color>,
    gradientRadius: Float
): CacheDrawScope.() -> DrawResult = {
        val w = size.width
        val h = size.height
        val actualCenterX = w * centerX
        val actualCenterY = h * centerY

        val brush = Brush.radialGradient(
            colors = colors,
            center = Offset(actualCenterX, actualCenterY),
            radius = gradientRadius
        )

        onDrawBehind {
            drawRect(brush)
        }
    }
