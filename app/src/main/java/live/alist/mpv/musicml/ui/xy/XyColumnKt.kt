package live.alist.mpv.musicml.ui.xy

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp
import live.alist.mpv.musicml.ui.theme.XyTheme

/**
 * A vertical layout composable that arranges its children in a vertical sequence.
 *
 * @param modifier Modifier to be applied to the layout.
 * @param color Background color of the column.
 * @param values Padding values around the content.
 * @param vertical Vertical arrangement for the children.
 * @param horizontal Horizontal alignment for the children.
 * @param corner Corner radius for the background shape.
 * @param content The content to be arranged vertically.
 */
@Composable
fun XyColumn(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.background,
    values: PaddingValues = PaddingValues(
        horizontal = XyTheme.dimens.outerHorizontalPadding,
        vertical = XyTheme.dimens.outerVerticalPadding
    ),
    vertical: Arrangement.Vertical = Arrangement.Center,
    horizontal: Alignment.Horizontal = Alignment.CenterHorizontally,
    corner: Dp = XyTheme.dimens.corner,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Padding comes before background, so it acts as an outer margin and the rounded background is
    // drawn only inside it. fillMaxWidth follows the caller's modifier, so a width the caller sets
    // first limits it. background does not clip, so children can draw past the rounded corners.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(values)
            .background(color = color, shape = RoundedCornerShape(corner)),
        verticalArrangement = vertical,
        horizontalAlignment = horizontal
    ) {
        // Content runs in ColumnScope, so children can use weight and align.
        content()
    }
}

/**
 * A layout composable for full-screen vertical layouts.
 * 
 * @param modifier Modifier to be applied to the layout.
 * @param color Background color of the screen.
 * @param content The content to be arranged vertically.
 */
@Composable
fun XyColumnScreen(
    modifier: Modifier = Modifier,
    color: Color = Color.Transparent,
    content: @Composable ColumnScope.() -> Unit,
) {
    // No padding is applied, so the content reaches the screen edges. The default Transparent
    // color lets the parent's background show through.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(color = color, shape = RectangleShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        content()
    }
}

/**
 * A horizontal layout composable that arranges its children in a horizontal sequence.
 *
 * @param modifier Modifier to be applied to the layout.
 * @param values Padding values around the content.
 * @param horizontal Horizontal arrangement for the children.
 * @param vertical Vertical alignment for the children.
 * @param content The content to be arranged horizontally.
 */
@Composable
fun XyRow(
    modifier: Modifier = Modifier,
    values: PaddingValues = PaddingValues(
        horizontal = XyTheme.dimens.outerHorizontalPadding,
        vertical = XyTheme.dimens.outerVerticalPadding
    ),
    horizontal: Arrangement.Horizontal = Arrangement.SpaceBetween,
    vertical: Alignment.Vertical = Alignment.CenterVertically,
    content: @Composable RowScope.() -> Unit,
) {
    // No background is drawn, so the padding only insets the children. With the default
    // SpaceBetween, the first and last children sit against the padded edges.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(values),
        horizontalArrangement = horizontal,
        verticalAlignment = vertical
    ) {
        content()
    }
}
