/*
 * Draws one connection as a clickable Material card: a logo at the start, two single-line texts in
 * the middle and caller-supplied controls at the end. Selection shows only as a 2 dp border in the
 * primary colour. The whole card takes the click.
 */
package live.alist.mpv.musicml.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * One saved connection: its server logo, title and address; [isSelected] outlines the one in use.
 * [actions] holds its controls at the end of the row.
 */
@Composable
fun ConnectionCard(
    modifier: Modifier = Modifier,
    title: String,
    subTitle: String,
    imageIcon: Painter,
    isSelected: Boolean,
    onItemClick: () -> Unit,
    actions: @Composable () -> Unit,
) {
    // The 16 dp horizontal padding is chained after the caller's modifier, so it always insets the
    // card from the edges, whatever the caller passes.
    Card(
        onClick = onItemClick,
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp),
        border = if (isSelected) BorderStroke(2.dp, MaterialTheme.colorScheme.primary) else null,
    ) {
        Row(
            modifier = Modifier.padding(12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // There is no content description; the title text next to the logo names the
            // connection.
            Image(imageIcon, contentDescription = null, modifier = Modifier.size(40.dp))
            // weight(1f) gives the texts only the width left after the icon and the actions. A
            // long title or address is then ellipsized instead of pushing the actions out of the
            // row.
            Column(Modifier.weight(1f)) {
                Text(title, fontWeight = FontWeight.SemiBold, maxLines = 1, overflow = TextOverflow.Ellipsis)
                Text(subTitle, style = MaterialTheme.typography.bodySmall, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
            actions()
        }
    }
}
