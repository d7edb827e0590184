/*
 * Centres a caller-supplied drag handle across the full width and attaches a plain text tooltip to
 * it, with remembered tooltip state and a localized string as the text.
 */
package androidx.compose.material3

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.internal.Strings
import androidx.compose.material3.internal.getString
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

private val SheetAnimationSpec = tween<Float>(durationMillis = 300, easing = FastOutSlowInEasing)

val DragHandleVerticalPadding = 22f

@Composable
internal fun DragHandleWithTooltip(modifier: Modifier, action: @Composable () -> Unit) {
    val tooltipText = getString(Strings(2131953084))
    val parentModifier = Modifier.fillMaxWidth()

    // The caller's modifier lands on the TooltipBox rather than this Box, so it shapes only the
    // anchor while the outer Box keeps filling the width and centring it.
    Box(modifier = parentModifier, contentAlignment = Alignment.Center) {
        TooltipBox(
            positionProvider = TooltipDefaults.rememberTooltipPositionProvider(TooltipAnchorPosition(1)),
            tooltip = { PlainTooltip { Text(tooltipText) } },
            state = rememberTooltipState(),
            modifier = modifier,
        ) {
            action()
        }
    }
}
