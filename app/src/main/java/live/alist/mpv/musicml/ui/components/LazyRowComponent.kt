/*
 * Horizontal lazy list wrapper that applies the theme's outer horizontal padding at both ends of
 * the row and half that padding as the gap between items.
 */
package live.alist.mpv.musicml.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import live.alist.mpv.musicml.ui.theme.XyTheme

@Composable
fun LazyRowComponent(
    modifier: Modifier = Modifier,
    function: LazyListScope.() -> Unit
) {

    // For example, a padding of 16.dp gives 16.dp at each edge and 8.dp between neighbouring
    // items.
    val padding = XyTheme.dimens.outerHorizontalPadding
    LazyRow(
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = padding),
        horizontalArrangement = Arrangement.spacedBy(padding / 2),
        content = function
    )
}
