package live.alist.mpv.musicml.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsIndexBar {
    /**
     * indexChar is the letter drawn; selectedChar goes to DefaultIndexBarCharText wrapped in a
     * lambda.
     */
    val lambda_1418979582: @Composable (String, String?) -> Unit = { indexChar: String, selectedChar: String? ->
        DefaultIndexBarCharText(indexChar) { selectedChar }
    }

    val lambda_1716233609: @Composable RowScope.(String) -> Unit = { s ->
        DefaultIndexBarSelectText(s)
    }
}
