// Stand-in for the app's AdMobBanner, which shows a Google Mobile Ads banner (no ads service here).
// It takes the banner's place with an empty strip of the banner's height; with
// showPlaceholderOnError = false it takes no room at all, as a banner that failed to load.
package live.alist.mpv.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun AdMobBanner(
    adUnitId: String,
    modifier: Modifier = Modifier,
    showPlaceholderOnError: Boolean = true,
) {
    if (showPlaceholderOnError) Box(modifier.height(50.dp))
}
