/*
 * Stacks a one-line title over an optional one-line subtitle, each cut off with an ellipsis when
 * too long.
 */
package live.alist.mpv.musicml.ui.xy

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow

/**
 * A two-line item: [title] and, below it in a smaller style, [subContent].
 */
@Composable
fun XyItem(
    modifier: Modifier = Modifier,
    title: String,
    subContent: String = "",
) {
    Column(modifier) {
        Text(title, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodyMedium)
        // An empty subContent, the default, leaves out the second line, so the item is one line
        // tall.
        if (subContent.isNotEmpty()) {
            Text(subContent, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodySmall)
        }
    }
}
