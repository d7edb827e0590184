/*
 * Maps each navigation route type to a composable lambda that draws the matching screen. Where a
 * route carries data, the lambda reads it from the route value (`it`) and passes it on as screen
 * arguments. The lambdas are held as vals of one object, so each is built once and the same
 * instance is handed out every time.
 */
package live.alist.mpv.musicml.router

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import live.alist.mpv.musicml.ui.screens.AlbumInfoScreen
import live.alist.mpv.musicml.ui.screens.AlbumScreen
import live.alist.mpv.musicml.ui.screens.ArtistInfoScreen
import live.alist.mpv.musicml.ui.screens.CacheLimitScreen
import live.alist.mpv.musicml.ui.screens.CustomApiScreen
import live.alist.mpv.musicml.ui.screens.MemoryManagementScreen
import live.alist.mpv.musicml.ui.screens.StreamingQualityScreen
import live.alist.mpv.musicml.ui.screens.ArtistScreen
import live.alist.mpv.musicml.ui.screens.FavoriteScreen
import live.alist.mpv.musicml.ui.screens.GenresInfoScreen
import live.alist.mpv.musicml.ui.screens.GenresScreen
import live.alist.mpv.musicml.ui.screens.ConnectionConfigInfoScreen
import live.alist.mpv.musicml.ui.screens.ConnectionManagement
import live.alist.mpv.musicml.ui.screens.ConnectionScreen
import live.alist.mpv.musicml.ui.screens.HomeScreen
import live.alist.mpv.musicml.ui.screens.InterfaceSettingScreen
import live.alist.mpv.musicml.ui.screens.LocalScreen
import live.alist.mpv.musicml.ui.screens.MusicScreen
import live.alist.mpv.musicml.ui.screens.SearchScreen
import live.alist.mpv.musicml.ui.screens.SelectLibraryScreen
import live.alist.mpv.musicml.ui.screens.SettingScreen
import live.alist.mpv.musicml.ui.screens.DailyRecommendScreen
import live.alist.mpv.musicml.ui.screens.SetBackgroundImageScreen
import live.alist.mpv.musicml.ui.screens.DownloadScreen
import live.alist.mpv.musicml.ui.screens.ProxyConfigScreen

/**
 * An object's vals are set up once, when it is first used, so every reference to a lambda here is
 * the same stable instance across recompositions.
 */
internal object RouterComposableSingletons {
    /**
     * The connection screen takes its UI type from the route, so one screen serves every
     * connection type the route can carry.
     */
    val connectionLambda: @Composable (Connection) -> Unit = {
        ConnectionScreen(it.connectionUiType)
    }
    
    /**
     * The bare `Modifier` companion is passed, so `HomeScreen` gets no extra size, padding or
     * other layout from here.
     */
    val homeLambda: @Composable (Home) -> Unit = {
        HomeScreen(Modifier)
    }

    val connectionManagementLambda: @Composable (ConnectionManagement) -> Unit = {
        ConnectionManagement()
    }

    /**
     * Both the id and the type come from the route; the screen receives nothing else.
     */
    val albumInfoLambda: @Composable (AlbumInfo) -> Unit = {
        AlbumInfoScreen(it.id, it.albumType)
    }

    val searchLambda: @Composable (Search) -> Unit = {
        SearchScreen()
    }

    val musicLambda: @Composable (Music) -> Unit = {
        MusicScreen()
    }

    val artistLambda: @Composable (Artist) -> Unit = {
        ArtistScreen()
    }

    val favoriteListLambda: @Composable (FavoriteList) -> Unit = {
        FavoriteScreen()
    }

    val genresLambda: @Composable (Genres) -> Unit = {
        GenresScreen()
    }

    /**
     * Only the connection id is forwarded; the screen loads the rest of the configuration itself.
     */
    val connectionInfoLambda: @Composable (ConnectionInfo) -> Unit = {
        ConnectionConfigInfoScreen(it.connectionId)
    }

    /**
     * `libraryIds` may be null on the route; `orEmpty()` turns null into an empty collection, so
     * the screen always gets a non-null value.
     */
    val selectLibraryLambda: @Composable (SelectLibrary) -> Unit = {
        SelectLibraryScreen(it.connectionId, it.libraryIds.orEmpty())
    }

    val albumLambda: @Composable (Album) -> Unit = {
        AlbumScreen()
    }

    val settingLambda: @Composable (Setting) -> Unit = {
        SettingScreen()
    }

    val interfaceSettingLambda: @Composable (InterfaceSetting) -> Unit = {
        InterfaceSettingScreen()
    }

    val localLambda: @Composable (Local) -> Unit = {
        LocalScreen()
    }

    /**
     * The genre id from the route selects which genre the info screen shows.
     */
    val genreInfoLambda: @Composable (GenreInfo) -> Unit = {
        GenresInfoScreen(it.genreId)
    }

    /**
     * Both providers are remembered with the route value as key, so the same lambdas survive
     * recomposition and are rebuilt only when a route that is not equal to the last one arrives.
     * `ArtistInfoScreen` reads the id and name through these functions rather than as plain
     * values.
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

    val memoryManagementLambda: @Composable (MemoryManagement) -> Unit = {
        MemoryManagementScreen()
    }

    val cacheLimitLambda: @Composable (CacheLimit) -> Unit = {
        CacheLimitScreen()
    }

    val streamingQualityLambda: @Composable (StreamingQuality) -> Unit = {
        StreamingQualityScreen()
    }

    val customApiLambda: @Composable (CustomApi) -> Unit = {
        CustomApiScreen()
    }

    val dailyRecommendLambda: @Composable (DailyRecommend) -> Unit = {
        DailyRecommendScreen()
    }

    val setBackgroundImageLambda: @Composable (SetBackgroundImage) -> Unit = {
        SetBackgroundImageScreen()
    }

    val downloadLambda: @Composable (Download) -> Unit = {
        DownloadScreen()
    }

    /**
     * Like most entries here, the proxy screen takes nothing from its route and is called with no
     * arguments.
     */
    val proxyConfigLambda: @Composable (ProxyConfig) -> Unit = {
        ProxyConfigScreen()
    }
}
