/*
 * Holds two reusable lazy-list item lambdas, each emitting a Spacer whose height is the theme's
 * snack bar player height plus the bottom padding of the navigation bar insets, read during
 * composition.
 */
package live.alist.mpv.musicml.ui.xy

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import live.alist.mpv.musicml.ui.theme.XyTheme

// Trailing list item that keeps content clear of the snack bar player and the navigation bar.
internal val bottomSpacerItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(
        modifier = Modifier.height(
            XyTheme.dimens.snackBarPlayerHeight + WindowInsets.navigationBars.asPaddingValues()
                .calculateBottomPadding()
        )
    )
}

/**
 * Builds the same height as bottomSpacerItem; for example, a 64.dp player height plus a 48.dp
 * navigation bar inset gives a 112.dp spacer.
 */
internal val secondBottomSpacerItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(
        modifier = Modifier.height(
            XyTheme.dimens.snackBarPlayerHeight + WindowInsets.navigationBars.asPaddingValues()
                .calculateBottomPadding()
        )
    )
}
