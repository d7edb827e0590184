package live.alist.mpv.musicml.ui.xy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import live.alist.mpv.musicml.ui.theme.XyTheme

/** A screen's list: its items spaced apart, then room for the mini player and the navigation bar. */
@Composable
fun LazyColumnComponent(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    content: LazyListScope.() -> Unit,
) = LazyColumnNotComponent(
    modifier = modifier,
    state = state,
    vertical = Arrangement.spacedBy(XyTheme.dimens.innerVerticalPadding),
) {
    content()
    item(content = bottomSpacerItem)
}
