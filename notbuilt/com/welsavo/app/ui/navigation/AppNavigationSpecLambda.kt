/*
 * Returns, by classId, the pieces the navigation graph and some lists need: string argument
 * definitions, enter and exit transitions, NavOptions for pops toward dashboard or auth, list keys
 * for saved servers, media streams and cast tracks, and placeholder list items. Each call computes
 * its value afresh from its argument, with no state kept between calls. Cases that only configure
 * a builder return Unit.
 */
package com.welsavo.app.ui.navigation

import androidx.compose.animation.AnimatedContentTransitionScopeImpl
import androidx.compose.animation.EnterExitTransitionKt
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.ArcSplineKt
import androidx.compose.animation.core.EasingKt
import androidx.compose.foundation.lazy.LazyListScope
import androidx.navigation.IntNavType
import androidx.navigation.NavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType

import com.google.android.material.behavior.HideLeftViewOnScrollDelegate
import com.welsavo.app.ui.screens.cast.CastTrackOption
import com.welsavo.app.ui.screens.dashboard.`ComposableSingletons$DashboardContainerKt`
import com.welsavo.app.ui.screens.dashboard.favorites.`ComposableSingletons$FavoritesKt`
import com.welsavo.data.model.MediaStream
import com.welsavo.data.repository.AuthRepository

import kotlin.Unit

/** Transitions, navigation options, list keys and placeholder lists used by the app's screens. */
class AppNavigationSpecLambda(val classId: Int) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        // Only the argument cases use this string type.
        val type: NavType<String?> = NavType.StringType
        return when (classId) {
            // Nullable with a null default, so an omitted serverName reads as null.
            0 -> { o as NavArgumentBuilder; val builder: NavArgument.Builder = o.builder; builder.type = type; builder.isNullable = true; builder.defaultValue = null; builder.defaultValuePresent = true; Unit }
            1 -> HideLeftViewOnScrollDelegate.textTransition(450)
            2 -> HideLeftViewOnScrollDelegate.textExitTransition(350)
            3 -> HideLeftViewOnScrollDelegate.textTransition(450)
            4 -> HideLeftViewOnScrollDelegate.textExitTransition(350)
            // No enter animation when arriving from auth or splash, judged by the initial
            // destination's catchTypeDescriptor. From anywhere else, textTransition(500) is used.
            5 -> { val impl = o as AnimatedContentTransitionScopeImpl<*>; if ((impl.initialState as NavBackStackEntry).destination.impl.catchTypeDescriptor != "auth" && (impl.initialState as NavBackStackEntry).destination.impl.catchTypeDescriptor != "splash") HideLeftViewOnScrollDelegate.textTransition(500) else EnterTransition.None }
            6 -> HideLeftViewOnScrollDelegate.textExitTransition(400)
            // Not nullable, but defaults to an empty string, so an omitted serverUrl reads as
            // empty instead of null.
            7 -> { o as NavArgumentBuilder; val builder: NavArgument.Builder = o.builder; builder.type = type; builder.defaultValue = ""; builder.defaultValuePresent = true; Unit }
            8 -> HideLeftViewOnScrollDelegate.textTransition(500)
            9 -> HideLeftViewOnScrollDelegate.textExitTransition(400)
            // Pops the back stack up to and including dashboard without saving the removed
            // entries' state.
            10 -> { o as NavOptionsBuilder; o.setPopUpToRoute("dashboard"); o.`setPopUpToId$navigation_common_release`(-1); o.inclusive = true; o.saveState = false; Unit }
            // Does the same for auth, plus launchSingleTop, so the target is not added twice if it
            // is already on top. Case 12 is the same without launchSingleTop.
            11 -> { o as NavOptionsBuilder; o.setPopUpToRoute("auth"); o.`setPopUpToId$navigation_common_release`(-1); o.inclusive = true; o.saveState = false; o.launchSingleTop = true; Unit }
            12 -> { o as NavOptionsBuilder; o.setPopUpToRoute("auth"); o.`setPopUpToId$navigation_common_release`(-1); o.inclusive = true; o.saveState = false; Unit }
            13 -> { o as NavOptionsBuilder; o.launchSingleTop = true; Unit }
            14 -> HideLeftViewOnScrollDelegate.textTransition(400)
            // Throwables are accepted and dropped, yielding Unit.
            15 -> { o as Throwable; Unit }
            16 -> { o as Throwable; Unit }
            // Keys saved servers by their id. Cases 18 and 19 accept a server and return Unit.
            17 -> { o as AuthRepository.SavedServer; o.id }
            18 -> { o as AuthRepository.SavedServer; Unit }
            19 -> { o as AuthRepository.SavedServer; Unit }
            20 -> { o as MediaStream; o.index }
            // The key is streamIndex and label joined by an underscore, and a null index prints as
            // null. So index 2 with label English gives 2_English, and no index gives
            // null_English.
            21 -> { o as CastTrackOption; val i: Int? = o.streamIndex; val s = o.label; i.toString() + "_" + s }
            // Fades in over 180 ms with no delay and fades out over 120 ms; the pairs are 22/23,
            // 24/25 and 27/28.
            22 -> EnterExitTransitionKt.`fadeIn$default`(ArcSplineKt.`tween$default`(180, 0, EasingKt.LinearOutSlowInEasing, 2), 2)
            23 -> EnterExitTransitionKt.`fadeOut$default`(ArcSplineKt.`tween$default`(120, 0, EasingKt.FastOutLinearInEasing, 2), 2)
            24 -> EnterExitTransitionKt.`fadeIn$default`(ArcSplineKt.`tween$default`(180, 0, EasingKt.LinearOutSlowInEasing, 2), 2)
            25 -> EnterExitTransitionKt.`fadeOut$default`(ArcSplineKt.`tween$default`(120, 0, EasingKt.FastOutLinearInEasing, 2), 2)
            // Adds six items drawn by a fixed composable; the last case adds three.
            26 -> { o as LazyListScope; LazyListScope.`items$default`(o, 6, null, `ComposableSingletons$DashboardContainerKt`.`lambda$948328337`, 6); Unit }
            27 -> EnterExitTransitionKt.`fadeIn$default`(ArcSplineKt.`tween$default`(180, 0, EasingKt.LinearOutSlowInEasing, 2), 2)
            28 -> EnterExitTransitionKt.`fadeOut$default`(ArcSplineKt.`tween$default`(120, 0, EasingKt.FastOutLinearInEasing, 2), 2)
            else -> { o as LazyListScope; LazyListScope.`items$default`(o, 3, null, `ComposableSingletons$FavoritesKt`.`_lambda$_1477101990`, 6); Unit }
        }
    }
}
