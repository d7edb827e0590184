// Stand-in for com.github.nanihadesuka:LazyColumnScrollbar (served only by JitPack, which this
// project does not reach): the two members the network browser calls, with the library's names.
// It draws the list and, over its end edge, a plain thumb whose length and place follow the
// visible share of the list's items; the thumb takes the unselected colour.
package my.nanihadesuka.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class ScrollbarSettings(
    val thumbUnselectedColor: Color = Color(0xFF2A59B6),
    val thumbSelectedColor: Color = Color(0xFF5281CA),
    val thumbThickness: Dp = 6.dp,
)

@Composable
fun LazyColumnScrollbar(
    state: LazyListState,
    modifier: Modifier = Modifier,
    settings: ScrollbarSettings = ScrollbarSettings(),
    content: @Composable () -> Unit,
) {
    // (start, length) of the thumb as fractions of the track; null when everything fits.
    val thumb by remember(state) {
        derivedStateOf {
            val info = state.layoutInfo
            val visible = info.visibleItemsInfo
            if (info.totalItemsCount == 0 || visible.size >= info.totalItemsCount) {
                null
            } else {
                val length = visible.size.toFloat() / info.totalItemsCount
                val start = state.firstVisibleItemIndex.toFloat() / info.totalItemsCount
                start.coerceIn(0f, 1f - length) to length
            }
        }
    }
    BoxWithConstraints(modifier) {
        content()
        thumb?.let { (start, length) ->
            Box(
                Modifier
                    .align(Alignment.TopEnd)
                    .offset(y = maxHeight * start)
                    .width(settings.thumbThickness)
                    .height(maxHeight * length)
                    .background(settings.thumbUnselectedColor, RoundedCornerShape(settings.thumbThickness / 2)),
            )
        }
    }
}
