/*
 * Bundles three captured values and an integer selector into one no-argument function object, and
 * on invoke picks one of 29 numbered handlers (0 through 28) or a fallback, casting each stored
 * slot to the parameter type that handler expects. The constructor chosen decides how arguments
 * land in the slots: one fixes the selector to 2, one keeps argument order, and one swaps the last
 * two values. The slot layout a caller builds has to match the branch its classId selects. Nothing
 * in the class writes the slots after construction, so every invoke on one instance runs the same
 * handler with the same values.
 */
package live.alist.mpv.presentation.crash

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.navigation3.runtime.NavBackStack
import kotlinx.coroutines.CoroutineScope
import live.alist.mpv.database.entities.DanmakuServerEntity
import live.alist.mpv.database.entities.VideoBookmarkEntity
import live.alist.mpv.domain.danmu.DanmakuServerRepository
import live.alist.mpv.domain.danmu.ServerSearchResult
import live.alist.mpv.domain.danmu.dandanplay.dto.SearchAnimeEpisodes
import live.alist.mpv.domain.network.NetworkConnection
import live.alist.mpv.domain.network.NetworkFile
import live.alist.mpv.musicml.ui.components.lrc.scrollToActiveLine
import live.alist.mpv.preferences.FoldersPreferences
import live.alist.mpv.preferences.GesturePreferences
import live.alist.mpv.preferences.PlayerPreferences
import live.alist.mpv.preferences.SubtitlesPreferences
import live.alist.mpv.preferences.preference.Preference
import live.alist.mpv.presentation.components.animateSheetToTarget
import live.alist.mpv.repository.wyzie.WyzieEpisode
import live.alist.mpv.repository.wyzie.WyzieSeason
import live.alist.mpv.ui.browser.cards.onNetworkFileClick
import live.alist.mpv.ui.browser.filesystem.onNavigateBack
import live.alist.mpv.ui.browser.playlist.PlaylistDetailScreen
import live.alist.mpv.ui.browser.selection.SelectionManager
import live.alist.mpv.ui.browser.videolist.VideoListScreen
import live.alist.mpv.ui.browser.videolist.isListScrolled
import live.alist.mpv.ui.player.PlayerViewModel
import live.alist.mpv.ui.player.controls.onResetSubtitleSettings
import live.alist.mpv.ui.player.controls.components.panels.onResetSubtitleDelay
import live.alist.mpv.ui.player.controls.components.panels.onResetSubtitleColor
import live.alist.mpv.ui.player.controls.components.sheets.onBookmarkEdit
import live.alist.mpv.ui.player.controls.components.sheets.onCastRefresh
import live.alist.mpv.ui.player.controls.components.sheets.onDanmakuEpisodeSelected
import live.alist.mpv.ui.player.controls.components.sheets.onDanmakuSearch
import live.alist.mpv.ui.player.controls.components.sheets.onTimePickerConfirm
import live.alist.mpv.ui.player.controls.components.sheets.onMediaInfoSearch
import live.alist.mpv.ui.player.controls.components.sheets.onSubtitleEpisodeClick
import live.alist.mpv.ui.player.controls.components.sheets.onSubtitleSeasonClick
import live.alist.mpv.ui.player.controls.components.sheets.onResetSpeed
import live.alist.mpv.ui.player.controls.components.sheets.onResetZoom
import live.alist.mpv.ui.preferences.AdvancedPreferencesScreen
import live.alist.mpv.ui.preferences.ControlLayoutEditorScreen
import live.alist.mpv.ui.preferences.DanmakuConfigData
import live.alist.mpv.ui.preferences.onDeleteServer
import live.alist.mpv.ui.preferences.onConfigValueChange
import live.alist.mpv.ui.preferences.FoldersPreferencesScreen
import live.alist.mpv.ui.preferences.onFolderDialogConfirm
import live.alist.mpv.ui.preferences.GesturePreferencesScreen
import live.alist.mpv.ui.preferences.PlayerControlsPreferencesScreen
import live.alist.mpv.utils.media.ParsedMediaInfo

/**
 * Shared no-argument callback; [classId] selects which captured body runs with the three captured values.
 */
@Suppress("UNCHECKED_CAST")
internal class CrashActivityLambda10 : Function0<Any?> {
    /**
     * All captures are stored untyped and cast only inside invoke, so a value of the wrong type
     * for its classId fails with ClassCastException when called, not when built.
     */
    private final var first: Any?
    private final var second: Any?
    private final var third: Any?
    private final var classId: Int

    /**
     * This overload always sets classId 2 and stores scope first and state second, matching branch
     * 2, which passes second before first.
     */
    constructor(state: AnchoredDraggableState<*>, scope: CoroutineScope, state1: MutableFloatState) {
        // This overload takes no classId, so it can only build branch-2 callbacks; third is read
        // back unchanged as the MutableFloatState.
        this.classId = 2
        this.first = scope
        this.second = state
        this.third = state1
    }

    /**
     * Values are stored in argument order; the branch chosen by classId decides which parameter
     * each one becomes.
     */
    constructor(o: Any?, o1: Any?, o2: Any?, classId: Int) {
        // For example, (prefs, viewModel, callback, 9) gives first=prefs, second=viewModel,
        // third=callback, which branch 9 casts to SubtitlesPreferences, PlayerViewModel and
        // Function1 in that same order.
        this.classId = classId
        this.first = o
        this.second = o1
        this.third = o2
    }

    // Second and third captured values arrive in swapped order here.
    constructor(o: Any?, o1: Any?, flag: Boolean, o2: Any?, classId: Int) {
        // flag is never read; it only tells this overload apart from the four-argument one.
        this.classId = classId
        // For example, (a, b, true, c, 11) stores first=a, second=c, third=b; branch 11 then
        // passes third before second, so the handler receives a, b, c in the order the constructor
        // was given them.
        this.first = o
        this.second = o2
        this.third = o1
    }

    /**
     * Any classId outside 0..28, including negatives, falls to the else branch and runs
     * onControlsDialogConfirm rather than failing.
     */
    override fun invoke(): Any? = when (this.classId) {
        // Each branch's return value becomes the result of invoke as Any?, so a handler that
        // returns Unit makes invoke return Unit.
        0 -> CrashActivity.onDeleteDatabaseClick(
            this.first as CoroutineScope,
            this.second as CrashActivity,
            this.third as MutableState<*>
        )
        // Slots are passed in stored order here, as in most branches; only the branches that read
        // third before second need the swapping constructor.
        1 -> scrollToActiveLine(this.first as LazyListState, this.second as State<*>, this.third as MutableState<*>)
        2 -> animateSheetToTarget(
            this.second as AnchoredDraggableState<*>,
            this.first as CoroutineScope,
            this.third as MutableFloatState
        )
        // The String is read from third and the activity from second, so callers must store them
        // in that order.
        3 -> CrashActivity.onShareLogsClick(
            this.first as CoroutineScope,
            this.third as String,
            this.second as CrashActivity
        )
        // Star-projected casts such as List<*> check only the raw type, so the element type of the
        // list is not verified at this point.
        4 -> onNetworkFileClick(this.first as List<*>, this.second as NetworkConnection, this.third as NetworkFile)
        // The ArrayList<*> cast needs first to be an actual ArrayList; another List implementation
        // in that slot fails here.
        5 -> onNavigateBack(this.first as ArrayList<*>, this.second as LazyListState, this.third as List<*>)
        // Both type arguments of SelectionManager are erased, so any SelectionManager instance
        // passes this cast.
        6 -> PlaylistDetailScreen.onBackPressed(
            this.first as SelectionManager<*, *>,
            this.second as NavBackStack,
            this.third as MutableState<*>
        )
        // Since Activity extends Context, an activity stored in third satisfies the Context cast.
        7 -> VideoListScreen.onPlayVideos(this.first as CoroutineScope, this.second as List<*>, this.third as Context)
        // The first two slots need different list-state kinds; a LazyListState stored in first
        // fails the LazyGridState cast.
        8 -> isListScrolled(this.first as LazyGridState, this.second as LazyListState, this.third as State<*>)
        // The Function1<Any?, Unit> cast only checks that third is some one-argument function; its
        // parameter and return types are erased and cannot be verified here.
        9 -> onResetSubtitleSettings(
            this.first as SubtitlesPreferences,
            this.second as PlayerViewModel,
            this.third as Function1<Any?, Unit>
        )
        // Both State<*> slots also accept MutableState values, since MutableState extends State.
        10 -> onResetSubtitleDelay(this.first as SubtitlesPreferences, this.second as State<*>, this.third as State<*>)
        // Branches 11, 12, 13, 23, 28 and else pass third before second, so the captured
        // MutableState values must be stored swapped to reach the right parameters.
        11 -> onResetSubtitleColor(
            this.first as SubtitlesPreferences,
            this.third as MutableState<*>,
            this.second as MutableIntState
        )
        // The entity stays in first; only the two MutableState slots trade places.
        12 -> onBookmarkEdit(
            this.first as VideoBookmarkEntity,
            this.third as MutableState<*>,
            this.second as MutableState<*>
        )
        // The scope stays in first while the two MutableState values are read swapped.
        13 -> onCastRefresh(this.first as CoroutineScope, this.third as MutableState<*>, this.second as MutableState<*>)
        // The callback is only passed on with the selected episode and search result; nothing is
        // called here.
        14 -> onDanmakuEpisodeSelected(
            this.first as Function2<Any?, Any?, Unit>,
            this.second as SearchAnimeEpisodes,
            this.third as ServerSearchResult
        )
        // The keyboard controller must sit in second and the MutableState in third.
        15 -> onDanmakuSearch(
            this.first as PlayerViewModel,
            this.second as SoftwareKeyboardController,
            this.third as MutableState<*>
        )
        // The two function slots differ in arity: first must be a one-argument function and third
        // a no-argument one, so storing them in each other's slot fails the cast.
        16 -> onTimePickerConfirm(
            this.first as Function1<Any?, Unit>,
            this.second as TimePickerState,
            this.third as Function0<Unit>
        )
        // Unlike branches 18 and 19, this branch expects its one-argument callback in second, not
        // first.
        17 -> onMediaInfoSearch(
            this.first as ParsedMediaInfo,
            this.second as Function1<Any?, Unit>,
            this.third as MutableState<*>
        )
        // Same slot layout as branch 19; only the type of the second value tells them apart.
        18 -> onSubtitleEpisodeClick(
            this.first as Function1<Any?, Unit>,
            this.second as WyzieEpisode,
            this.third as MutableState<*>
        )
        // A WyzieEpisode stored for this branch fails the WyzieSeason cast.
        19 -> onSubtitleSeasonClick(
            this.first as Function1<Any?, Unit>,
            this.second as WyzieSeason,
            this.third as MutableState<*>
        )
        // All three slots hold callbacks: two no-argument functions, then a one-argument function
        // in third.
        20 -> onResetSpeed(
            this.first as Function0<Unit>,
            this.second as Function0<Unit>,
            this.third as Function1<Any?, Unit>
        )
        // PlayerPreferences in first is also what the else branch casts, but the other two slots
        // differ, so the same layout does not fit both.
        21 -> onResetZoom(
            this.first as PlayerPreferences,
            this.second as Function0<Unit>,
            this.third as MutableFloatState
        )
        // Branches 22 and 24 pass the scope along first, so the work they start is tied to that
        // scope's lifetime.
        22 -> AdvancedPreferencesScreen.onCopyToClipboard(
            this.first as CoroutineScope,
            this.second as ClipboardManager,
            this.third as Activity
        )
        // Preference<*> accepts a preference of any value type, since the type argument is erased.
        23 -> ControlLayoutEditorScreen.onSaveLayout(
            this.first as Preference<*>,
            this.third as MutableState<*>,
            this.second as MutableState<*>
        )
        // The repository belongs in second and the entity in third; the slots are read in stored
        // order.
        24 -> onDeleteServer(
            this.first as CoroutineScope,
            this.second as DanmakuServerRepository,
            this.third as DanmakuServerEntity
        )
        // The float state sits in third, as in branch 21.
        25 -> onConfigValueChange(
            this.first as Function1<Any?, Unit>,
            this.second as DanmakuConfigData,
            this.third as MutableFloatState
        )
        // The same State then MutableState layout as branch 10 slots, but with FoldersPreferences
        // in first.
        26 -> FoldersPreferencesScreen.onToggleFolder(
            this.first as FoldersPreferences,
            this.second as State<*>,
            this.third as MutableState<*>
        )
        // The confirm callback takes one argument and the dismiss-style slot none, matching the
        // Function1 and Function0 casts.
        27 -> onFolderDialogConfirm(
            this.first as Function1<Any?, Unit>,
            this.second as Function0<Unit>,
            this.third as MutableState<*>
        )
        // This branch has the same swapped slot layout as the else branch and differs only in the
        // first cast, so GesturePreferences stored under an unmatched classId would fail the
        // PlayerPreferences cast in else.
        28 -> GesturePreferencesScreen.onGestureDialogConfirm(
            this.first as GesturePreferences,
            this.third as MutableState<*>,
            this.second as MutableState<*>
        )
        else -> PlayerControlsPreferencesScreen.onControlsDialogConfirm(
            this.first as PlayerPreferences,
            this.third as MutableState<*>,
            this.second as MutableState<*>
        )
    }
}
