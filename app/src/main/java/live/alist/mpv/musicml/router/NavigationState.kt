/*
 * Holds one back stack per top-level route plus the selected top-level route, with both saved
 * across recreation, and turns them into the flat list of decorated entries a Navigation 3 display
 * renders. rememberNavigationState builds the state, and Navigator changes topLevelRoute and the
 * stacks. toEntries decorates every stack on each composition but returns only the entries of
 * stacksInUse: the start route's stack first, then the selected one's.
 */
package live.alist.mpv.musicml.router

import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSerializable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.navigation3.ViewModelStoreNavEntryDecorator
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.runtime.NavKey
import androidx.navigation3.runtime.rememberDecoratedNavEntries
import androidx.navigation3.runtime.rememberNavBackStack
import androidx.navigation3.runtime.rememberSaveableStateHolderNavEntryDecorator
import androidx.navigation3.runtime.serialization.NavKeySerializer
import androidx.savedstate.compose.serialization.serializers.MutableStateSerializer

@Composable
fun rememberNavigationState(
    startRoute: NavKey,
    topLevelRoutes: Set<NavKey>
): NavigationState {
    // The selected route is saved through a NavKey serializer; a change to startRoute or
    // topLevelRoutes resets it to startRoute.
    val topLevelRoute = rememberSerializable(
        startRoute, topLevelRoutes,
        serializer = MutableStateSerializer(NavKeySerializer())
    ) {
        mutableStateOf(startRoute)
    }

    // Each stack starts with its own key as its root entry, which Navigator.goBack relies on to
    // tell when a stack is exhausted.
    val backStacks = topLevelRoutes.associateWith { key -> rememberNavBackStack(key) }

    return remember(startRoute, topLevelRoutes) {
        NavigationState(
            startRoute = startRoute,
            topLevelRoute = topLevelRoute,
            backStacks = backStacks
        )
    }
}

@Composable
fun NavigationState.toEntries(
    entryProvider: (NavKey) -> NavEntry<NavKey>
): SnapshotStateList<NavEntry<NavKey>> {
    // Every stack is decorated, even unshown ones, so the number and order of these remember calls
    // stay stable between compositions.
    val decoratedEntries = backStacks.mapValues { (_, stack) ->
        //remember saveable entry
        val saveableStateHolderNavEntryDecorator = rememberSaveableStateHolderNavEntryDecorator<NavKey>()
        //remember viewModelStoreOwner
        val owner = requireNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        //get activity
        val currentActivity = LocalActivity.current
        // Returns false while the activity is changing configurations, so popped entries keep
        // their ViewModels across a rotation but lose them on a normal pop.
        val removeViewModelStoreOnPop = remember(currentActivity) {
            { currentActivity?.isChangingConfigurations != true }
        }
        val currentRemoveViewModelStoreOnPop = rememberUpdatedState(removeViewModelStoreOnPop)
        val viewModelStoreNavEntryDecorator = remember(owner, currentRemoveViewModelStoreOnPop) {
            ViewModelStoreNavEntryDecorator<NavKey>(owner.viewModelStore, removeViewModelStoreOnPop)
        }
        rememberDecoratedNavEntries(
            stack,
            listOf(saveableStateHolderNavEntryDecorator, viewModelStoreNavEntryDecorator),
            entryProvider
        )
    }
    // Example: with start A and selected B this gives A's entries followed by B's; with B equal to
    // A, only A's. A route without a stack contributes nothing.
    return stacksInUse.flatMap { decoratedEntries[it] ?: emptyList() }.toMutableStateList()
}

/**
 * The music client's navigation: one back stack per top-level route, [topLevelRoute] the one
 * shown. [stacksInUse] are the stacks whose entries are displayed: the start route's, and the
 * selected one's on top of it.
 */
class NavigationState(
    val startRoute: NavKey,
    topLevelRoute: MutableState<NavKey>,
    val backStacks: Map<NavKey, NavBackStack<NavKey>>,
) {
    /**
     * Delegates to the saved MutableState, so writes trigger recomposition and survive recreation.
     */
    var topLevelRoute: NavKey by topLevelRoute

    val stacksInUse: List<NavKey>
        get() = if (topLevelRoute == startRoute) listOf(startRoute) else listOf(startRoute, topLevelRoute)
}
