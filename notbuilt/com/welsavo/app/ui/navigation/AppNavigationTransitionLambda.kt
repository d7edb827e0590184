/*
 * Returns, by classId, the enter and exit transitions and the string argument definitions that the
 * navigation graph attaches to its routes. Most cases return a fixed transition from
 * HideLeftViewOnScrollDelegate. Three cases choose between that and no animation by looking at the
 * destination on the other side of the change.
 */
package com.welsavo.app.ui.navigation

import androidx.compose.animation.AnimatedContentTransitionScopeImpl
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.IntNavType
import androidx.navigation.NavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType

import com.google.android.material.behavior.HideLeftViewOnScrollDelegate

import kotlin.Unit

/** Screen transitions and string argument definitions for the navigation graph. */
class AppNavigationTransitionLambda(val classId: Int) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        // Shared by every argument case, so all arguments declared here are strings.
        val type: NavType<String?> = NavType.StringType
        return when (classId) {
            0 -> HideLeftViewOnScrollDelegate.textTransition(500)
            // Only the type is set, with no default and no nullability; the same applies in cases
            // 5, 8, 11 and 14 for itemId, episodeId, personId and contentType.
            1 -> { o as NavArgumentBuilder; o.builder.type = type; Unit }
            2 -> HideLeftViewOnScrollDelegate.textTransition(500)
            3 -> HideLeftViewOnScrollDelegate.textExitTransition(400)
            // Splash leaves with no animation when the target's catchTypeDescriptor is
            // server_connection, which pairs with that route skipping its enter when coming from
            // splash. Otherwise textExitTransition(400) is used.
            4 -> { if (((o as AnimatedContentTransitionScopeImpl<*>).targetState as NavBackStackEntry).destination.impl.catchTypeDescriptor == "server_connection") ExitTransition.None else HideLeftViewOnScrollDelegate.textExitTransition(400) }
            5 -> { o as NavArgumentBuilder; o.builder.type = type; Unit }
            6 -> HideLeftViewOnScrollDelegate.textTransition(500)
            7 -> HideLeftViewOnScrollDelegate.textExitTransition(400)
            8 -> { o as NavArgumentBuilder; o.builder.type = type; Unit }
            9 -> HideLeftViewOnScrollDelegate.textTransition(500)
            10 -> HideLeftViewOnScrollDelegate.textExitTransition(400)
            11 -> { o as NavArgumentBuilder; o.builder.type = type; Unit }
            12 -> HideLeftViewOnScrollDelegate.textTransition(500)
            13 -> HideLeftViewOnScrollDelegate.textExitTransition(400)
            14 -> { o as NavArgumentBuilder; o.builder.type = type; Unit }
            // parentId and, in case 17, genreId are nullable with a null default, so a viewall
            // route without them reads null.
            15 -> { o as NavArgumentBuilder; val builder: NavArgument.Builder = o.builder; builder.type = type; builder.isNullable = true; builder.defaultValue = null; builder.defaultValuePresent = true; Unit }
            // title is not nullable and defaults to View All, so viewall/MOVIES alone shows that
            // title.
            16 -> { o as NavArgumentBuilder; val builder: NavArgument.Builder = o.builder; builder.type = type; builder.defaultValue = "View All"; builder.defaultValuePresent = true; Unit }
            17 -> { o as NavArgumentBuilder; val builder: NavArgument.Builder = o.builder; builder.type = type; builder.isNullable = true; builder.defaultValue = null; builder.defaultValuePresent = true; Unit }
            18 -> HideLeftViewOnScrollDelegate.textTransition(450)
            19 -> HideLeftViewOnScrollDelegate.textExitTransition(350)
            // Auth enters with no animation when coming from dashboard, and otherwise with
            // textTransition(500).
            20 -> { if (((o as AnimatedContentTransitionScopeImpl<*>).initialState as NavBackStackEntry).destination.impl.catchTypeDescriptor == "dashboard") EnterTransition.None else HideLeftViewOnScrollDelegate.textTransition(500) }
            21 -> HideLeftViewOnScrollDelegate.textTransition(450)
            22 -> HideLeftViewOnScrollDelegate.textExitTransition(350)
            23 -> HideLeftViewOnScrollDelegate.textTransition(450)
            24 -> HideLeftViewOnScrollDelegate.textExitTransition(350)
            25 -> HideLeftViewOnScrollDelegate.textTransition(450)
            26 -> HideLeftViewOnScrollDelegate.textExitTransition(350)
            27 -> HideLeftViewOnScrollDelegate.textTransition(450)
            // Auth's exit follows the same rule as case 4.
            28 -> { if (((o as AnimatedContentTransitionScopeImpl<*>).targetState as NavBackStackEntry).destination.impl.catchTypeDescriptor == "server_connection") ExitTransition.None else HideLeftViewOnScrollDelegate.textExitTransition(400) }
            else -> HideLeftViewOnScrollDelegate.textExitTransition(350)
        }
    }
}
