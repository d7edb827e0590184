/*
 * Holds one shared composable lambda that shows a loading indicator, spinning without a fixed
 * amount when the fraction is null and showing determinate progress from the given fraction
 * otherwise.
 */
package live.alist.mpv.musicml.ui.components

import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.LoadingIndicator
import androidx.compose.runtime.Composable

@OptIn(ExperimentalMaterial3ExpressiveApi::class)
internal object ComposableSingletonsLoadingComponent {
    val loadingIndicator: @Composable (Float?) -> Unit = { fraction: Float? ->
        if (fraction == null) {
            LoadingIndicator()
        } else {
            // The progress lambda returns the fraction captured by this call.
            LoadingIndicator(progress = {
                fraction
            })
        }
    }
}
