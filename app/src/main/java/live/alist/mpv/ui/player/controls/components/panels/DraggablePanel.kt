/*
 * Shows a card over the player that the user can slide sideways by dragging a thin strip along its
 * top. Two remembered values work together: the card's measured width sets how far it may move,
 * and the horizontal offset holds its current shift. Each drag adds its x movement to the offset
 * and clamps it to that range. In portrait the card is centred and capped at half the height.
 * Otherwise it sits at the end edge with the full height available.
 */
package live.alist.mpv.ui.player.controls.components.panels

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import live.alist.mpv.ui.player.controls.panelCardsColors

@Composable
fun DraggablePanel(
    modifier: Modifier = Modifier,
    header: @Composable (() -> Unit)? = null,
    content: @Composable () -> Unit
) {
    // Horizontal shift in pixels, kept between minOffsetX and 0, so the card only moves toward the
    // start side of its aligned spot.
    val panelOffsetX = remember { mutableFloatStateOf(0f) }
    // Holds 0 until onSizeChanged reports the first measurement, so on that first pass hiddenWidth
    // equals the whole box width.
    val panelWidth = remember { mutableIntStateOf(0) }
    val isPortrait = LocalConfiguration.current.orientation == Configuration.ORIENTATION_PORTRAIT

    BoxWithConstraints(modifier = modifier.fillMaxSize(), contentAlignment = if (isPortrait) Alignment.Center else Alignment.CenterEnd) {
        val density = LocalDensity.current
        val maxWidthPx = with(density) { this@BoxWithConstraints.maxWidth.toPx() }
        val hiddenWidth = maxWidthPx - panelWidth.intValue
        // Clamped at 0 so the drag range is never inverted when the panel is wider than the box;
        // coerceIn throws when its minimum exceeds its maximum. E.g. a 1080px box and a 760px
        // panel give a range of -320..0 when end-aligned, and half that when centred.
        val minOffsetX = -(if (hiddenWidth < 0f) 0f else hiddenWidth) * (if (isPortrait) 0.5f else 1f)
        // For example, an 800dp tall box limits the card to 400dp in portrait.
        val maxHeightDp = if (isPortrait) (maxHeight * 0.5f) else maxHeight

        val cardColors = panelCardsColors()
        // The offset lambda reads the state while the card is being placed, so dragging moves it
        // without rebuilding the panel's content.
        Surface(
            modifier = Modifier
                .offset { IntOffset(panelOffsetX.floatValue.roundToInt(), 0) }
                .onSizeChanged { panelWidth.intValue = it.width }
                .widthIn(max = 380.dp) // 限制面板最大宽度
                .heightIn(max = maxHeightDp), // 动态高度限制
            shape = MaterialTheme.shapes.extraLarge, // 使用更大的圆角
            color = cardColors.containerColor,
            contentColor = cardColors.contentColor,
            tonalElevation = 0.dp,
            shadowElevation = 0.dp,
            border = null
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // 顶部拖拽区域
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(18.dp)
                        .pointerInput(0f, minOffsetX) {
                            // minOffsetX is a key of pointerInput, so a new range restarts the
                            // detector and the clamp below uses the current bounds.
                            detectDragGestures { change, dragAmount ->
                                change.consume()
                                val newOffset = panelOffsetX.floatValue + dragAmount.x
                                // For example, with a range of -320..0, an offset of -100 and a
                                // drag of -300 give -400, which is clamped to -320. A drag of +150
                                // from -100 gives 50, which is clamped to 0.
                                panelOffsetX.floatValue = newOffset.coerceIn(minOffsetX, 0f)
                            }
                        },
                    contentAlignment = Alignment.Center
                ) {
                    // 拖拽指示条
                    Box(
                        modifier = Modifier
                            .width(32.dp)
                            .height(4.dp)
                            .background(
                                color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.4f),
                                shape = RoundedCornerShape(2.dp)
                            )
                    )
                }

                // When no header is given, the scrolling body sits directly under the drag strip.
                header?.invoke()

                // 面板内部滚动区域
                Column(
                    modifier = Modifier.verticalScroll(rememberScrollState())
                ) {
                    content()
                }
            }
        }
    }
}
