package live.alist.mpv.musicml.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import live.alist.mpv.R
import live.alist.mpv.musicml.ui.xy.XyTextSubSmall

/** The last row of a screen's list: tells that the list ends here. */
@Composable
fun ScreenLazyColumnListItem() = LazyLoadingAndStatus(text = stringResource(R.string.reached_bottom), false)

/** A centred status row under a list: [text], with a spinner while [ifLoading]. */
@Composable
fun LazyLoadingAndStatus(text: String, ifLoading: Boolean) = Row(
    modifier = Modifier.fillMaxWidth().padding(16.dp),
    horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
    verticalAlignment = Alignment.CenterVertically,
) {
    if (ifLoading) CircularProgressIndicator(Modifier.size(16.dp), strokeWidth = 2.dp)
    XyTextSubSmall(text)
}
