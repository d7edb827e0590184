/*
 * Supplies the composable content of each navigation destination, chosen by classId: 0 add_user, 1
 * dashboard, 2 player, 3 detail, 4 episode, 5 splash, 6 person, 7 viewall, 8 to 13 the player,
 * subtitle, downloads, interface, cache and about screens, 14 auth, and any other value
 * server_connection. Every branch casts its first three arguments to the animated scope, the back
 * stack entry and the composer, and reads route arguments from the entry. Callbacks are built
 * through rememberOrCreate, so the same lambda objects survive recomposition until the controller
 * instance changes. Routes that need an id render their screen when the id is present and
 * otherwise start a one-off LaunchedEffect instead.
 */
package com.welsavo.app.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.navigation.NavBackStackEntry
import androidx.navigation.`NavController$$ExternalSyntheticLambda0`
import androidx.navigation.NavHostController

import com.welsavo.app.ui.screens.auth.AuthScreenKt
import com.welsavo.app.ui.screens.dashboard.DashboardContainerKt
import com.welsavo.app.ui.screens.dashboard.media.ContentType
import com.welsavo.app.ui.screens.dashboard.media.ViewAllScreenKt
import com.welsavo.app.ui.screens.dashboard.settings.AboutScreenKt
import com.welsavo.app.ui.screens.dashboard.settings.CacheSettingsScreenKt
import com.welsavo.app.ui.screens.dashboard.settings.DownloadsScreenKt
import com.welsavo.app.ui.screens.dashboard.settings.InterfaceSettingsScreenKt
import com.welsavo.app.ui.screens.dashboard.settings.PlayerSettingsScreenKt
import com.welsavo.app.ui.screens.detail.DetailScreenKt
import com.welsavo.app.ui.screens.detail.PersonScreenKt
import com.welsavo.app.ui.screens.player.PlayerScreenKt

import java.net.URLDecoder
import java.util.Locale

import kotlin.Unit

import live.alist.mpv.`MainActivity$$ExternalSyntheticLambda0`

import remix.myplayer.ui.dialog.`CreatePlayListDialogKt$$ExternalSyntheticLambda4`
import remix.myplayer.ui.screen.`SongChooserScreenKt$$ExternalSyntheticLambda6`
import remix.myplayer.ui.screen.`TagEditScreenKt$TagEditScreen$1$1`

/** Composable content of each destination in the navigation graph. */
class AppNavigationScreenLambda(
    val controller: NavHostController,
    val classId: Int
) : Function4<Any?, Any?, Any?, Any?, Unit> {
    /**
     * Dispatches on classId. The casts of remembered values to function types cannot check their
     * type arguments, hence the suppression.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?, o1: Any?, o2: Any?, o3: Any?) {
        when (classId) {
            0 -> {
                o as AnimatedContentScope
                o1 as NavBackStackEntry
                // Cast to GapComposer rather than Composer so that rememberOrCreate, an extension
                // on GapComposer, can be used.
                val composer = o2 as GapComposer
                val impl = o1.impl
                // A missing arguments bundle or argument gives an empty URL, which below also
                // disables going back to server selection.
                val rawServerUrl = impl.`getArguments$navigation_common_release`()?.getString("serverUrl") ?: ""
                val serverUrl = runCatching { URLDecoder.decode(rawServerUrl, "UTF-8") }.getOrElse { rawServerUrl }
                val rawServerName = impl.`getArguments$navigation_common_release`()?.getString("serverName")
                // Unlike the URL, the name stays null when absent. A decoded name that is blank,
                // for example %20, also becomes null.
                val name = rawServerName
                    ?.let { runCatching { URLDecoder.decode(it, "UTF-8") }.getOrElse { rawServerName } }
                    ?.takeIf { it.isNotBlank() }
                val url = serverUrl.takeIf { it.isNotBlank() }
                // Derived from the decoded URL, so an add_user route reached with a URL offers a
                // way back and one reached without a URL does not.
                val allowBackToServerSelection = serverUrl.isNotBlank()
                // changedInstance compares the controller by identity, so the callback is rebuilt
                // only when a different NavHostController is passed.
                val onAuthenticated = composer.rememberOrCreate(composer.changedInstance(controller)) {
                    `NavController$$ExternalSyntheticLambda0`(controller, 23)
                }
                // Here the fourth flag is false and no switch-server callback is given, unlike the
                // splash and auth routes.
                AuthScreenKt.AuthScreen(url, name, allowBackToServerSelection, false, null, onAuthenticated as Function0<Unit>, composer, 0, 24)
            }
            1 -> {
                o as AnimatedContentScope
                o1 as NavBackStackEntry
                val composer = o2 as GapComposer
                // All eleven callbacks depend only on the controller. The item handler opens
                // detail/{id} and skips items without an id, and the string handler opens
                // player/{id}; both go through AppNavigationGraphBuilderLambda.
                DashboardContainerKt.DashboardContainer(
                    composer.rememberOrCreate(composer.changedInstance(controller)) { `NavController$$ExternalSyntheticLambda0`(controller, 14) } as Function0<Unit>,
                    composer.rememberOrCreate(composer.changedInstance(controller)) { AppNavigationGraphBuilderLambda(controller, 3) } as Function1<Any?, Unit>,
                    composer.rememberOrCreate(composer.changedInstance(controller)) { `MainActivity$$ExternalSyntheticLambda0`(controller, 13) } as Function3<Any?, Any?, Any?, Unit>,
                    composer.rememberOrCreate(composer.changedInstance(controller)) { AppNavigationGraphBuilderLambda(controller, 4) } as Function1<Any?, Unit>,
                    composer.rememberOrCreate(composer.changedInstance(controller)) { `NavController$$ExternalSyntheticLambda0`(controller, 15) } as Function0<Unit>,
                    composer.rememberOrCreate(composer.changedInstance(controller)) { `NavController$$ExternalSyntheticLambda0`(controller, 16) } as Function0<Unit>,
                    composer.rememberOrCreate(composer.changedInstance(controller)) { `NavController$$ExternalSyntheticLambda0`(controller, 17) } as Function0<Unit>,
                    composer.rememberOrCreate(composer.changedInstance(controller)) { `NavController$$ExternalSyntheticLambda0`(controller, 18) } as Function0<Unit>,
                    composer.rememberOrCreate(composer.changedInstance(controller)) { `NavController$$ExternalSyntheticLambda0`(controller, 19) } as Function0<Unit>,
                    composer.rememberOrCreate(composer.changedInstance(controller)) { `NavController$$ExternalSyntheticLambda0`(controller, 20) } as Function0<Unit>,
                    composer.rememberOrCreate(composer.changedInstance(controller)) { `SongChooserScreenKt$$ExternalSyntheticLambda6`(controller, 1) } as Function2<Any?, Any?, Unit>,
                    composer,
                    0
                )
            }
            2 -> {
                o as AnimatedContentScope
                o1 as NavBackStackEntry
                val composer = o2 as GapComposer
                // A missing bundle makes the id null, which also leads to the fallback branch.
                val itemId = o1.impl.`getArguments$navigation_common_release`()?.getString("itemId")
                // A null or empty id, and also one of only spaces, takes the fallback branch. The
                // detail, episode and person routes test only for null, so an empty id still
                // renders those screens.
                if (!itemId.isNullOrBlank()) {
                    // Distinct group keys for the two branches keep their remembered slots apart,
                    // so switching branches discards the other branch's values instead of reusing
                    // them. Each group is closed by end(false) before the branch is left.
                    composer.startReplaceGroup(-1091920616)
                    val onPlaybackFinished = composer.rememberOrCreate(composer.changedInstance(controller)) {
                        `NavController$$ExternalSyntheticLambda0`(controller, 6)
                    }
                    // The player receives the non-blank id and a remembered finish callback, and
                    // all other optional parameters are left null.
                    PlayerScreenKt.PlayerScreen(itemId, null, null, null, null, null, onPlaybackFinished as Function0<Unit>, null, composer, 0, 190)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-1091727827)
                    // The fallback effect captures the controller and is rebuilt only when the
                    // controller changes.
                    val effect = composer.rememberOrCreate(composer.changedInstance(controller)) {
                        `TagEditScreenKt$TagEditScreen$1$1`(controller, null, 1)
                    }
                    // Because it is keyed on Unit, the effect starts once when this branch enters
                    // composition and is not restarted by recomposition. It is cancelled if the
                    // branch leaves.
                    Updater.LaunchedEffect(composer, Unit, effect as Function2<Any?, Any?, Any?>)
                    composer.end(false)
                }
            }
            3 -> {
                o as AnimatedContentScope
                o1 as NavBackStackEntry
                val composer = o2 as GapComposer
                val itemId = o1.impl.`getArguments$navigation_common_release`()?.getString("itemId")
                if (itemId != null) {
                    composer.startReplaceGroup(-1794487191)
                    // onBack depends on the controller alone, so it survives id changes, while the
                    // two item handlers below do not.
                    val onBack = composer.rememberOrCreate(composer.changedInstance(controller)) {
                        `NavController$$ExternalSyntheticLambda0`(controller, 13)
                    }
                    // Both handlers capture the itemId, so they are rebuilt when the id or the
                    // controller changes. The non-short-circuit or makes both changed calls run
                    // every time, which keeps the slot each one records in the same position.
                    val onItemClick = composer.rememberOrCreate(composer.changed(itemId) or composer.changedInstance(controller)) {
                        `CreatePlayListDialogKt$$ExternalSyntheticLambda4`(itemId, controller, 3)
                    }
                    val onPersonClick = composer.rememberOrCreate(composer.changed(itemId) or composer.changedInstance(controller)) {
                        `CreatePlayListDialogKt$$ExternalSyntheticLambda4`(itemId, controller, 4)
                    }
                    DetailScreenKt.DetailScreenContainer(itemId, onBack as Function0<Unit>, onItemClick as Function1<Any?, Unit>, onPersonClick as Function1<Any?, Unit>, composer, 0)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-1793769138)
                    // Each missing-id fallback passes a different third argument: 1 for player, 2
                    // for detail, 3 for episode and 4 for person.
                    val effect = composer.rememberOrCreate(composer.changedInstance(controller)) {
                        `TagEditScreenKt$TagEditScreen$1$1`(controller, null, 2)
                    }
                    Updater.LaunchedEffect(composer, Unit, effect as Function2<Any?, Any?, Any?>)
                    composer.end(false)
                }
            }
            4 -> {
                o as AnimatedContentScope
                o1 as NavBackStackEntry
                val composer = o2 as GapComposer
                val episodeId = o1.impl.`getArguments$navigation_common_release`()?.getString("episodeId")
                // The episode route reuses DetailScreenContainer with the episodeId in place of an
                // item id, and its handlers capture the episodeId.
                if (episodeId != null) {
                    composer.startReplaceGroup(1797893473)
                    val onBack = composer.rememberOrCreate(composer.changedInstance(controller)) {
                        `NavController$$ExternalSyntheticLambda0`(controller, 5)
                    }
                    val onItemClick = composer.rememberOrCreate(composer.changed(episodeId) or composer.changedInstance(controller)) {
                        `CreatePlayListDialogKt$$ExternalSyntheticLambda4`(episodeId, controller, 1)
                    }
                    val onPersonClick = composer.rememberOrCreate(composer.changed(episodeId) or composer.changedInstance(controller)) {
                        `CreatePlayListDialogKt$$ExternalSyntheticLambda4`(episodeId, controller, 2)
                    }
                    DetailScreenKt.DetailScreenContainer(episodeId, onBack as Function0<Unit>, onItemClick as Function1<Any?, Unit>, onPersonClick as Function1<Any?, Unit>, composer, 0)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(1798620175)
                    val effect = composer.rememberOrCreate(composer.changedInstance(controller)) {
                        `TagEditScreenKt$TagEditScreen$1$1`(controller, null, 3)
                    }
                    Updater.LaunchedEffect(composer, Unit, effect as Function2<Any?, Any?, Any?>)
                    composer.end(false)
                }
            }
            5 -> {
                o as AnimatedContentScope
                o1 as NavBackStackEntry
                val composer = o2 as GapComposer
                // Splash and auth show the same AuthScreen setup, with a switch-server callback
                // and the fourth flag true; only their remembered callbacks differ.
                val onSwitchServer = composer.rememberOrCreate(composer.changedInstance(controller)) {
                    `NavController$$ExternalSyntheticLambda0`(controller, 7)
                }
                val onAuthenticated = composer.rememberOrCreate(composer.changedInstance(controller)) {
                    `NavController$$ExternalSyntheticLambda0`(controller, 8)
                }
                AuthScreenKt.AuthScreen(null, null, false, true, onSwitchServer as Function0<Unit>, onAuthenticated as Function0<Unit>, composer, 3072, 7)
            }
            6 -> {
                o as AnimatedContentScope
                o1 as NavBackStackEntry
                val composer = o2 as GapComposer
                val personId = o1.impl.`getArguments$navigation_common_release`()?.getString("personId")
                // Only a null personId falls back; an empty one still renders the person screen.
                if (personId != null) {
                    composer.startReplaceGroup(1095263193)
                    val onBack = composer.rememberOrCreate(composer.changedInstance(controller)) {
                        `NavController$$ExternalSyntheticLambda0`(controller, 11)
                    }
                    // The item handler opens detail/{id} from a string id through
                    // AppNavigationGraphBuilderLambda case 2.
                    val onItemClick = composer.rememberOrCreate(composer.changedInstance(controller)) {
                        AppNavigationGraphBuilderLambda(controller, 2)
                    }
                    PersonScreenKt.PersonScreenContainer(personId, onBack as Function0<Unit>, onItemClick as Function1<Any?, Unit>, composer, 0)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(1095673168)
                    val effect = composer.rememberOrCreate(composer.changedInstance(controller)) {
                        `TagEditScreenKt$TagEditScreen$1$1`(controller, null, 4)
                    }
                    Updater.LaunchedEffect(composer, Unit, effect as Function2<Any?, Any?, Any?>)
                    composer.end(false)
                }
            }
            7 -> {
                o as AnimatedContentScope
                o1 as NavBackStackEntry
                val composer = o2 as GapComposer
                // Read once. A null bundle makes every argument below absent, so the type becomes
                // ALL, the ids become null and the title becomes View All.
                val arguments = o1.impl.`getArguments$navigation_common_release`()
                val type = when (arguments?.getString("contentType")?.uppercase(Locale.ROOT) ?: "ALL") {
                    "MOVIES" -> ContentType.MOVIES
                    "SERIES" -> ContentType.SERIES
                    "TVSHOWS_GENRE" -> ContentType.TVSHOWS_GENRE
                    "EPISODES" -> ContentType.EPISODES
                    "MOVIES_GENRE" -> ContentType.MOVIES_GENRE
                    else -> ContentType.ALL
                }
                // parentId and genreId are passed undecoded and are null when the route omits
                // them.
                val parentId = arguments?.getString("parentId")
                val genreId = arguments?.getString("genreId")
                // Uses "View All" only when the argument is absent. "Top%20Rated" decodes to "Top
                // Rated", and a value that fails to decode is kept as it is, as with the serverUrl decode.
                val title = arguments?.getString("title")?.let { raw -> runCatching { URLDecoder.decode(raw, "UTF-8") }.getOrElse { raw } } ?: "View All"
                // Keyed only on the controller. The handler takes an item and opens its detail
                // route, ignoring items without an id.
                val onItemClick = composer.rememberOrCreate(composer.changedInstance(controller)) {
                    AppNavigationGraphBuilderLambda(controller, 1)
                }
                ViewAllScreenKt.ViewAllScreen(type, parentId, title, genreId, onItemClick as Function1<Any?, Unit>, null, composer, 0)
            }
            8 -> {
                o as AnimatedContentScope
                o1 as NavBackStackEntry
                val composer = o2 as GapComposer
                // The settings, downloads and about branches each build only the callbacks their
                // screen takes, each keyed on the controller alone.
                val onBack = composer.rememberOrCreate(composer.changedInstance(controller)) {
                    `NavController$$ExternalSyntheticLambda0`(controller, 9)
                }
                val onOpenSubtitleSettings = composer.rememberOrCreate(composer.changedInstance(controller)) {
                    `NavController$$ExternalSyntheticLambda0`(controller, 10)
                }
                PlayerSettingsScreenKt.PlayerSettingsScreen(onBack as Function0<Unit>, onOpenSubtitleSettings as Function0<Unit>, composer, 0)
            }
            9 -> {
                o as AnimatedContentScope
                o1 as NavBackStackEntry
                val composer = o2 as GapComposer
                val onBack = composer.rememberOrCreate(composer.changedInstance(controller)) {
                    `NavController$$ExternalSyntheticLambda0`(controller, 22)
                }
                PlayerSettingsScreenKt.SubtitleSettingsScreen(onBack as Function0<Unit>, composer, 0)
            }
            10 -> {
                o as AnimatedContentScope
                o1 as NavBackStackEntry
                val composer = o2 as GapComposer
                val onBack = composer.rememberOrCreate(composer.changedInstance(controller)) {
                    `NavController$$ExternalSyntheticLambda0`(controller, 2)
                }
                DownloadsScreenKt.DownloadsScreen(onBack as Function0<Unit>, false, null, composer, 0, 6)
            }
            11 -> {
                o as AnimatedContentScope
                o1 as NavBackStackEntry
                val composer = o2 as GapComposer
                val onBack = composer.rememberOrCreate(composer.changedInstance(controller)) {
                    `NavController$$ExternalSyntheticLambda0`(controller, 12)
                }
                InterfaceSettingsScreenKt.InterfaceSettingsScreen(onBack as Function0<Unit>, composer, 0)
            }
            12 -> {
                o as AnimatedContentScope
                o1 as NavBackStackEntry
                val composer = o2 as GapComposer
                val onBack = composer.rememberOrCreate(composer.changedInstance(controller)) {
                    `NavController$$ExternalSyntheticLambda0`(controller, 24)
                }
                CacheSettingsScreenKt.CacheSettingsScreen(onBack as Function0<Unit>, composer, 0)
            }
            13 -> {
                o as AnimatedContentScope
                o1 as NavBackStackEntry
                val composer = o2 as GapComposer
                val onBack = composer.rememberOrCreate(composer.changedInstance(controller)) {
                    `NavController$$ExternalSyntheticLambda0`(controller, 21)
                }
                AboutScreenKt.AboutScreen(onBack as Function0<Unit>, composer, 0)
            }
            // Same AuthScreen setup as the splash branch.
            14 -> {
                o as AnimatedContentScope
                o1 as NavBackStackEntry
                val composer = o2 as GapComposer
                val onSwitchServer = composer.rememberOrCreate(composer.changedInstance(controller)) {
                    `NavController$$ExternalSyntheticLambda0`(controller, 3)
                }
                val onAuthenticated = composer.rememberOrCreate(composer.changedInstance(controller)) {
                    `NavController$$ExternalSyntheticLambda0`(controller, 4)
                }
                AuthScreenKt.AuthScreen(null, null, false, true, onSwitchServer as Function0<Unit>, onAuthenticated as Function0<Unit>, composer, 3072, 7)
            }
            else -> {
                // Shows AuthScreen with no URL, no name, no way back, the fourth flag false and no
                // switch-server callback.
                o as AnimatedContentScope
                o1 as NavBackStackEntry
                val composer = o2 as GapComposer
                val onAuthenticated = composer.rememberOrCreate(composer.changedInstance(controller)) {
                    `NavController$$ExternalSyntheticLambda0`(controller, 25)
                }
                AuthScreenKt.AuthScreen(null, null, false, false, null, onAuthenticated as Function0<Unit>, composer, 0, 31)
            }
        }
    }

    /** Returns the remembered value, creating and storing a new one when [invalid] or nothing is stored yet. */
    private inline fun GapComposer.rememberOrCreate(invalid: Boolean, create: () -> Any): Any? {
        // Reads the next slot of the current group, so the rememberOrCreate calls of a branch must
        // run in the same order on every composition. Adding, removing or reordering one shifts
        // the slots of all that follow.
        var value = rememberedValue()
        // Composer.Empty marks a slot that was never written, and a true invalid rebuilds the
        // value even when one is stored.
        if (invalid || value === Composer.Empty) {
            value = create()
            updateRememberedValue(value)
        }
        return value
    }
}
