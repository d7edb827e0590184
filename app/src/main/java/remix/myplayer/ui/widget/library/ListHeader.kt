/*
 * Draws a 48dp full-width header row above a song list, with a shuffle icon followed by a
 * localized label that includes the list's size. The row is tapped without a ripple, and the click
 * handler is built from the list by listClickAction. An empty list renders nothing.
 */
package remix.myplayer.ui.widget.library

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Shuffle
import remix.myplayer.util.ext.clickableWithoutRipple
import live.alist.mpv.R

@Composable
fun SongListHeader(list: List<*>) {
    val context = LocalContext.current
    // An empty list shows no header at all, so a zero count is never offered.
    if (list.isEmpty()) return
    // The row's height is fixed at 48dp and it fills the full available width.
    Row(
        modifier =
        Modifier
            .height(48.dp)
            .fillMaxWidth(1F)
            .clickableWithoutRipple(
                interactionSource = remember { MutableInteractionSource() },
                onClick =
                remember(list) {
                    // listClickAction runs during composition, not on tap. Its result becomes the
                    // click handler, and remember(list) rebuilds it only when the list key changes
                    // by equality.
                    listClickAction(list)
                },
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 16dp start padding sets the icon in from the edge, and the 8dp end padding separates
        // it from the label.
        Icon(
            imageVector = Icons.Default.Shuffle,
            contentDescription = "ListHeaderIcon",
            modifier = Modifier.padding(start = 16.dp, end = 8.dp)
        )
        // The item count fills the play_random string's format argument.
        Text(stringResource(R.string.play_random, list.size))
    }
}
