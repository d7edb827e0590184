/*
 * Shows one selectable connection protocol as a full-width clickable card. The logo sits beside a
 * bold title and a small description. Only the selected card gets a 2 dp outline in the theme's
 * primary colour, and the unselected card has no border at all. The caller keeps the selection
 * state and changes it in onClick.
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
import androidx.compose.ui.unit.dp

/**
 * A card for one server protocol: its logo, name and what it connects to; [selected] outlines it.
 */
@Composable
fun ProtocolCard(
    modifier: Modifier = Modifier,
    selected: Boolean,
    connectProtocolPath: String,
    connectProtocolDescribe: String,
    imgPainter: Painter,
    onClick: () -> Unit,
) {
    Card(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        border = if (selected) BorderStroke(2.dp, MaterialTheme.colorScheme.primary) else null,
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // The logo has no content description, so screen readers read only the two texts.
            Image(imgPainter, contentDescription = null, modifier = Modifier.size(40.dp))
            Column {
                Text(connectProtocolPath, fontWeight = FontWeight.SemiBold)
                Text(connectProtocolDescribe, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}
