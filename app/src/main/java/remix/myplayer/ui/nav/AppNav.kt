/*
 * Builds the app's Compose navigation graph. String routes with path arguments and type-safe
 * routes (DetailScreenRoute, WebDav, Smb) share one set of transition lambdas. Each lambda calls a
 * numbered branch of AppNavFunction and casts the result to the transition type it must return.
 * The playing screen sets only its own enter and pop-exit transitions. Arguments are read back
 * from each entry's bundle with fallbacks, so a missing id becomes 0 and a missing name becomes
 * empty.
 */
package remix.myplayer.ui.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.tween
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.IntOffset
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.navArgument
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import kotlin.reflect.typeOf
import remix.myplayer.data.db.room.entity.PlayList
import remix.myplayer.data.db.room.entity.Smb
import remix.myplayer.data.db.room.entity.WebDav
import remix.myplayer.data.model.audio.Album
import remix.myplayer.data.model.audio.Artist
import remix.myplayer.data.model.audio.Folder
import remix.myplayer.data.model.audio.Genre
import remix.myplayer.ui.screen.CustomSortScreen
import remix.myplayer.ui.screen.EQScreen
import remix.myplayer.ui.screen.history.HistoryScreen
import remix.myplayer.ui.screen.lastadded.LastAddedScreen
import remix.myplayer.ui.screen.SongChooserScreen
import remix.myplayer.ui.screen.crop.TagEditCoverCropScreen
import remix.myplayer.ui.screen.detail.DetailScreen
import remix.myplayer.ui.screen.home.HomeScreen
import remix.myplayer.ui.screen.playing.PlayingScreen
import remix.myplayer.ui.screen.search.SearchScreen
import remix.myplayer.ui.screen.setting.SettingScreen
import remix.myplayer.ui.screen.smb.SmbScreen
import remix.myplayer.ui.screen.smb.WebDavScreen
import remix.myplayer.ui.screen.tagedit.TagEditScreen

/**
 * A 300 ms tween for slide offsets, the same length as fadeSpec, so a slide and a fade built from
 * them end together.
 */
val slideSpec: FiniteAnimationSpec<IntOffset> = tween(300)
val fadeSpec: FiniteAnimationSpec<Float> = tween(300)

// The transitions are AppNavFunction's branches.
private val enter: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = {
    AppNavFunction(23)(this) as EnterTransition
}

// When the playing screen opens, the current screen drifts up 20% rather than sliding sideways.
private val exit: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = {
    AppNavFunction(21)(this) as ExitTransition
}

// Coming back from the playing screen slides vertically instead of horizontally.
private val popEnter: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = {
    AppNavFunction(20)(this) as EnterTransition
}

/**
 * Runs on the entry being popped; as with the other three lambdas, the cast throws
 * ClassCastException if the branch returns another type.
 */
private val popExit: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = {
    AppNavFunction(19)(this) as ExitTransition
}

/** A screen of the player's graph with the horizontal slide of the detail screens. */
fun NavGraphBuilder.normalAnimatedScreen(
    route: String,
    arguments: List<NamedNavArgument> = emptyList(),
    content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
) = composable(
    route = route,
    arguments = arguments,
    enterTransition = enter,
    exitTransition = exit,
    popEnterTransition = popEnter,
    popExitTransition = popExit,
    content = content
)

/** The local music player's navigation graph, starting at its library ("home"). */
@Composable
fun AppNav() {
    // The start destination must match one of the routes registered below, here the first.
    NavHost(navController = LocalNavController.current, startDestination = "home") {
        // Even the start screen takes the shared slide transitions, so returning to it animates
        // like any other screen.
        normalAnimatedScreen("home") {
            HomeScreen()
        }
        normalAnimatedScreen("setting") {
            SettingScreen()
        }
        normalAnimatedScreen("eq") {
            EQScreen()
        }
        // Only "id" is declared, as a Long; "name" is a string
        normalAnimatedScreen(
            route = "song_choose/{id}/{name}",
            arguments = listOf(navArgument("id") { AppNavFunction(0)(this) })
        ) {
            // For example, navigating to song_choose/5/Rock gives id 5 and name Rock; a missing id
            // falls back to 0 and a missing name to an empty string.
            SongChooserScreen(it.arguments?.getLong("id") ?: 0, it.arguments?.getString("name").orEmpty())
        }
        // Detail routes carry audio models, each decoded by its own nav type
        composable<DetailScreenRoute>(
            typeMap = mapOf(
                typeOf<Album?>() to ModelRouteType.album,
                typeOf<Artist?>() to ModelRouteType.artist,
                typeOf<Genre?>() to ModelRouteType.genre,
                typeOf<PlayList?>() to ModelRouteType.playList,
                typeOf<Folder?>() to ModelRouteType.folder
            ),
            enterTransition = enter,
            exitTransition = exit,
            popEnterTransition = popEnter,
            popExitTransition = popExit
        ) {
            // toRoute rebuilds the route with the nav types from typeMap above, so each nullable
            // model type the route carries needs its entry there to decode.
            DetailScreen(it.toRoute<DetailScreenRoute>().model)
        }
        normalAnimatedScreen(
            route = "custom_sort/{id}",
            arguments = listOf(navArgument("id") { AppNavFunction(15)(this) })
        ) {
            // A missing id falls back to 0, the same fallback as the song chooser.
            CustomSortScreen(it.arguments?.getLong("id") ?: 0)
        }
        normalAnimatedScreen("last_added") {
            LastAddedScreen()
        }
        normalAnimatedScreen("history") {
            HistoryScreen()
        }
        normalAnimatedScreen("search") {
            SearchScreen()
        }
        normalAnimatedScreen("tag_edit") {
            TagEditScreen()
        }
        // A plain composable, "uri" a string argument
        composable(route = "tag_edit_crop/{uri}", arguments = listOf(navArgument("uri") { AppNavFunction(12)(this) })) {
            // The uri fills a single path segment, so a caller must encode slashes and other
            // reserved characters or the route will not match.
            TagEditCoverCropScreen(Uri.parse(it.arguments?.getString("uri").orEmpty()))
        }
        // The WebDav entity is itself the destination; toRoute rebuilds it from the entry's
        // arguments, so it must be a serializable route type.
        composable<WebDav>(enterTransition = enter, exitTransition = exit, popEnterTransition = popEnter, popExitTransition = popExit) {
            WebDavScreen(it.toRoute())
        }
        // Same pattern as WebDav, with the Smb entity as the route type.
        composable<Smb>(enterTransition = enter, exitTransition = exit, popEnterTransition = popEnter, popExitTransition = popExit) {
            SmbScreen(it.toRoute())
        }
        // Only enter and pop-exit are set here; exit and pop-enter fall back to the NavHost
        // defaults.
        composable(
            route = "playing_screen",
            enterTransition = { AppNavFunction(13)(this) as EnterTransition },
            popExitTransition = { AppNavFunction(14)(this) as ExitTransition }
        ) {
            PlayingScreen()
        }
    }
}
