/*
 * Draws a loading row: a title-styled label stacked above a small gray indeterminate spinner, both
 * centered horizontally in a fixed-height, full-width box. The caller supplies the label text and
 * may put its own modifier first.
 */
package live.alist.mpv.musicml.ui.xy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun XyLoadingItem(
    modifier: Modifier = Modifier,
    text: String
) {
    // The caller's modifier applies first, then the 80dp height, then 5dp of padding inside that
    // height, so the label and spinner share an area 70dp tall.
    Box(
        modifier = modifier
            .height(80.dp)
            .fillMaxWidth(1f)
            .padding(5.dp),
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        )
        {
            XyText(
                modifier = Modifier,
                text = text,
                style = MaterialTheme.typography.titleLarge
            )
            // No progress value is passed, so the spinner keeps animating until this item leaves
            // the composition.
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = Color.Gray,
                strokeWidth = 4.dp
            )
        }
    }
}
