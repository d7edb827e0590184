/*
 * Packs fourteen single-argument behaviours into one Function1 class, selected by the classId
 * fixed at construction. Each constructor fixes classId and stores its values into the seven
 * untyped slots in its own order. invoke casts the slots back, then either runs the body inline or
 * forwards them with the argument to a named function. Branch 0 builds a NavHost content transform
 * from back-stack state, and branch 1 places a layer whose alpha follows an animation. Because
 * slot order differs per constructor, any change to a constructor must be mirrored in the branch
 * that reads it.
 */
package androidx.navigation.compose

import android.content.Context
import androidx.collection.MutableObjectFloatMap
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.ArcSplineKt
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.material3.FloatingActionButtonMenuKt
import androidx.compose.material3.SheetState
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope
import androidx.compose.ui.platform.Clipboard
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import com.welsavo.app.ui.screens.dashboard.settings.OfflineSeasonItem
import com.welsavo.app.ui.screens.dashboard.settings.OfflineSeriesGroup
import com.welsavo.data.repository.MediaRepository
import com.cyveDex.ui.main.home.browser.homeTab.BrowserHomeFragmentKt
import com.cyveDex.ui.main.home.browser.homeTab.BrowserHomeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import live.alist.mpv.database.repository.PlaylistRepository
import live.alist.mpv.domain.subtitle.repository.SubdlRepository
import live.alist.mpv.domain.subtitle.repository.XunleiRepository
import live.alist.mpv.musicml.router.Navigator
import live.alist.mpv.musicml.ui.components.LifecycleEffectKt
import live.alist.mpv.musicml.ui.components.SelectSortBottomSheetComponentKt
import live.alist.mpv.musicml.ui.screens.SettingScreenKt
import live.alist.mpv.musicml.ui.xy.XySliderKt
import live.alist.mpv.musicml.viewmodel.SettingsViewModel
import live.alist.mpv.ui.browser.dialogs.AddToPlaylistDialogKt
import live.alist.mpv.ui.browser.dialogs.RenameDialogKt
import live.alist.mpv.ui.browser.playlist.PlaylistDetailScreen
import live.alist.mpv.ui.browser.playlist.PlaylistDetailViewModel
import live.alist.mpv.ui.browser.playlist.PlaylistVideoItem
import live.alist.mpv.ui.browser.selection.SelectionManager
import live.alist.mpv.ui.player.PlayerViewModel
import live.alist.mpv.ui.player.controls.components.sheets.SubtitleDownloadSheetKt
import live.alist.mpv.ui.player.controls.components.sheets.XunleiSubtitleDownloadSheetKt

// classId selects which lambda body runs; slot0..slot6 hold the values it captured
class NavHostLambda13 : Function1<Any?, Any?> {
    /**
     * Values 0 through 12 pick their own branch in invoke; every other value, including 13, falls
     * into the final else branch that calls xunleiSubtitleItems.
     */
    val classId: Int
    /**
     * Slots are untyped so one class can hold any capture set, and invoke casts them unchecked, so
     * a value of the wrong class only surfaces as a ClassCastException when the lambda runs, not
     * when it is built.
     */
    val slot0: Any?
    val slot1: Any?
    val slot2: Any?
    val slot3: Any?
    val slot4: Any?
    val slot5: Any?
    val slot6: Any?

    constructor(
        state: MutableState<*>,
        state1: MutableState<*>,
        state2: MutableState<*>,
        context: Context,
        function: Function1<*, *>,
        s: String,
        function1: Function0<*>,
    ) {
        // The first state goes to slot6 rather than slot0; branch 10 passes slot6 first, so
        // onRenameDone receives the values in this constructor's parameter order.
        classId = 10
        slot6 = state
        slot0 = state1
        slot1 = state2
        slot3 = context
        slot2 = function
        slot4 = s
        slot5 = function1
    }

    /**
     * Capture set for branch 7: the last MutableState is stored in slot6 and the range in slot5,
     * and branch 7 passes slot6 before slot5 to keep the parameter order.
     */
    constructor(
        state: MutableIntState,
        state1: MutableFloatState,
        state2: MutableFloatState,
        state3: MutableFloatState,
        fs: FloatArray,
        state4: MutableState<*>,
        range: ClosedFloatingPointRange<*>,
    ) {
        classId = 7
        slot0 = state
        slot1 = state1
        slot2 = state2
        slot3 = state3
        slot4 = fs
        slot6 = state4
        slot5 = range
    }

    /**
     * The list is given last but stored in slot0, and branch 3 passes it first, so
     * browserHomeGridContent's argument order differs from this constructor's.
     */
    constructor(
        context: Context,
        state: MutableState<*>,
        state1: MutableState<*>,
        state2: State<*>,
        model: BrowserHomeViewModel,
        list: List<*>,
        function: Function1<*, *>,
    ) {
        classId = 3
        slot0 = list
        slot1 = model
        slot3 = context
        slot2 = function
        slot6 = state
        slot4 = state1
        slot5 = state2
    }

    /**
     * Capture set for branch 12; slot6 holds the first state and slot5 the read-only State, and
     * branch 12 reads them back as state, scope, model, repository, State, then the two remaining
     * states.
     */
    constructor(
        state: MutableState<*>,
        scope: CoroutineScope,
        model: PlayerViewModel,
        repository: SubdlRepository,
        state1: State<*>,
        state2: MutableState<*>,
        state3: MutableState<*>,
    ) {
        classId = 12
        slot6 = state
        slot0 = scope
        slot1 = model
        slot2 = repository
        slot5 = state1
        slot3 = state2
        slot4 = state3
    }

    /**
     * Sets classId 13, which has no explicit branch, so it relies on the else branch; the slots
     * are read back as slot6 then slot0 through slot5, matching this parameter order.
     */
    constructor(
        state: MutableState<*>,
        scope: CoroutineScope,
        model: PlayerViewModel,
        repository: XunleiRepository,
        s: String,
        state1: MutableState<*>,
        state2: MutableState<*>,
    ) {
        classId = 13
        slot6 = state
        slot0 = scope
        slot1 = model
        slot2 = repository
        slot3 = s
        slot4 = state1
        slot5 = state2
    }

    /**
     * Capture set for branch 1: the placeable, two Animatable holders each with its own spec, the
     * scope that runs their animations, and a visibility flag in slot5.
     */
    constructor(
        placeable: Placeable,
        state: MutableState<*>,
        scope: CoroutineScope,
        spec: FiniteAnimationSpec<*>,
        state1: MutableState<*>,
        spec1: FiniteAnimationSpec<*>,
        state2: MutableState<*>,
    ) {
        classId = 1
        slot0 = placeable
        slot6 = state
        slot1 = scope
        slot2 = spec
        slot3 = state1
        slot4 = spec1
        slot5 = state2
    }

    /**
     * Capture set for branch 2: the season group and repository plus the map and four callbacks
     * that are handed unchanged to every season item.
     */
    constructor(
        group: OfflineSeriesGroup,
        repository: MediaRepository,
        map: Map<*, *>,
        function: Function1<*, *>,
        function1: Function1<*, *>,
        function2: Function1<*, *>,
        function3: Function1<*, *>,
    ) {
        classId = 2
        slot0 = group
        slot1 = repository
        slot5 = map
        slot2 = function
        slot3 = function1
        slot4 = function2
        slot6 = function3
    }

    /**
     * The only way to create classIds 0, 4, 5, 6, 8 and 9, since no typed constructor sets them;
     * the caller must put each value into the exact slot its branch casts, and nothing is checked
     * until invoke.
     */
    constructor(
        o: Any?,
        o1: Any?,
        o2: Any?,
        o3: Any?,
        o4: Any?,
        o5: Any?,
        o6: Any?,
        i: Int,
    ) {
        classId = i
        slot0 = o
        slot1 = o1
        slot2 = o2
        slot3 = o3
        slot4 = o4
        slot5 = o5
        slot6 = o6
    }

    /**
     * The screen goes to slot4 and the first State to slot5; branch 11 passes slot5 before slot4,
     * so onVideoItemClick sees this parameter order.
     */
    constructor(
        manager: SelectionManager<*, *>,
        scope: CoroutineScope,
        context: Context,
        model: PlaylistDetailViewModel,
        state: State<*>,
        screen: PlaylistDetailScreen,
        state1: State<*>,
    ) {
        classId = 11
        slot0 = manager
        slot1 = scope
        slot2 = context
        slot3 = model
        slot5 = state
        slot4 = screen
        slot6 = state1
    }

    /**
     * The result depends on the branch: a ContentTransform in branch 0, Unit in branches 1 and 2,
     * and the forwarded function's result everywhere else.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (classId) {
            0 -> {
                // This map outlives a single call and records the zIndex given to each entry id,
                // so each transition starts from the value the previous one left.
                val seenBackStackEntryIds = slot0 as MutableObjectFloatMap<String>
                val navigator = slot1 as ComposeNavigator
                val enterAnimation = slot2 as (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)
                val exitAnimation = slot3 as (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)
                val sizeAnimation = slot4 as (AnimatedContentTransitionScope<NavBackStackEntry>.() -> SizeTransform?)
                val backStackEntries = slot5 as State<List<NavBackStackEntry>>
                val inPredictiveBack = slot6 as MutableState<Boolean>
                val transition = p1 as AnimatedContentTransitionScope<NavBackStackEntry>
                if (backStackEntries.value.contains(transition.initialState)) {
                    val initialId = transition.initialState.id
                    var initialZIndex = 0f
                    // An id seen for the first time starts at zIndex 0f and is recorded so later
                    // transitions from it find a value.
                    if (seenBackStackEntryIds.containsKey(initialId)) {
                        initialZIndex = seenBackStackEntryIds[initialId]
                    } else {
                        seenBackStackEntryIds[initialId] = 0f
                    }
                    // a move to another entry raises the zIndex going forward and lowers it on pop or predictive back
                    if (transition.targetState.id != transition.initialState.id) {
                        // Example: from an initial entry at 2f, a forward navigation gives 3f,
                        // while a pop or predictive back gives 1f.
                        initialZIndex = if (!navigator.isPop.value && !inPredictiveBack.value) {
                            initialZIndex + 1f
                        } else {
                            initialZIndex - 1f
                        }
                    }
                    // The target inherits the computed value, so a transition that later starts
                    // from it continues the count; when target and initial ids match, the value
                    // stays unchanged.
                    seenBackStackEntryIds[transition.targetState.id] = initialZIndex
                    // The same zIndex orders the two contents, and the three transition builders
                    // are each called once with this transition scope.
                    ContentTransform(
                        enterAnimation(transition),
                        exitAnimation(transition),
                        initialZIndex,
                        sizeAnimation(transition)
                    )
                } else {
                    // This entry is no longer on the back stack, so it gets no transition
                    EnterTransition.None togetherWith ExitTransition.None
                }
            }
            1 -> {
                val placeable = slot0 as Placeable
                val state = slot6 as MutableState<Animatable<Float, AnimationVector1D>?>
                val scope = slot1 as CoroutineScope
                val spec = slot2 as FiniteAnimationSpec<Float>
                val state1 = slot3 as MutableState<Animatable<Float, AnimationVector1D>?>
                val spec1 = slot4 as FiniteAnimationSpec<Float>
                val visibleState = slot5 as MutableState<Boolean>
                val placementScope = p1 as PlacementScope
                // Reads MenuItemRuler in this placement scope, with positive infinity as the value
                // used when the ruler is not available.
                val rulerValue = with(placementScope) {
                    FloatingActionButtonMenuKt.MenuItemRuler.current(Float.POSITIVE_INFINITY)
                }
                // A ruler at or below zero targets 1f, shown; any positive value, including the
                // infinite fallback, targets 0f, hidden.
                val targetValue = if (rulerValue <= 0f) 1f else 0f

                // The first call creates the Animatable already at the target with no animation;
                // later calls launch animateTo only when the target changed, so repeated placement
                // passes do not restart a running animation.
                val current = state.value
                val value = if (current != null) {
                    if (current.targetValue != targetValue) {
                        scope.launch { current.animateTo(targetValue, spec) }
                    }
                    current
                } else {
                    Animatable(targetValue, ArcSplineKt.FloatToVector)
                }
                state.value = value

                // Second holder follows the same rule with its own spec; only this one's value is
                // read below for visibility and alpha.
                val current1 = state1.value
                val animatable = if (current1 != null) {
                    if (current1.targetValue != targetValue) {
                        scope.launch { current1.animateTo(targetValue, spec1) }
                    }
                    current1
                } else {
                    Animatable(targetValue, ArcSplineKt.FloatToVector)
                }
                state1.value = animatable

                // Visibility turns false only when the animated value sits exactly at 0f, so
                // during a fade from 1f toward 0f the layer is still placed.
                visibleState.value = animatable.value != 0f
                if (visibleState.value) {
                    // Placed at the origin in a layer whose alpha reads the current animated
                    // value, so the fade shows without re-placing.
                    placementScope.placeWithLayer(placeable, 0, 0) {
                        alpha = animatable.value
                    }
                }
                Unit
            }
            2 -> {
                val group = slot0 as OfflineSeriesGroup
                val repository = slot1 as MediaRepository
                val map = slot5 as Map<*, *>
                val function = slot2 as Function1<*, *>
                val function1 = slot3 as Function1<*, *>
                val function2 = slot4 as Function1<*, *>
                val function3 = slot6 as Function1<*, *>
                val listScope = p1 as LazyListScope

                // seasonNumber is the item key, so it must be unique within a group, and each
                // item's state stays tied to its season when the list changes.
                val seasons = group.seasons
                listScope.items(seasons, key = { season -> season.seasonNumber }) { season ->
                    OfflineSeasonItem(season, repository, map, function, function1, function2, function3)
                }
                Unit
            }
            // Arguments are reordered here: slot0 and slot1 come first, then slot3 before slot2,
            // then slot6, slot4 and slot5, matching the typed constructor's storage.
            3 -> BrowserHomeFragmentKt.browserHomeGridContent(
                slot0 as List<*>,
                slot1 as BrowserHomeViewModel,
                slot3 as Context,
                slot2 as Function1<*, *>,
                slot6 as MutableState<*>,
                slot4 as MutableState<*>,
                slot5 as State<*>,
                p1 as LazyGridScope
            )
            // Slots pass in order slot0 to slot6, then the DisposableEffectScope; this capture set
            // comes only from the generic constructor.
            4 -> LifecycleEffectKt.lifecycleObserverEffect(
                slot0 as LifecycleOwner,
                slot1 as Function0<*>,
                slot2 as Function0<*>,
                slot3 as Function0<*>,
                slot4 as Function0<*>,
                slot5 as Function0<*>,
                slot6 as Function0<*>,
                p1 as DisposableEffectScope
            )
            5 -> SelectSortBottomSheetComponentKt.sortOptionItems(
                slot0 as List<*>,
                slot1 as Function0<*>,
                slot2 as CoroutineScope,
                slot3 as Function2<*, *, *>,
                slot4 as Function0<*>,
                slot5 as SheetState,
                slot6 as MutableState<*>,
                p1 as LazyListScope
            )
            6 -> SettingScreenKt.settingItems(
                slot0 as SettingsViewModel,
                slot1 as CoroutineScope,
                slot2 as Navigator,
                slot3 as Clipboard,
                slot4 as String,
                slot5 as Context,
                slot6 as MutableState<*>,
                p1 as LazyListScope
            )
            // Receives the new slider value as a Float, with slot6 passed before slot5 to match
            // the constructor's parameter order.
            7 -> XySliderKt.onSliderValueChange(
                slot0 as MutableIntState,
                slot1 as MutableFloatState,
                slot2 as MutableFloatState,
                slot3 as MutableFloatState,
                slot4 as FloatArray,
                slot6 as MutableState<*>,
                slot5 as ClosedFloatingPointRange<*>,
                p1 as Float
            )
            8 -> AddToPlaylistDialogKt.playlistItems(
                slot0 as List<*>,
                slot1 as PlaylistRepository,
                slot2 as CoroutineScope,
                slot3 as List<*>,
                slot4 as String,
                slot5 as String,
                slot6 as Context,
                p1 as LazyListScope
            )
            // Receives the entered text as the String argument; slots pass in order slot0 to
            // slot6.
            9 -> AddToPlaylistDialogKt.onCreatePlaylist(
                slot0 as CoroutineScope,
                slot1 as PlaylistRepository,
                slot2 as List<*>,
                slot3 as Context,
                slot4 as Function0<*>,
                slot5 as Function0<*>,
                slot6 as MutableState<*>,
                p1 as String
            )
            // Receives the KeyboardActionScope of the done action; slot6 is passed first because
            // that constructor stored its first state there.
            10 -> RenameDialogKt.onRenameDone(
                slot6 as MutableState<*>,
                slot0 as MutableState<*>,
                slot1 as MutableState<*>,
                slot3 as Context,
                slot2 as Function1<*, *>,
                slot4 as String,
                slot5 as Function0<*>,
                p1 as KeyboardActionScope
            )
            // Receives the clicked PlaylistVideoItem, with slot5 passed before slot4 to match how
            // that constructor stored them.
            11 -> PlaylistDetailScreen.onVideoItemClick(
                slot0 as SelectionManager<*, *>,
                slot1 as CoroutineScope,
                slot2 as Context,
                slot3 as PlaylistDetailViewModel,
                slot5 as State<*>,
                slot4 as PlaylistDetailScreen,
                slot6 as State<*>,
                p1 as PlaylistVideoItem
            )
            12 -> SubtitleDownloadSheetKt.subtitleItems(
                slot6 as MutableState<*>,
                slot0 as CoroutineScope,
                slot1 as PlayerViewModel,
                slot2 as SubdlRepository,
                slot5 as State<*>,
                slot3 as MutableState<*>,
                slot4 as MutableState<*>,
                p1 as LazyListScope
            )
            else -> XunleiSubtitleDownloadSheetKt.xunleiSubtitleItems(
                slot6 as MutableState<*>,
                slot0 as CoroutineScope,
                slot1 as PlayerViewModel,
                slot2 as XunleiRepository,
                slot3 as String,
                slot4 as MutableState<*>,
                slot5 as MutableState<*>,
                p1 as LazyListScope
            )
        }
    }
}
