/*
 * Registers the app's navigation graph and provides small draw, graphics-layer and effect
 * callbacks, each selected by an integer id and all reading one shared Compose State. Branch 0
 * adds string routes through normalAnimatedScreen, type-safe routes built from entity and model
 * classes, and the playing screen with a deep link, taking argument and transition functions from
 * AppNavLambda4 instances. The other branches read state.value on every call instead of at
 * construction, so each draw or layer pass sees the current value. Each branch casts that value to
 * the type it needs: Color, Number or List.
 */
package remix.myplayer.ui.nav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Density
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import com.welsavo.data.model.BaseItemDto
import kotlin.reflect.typeOf
import live.alist.mpv.musicml.ui.screens.artistInfoLayer1
import live.alist.mpv.musicml.ui.screens.artistInfoLayer2
import live.alist.mpv.musicml.ui.screens.artistInfoLayer3
import live.alist.mpv.musicml.ui.screens.artistInfoOffset1
import live.alist.mpv.musicml.ui.screens.artistInfoOffset2
import live.alist.mpv.musicml.ui.screens.connectionManagementLayer
import live.alist.mpv.musicml.ui.screens.connectionScreenLayer
import live.alist.mpv.ui.browser.filesystem.fileSystemBrowserEffect
import remix.myplayer.data.db.room.entity.PlayList
import remix.myplayer.data.db.room.entity.Smb
import remix.myplayer.data.db.room.entity.WebDav
import remix.myplayer.data.model.audio.Album
import remix.myplayer.data.model.audio.Artist
import remix.myplayer.data.model.audio.Folder
import remix.myplayer.data.model.audio.Genre

/**
 * The state is shared by all branches; branch 0 only hands it on to PlayingScreen.
 */
internal class AppNavLambda3(private val state: State<*>, private val classId: Int) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (classId) {

    0 -> {
        val navGraphBuilder = p1 as NavGraphBuilder
        // The route strings have to match the ones used to navigate; AppNavFunction branches 20
        // and 21 also compare against "playing_screen".
        navGraphBuilder.normalAnimatedScreen("home") {
            HomeScreen()
        }
        navGraphBuilder.normalAnimatedScreen("setting") {
            remix.myplayer.ui.screen.setting.SettingScreen()
        }
        // Only {id} has a declared type; {name} has no navArgument and so keeps the navigation
        // default of String.
        navGraphBuilder.normalAnimatedScreen(
            route = "song_choose/{id}/{name}",
            arguments = listOf(navArgument("id", AppNavLambda4(0) as NavArgumentBuilder.() -> Unit))
        ) {
            SongChooseScreen()
        }

        // Detail routes carry audio models, each decoded by its own nav type
        navGraphBuilder.composable<DetailScreenRoute>(
            typeMap = mapOf(
                typeOf<Album?>() to ModelRouteType.album,
                typeOf<Artist?>() to ModelRouteType.artist,
                typeOf<Genre?>() to ModelRouteType.genre,
                typeOf<PlayList?>() to ModelRouteType.playList,
                typeOf<Folder?>() to ModelRouteType.folder
            ),
            enterTransition = AppNavLambda4(23) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?,
            exitTransition = AppNavLambda4(21) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?,
            popEnterTransition = AppNavLambda4(20) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?,
            popExitTransition = AppNavLambda4(19) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?
        ) {
            DetailScreen()
        }

        // Registered with plain composable and only enter and popExit transitions, so the other
        // two come from the NavHost; its deep link pattern is the text of playingScreenDeepLink.
        navGraphBuilder.composable(
            route = "playing_screen",
            deepLinks = listOf(navDeepLink { uriPattern = playingScreenDeepLink.toString() }),
            enterTransition = AppNavLambda4(13) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?,
            popExitTransition = AppNavLambda4(14) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?
        ) {
            // This is the only screen that is handed the shared state.
            PlayingScreen(state)
        }
        navGraphBuilder.normalAnimatedScreen(
            route = "custom_sort/{id}",
            arguments = listOf(navArgument("id", AppNavLambda4(15) as NavArgumentBuilder.() -> Unit))
        ) {
            CustomSortScreen()
        }
        navGraphBuilder.normalAnimatedScreen("last_added") {
            remix.myplayer.ui.screen.lastadded.LastAddedScreen()
        }
        navGraphBuilder.normalAnimatedScreen("history") {
            remix.myplayer.ui.screen.history.HistoryScreen()
        }
        navGraphBuilder.normalAnimatedScreen("search") {
            SearchScreen()
        }
        navGraphBuilder.normalAnimatedScreen("tag_edit") {
            remix.myplayer.ui.screen.tagedit.TagEditScreen()
        }
        // WebDav and Smb entity classes serve as routes with the same four transitions as
        // DetailScreenRoute, but no typeMap is given for them.
        navGraphBuilder.composable<WebDav>(
            enterTransition = AppNavLambda4(23) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?,
            exitTransition = AppNavLambda4(21) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?,
            popEnterTransition = AppNavLambda4(20) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?,
            popExitTransition = AppNavLambda4(19) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?
        ) {
            remix.myplayer.ui.screen.smb.WebDavScreen()
        }
        navGraphBuilder.composable<Smb>(
            enterTransition = AppNavLambda4(23) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?,
            exitTransition = AppNavLambda4(21) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?,
            popEnterTransition = AppNavLambda4(20) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?,
            popExitTransition = AppNavLambda4(19) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?
        ) {
            SmbScreen()
        }
        // Both path placeholders are declared, each typed by its own AppNavLambda4 instance.
        navGraphBuilder.normalAnimatedScreen(
            route = "custom_cover_crop/{id}/{type}",
            arguments = listOf(
                navArgument("id", AppNavLambda4(16) as NavArgumentBuilder.() -> Unit),
                navArgument("type", AppNavLambda4(11) as NavArgumentBuilder.() -> Unit)
            )
        ) {
            CustomCoverCropScreen()
        }
        // Registered with plain composable instead of normalAnimatedScreen, with the uri argument
        // typed through AppNavLambda4(12).
        navGraphBuilder.composable(
            route = "tag_edit_crop/{uri}",
            arguments = listOf(navArgument("uri", AppNavLambda4(12) as NavArgumentBuilder.() -> Unit))
        ) {
            TagEditCoverCropScreen()
        }
        navGraphBuilder.normalAnimatedScreen("eq") {
            EqualizerScreen()
        }
        // Returns Unit so the branch fits NavGraphBuilder.() -> Unit.
        Unit
    }

    1 -> {
        val scope = p1 as DrawScope
        val color = state.value as Color
        // Color.Unspecified draws nothing; any other color fills the whole draw area.
        if (color != Color.Unspecified) {
            scope.drawRect(color)
        }
        Unit
    }

    2 -> {
        val scope = p1 as GraphicsLayerScope
        // Going through Number accepts Float, Int or Double state values alike.
        val float = (state.value as Number).toFloat()
        scope.alpha = float
        Unit
    }

    // Key of a looping pager item: id, else name, joined with the page index
    3 -> {
        val int = p1 as Int
        val list = state.value as List<*>
        // The modulo makes the index wrap, so with 3 items, page 7 shows item 1. An empty list
        // throws ArithmeticException. Because the key keeps the raw page index, repeated items
        // stay distinct: item 1 on pages 1 and 4 gives keys ending "#1" and "#4".
        val baseItemDto = list[int % list.size] as BaseItemDto
        "${baseItemDto.id
            ?: baseItemDto.name
            ?: ""}#$int"
    }

    // Branches 4 to 11 pass the state along with the scope argument to functions in the screens
    // and browser packages and return their results.
    4 -> artistInfoOffset1(state, p1 as Density)

    5 -> artistInfoLayer1(state, p1 as GraphicsLayerScope)

    6 -> artistInfoLayer2(state, p1 as GraphicsLayerScope)

    7 -> artistInfoLayer3(state, p1 as GraphicsLayerScope)

    8 -> artistInfoOffset2(state, p1 as Density)

    9 -> connectionManagementLayer(state, p1 as GraphicsLayerScope)

    10 -> connectionScreenLayer(state, p1 as GraphicsLayerScope)

    // The result of fileSystemBrowserEffect is what this DisposableEffect block returns.
    11 -> fileSystemBrowserEffect(state, p1 as DisposableEffectScope)

    12 -> {
        val scope = p1 as GraphicsLayerScope
        // Scales both axes by the same state value, so 0.5 halves the content around the layer's
        // transform origin.
        scope.scaleX = (state.value as Number).toFloat()
        scope.scaleY = (state.value as Number).toFloat()
        Unit
    }

    13 -> {
        val scope = p1 as GraphicsLayerScope
        scope.scaleX = (state.value as Number).toFloat()
        scope.scaleY = (state.value as Number).toFloat()
        Unit
    }

    else -> {
        // Rotates by the state value in degrees, about a pivot at 25% of the width and 15% of the
        // height instead of the center.
        val scope = p1 as GraphicsLayerScope
        scope.rotationZ = (state.value as Number).toFloat()
        scope.transformOrigin = TransformOrigin(0.25f, 0.15f)
        Unit
    }
    }
}
