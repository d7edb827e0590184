/*
 * Builds the navigation entry provider that maps each navigation key type to the screen shown for
 * it. Each destination goes through nodeComposable, which takes a screen lambda held in
 * RouterComposableSingletons and wraps it with the themed background image. The provider is a
 * top-level value, so it is built once and shared by whatever navigation host reads it.
 */
package live.alist.mpv.musicml.router

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import androidx.navigation3.runtime.entryProvider
import live.alist.mpv.R
import live.alist.mpv.musicml.ui.theme.XyTheme
import live.alist.mpv.musicml.ui.xy.XyImage

/**
 * Entries are matched by the key's class. A new destination therefore needs its own NavKey type
 * and a line here.
 */
val entryProvider = entryProvider<NavKey> {
    nodeComposable<Connection>(RouterComposableSingletons.connectionLambda)
    nodeComposable<Home>(RouterComposableSingletons.homeLambda)
    nodeComposable<ConnectionManagement>(RouterComposableSingletons.connectionManagementLambda)
    nodeComposable<AlbumInfo>(RouterComposableSingletons.albumInfoLambda)
    nodeComposable<Search>(RouterComposableSingletons.searchLambda)
    nodeComposable<Music>(RouterComposableSingletons.musicLambda)
    nodeComposable<Artist>(RouterComposableSingletons.artistLambda)
    nodeComposable<ArtistInfo>(RouterComposableSingletons.artistInfoLambda)
    nodeComposable<FavoriteList>(RouterComposableSingletons.favoriteListLambda)
    nodeComposable<Genres>(RouterComposableSingletons.genresLambda)
    nodeComposable<ConnectionInfo>(RouterComposableSingletons.connectionInfoLambda)
    nodeComposable<SelectLibrary>(RouterComposableSingletons.selectLibraryLambda)
    nodeComposable<GenreInfo>(RouterComposableSingletons.genreInfoLambda)
    nodeComposable<Album>(RouterComposableSingletons.albumLambda)
    nodeComposable<Local>(RouterComposableSingletons.localLambda)
    nodeComposable<Setting>(RouterComposableSingletons.settingLambda)
    nodeComposable<InterfaceSetting>(RouterComposableSingletons.interfaceSettingLambda)
    nodeComposable<MemoryManagement>(RouterComposableSingletons.memoryManagementLambda)
    nodeComposable<CacheLimit>(RouterComposableSingletons.cacheLimitLambda)
    nodeComposable<StreamingQuality>(RouterComposableSingletons.streamingQualityLambda)
    nodeComposable<CustomApi>(RouterComposableSingletons.customApiLambda)
    nodeComposable<DailyRecommend>(RouterComposableSingletons.dailyRecommendLambda)
    nodeComposable<SetBackgroundImage>(RouterComposableSingletons.setBackgroundImageLambda)
    nodeComposable<Download>(RouterComposableSingletons.downloadLambda)
    nodeComposable<ProxyConfig>(RouterComposableSingletons.proxyConfigLambda)
}

// Registers a destination whose content is drawn over the themed background image.
inline fun <reified T : NavKey> EntryProviderScope<NavKey>.nodeComposable(noinline content: @Composable (T) -> Unit) {
    // Because T is reified, entry<T> can match keys by their runtime class. The content lambda is
    // noinline because it is kept inside the entry and called later, not at this call site.
    entry<T> { key ->
        Box(contentAlignment = Alignment.TopStart) {
            // Box draws its children in order, so this image lies beneath the screen, and
            // fillMaxSize stretches it over the whole entry area.
            XyImage(modifier = Modifier.fillMaxSize(), uri = XyTheme.brash.backgroundImageUri, contentDescription = stringResource(R.string.background_image))
            // The key itself is passed through, so a screen can read the values carried by its own
            // key type.
            content(key)
        }
    }
}
