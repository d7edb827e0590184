package live.alist.mpv.musicml.router

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import live.alist.mpv.musicml.ui.screens.ArtistInfoScreen
import live.alist.mpv.musicml.ui.screens.DownloadScreen
import live.alist.mpv.musicml.ui.screens.ProxyConfigScreen

// The route lambdas of RouterComposableSingletons whose screens are not in the build yet.
internal object RouterComposableSingletons2 {
    }
    
    /**
     * The providers are remembered keyed on the route value, so they are rebuilt only when the
     * route changes by equals. Otherwise the same lambda instances reach ArtistInfoScreen on each
     * recomposition, and the fields are read only when the screen calls them.
     */
    val artistInfoLambda: @Composable (ArtistInfo) -> Unit = {
        val artistIdProvider = remember(it) {
            { it.artistId }
        }
        val artistNameProvider = remember(it) {
            { it.artistName }
        }
        ArtistInfoScreen(
            artistIdProvider = artistIdProvider,
            artistNameProvider = artistNameProvider
        )
    }
    
    val downloadLambda: @Composable (Download) -> Unit = {
        DownloadScreen()
    }
    
    val proxyConfigLambda: @Composable (ProxyConfig) -> Unit = {
        ProxyConfigScreen()
    }
}
