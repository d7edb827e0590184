/*
 * Builds the client's navigation graph and holds it back behind a splash and an asynchronous
 * sign-in check. The start route is resolved from AuthStateManager while the splash plays. The
 * NavController and NavHost are created only after the splash is done or skipped and the check has
 * set a route. Each destination maps route arguments to screen parameters and wires screen
 * callbacks back into controller navigation. Some arguments are URL-encoded when routes are built
 * and decoded or parsed when read. All sign-in callbacks go through openDashboard, and the current
 * route pattern is reported upward to toggle the host's bottom bar.
 */
package com.welsavo.app.ui.navigation

import android.net.Uri
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.welsavo.app.ui.screens.auth.AuthScreen
import com.welsavo.app.ui.screens.dashboard.DashboardContainer
import com.welsavo.app.ui.screens.dashboard.media.ContentType
import com.welsavo.app.ui.screens.dashboard.media.ViewAllScreen
import com.welsavo.app.ui.screens.dashboard.settings.AboutScreen
import com.welsavo.app.ui.screens.dashboard.settings.CacheSettingsScreen
import com.welsavo.app.ui.screens.dashboard.settings.DownloadsScreen
import com.welsavo.app.ui.screens.dashboard.settings.PlayerSettingsScreen
import com.welsavo.app.ui.screens.dashboard.settings.SubtitleSettingsScreen
import com.welsavo.app.ui.screens.detail.DetailScreenContainer
import com.welsavo.app.ui.screens.detail.PersonScreenContainer
import com.welsavo.app.ui.screens.player.PlayerScreen
import com.welsavo.app.ui.splash.SplashScreen
import com.welsavo.app.ui.splash.SplashViewModel
import com.welsavo.app.ui.theme.WelsaVoTheme
import com.welsavo.auth.AuthStateManager
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.Locale

/** Routes at the top of the client; the host's bottom bar is shown only on these. */
private val topLevelRoutes = setOf("splash", "auth", "server_connection", "dashboard")

/**
 * The media-server client's navigation host. It plays the splash, decides between the dashboard
 * (a session is stored and valid) and sign-in, and tells the host through [onTabChange] whether
 * its bottom bar should show for the current destination.
 */
@Composable
fun AppNavigation(onTabChange: (Boolean) -> Unit) {
    // The theme wraps the splash as well as the graph, so both draw with the same colors.
    WelsaVoTheme {
        val authStateManager: AuthStateManager = koinInject()
        val splashViewModel: SplashViewModel = koinViewModel()
        // This runs in composition once per view-model instance, not on every recomposition and
        // not in an effect. Any value it sets synchronously is therefore already seen by the
        // collection on the next line.
        remember(splashViewModel) { splashViewModel.checkFirstLaunchOrUpdate() }
        val shouldShowSplash by splashViewModel.shouldShowSplash.collectAsState()
        // Flipped once when SplashScreen reports its end, and never reset here.
        var splashFinished by remember { mutableStateOf(false) }
        // "splash" marks a start that is not yet resolved; resolveStartDestination replaces it
        // with "dashboard" or "auth".
        val startDestination = remember { mutableStateOf("splash") }

        // Keyed on the injected manager, so the check runs once and in parallel with the splash
        // animation rather than after it.
        LaunchedEffect(authStateManager) { resolveStartDestination(authStateManager, startDestination) }

        // While the splash is up, returning ends the theme content early, so no controller or
        // graph exists yet.
        if (shouldShowSplash && !splashFinished) {
            SplashScreen(onFinished = { splashFinished = true })
            return@WelsaVoTheme
        }
        // If the splash is done but the check has not returned, nothing is drawn until it does.
        if (startDestination.value == "splash") return@WelsaVoTheme

        // The controller is created only once the start route is final, so the NavHost below
        // starts at "dashboard" or "auth".
        val controller = rememberNavController()
        // Lets the effect below call the newest callback without restarting when the host passes a
        // new lambda.
        val currentOnTabChange by rememberUpdatedState(onTabChange)
        val backStackEntry by controller.currentBackStackEntryAsState()
        // destination.route is the pattern, not the filled-in path: on a detail screen it is
        // "detail/{itemId}", which is not in topLevelRoutes and gives false, while "dashboard"
        // gives true.
        val route = backStackEntry?.destination?.route
        // The effect fires only when the pattern changes, and it skips the null route seen before
        // the first entry exists.
        LaunchedEffect(route) {
            if (route != null) currentOnTabChange(route in topLevelRoutes)
        }

        // startDestination.value is already final when read here.
        NavHost(navController = controller, startDestination = startDestination.value) {
            // This route shows the saved-account chooser. Leaving it for server_connection cuts
            // without a fade, which matches that route's own entry without animation.
            composable(
                "splash",
                enterTransition = { textTransition(500) },
                exitTransition = {
                    if (targetState.destination.route == "server_connection") ExitTransition.None else textExitTransition(400)
                }
            ) {
                AuthScreen(
                    showSavedUsers = true,
                    onSwitchServer = { controller.navigate("server_connection") },
                    onAuthenticated = { controller.openDashboard() }
                )
            }
            // Logout lands here from dashboard, and that entry skips the animation. Leaving for
            // server_connection is also instant, so the switch between them is a plain cut.
            composable(
                "auth",
                enterTransition = {
                    if (initialState.destination.route == "dashboard") EnterTransition.None else textTransition(500)
                },
                exitTransition = {
                    if (targetState.destination.route == "server_connection") ExitTransition.None else textExitTransition(400)
                }
            ) {
                // Offers the same saved-account chooser as the splash route, with a link to add a
                // server.
                AuthScreen(
                    showSavedUsers = true,
                    onSwitchServer = { controller.navigate("server_connection") },
                    onAuthenticated = { controller.openDashboard() }
                )
            }
            composable(
                "server_connection",
                // server_connection appears without animation when reached from auth or splash.
                enterTransition = {
                    val from = initialState.destination.route
                    if (from != "auth" && from != "splash") textTransition(500) else EnterTransition.None
                },
                exitTransition = { textExitTransition(400) }
            ) {
                // Uses the defaults: no preset server, saved accounts not offered and no
                // switch-server link.
                AuthScreen(onAuthenticated = { controller.openDashboard() })
            }
            composable(
                "add_user?serverUrl={serverUrl}&serverName={serverName}",
                arguments = listOf(
                    navArgument("serverUrl") { type = NavType.StringType; defaultValue = "" },
                    navArgument("serverName") { type = NavType.StringType; nullable = true; defaultValue = null }
                ),
                enterTransition = { textTransition(500) },
                exitTransition = { textExitTransition(400) }
            ) { entry ->
                val rawServerUrl = entry.arguments?.getString("serverUrl") ?: ""
                // URLDecoder turns "+" into a space and "%3A" into ":". A malformed sequence, such
                // as a trailing "%", makes it throw, and then the raw text is kept.
                val serverUrl = runCatching { URLDecoder.decode(rawServerUrl, "UTF-8") }.getOrElse { rawServerUrl }
                val rawServerName = entry.arguments?.getString("serverName")
                // onAddUser sends serverName.orEmpty(), so a missing name arrives as "" and
                // becomes null here through takeIf. A name that decodes to spaces only becomes
                // null too.
                val name = rawServerName
                    ?.let { runCatching { URLDecoder.decode(it, "UTF-8") }.getOrElse { rawServerName } }
                    ?.takeIf { it.isNotBlank() }
                // A blank URL becomes null and also turns off going back to server selection.
                AuthScreen(
                    serverUrl = serverUrl.takeIf { it.isNotBlank() },
                    serverName = name,
                    allowBackToServerSelection = serverUrl.isNotBlank(),
                    onAuthenticated = { controller.openDashboard() }
                )
            }
            composable(
                "viewall/{contentType}?parentId={parentId}&title={title}&genreId={genreId}",
                arguments = listOf(
                    navArgument("contentType") { type = NavType.StringType },
                    navArgument("parentId") { type = NavType.StringType; nullable = true; defaultValue = null },
                    navArgument("title") { type = NavType.StringType; defaultValue = "View All" },
                    navArgument("genreId") { type = NavType.StringType; nullable = true; defaultValue = null }
                ),
                enterTransition = { textTransition(450) },
                exitTransition = { textExitTransition(350) }
            ) { entry ->
                val arguments = entry.arguments
                // Matching uses Locale.ROOT, so a device locale cannot change the uppercase form;
                // a missing or unknown value gives ALL.
                val type = when (arguments?.getString("contentType")?.uppercase(Locale.ROOT) ?: "ALL") {
                    "MOVIES" -> ContentType.MOVIES
                    "SERIES" -> ContentType.SERIES
                    "TVSHOWS_GENRE" -> ContentType.TVSHOWS_GENRE
                    "EPISODES" -> ContentType.EPISODES
                    "MOVIES_GENRE" -> ContentType.MOVIES_GENRE
                    else -> ContentType.ALL
                }
                // The same fallback as the argument's default applies when the bundle itself is
                // missing.
                val title = arguments?.getString("title") ?: "View All"
                // Items without an id are ignored by onItemClick; the rest open their detail
                // route.
                ViewAllScreen(
                    type,
                    arguments?.getString("parentId"),
                    title,
                    arguments?.getString("genreId"),
                    onItemClick = { item -> item.id?.let { controller.navigate("detail/$it") } },
                    onBack = { controller.popBackStack() }
                )
            }
            // Dashboard is reached through openDashboard, which leaves it as the only entry on the
            // back stack.
            composable(
                "dashboard",
                enterTransition = { textTransition(400) },
                exitTransition = { textExitTransition(400) }
            ) {
                // onViewAll and onGenreSelected build the optional query the same way. Only
                // non-null parts are kept and joined by "&", and "?" is added only when something
                // is left. For example, MOVIES with parentId "a b" and no title gives
                // "viewall/MOVIES?parentId=a+b"; with both null it gives "viewall/MOVIES", so the
                // route defaults apply. Ids go through URLEncoder, titles through Uri.encode,
                // which writes a space as %20. contentType is placed in the path as given.
                DashboardContainer(
                    onLogout = {
                        // Pops dashboard and everything above it, so back cannot return to it.
                        controller.navigate("auth") {
                            // Dashboard was alone on the stack, so after this auth is the only
                            // entry left.
                            popUpTo("dashboard") { inclusive = true }
                        }
                    },
                    onViewAll = { contentType, parentId, title ->
                        val query = listOfNotNull(
                            parentId?.let { "parentId=" + URLEncoder.encode(it, "UTF-8") },
                            title?.let { "title=" + Uri.encode(it) }
                        ).joinToString("&")
                        controller.navigate("viewall/$contentType" + if (query.isEmpty()) "" else "?$query")
                    },
                    onAddServer = { controller.navigate("server_connection") },
                    onAddUser = { serverUrl, serverName ->
                        val encodedUrl = URLEncoder.encode(serverUrl, "UTF-8")
                        val encodedName = URLEncoder.encode(serverName.orEmpty(), "UTF-8")
                        controller.navigate("add_user?serverUrl=$encodedUrl&serverName=$encodedName")
                    },
                    onItemClick = { controller.navigate("detail/$it") },
                    onOpenSettings = { controller.navigate(it) },
                    onGenreSelected = { contentType, genreId, title ->
                        val query = listOfNotNull(
                            genreId?.let { "genreId=" + URLEncoder.encode(it, "UTF-8") },
                            title?.let { "title=" + Uri.encode(it) }
                        ).joinToString("&")
                        controller.navigate("viewall/$contentType" + if (query.isEmpty()) "" else "?$query")
                    }
                )
            }
            composable(
                "person/{personId}",
                arguments = listOf(navArgument("personId") { type = NavType.StringType }),
                enterTransition = { textTransition(400) },
                exitTransition = { textExitTransition(300) }
            ) { entry ->
                val personId = entry.arguments?.getString("personId")
                if (personId != null) {
                    PersonScreenContainer(personId, onBack = { controller.popBackStack() }, onItemClick = { controller.navigate("detail/$it") })
                } else {
                    // Navigating is a side effect, so the pop runs in an effect after this
                    // composition rather than during it; the destination stays blank until then.
                    LaunchedEffect(Unit) { controller.popBackStack() }
                }
            }
            // Subtitle settings are pushed on top, so their back button returns here.
            composable("player_settings", enterTransition = { textTransition(400) }, exitTransition = { textExitTransition(300) }) {
                PlayerSettingsScreen(onBack = { controller.popBackStack() }, onOpenSubtitleSettings = { controller.navigate("subtitle_settings") })
            }
            composable("subtitle_settings", enterTransition = { textTransition(400) }, exitTransition = { textExitTransition(300) }) {
                SubtitleSettingsScreen(onBack = { controller.popBackStack() })
            }
            composable("downloads", enterTransition = { textTransition(400) }, exitTransition = { textExitTransition(300) }) {
                // A download is played with no query, so start, audio and subtitle keep their null
                // defaults.
                DownloadsScreen(onBack = { controller.popBackStack() }, onPlay = { controller.navigate("player/$it") })
            }
            composable("cache_settings", enterTransition = { textTransition(400) }, exitTransition = { textExitTransition(300) }) {
                CacheSettingsScreen(onBack = { controller.popBackStack() })
            }
            composable("about", enterTransition = { textTransition(400) }, exitTransition = { textExitTransition(300) }) {
                AboutScreen(onBack = { controller.popBackStack() })
            }
            composable(
                "player/{itemId}?start={start}&audio={audio}&subtitle={subtitle}",
                arguments = listOf(
                    navArgument("itemId") { type = NavType.StringType },
                    navArgument("start") { type = NavType.StringType; nullable = true; defaultValue = null },
                    navArgument("audio") { type = NavType.StringType; nullable = true; defaultValue = null },
                    navArgument("subtitle") { type = NavType.StringType; nullable = true; defaultValue = null }
                ),
                enterTransition = { textTransition(300) },
                exitTransition = { textExitTransition(300) }
            ) { entry ->
                val arguments = entry.arguments
                val itemId = arguments?.getString("itemId")
                // A missing or blank itemId does not show the player.
                if (arguments != null && !itemId.isNullOrBlank()) {
                    // Each query value is parsed leniently: "start=90000" gives 90000L
                    // milliseconds, while a non-numeric audio value such as "x" becomes null
                    // instead of throwing.
                    PlayerScreen(
                        itemId,
                        audioStreamIndex = arguments.getString("audio")?.toIntOrNull(),
                        subtitleStreamIndex = arguments.getString("subtitle")?.toIntOrNull(),
                        startPositionMs = arguments.getString("start")?.toLongOrNull(),
                        onBack = { controller.popBackStack() }
                    )
                } else {
                    // Leaves the player route through the same deferred pop as the person route.
                    LaunchedEffect(Unit) { controller.popBackStack() }
                }
            }
            composable(
                "detail/{itemId}",
                arguments = listOf(navArgument("itemId") { type = NavType.StringType }),
                enterTransition = { textTransition(400) },
                exitTransition = { textExitTransition(300) }
            ) { entry ->
                val itemId = entry.arguments?.getString("itemId")
                if (itemId != null) {
                    // onPlay adds only the values it has. For example, id "e1", startMs 5000, no
                    // audio and subtitle 2 give "player/e1?start=5000&subtitle=2", which matches
                    // the player route's optional arguments.
                    DetailScreenContainer(
                        itemId,
                        onBack = { controller.popBackStack() },
                        onItemClick = { controller.navigate("detail/$it") },
                        onPersonClick = { controller.navigate("person/$it") },
                        onPlay = { id, startMs, audio, subtitle ->
                            val query = listOfNotNull(
                                startMs?.let { "start=$it" },
                                audio?.let { "audio=$it" },
                                subtitle?.let { "subtitle=$it" }
                            ).joinToString("&")
                            controller.navigate("player/$id" + if (query.isEmpty()) "" else "?$query")
                        }
                    )
                } else {
                    // A missing id leaves through the same deferred pop.
                    LaunchedEffect(Unit) { controller.popBackStack() }
                }
            }
        }
    }
}

/** Opens the dashboard, clearing everything below it so back does not return to sign-in. */
private fun NavHostController.openDashboard() {
    // popUpTo the graph's own id with inclusive set removes every entry, whichever route the stack
    // began with. launchSingleTop keeps a repeated sign-in callback from stacking a second
    // dashboard.
    navigate("dashboard") {
        popUpTo(graph.id) { inclusive = true }
        launchSingleTop = true
    }
}

/**
 * Suspends on the manager's check and writes the outcome into the shared state. Changing it away
 * from "splash" is what lets AppNavigation build its NavHost.
 */
internal suspend fun resolveStartDestination(
    authStateManager: AuthStateManager,
    startDestination: androidx.compose.runtime.MutableState<String>
) {
    val isAuthenticated = authStateManager.checkAuthenticationState()
    startDestination.value = if (isAuthenticated) "dashboard" else "auth"
}

/** Entering screens fade in while sliding a little from the right. */
fun textTransition(durationMillis: Int): EnterTransition =
    fadeIn(tween(durationMillis)) + slideInHorizontally(tween(durationMillis)) { it / 8 }

/**
 * Exits only fade, with none of the slide used by textTransition.
 */
fun textExitTransition(durationMillis: Int): ExitTransition =
    fadeOut(tween(durationMillis))
