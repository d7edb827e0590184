/*
 * Wraps caller content in a full-width rounded surface that lays it out as a column. Colour, outer
 * padding and horizontal alignment default to theme values, and the corner radius always comes
 * from the theme.
 */
package live.alist.mpv.musicml.ui.xy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import live.alist.mpv.musicml.ui.theme.XyTheme

@Composable
fun RoundedSurfaceColumn(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.surfaceContainerLowest,
    contentPadding: PaddingValues = PaddingValues(
        horizontal = XyTheme.dimens.outerHorizontalPadding,
        vertical = XyTheme.dimens.outerVerticalPadding
    ),
    horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
    content: @Composable ColumnScope.() -> Unit
) {
    // contentPadding is applied to the Surface's own modifier after fillMaxWidth, so it spaces the
    // surface from its surroundings instead of insetting the content. The drawn surface is the
    // parent width minus the horizontal padding on each side.
    Surface(
        modifier = modifier
            .fillMaxWidth(1f)
            .padding(contentPadding),
        shape = RoundedCornerShape(XyTheme.dimens.corner),
        color = color
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = horizontalAlignment
        ) {
            content()
        }
    }
}
