/*
 * Bundles eleven captured values into one three-argument function object whose invoke renders one
 * of five composable bodies, chosen by classId. Each constructor sets classId and spreads its
 * arguments over field0 to field10 in its own order, and invoke reads the same slots back with
 * casts for that id. Ids 0, 2, 3 and 4 hand the fields, plus the argument, composer and change
 * flags, to static functions on other classes. Id 1 builds the downloads content inline and caches
 * its callbacks in the composer's remembered slots. The invoke argument is a content receiver such
 * as PaddingValues, ColumnScope or AnimatedVisibilityScope, depending on the id.
 */
package live.alist.mpv.ui.browser.playlist

import android.content.Context
import android.content.res.Resources
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.pager.DefaultPagerState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.SheetState
import androidx.compose.material3.`TooltipKt$$ExternalSyntheticLambda7`
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.navigation3.runtime.NavBackStack
import androidx.room.`RoomRawQuery$$ExternalSyntheticLambda0`
import com.welsavo.app.download.DownloadRepository
import com.welsavo.app.ui.screens.dashboard.settings.DownloadsScreenKt
import com.welsavo.app.ui.screens.dashboard.settings.DownloadsScreenKtLambda16
import com.welsavo.app.ui.screens.dashboard.settings.DownloadsScreenKtLambda18
import com.welsavo.app.ui.screens.dashboard.settings.DownloadsScreenKtLambda19
import com.welsavo.app.ui.screens.dashboard.settings.OfflineSeriesGroup
import com.welsavo.data.repository.MediaRepository
import kotlinx.coroutines.CoroutineScope
import live.alist.mpv.domain.network.NetworkConnection
import live.alist.mpv.musicml.localdata.data.music.XyPlayMusic
import live.alist.mpv.musicml.ui.components.MusicPlayerComponentKt
import live.alist.mpv.musicml.viewmodel.MainViewModel
import live.alist.mpv.preferences.FoldersPreferences
import live.alist.mpv.ui.browser.networkstreaming.viewer.NetworkImageViewerKt
import live.alist.mpv.ui.browser.selection.SelectionManager
import live.alist.mpv.ui.preferences.FoldersPreferencesScreen

/**
 * Shared three-argument composable content callback; [classId] selects which captured
 * content block runs and how the captured fields are interpreted.
 */
class PlaylistScreenLambda8 : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Set once per constructor and read only by invoke; 0, 1, 2 and 3 have explicit branches, and
     * the only other value the constructors set, 4, goes to the final else.
     */
    val classId: Int
    /**
     * Slots are untyped and reused across ids, so field0 is a playlist list for id 0 but an
     * XyPlayMusic for id 2; a constructor and its invoke branch must agree on slot and type, or
     * the casts in invoke throw ClassCastException.
     */
    val field0: Any?
    val field1: Any?
    val field2: Any?
    val field3: Any?
    val field4: Any?
    val field5: Any?
    val field6: Any?
    val field7: Any?
    val field8: Any?
    val field9: Any?
    val field10: Any?

    constructor(list: List<*>, lazyListState: LazyListState, lazyGridState: LazyGridState, mutableState: MutableState<*>, playlistViewModel: PlaylistViewModel, selectionManager: SelectionManager<*, *>, navBackStack: NavBackStack, mutableState2: MutableState<*>, mutableState3: MutableState<*>, mutableState4: MutableState<*>, mutableState5: MutableState<*>) {
        // Id 0 stores its eleven arguments in field0 to field10 in argument order, which is also
        // the order the id 0 branch passes them on.
        this.classId = 0
        this.field0 = list
        this.field1 = lazyListState
        this.field2 = lazyGridState
        this.field3 = mutableState
        this.field4 = playlistViewModel
        this.field5 = selectionManager
        this.field6 = navBackStack
        this.field7 = mutableState2
        this.field8 = mutableState3
        this.field9 = mutableState4
        this.field10 = mutableState5
    }

    /**
     * Id 1 does not follow argument order: map goes to field7, scope to field8, downloadRepository
     * to field4 and state to field3, matching the reads at the top of branch 1.
     */
    constructor(downloads: List<*>, selectedGroup: OfflineSeriesGroup?, mediaRepository: MediaRepository, map: SnapshotStateMap<*, *>, scope: CoroutineScope, downloadRepository: DownloadRepository, callback: Function1<*, *>, resources: Resources, primaryItems: List<*>, secondaryItems: List<*>, state: MutableState<*>) {
        this.classId = 1
        this.field0 = downloads
        this.field1 = selectedGroup
        this.field2 = mediaRepository
        this.field7 = map
        this.field8 = scope
        this.field4 = downloadRepository
        this.field5 = callback
        this.field6 = resources
        this.field9 = primaryItems
        this.field10 = secondaryItems
        this.field3 = state
    }

    /**
     * Although third in the file, this constructor sets id 3, and it swaps the first two arguments
     * so onBack lands in field1 and list in field0.
     */
    constructor(onBack: Function0<*>, list: List<*>, pagerState: PagerState, list2: List<*>, intState: MutableIntState, intState2: MutableIntState, mutableState: MutableState<*>, mutableState2: MutableState<*>, connection: NetworkConnection, function: Function2<*, *, *>, mutableState3: MutableState<*>) {
        this.classId = 3
        this.field1 = onBack
        this.field0 = list
        this.field2 = pagerState
        this.field4 = list2
        this.field5 = intState
        this.field6 = intState2
        this.field3 = mutableState
        this.field7 = mutableState2
        this.field9 = connection
        this.field10 = function
        this.field8 = mutableState3
    }

    /**
     * Id 2 places the byte array in field2 and the two LazyListState values in field1 and field9,
     * the slots branch 2 reads them from.
     */
    constructor(music: XyPlayMusic, bytes: ByteArray, scope: CoroutineScope, sheetState: SheetState, mainViewModel: MainViewModel, function: Function0<*>, function2: Function0<*>, function3: Function1<*, *>, lazyListState: LazyListState, lazyListState2: LazyListState, pagerState: DefaultPagerState) {
        this.classId = 2
        this.field0 = music
        this.field2 = bytes
        this.field3 = scope
        this.field7 = sheetState
        this.field8 = mainViewModel
        this.field4 = function
        this.field5 = function2
        this.field6 = function3
        this.field1 = lazyListState
        this.field9 = lazyListState2
        this.field10 = pagerState
    }

    /**
     * Id 4 has no explicit branch in invoke and is served by the final else.
     */
    constructor(preferences: FoldersPreferences, context: Context, list: List<*>, state: State<*>, scope: CoroutineScope, mutableState: MutableState<*>, state2: State<*>, state3: State<*>, mutableState2: MutableState<*>, mutableState3: MutableState<*>, mutableState4: MutableState<*>) {
        this.classId = 4
        this.field1 = preferences
        this.field2 = context
        this.field0 = list
        this.field9 = state
        this.field4 = scope
        this.field3 = mutableState
        this.field10 = state2
        this.field5 = state3
        this.field7 = mutableState2
        this.field8 = mutableState3
        this.field6 = mutableState4
    }

    /**
     * All three parameters arrive untyped: argument is the content receiver, composer the active
     * Composer and changed the Int change flags; branch 1 returns Unit, the others return whatever
     * their target returns.
     */
    override fun invoke(argument: Any?, composer: Any?, changed: Any?): Any? {
        when (classId) {
            // field9 and field10 were stored as MutableState but are passed on as State, which
            // MutableState extends.
            0 -> return PlaylistScreen.`$r8$lambda$aLRb_0eILgsEkDO9w6hvljLn7Es`(
                field0 as List<*>, field1 as LazyListState, field2 as LazyGridState, field3 as MutableState<*>,
                field4 as PlaylistViewModel, field5 as SelectionManager<*, *>, field6 as NavBackStack,
                field7 as MutableState<*>, field8 as MutableState<*>, field9 as State<*>, field10 as State<*>,
                argument as PaddingValues, composer as Composer, changed as Int
            )
            1 -> {
                val downloads = field0 as List<*>
                val selectedGroup = field1 as OfflineSeriesGroup?
                val mediaRepository = field2 as MediaRepository
                val map = field7 as SnapshotStateMap<*, *>
                val scope = field8 as CoroutineScope
                val downloadRepository = field4 as DownloadRepository
                val callback = field5 as Function1<*, *>
                val resources = field6 as Resources
                val primaryItems = field9 as List<*>
                val secondaryItems = field10 as List<*>
                val state = field3 as MutableState<*>
                val values = argument as PaddingValues
                val gapComposer = composer as GapComposer
                var flags = changed as Int
                // When the caller supplied no change bits for the PaddingValues (flags and 6
                // equals 0), the composer sets them: 4 if values differ from the last pass, 2 if
                // not; for example flags 0 becomes 2 for an unchanged value.
                if ((flags and 6) == 0) {
                    flags = flags or (if (gapComposer.changed(values)) 4 else 2)
                }
                // Runs the content only when inputs changed or recomposition cannot be skipped
                if (gapComposer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                    // With no downloads only the empty state is drawn, receiving just the
                    // PaddingValues change bits through the 0xe mask.
                    if (downloads.isEmpty()) {
                        // Each branch opens its own replace group key, so switching between empty,
                        // detail and root content never reuses another branch's remembered slots.
                        gapComposer.startReplaceGroup(-2084458573)
                        DownloadsScreenKt.EmptyDownloadsState(values, gapComposer, flags and 0xe)
                        gapComposer.end(false)
                    } else {
                        val empty = Composer.Empty
                        if (selectedGroup != null) {
                            gapComposer.startReplaceGroup(-2084303821)
                            // Each rememberedValue call returns the next slot in this group, so
                            // the four remember blocks must keep this order; a cached lambda is
                            // rebuilt only when a listed dependency changes or the slot still
                            // holds Composer.Empty.
                            val scopeChanged = gapComposer.changedInstance(scope) or gapComposer.changedInstance(downloadRepository)
                            var mapUpdater = gapComposer.rememberedValue()
                            if (scopeChanged || mapUpdater === empty) {
                                mapUpdater = DownloadsScreenKtLambda16(scope, map, downloadRepository, 0)
                                gapComposer.updateRememberedValue(mapUpdater)
                            }
                            // changed compares the callback by equality, while changedInstance
                            // compares scope, repository and resources by identity, so a new but
                            // equal callback keeps the cached wrapper.
                            val callbackChanged = gapComposer.changed(callback)
                            var callbackWrapper = gapComposer.rememberedValue()
                            if (callbackChanged || callbackWrapper === empty) {
                                callbackWrapper = `RoomRawQuery$$ExternalSyntheticLambda0`(callback, 8)
                                gapComposer.updateRememberedValue(callbackWrapper)
                            }
                            val resourcesChanged = gapComposer.changedInstance(resources) or gapComposer.changedInstance(downloadRepository)
                            var resourceAction = gapComposer.rememberedValue()
                            if (resourcesChanged || resourceAction === empty) {
                                resourceAction = DownloadsScreenKtLambda18(resources, downloadRepository, 0)
                                gapComposer.updateRememberedValue(resourceAction)
                            }
                            val repositoryChanged = gapComposer.changedInstance(downloadRepository)
                            var repositoryAction = gapComposer.rememberedValue()
                            if (repositoryChanged || repositoryAction === empty) {
                                repositoryAction = DownloadsScreenKtLambda19(downloadRepository, 0)
                                gapComposer.updateRememberedValue(repositoryAction)
                            }
                            // The detail view receives the selected group and the four cached
                            // callbacks; its flags forward the PaddingValues bits and add the
                            // fixed 0xc00 bits.
                            DownloadsScreenKt.SeriesDetailContent(
                                values, selectedGroup, mediaRepository, map, mapUpdater as Function1<*, *>,
                                callbackWrapper as Function1<*, *>, resourceAction as Function1<*, *>,
                                repositoryAction as Function1<*, *>, gapComposer, (flags and 0xe) or 0xc00
                            )
                            gapComposer.end(false)
                        } else {
                            gapComposer.startReplaceGroup(-2083025474)
                            var stateSetter = gapComposer.rememberedValue()
                            // stateSetter has no dependency check, so it is built on the first
                            // pass through this group and then kept while the group stays in the
                            // composition.
                            if (stateSetter === empty) {
                                stateSetter = `TooltipKt$$ExternalSyntheticLambda7`(state, 18)
                                gapComposer.updateRememberedValue(stateSetter)
                            }
                            val scopeChanged = gapComposer.changedInstance(scope) or gapComposer.changedInstance(downloadRepository)
                            var mapUpdater = gapComposer.rememberedValue()
                            if (scopeChanged || mapUpdater === empty) {
                                // These blocks repeat the detail branch but with different
                                // trailing integers (1 instead of 0, 9 instead of 8), so the root
                                // branch builds its callbacks with its own values.
                                mapUpdater = DownloadsScreenKtLambda16(scope, map, downloadRepository, 1)
                                gapComposer.updateRememberedValue(mapUpdater)
                            }
                            val callbackChanged = gapComposer.changed(callback)
                            var callbackWrapper = gapComposer.rememberedValue()
                            if (callbackChanged || callbackWrapper === empty) {
                                callbackWrapper = `RoomRawQuery$$ExternalSyntheticLambda0`(callback, 9)
                                gapComposer.updateRememberedValue(callbackWrapper)
                            }
                            val resourcesChanged = gapComposer.changedInstance(resources) or gapComposer.changedInstance(downloadRepository)
                            var resourceAction = gapComposer.rememberedValue()
                            if (resourcesChanged || resourceAction === empty) {
                                resourceAction = DownloadsScreenKtLambda18(resources, downloadRepository, 1)
                                gapComposer.updateRememberedValue(resourceAction)
                            }
                            val repositoryChanged = gapComposer.changedInstance(downloadRepository)
                            var repositoryAction = gapComposer.rememberedValue()
                            if (repositoryChanged || repositoryAction === empty) {
                                repositoryAction = DownloadsScreenKtLambda19(downloadRepository, 1)
                                gapComposer.updateRememberedValue(repositoryAction)
                            }
                            // The root view gets both item lists and the state setter along with
                            // the cached callbacks, with the PaddingValues bits plus the fixed
                            // 0x36000 bits.
                            DownloadsScreenKt.DownloadsRootContent(
                                values, primaryItems, secondaryItems, mediaRepository, map,
                                stateSetter as Function1<*, *>, mapUpdater as Function1<*, *>,
                                callbackWrapper as Function1<*, *>, resourceAction as Function1<*, *>,
                                repositoryAction as Function1<*, *>, gapComposer, (flags and 0xe) or 0x36000
                            )
                            gapComposer.end(false)
                        }
                    }
                } else {
                    // When skipping, the composer keeps this body's previous output and moves past
                    // its group.
                    gapComposer.skipToGroupEnd()
                }
                return Unit
            }
            // Id 2 passes the music, byte array, scope, sheet state, view model, callbacks and
            // list and pager states to the music player function, with a ColumnScope as receiver,
            // in the slot order its constructor used.
            2 -> return MusicPlayerComponentKt.`$r8$lambda$3OnTwKlcL0cKo7ymdMBAFZlNjOM`(
                field0 as XyPlayMusic, field2 as ByteArray, field3 as CoroutineScope, field7 as SheetState,
                field8 as MainViewModel, field4 as Function0<*>, field5 as Function0<*>, field6 as Function1<*, *>,
                field1 as LazyListState, field9 as LazyListState, field10 as PagerState,
                argument as ColumnScope, composer as Composer, changed as Int
            )
            // Ids 3 and 4 follow the same pattern: id 3 passes an AnimatedVisibilityScope to the
            // network image viewer function, and the else branch, reached by id 4, passes
            // PaddingValues to the folders preferences function.
            3 -> return NetworkImageViewerKt.`$r8$lambda$cQNS5rBzbc4xPvV7OIngVHsEjnw`(
                field1 as Function0<*>, field0 as List<*>, field2 as PagerState, field4 as List<*>,
                field5 as MutableIntState, field6 as MutableIntState, field3 as MutableState<*>,
                field7 as MutableState<*>, field9 as NetworkConnection, field10 as Function2<*, *, *>,
                field8 as MutableState<*>, argument as AnimatedVisibilityScope, composer as Composer, changed as Int
            )
            else -> return FoldersPreferencesScreen.`$r8$lambda$kOupeU9zArBGYR_rf1DEqtsLPHY`(
                field1 as FoldersPreferences, field2 as Context, field0 as List<*>, field9 as State<*>,
                field4 as CoroutineScope, field3 as MutableState<*>, field10 as State<*>, field5 as State<*>,
                field7 as MutableState<*>, field8 as MutableState<*>, field6 as MutableState<*>,
                argument as PaddingValues, composer as Composer, changed as Int
            )
        }
    }
}
