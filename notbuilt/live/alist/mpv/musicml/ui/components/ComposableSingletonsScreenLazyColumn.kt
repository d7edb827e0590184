/*
 * Provides one lazy-list item that shows the reached-bottom text through LazyLoadingAndStatus,
 * with false passed as its second argument.
 */
package live.alist.mpv.musicml.ui.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import live.alist.mpv.R

public object `ComposableSingletons$ScreenLazyColumnKt` {
  internal val `lambda$-997790154`: @Composable LazyItemScope.() -> Unit = {
    LazyLoadingAndStatus(text = stringResource(id = R.string.reached_bottom), false)
  }
}
