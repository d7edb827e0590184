/*
 * Provides a blank lazy-grid item whose height covers the snack-bar player plus the system
 * navigation bar's bottom inset.
 */
package live.alist.mpv.musicml.ui.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import live.alist.mpv.musicml.ui.theme.XyTheme

internal object ComposableSingletonsLazyVerticalGridComponent {
    /**
     * Both heights are read on each composition, so an inset change resizes the spacer; for
     * example, a 64.dp player and a 48.dp bar give 112.dp.
     */
    val bottomSpacerItem: @Composable LazyGridItemScope.() -> Unit = {
        val snackBarPlayerHeight = XyTheme.dimens.snackBarPlayerHeight
        val navigationBarsPadding = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
        Spacer(modifier = Modifier.height(snackBarPlayerHeight + navigationBarsPadding))
    }
}
