/*
 * Draws a line slider's thumb and enlarges it while a press or drag is active, with an unbounded
 * ripple in the theme's ripple colour. A coroutine collects the shared interaction source into a
 * list of open presses and drag starts. The scale animates toward 1.3 while that list is non-empty
 * and back to 1.0 once it is empty.
 */
package remix.myplayer.ui.widget.common

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import remix.myplayer.ui.theme.AppTheme

/** The thumb of a LineSlider: grows by 30% while pressed or dragged. */
@Composable
fun LineSliderThumb(interactionSource: MutableInteractionSource, properties: LineSliderProperties, theme: AppTheme) {
    // Holds every press or drag start that is still open; each end or cancel removes its matching
    // start. A press and a drag that overlap keep the thumb large until both have ended.
    val interactions = remember { mutableStateListOf<Interaction>() }
    // Collection restarts if a different interaction source is passed, and the remembered list
    // keeps its entries.
    LaunchedEffect(interactionSource) {
        interactionSource.interactions.collect { interaction ->
            when (interaction) {
                is PressInteraction.Press, is DragInteraction.Start -> interactions.add(interaction)
                is PressInteraction.Release -> interactions.remove(interaction.press)
                is PressInteraction.Cancel -> interactions.remove(interaction.press)
                is DragInteraction.Stop -> interactions.remove(interaction.start)
                is DragInteraction.Cancel -> interactions.remove(interaction.start)
            }
        }
    }
    // animateFloatAsState eases toward each new target instead of jumping.
    val scale = animateFloatAsState(if (interactions.isNotEmpty()) 1.3f else 1.0f)
    // Scale comes before indication and background, so both the ripple and the filled shape grow
    // with the thumb. Hover interactions enter the same source but match no branch above, so
    // hovering does not enlarge the thumb.
    Box(
        Modifier.fillMaxHeight().wrapContentSize(Alignment.Center)
            .width(properties.thumbWidth).height(properties.thumbHeight)
            .scale(scale.value, scale.value)
            .indication(interactionSource, ripple(bounded = false, color = theme.ripple))
            .hoverable(interactionSource)
            .background(properties.thumbColor, properties.thumbPressShape)
    )
}
