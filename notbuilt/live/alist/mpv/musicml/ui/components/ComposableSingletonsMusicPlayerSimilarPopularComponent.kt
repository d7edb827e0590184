/*
 * Supplies lazy-list item bodies for a similar and popular music section: two headers with the
 * similar-music and top-music strings, and two no-data placeholders. All take a LazyItemScope
 * receiver, so they can only be used as lazy list item content. The headers read their padding
 * from XyTheme.dimens each time they compose.
 */
package live.alist.mpv.musicml.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import live.alist.mpv.R
import live.alist.mpv.musicml.ui.theme.XyTheme
import live.alist.mpv.musicml.ui.xy.XyNoData
import live.alist.mpv.musicml.ui.xy.XyText

public object `ComposableSingletons$MusicPlayerSimilarPopularComponentKt` {
  /**
   * Same content as the last lambda, but a separate instance.
   */
  internal val `lambda$-1565405721`: @Composable LazyItemScope.() -> Unit = {
    XyNoData()
  }

  /**
   * Horizontal and vertical padding both come from the theme's outer values.
   */
  internal val `lambda$1251553419`: @Composable LazyItemScope.() -> Unit = {
    val xyDimens = XyTheme.dimens
    XyText(
      text = stringResource(id = R.string.similar_music),
      modifier = Modifier.padding(horizontal = xyDimens.outerHorizontalPadding, vertical = xyDimens.outerVerticalPadding),
    )
  }

  internal val `lambda$310621602`: @Composable LazyItemScope.() -> Unit = {
    val xyDimens = XyTheme.dimens
    XyText(
      text = stringResource(id = R.string.top_music),
      modifier = Modifier.padding(horizontal = xyDimens.outerHorizontalPadding, vertical = xyDimens.outerVerticalPadding),
    )
  }

  internal val `lambda$-2019406960`: @Composable LazyItemScope.() -> Unit = {
    XyNoData()
  }
}
