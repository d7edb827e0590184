/*
 * Keeps two capture-free content lambdas for the music list: a row label with the localized clear
 * text, and the body of a lazy-list item.
 */
package live.alist.mpv.musicml.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import live.alist.mpv.R
import live.alist.mpv.musicml.entity.data.music.ifNextPageNumList
import live.alist.mpv.musicml.ui.xy.XyTextSubSmall

// Shared composable content used by the music list components.
object `ComposableSingletons$MusicListComponentKt` {
    internal val `lambda$_328278185`: @Composable RowScope.() -> Unit = {
        XyTextSubSmall(stringResource(R.string.clear))
    }

    /**
     * Passes the reached-bottom text and ifNextPageNumList to LazyLoadingAndStatus, which decides
     * what the item shows.
     */
    internal val `lambda$_917367526`: @Composable LazyItemScope.() -> Unit = {
        LazyLoadingAndStatus(stringResource(R.string.reached_bottom), ifNextPageNumList)
    }
}
