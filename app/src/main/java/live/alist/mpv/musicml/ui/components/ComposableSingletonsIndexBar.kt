/*
 * Supplies default renderers for an index bar: text for each index character, and the
 * selected-character display inside a row.
 */
package live.alist.mpv.musicml.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsIndexBar {
    /**
     * The selected character is handed on through a lambda that returns it, not as a plain
     * argument.
     */
    val defaultCharItem: @Composable (String, String?) -> Unit = { indexChar: String, selectedChar: String? ->
        DefaultIndexBarCharText(indexChar) { selectedChar }
    }

    val defaultSelectedItem: @Composable RowScope.(String) -> Unit = { s ->
        DefaultIndexBarSelectText(s)
    }
}
