/*
 * Registers sixteen routes on a NavGraphBuilder, each with its argument definitions, enter and
 * exit transitions and screen content, and also supplies small click handlers that push detail and
 * player routes onto the same controller. The classId chosen at construction selects the behavior:
 * 0 builds the graph, 1 to 4 navigate from an item or an id, and any other value configures
 * NavOptions. Each route's screen comes from AppNavigationScreenLambda with the same controller,
 * and its transitions and arguments come from AppNavigationTransitionLambda and
 * AppNavigationSpecLambda. The route strings here must therefore match the argument names those
 * lambdas read.
 */
package com.welsavo.app.ui.navigation

import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.core.os.BundleKt
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.room.util.SQLiteConnectionUtil
import androidx.work.`Data$$ExternalSyntheticLambda0`

import com.welsavo.data.model.BaseItemDto

import io.ktor.http.URLBuilderKt

import kotlin.Unit

/** Builds the navigation graph and handles item and route navigation for the controller. */
class AppNavigationGraphBuilderLambda(
    val controller: NavHostController,
    val classId: Int
) : Function1<Any?, Unit> {
    override fun invoke(o: Any?) {
        when (classId) {
            0 -> {
                o as NavGraphBuilder
                // The final 230 here and the 228 on routes with argument lists differ only in the
                // bit worth 2, which is set exactly when the argument list passed is null.
                BundleKt.`composable$default`(o, "splash", null, null, AppNavigationTransitionLambda(0), AppNavigationTransitionLambda(4), null, null, ComposableLambdaImpl(-1762402457, true, AppNavigationScreenLambda(controller, 5)), 230)
                BundleKt.`composable$default`(o, "auth", null, null, AppNavigationTransitionLambda(20), AppNavigationTransitionLambda(28), null, null, ComposableLambdaImpl(1533161040, true, AppNavigationScreenLambda(controller, 14)), 230)
                // Entering server_connection uses AppNavigationSpecLambda(5), which drops the
                // animation when coming from auth or splash. The exits of those two routes
                // likewise drop theirs toward server_connection.
                BundleKt.`composable$default`(o, "server_connection", null, null, AppNavigationSpecLambda(5), AppNavigationSpecLambda(6), null, null, ComposableLambdaImpl(-1075906321, true, AppNavigationScreenLambda(controller, 15)), 230)
                // Both query arguments are optional. Navigating to plain add_user yields serverUrl
                // as an empty string and serverName as null, which the screen then turns into no
                // prefilled URL and no way back to server selection.
                BundleKt.`composable$default`(o, "add_user?serverUrl={serverUrl}&serverName={serverName}", SQLiteConnectionUtil.listOf(URLBuilderKt.navArgument("serverUrl", AppNavigationSpecLambda(7)), URLBuilderKt.navArgument("serverName", AppNavigationSpecLambda(0))), null, AppNavigationSpecLambda(8), AppNavigationSpecLambda(9), null, null, ComposableLambdaImpl(609993614, true, AppNavigationScreenLambda(controller, 0)), 228)
                BundleKt.`composable$default`(o, "dashboard", null, null, AppNavigationSpecLambda(14), `Data$$ExternalSyntheticLambda0`(29), null, null, ComposableLambdaImpl(-1999073747, true, AppNavigationScreenLambda(controller, 1)), 230)
                // Path arguments such as itemId are declared as plain strings with no default and
                // no nullability.
                BundleKt.`composable$default`(o, "player/{itemId}", SQLiteConnectionUtil.listOf(URLBuilderKt.navArgument("itemId", AppNavigationTransitionLambda(1))), null, AppNavigationTransitionLambda(2), AppNavigationTransitionLambda(3), null, null, ComposableLambdaImpl(-313173812, true, AppNavigationScreenLambda(controller, 2)), 228)
                BundleKt.`composable$default`(o, "detail/{itemId}", SQLiteConnectionUtil.listOf(URLBuilderKt.navArgument("itemId", AppNavigationTransitionLambda(5))), null, AppNavigationTransitionLambda(6), AppNavigationTransitionLambda(7), null, null, ComposableLambdaImpl(1372726123, true, AppNavigationScreenLambda(controller, 3)), 228)
                BundleKt.`composable$default`(o, "episode/{episodeId}", SQLiteConnectionUtil.listOf(URLBuilderKt.navArgument("episodeId", AppNavigationTransitionLambda(8))), null, AppNavigationTransitionLambda(9), AppNavigationTransitionLambda(10), null, null, ComposableLambdaImpl(-1236341238, true, AppNavigationScreenLambda(controller, 4)), 228)
                BundleKt.`composable$default`(o, "person/{personId}", SQLiteConnectionUtil.listOf(URLBuilderKt.navArgument("personId", AppNavigationTransitionLambda(11))), null, AppNavigationTransitionLambda(12), AppNavigationTransitionLambda(13), null, null, ComposableLambdaImpl(449558697, true, AppNavigationScreenLambda(controller, 6)), 228)
                // Only contentType is a path segment. parentId and genreId default to null and
                // title defaults to View All, so viewall/MOVIES alone is a complete route.
                BundleKt.`composable$default`(o, "viewall/{contentType}?parentId={parentId}&title={title}&genreId={genreId}", SQLiteConnectionUtil.listOf(URLBuilderKt.navArgument("contentType", AppNavigationTransitionLambda(14)), URLBuilderKt.navArgument("parentId", AppNavigationTransitionLambda(15)), URLBuilderKt.navArgument("title", AppNavigationTransitionLambda(16)), URLBuilderKt.navArgument("genreId", AppNavigationTransitionLambda(17))), null, AppNavigationTransitionLambda(18), AppNavigationTransitionLambda(19), null, null, ComposableLambdaImpl(2135458632, true, AppNavigationScreenLambda(controller, 7)), 228)
                BundleKt.`composable$default`(o, "player_settings", null, null, AppNavigationTransitionLambda(21), AppNavigationTransitionLambda(22), null, null, ComposableLambdaImpl(-707391780, true, AppNavigationScreenLambda(controller, 8)), 230)
                BundleKt.`composable$default`(o, "subtitle_settings", null, null, AppNavigationTransitionLambda(23), AppNavigationTransitionLambda(24), null, null, ComposableLambdaImpl(978508155, true, AppNavigationScreenLambda(controller, 9)), 230)
                BundleKt.`composable$default`(o, "downloads", null, null, AppNavigationTransitionLambda(25), AppNavigationTransitionLambda(26), null, null, ComposableLambdaImpl(-1630559206, true, AppNavigationScreenLambda(controller, 10)), 230)
                BundleKt.`composable$default`(o, "interface_settings", null, null, AppNavigationTransitionLambda(27), AppNavigationTransitionLambda(29), null, null, ComposableLambdaImpl(55340729, true, AppNavigationScreenLambda(controller, 11)), 230)
                BundleKt.`composable$default`(o, "cache_settings", null, null, AppNavigationSpecLambda(1), AppNavigationSpecLambda(2), null, null, ComposableLambdaImpl(1741240664, true, AppNavigationScreenLambda(controller, 12)), 230)
                BundleKt.`composable$default`(o, "about", null, null, AppNavigationSpecLambda(3), AppNavigationSpecLambda(4), null, null, ComposableLambdaImpl(-867826697, true, AppNavigationScreenLambda(controller, 13)), 230)
                Unit
            }
            // An item whose id is null triggers no navigation. Otherwise its id is inserted
            // unchanged into detail/{itemId}.
            1 -> {
                o as BaseItemDto
                (o.id)?.let { controller.navigate("detail/$it") }
            }
            // Takes the id itself rather than an item, so callers that only hold an id can open
            // the same detail route.
            2 -> {
                o as String
                controller.navigate("detail/$o")
            }
            3 -> {
                o as BaseItemDto
                (o.id)?.let { controller.navigate("detail/$it") }
            }
            // Opens the player for the given id; for example, abc becomes player/abc.
            4 -> {
                o as String
                controller.navigate("player/$o")
            }
            else -> {
                // Pops back to the graph's start destination while keeping that destination. It
                // saves the state of the popped entries, restores any state saved for the target,
                // and does not stack a second copy of a route already on top.
                o as NavOptionsBuilder
                o.`setPopUpToId$navigation_common_release`(controller.impl.`getGraph$navigation_runtime_release`().impl.startDestId)
                o.inclusive = false
                o.saveState = true
                o.launchSingleTop = true
                o.restoreState = true
            }
        }
    }
}
