/*
 * Shows the localized no-data message centered in a full-width placeholder box.
 */
package live.alist.mpv.musicml.ui.xy

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import live.alist.mpv.R
import live.alist.mpv.musicml.common.UiConstants
import androidx.compose.ui.unit.dp

@Composable
fun XyNoData(
    modifier: Modifier = Modifier
) {
    // The height is the music card image size plus 50dp, so changing that shared constant also
    // resizes this placeholder.
    Box(
        modifier = modifier
            .fillMaxWidth(1f)
            .height(UiConstants.musicCardImageSize + 50.dp),
        contentAlignment = Alignment.Center
    ) {
        XyText(
            text = stringResource(R.string.no_data)
        )
    }
}
