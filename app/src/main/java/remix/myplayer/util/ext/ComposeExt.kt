/*
 * Compose helpers: an orientation test, a grid column count, two click modifiers and a scrollbar
 * drawn over lazy lists and grids. `@file:JvmName` makes Java callers see these functions as
 * static members of `ComposeExt`.
 */
@file:JvmName("ComposeExt")

package remix.myplayer.util.ext

import android.content.Context
import android.content.res.Configuration
import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ripple
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

/**
 * Every orientation other than landscape counts as portrait, including square and undefined.
 */
fun isPortraitOrientation(context: Context): Boolean =
    context.resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE

/** [content] centred in a box of [modifier]. */
@Composable
fun CenterInBox(modifier: Modifier, content: @Composable BoxScope.() -> Unit) {
    Box(modifier, contentAlignment = Alignment.Center, content = content)
}

/** Columns of a grid: 2 in portrait, one per 180dp of width (at most 6) in landscape. */
@Composable
fun spanCount(): Int {
    // In landscape the count is the width divided by 180dp, capped only from above. For example,
    // 900dp gives 5 columns, 1300dp gives 7, capped to 6, and a width under 180dp gives 0.
    if (isPortraitOrientation(LocalContext.current)) return 2
    return (LocalConfiguration.current.screenWidthDp / 180).coerceAtMost(6)
}

/** A click with the ripple shown ([enabled] off: no click at all). */
fun Modifier.clickWithRipple(bounded: Boolean = true, circle: Boolean = false, onClick: () -> Unit): Modifier =
    (if (circle) clip(CircleShape) else this).clickable(
        interactionSource = null,
        indication = ripple(bounded = bounded),
        onClick = onClick,
    )

/**
 * With `indication` null, no ripple is drawn. Passing an `interactionSource` lets the caller
 * observe the presses.
 */
fun Modifier.clickableWithoutRipple(interactionSource: MutableInteractionSource? = null, onClick: () -> Unit): Modifier =
    clickable(interactionSource = interactionSource, indication = null, onClick = onClick)

/**
 * Each value is a lambda read at draw time, so a scroll only redraws the thumb rather than
 * recomposing the caller.
 */
private fun Modifier.scrollbar(
    firstVisible: () -> Int,
    visibleCount: () -> Int,
    total: () -> Int,
    scrolling: () -> Boolean,
): Modifier = drawWithContent {
    drawContent()
    val count = total()
    val visible = visibleCount()
    // Nothing is drawn for an empty list, which also avoids dividing by zero, or when every item
    // is visible, or when the list is not scrolling.
    if (count == 0 || visible >= count || !scrolling()) return@drawWithContent
    // Thumb size and position follow item counts, not pixels. For example, height 1000px, 10 of
    // 100 items visible and the first visible index 30 give a 100px thumb starting at 300px.
    val thumbHeight = size.height * visible / count
    val top = size.height * firstVisible() / count
    val width = 4.dp.toPx()
    drawRect(Color.Gray.copy(alpha = 0.6f), Offset(size.width - width, top), Size(width, thumbHeight))
}

/** A thumb at the right edge while the list scrolls. */
fun Modifier.verticalScrollbar(state: LazyListState): Modifier = scrollbar(
    { state.firstVisibleItemIndex },
    { state.layoutInfo.visibleItemsInfo.size },
    { state.layoutInfo.totalItemsCount },
    { state.isScrollInProgress },
)

/**
 * The grid version counts items rather than rows, so the thumb reflects item positions.
 */
fun Modifier.verticalScrollbar(state: LazyGridState): Modifier = scrollbar(
    { state.firstVisibleItemIndex },
    { state.layoutInfo.visibleItemsInfo.size },
    { state.layoutInfo.totalItemsCount },
    { state.isScrollInProgress },
)
