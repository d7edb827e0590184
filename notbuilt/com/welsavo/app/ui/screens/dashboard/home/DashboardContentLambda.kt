/*
 * Builds the home dashboard's Compose body as a function object that the runtime calls with a
 * Composer and change flags. Each pass sets up five remembered queries through
 * DashboardKt.useQuery, each gated by enabled, readiness, the selected tab and the show flags.
 * While a query has no data, its lists fall back to the persisted home snapshot. It then launches
 * eight keyed effects that receive the queries, repository, context and ready state, and renders
 * either an offline view when isReady is false or a LazyColumn built from a remembered content
 * lambda. Remembered values are read from the composer's slots in a fixed order, so the sequence
 * of remember steps must stay the same on every pass.
 */
package com.welsavo.app.ui.screens.dashboard.home

import android.content.Context
import androidx.camera.camera2.internal.`ZslControlImpl$$ExternalSyntheticLambda0`
import androidx.compose.foundation.layout.`Arrangement$SpacedAligned`
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.`TooltipStateImpl$show$2`
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.core.view.ViewKt
import androidx.datastore.core.`FileReadScope$readData$2`
import androidx.paging.`FlowExtKt$simpleScan$1`
import coil3.disk.`UtilsKt$$ExternalSyntheticLambda0`
import com.welsavo.app.download.TrackedDownload
import com.welsavo.app.ui.screens.auth.ServerSwitchDialogsState
import com.welsavo.app.ui.screens.auth.`SeverSwitchScreenKt$$ExternalSyntheticLambda2`
import com.welsavo.app.ui.screens.dashboard.settings.DownloadsScreenKt
import com.welsavo.app.util.image.`ImageLoaderKt$WarmImageUrl$1$1`
import com.welsavo.data.model.BaseItemDto
import com.welsavo.data.model.PersistedHomeSnapshot
import com.welsavo.data.repository.MediaRepository
import io.ktor.util.`ByteChannelsKt$split$1`
import remix.myplayer.lyric.`LyricManager$1`

/**
 * Holds every input the dashboard body reads. The State and MutableState fields are read during
 * composition, so their changes drive recomposition. Callbacks, strings and refreshIntervalMs are
 * handed on to QueryConfig, DownloadsScreen, OfflineState or the list content.
 */
class DashboardContentLambda(
    val enabled: Boolean,
    val refreshIntervalMs: Long,
    val selectedTab: MutableState<String>,
    val repository: MediaRepository,
    val context: Context,
    val isReady: MutableState<Boolean>,
    val queryManager: QueryManager,
    val showContinueWatching: State<Boolean>,
    val showNextUp: State<Boolean>,
    val onDownloadClick: (BaseItemDto) -> Unit,
    val listState: LazyListState,
    val showFeatured: MutableState<Boolean>,
    val onItemClick: (BaseItemDto) -> Unit,
    val onRefresh: () -> Unit,
    val dialogVisible: MutableState<Boolean>,
    val dialogsState: ServerSwitchDialogsState,
    val onSwitchServer: () -> Unit,
    val onLogout: () -> Unit,
    val offlineMessage: String,
    val libraryTitle: String,
    val continueTitle: String,
    val scrollToTop: MutableState<Boolean>,
    val isOffline: Boolean,
    val onSectionClick: (String, String?, String?) -> Unit,
    val homeSnapshot: MutableState<PersistedHomeSnapshot?>,
    val downloadsState: State<List<TrackedDownload>>
) : Function2<Composer, Int, Unit> {
    /**
     * Runs as the composable body; changed carries the caller's change bits for this lambda.
     */
    override fun invoke(composer: Composer, changed: Int) {
        val gapComposer = composer as GapComposer
        // (changed and 3) != 2 is true unless the caller marked its arguments as unchanged.
        // shouldExecute combines that with the composer's own state, and a false result sends
        // control to skipToGroupEnd.
        if (gapComposer.shouldExecute((changed and 3) != 2, changed and 1)) {
            // Sentinel that rememberedValue returns for a slot not yet written. Each remember step
            // compares against it to create its value on first composition.
            val emptyValue = Composer.Empty

            // The key includes the tab, so each tab gets its own featured query: tab "movies"
            // gives "featured_movies". The other four query keys are fixed strings.
            val featuredKey = "featured_${selectedTab.value}"
            // The Boolean argument is true only when enabled, isReady and showFeatured all hold;
            // unlike the other four configs, it does not require the home tab.
            val featuredConfig = QueryConfig(
                300_000L,
                1,
                250L,
                enabled && isReady.value && showFeatured.value,
                refreshIntervalMs
            )
            // Bitwise or is used instead of || so that every changed check runs on each pass,
            // because each check reads and updates its own slot. The query function is rebuilt
            // when selectedTab or the repository instance differs.
            val featuredQueryChanged = gapComposer.changed(selectedTab) or gapComposer.changedInstance(repository)
            var featuredQueryFn = gapComposer.rememberedValue()
            // Creates the function on first composition or when an input changed, and stores it so
            // later passes reuse the same instance.
            if (featuredQueryChanged || featuredQueryFn === emptyValue) {
                featuredQueryFn = `FileReadScope$readData$2`(repository, selectedTab, null, 7)
                gapComposer.updateRememberedValue(featuredQueryFn)
            }
            // A null data on the returned holder is treated below as having no result yet and is
            // replaced by snapshot items.
            val homeFeaturedQuery = DashboardKt.useQuery(
                featuredKey,
                featuredConfig,
                featuredQueryFn as Function1<*, *>,
                gapComposer,
                0
            )

            // Continue watching also needs the home tab and showContinueWatching. For tab "home"
            // with isReady true and showContinueWatching false, the Boolean argument is false. It
            // passes 60_000 where featured passes 300_000.
            val continueConfig = QueryConfig(
                60_000L,
                2,
                250L,
                enabled && selectedTab.value == "home" && isReady.value && showContinueWatching.value,
                refreshIntervalMs
            )
            // Keyed on the repository and context instances only, because the function is built
            // from just those two.
            val continueQueryChanged = gapComposer.changedInstance(repository) or gapComposer.changedInstance(context)
            var continueQueryFn = gapComposer.rememberedValue()
            if (continueQueryChanged || continueQueryFn === emptyValue) {
                // The same function type is built for next up below, with 4 instead of 3 as its
                // last argument.
                continueQueryFn = `TooltipStateImpl$show$2`(repository, context, null, 3)
                gapComposer.updateRememberedValue(continueQueryFn)
            }
            val continueWatchingQuery = DashboardKt.useQuery(
                "continue_watching_resume_api_v2",
                continueConfig,
                continueQueryFn as Function1<*, *>,
                gapComposer,
                6
            )

            // Mirrors the continue watching config, except that showNextUp replaces
            // showContinueWatching in the Boolean argument.
            val nextUpConfig = QueryConfig(
                60_000L,
                2,
                250L,
                enabled && selectedTab.value == "home" && isReady.value && showNextUp.value,
                refreshIntervalMs
            )
            val nextUpQueryChanged = gapComposer.changedInstance(repository) or gapComposer.changedInstance(context)
            var nextUpQueryFn = gapComposer.rememberedValue()
            if (nextUpQueryChanged || nextUpQueryFn === emptyValue) {
                nextUpQueryFn = `TooltipStateImpl$show$2`(repository, context, null, 4)
                gapComposer.updateRememberedValue(nextUpQueryFn)
            }
            val nextUpQuery = DashboardKt.useQuery(
                "home_next_up_api_v1",
                nextUpConfig,
                nextUpQueryFn as Function1<*, *>,
                gapComposer,
                6
            )

            // Both library configs require enabled, the home tab and isReady but no show flag, and
            // they pass 200 where the other configs pass 250.
            val libraryBurstConfig = QueryConfig(
                300_000L,
                1,
                200L,
                enabled && selectedTab.value == "home" && isReady.value,
                refreshIntervalMs
            )
            val libraryBurstQueryChanged = gapComposer.changedInstance(repository)
            var libraryBurstQueryFn = gapComposer.rememberedValue()
            if (libraryBurstQueryChanged || libraryBurstQueryFn === emptyValue) {
                // The first argument is 0 here and 1 for the libraries query, so one function type
                // serves both queries with the same repository.
                libraryBurstQueryFn = `DashboardKt$Dashboard$14$homeLibraryBurstQuery$1$1`(0, repository, null)
                gapComposer.updateRememberedValue(libraryBurstQueryFn)
            }
            val homeLibraryBurstQuery = DashboardKt.useQuery(
                "home_library_burst",
                libraryBurstConfig,
                libraryBurstQueryFn as Function1<*, *>,
                gapComposer,
                6
            )

            val librariesConfig = QueryConfig(
                300_000L,
                1,
                200L,
                enabled && selectedTab.value == "home" && isReady.value,
                refreshIntervalMs
            )
            val librariesQueryChanged = gapComposer.changedInstance(repository)
            var librariesQueryFn = gapComposer.rememberedValue()
            if (librariesQueryChanged || librariesQueryFn === emptyValue) {
                librariesQueryFn = `DashboardKt$Dashboard$14$homeLibraryBurstQuery$1$1`(1, repository, null)
                gapComposer.updateRememberedValue(librariesQueryFn)
            }
            val homeLibrariesQuery = DashboardKt.useQuery(
                "home_my_media_libraries",
                librariesConfig,
                librariesQueryFn as Function1<*, *>,
                gapComposer,
                6
            )

            // Snapshot fallbacks exist only on the home tab once isReady is true; otherwise they
            // are empty lists. A null snapshot or a null field also yields an empty list through
            // orEmpty.
            val snapshotFeaturedItems = if (selectedTab.value == "home" && isReady.value) {
                homeSnapshot.value?.featuredHomeItems.orEmpty()
            } else {
                emptyList()
            }
            // Query data wins whenever it is non-null, even when it is an empty list, so the
            // snapshot only fills the gap before the first result. On a non-home tab, data from
            // the featured query for that tab is still used.
            val recommendedItems = (homeFeaturedQuery.data as List<*>?) ?: snapshotFeaturedItems
            val snapshotContinueItems = if (
                selectedTab.value == "home" &&
                isReady.value &&
                showContinueWatching.value
            ) {
                homeSnapshot.value?.continueWatchingItems.orEmpty()
            } else {
                emptyList()
            }
            // Example: on "home" with isReady true, a null query result and a snapshot holding
            // three items show those three items. Turning showContinueWatching off makes the
            // fallback empty instead.
            val continueItems = (continueWatchingQuery.data as List<*>?) ?: snapshotContinueItems
            val snapshotNextUpItems = if (
                selectedTab.value == "home" &&
                isReady.value &&
                showNextUp.value
            ) {
                homeSnapshot.value?.nextUpItems.orEmpty()
            } else {
                emptyList()
            }
            val nextUpItems = (nextUpQuery.data as List<*>?) ?: snapshotNextUpItems
            // Persisted sections are converted to HomeLibrarySectionUi; a null library id or name
            // becomes an empty key or title.
            val snapshotLibrarySections = if (selectedTab.value == "home" && isReady.value) {
                homeSnapshot.value?.homeLibrarySections.orEmpty().map { snapshotSection ->
                    HomeLibrarySectionUi(
                        key = snapshotSection.library.id.orEmpty(),
                        title = snapshotSection.library.name.orEmpty(),
                        collectionType = snapshotSection.library.collectionType,
                        items = snapshotSection.items
                    )
                }
            } else {
                emptyList()
            }
            val libraryBurstItems = (homeLibraryBurstQuery.data as List<*>?) ?: snapshotLibrarySections
            val snapshotMediaLibraries = if (selectedTab.value == "home" && isReady.value) {
                homeSnapshot.value?.myMediaLibraries.orEmpty()
            } else {
                emptyList()
            }
            // Unlike the other lists, media libraries are forced empty off the home tab, even when
            // the query still holds data.
            val mediaLibraries = if (selectedTab.value == "home") {
                (homeLibrariesQuery.data as List<*>?) ?: snapshotMediaLibraries
            } else {
                emptyList()
            }

            // changed(isReady) compares the state holder itself, while the effect below restarts
            // on isReady.value.
            val readyEffectChanged = gapComposer.changed(enabled) or gapComposer.changed(isReady) or
                gapComposer.changedInstance(queryManager)
            var readyEffect = gapComposer.rememberedValue()
            if (readyEffectChanged || readyEffect === emptyValue) {
                readyEffect = `ImageLoaderKt$WarmImageUrl$1$1`(2, queryManager, isReady, null, enabled)
                gapComposer.updateRememberedValue(readyEffect)
            }
            // LaunchedEffect cancels and restarts its coroutine when enabled or isReady.value
            // differs from the previous pass; the remembered block is the code it runs.
            Updater.LaunchedEffect(enabled, isReady.value, readyEffect as Function2<*, *, *>, gapComposer)

            // The block is rebuilt when any of the six holders or flags it captures changes.
            val homeEffectChanged = gapComposer.changed(enabled) or gapComposer.changed(selectedTab) or
                gapComposer.changed(isReady) or gapComposer.changedInstance(queryManager) or
                gapComposer.changed(showContinueWatching) or gapComposer.changed(showNextUp)
            var homeEffect = gapComposer.rememberedValue()
            if (homeEffectChanged || homeEffect === emptyValue) {
                homeEffect = `DashboardKt$Dashboard$14$2$1`(
                    enabled,
                    queryManager,
                    selectedTab,
                    isReady,
                    showContinueWatching,
                    showNextUp,
                    null
                )
                gapComposer.updateRememberedValue(homeEffect)
            }
            // Including selectedTab.value as a key restarts this effect on every tab switch.
            Updater.LaunchedEffect(
                enabled,
                selectedTab.value,
                isReady.value,
                homeEffect as Function2<*, *, *>,
                gapComposer
            )

            // changed(continueWatchingQuery) compares the query holder, so a new holder instance
            // rebuilds the block.
            val continueEffectChanged = gapComposer.changed(isReady) or gapComposer.changed(continueWatchingQuery) or
                gapComposer.changedInstance(repository) or gapComposer.changedInstance(context)
            var continueEffect = gapComposer.rememberedValue()
            if (continueEffectChanged || continueEffect === emptyValue) {
                // The last argument is 0 here, 1 for next up and 2 for library burst, so one
                // function type serves three effects.
                continueEffect = `DashboardKt$Dashboard$14$3$1`(continueWatchingQuery, repository, context, isReady, null, 0)
                gapComposer.updateRememberedValue(continueEffect)
            }
            // The key is the hash of the current data list, and List hashCode is based on
            // contents. A new list equal to the old one therefore does not restart the effect, and
            // null data gives a null key.
            Updater.LaunchedEffect(
                (continueWatchingQuery.data as List<*>?)?.hashCode(),
                isReady.value,
                continueEffect as Function2<*, *, *>,
                gapComposer
            )

            val nextUpEffectChanged = gapComposer.changed(isReady) or gapComposer.changed(nextUpQuery) or
                gapComposer.changedInstance(repository) or gapComposer.changedInstance(context)
            var nextUpEffect = gapComposer.rememberedValue()
            if (nextUpEffectChanged || nextUpEffect === emptyValue) {
                nextUpEffect = `DashboardKt$Dashboard$14$3$1`(nextUpQuery, repository, context, isReady, null, 1)
                gapComposer.updateRememberedValue(nextUpEffect)
            }
            Updater.LaunchedEffect(
                (nextUpQuery.data as List<*>?)?.hashCode(),
                isReady.value,
                nextUpEffect as Function2<*, *, *>,
                gapComposer
            )

            // The featured effect also receives selectedTab and is rebuilt when the tab holder
            // changes.
            val featuredEffectChanged = gapComposer.changed(selectedTab) or gapComposer.changed(isReady) or
                gapComposer.changed(homeFeaturedQuery) or gapComposer.changedInstance(repository)
            var featuredEffect = gapComposer.rememberedValue()
            if (featuredEffectChanged || featuredEffect === emptyValue) {
                featuredEffect = `FlowExtKt$simpleScan$1`(homeFeaturedQuery, repository, selectedTab, isReady, null, 28, false)
                gapComposer.updateRememberedValue(featuredEffect)
            }
            // Keyed on the featured data hash, the tab and readiness, so reaching the same data on
            // another tab still restarts the effect.
            Updater.LaunchedEffect(
                (homeFeaturedQuery.data as List<*>?)?.hashCode(),
                selectedTab.value,
                isReady.value,
                featuredEffect as Function2<*, *, *>,
                gapComposer
            )

            val libraryBurstEffectChanged = gapComposer.changed(isReady) or gapComposer.changed(homeLibraryBurstQuery) or
                gapComposer.changedInstance(repository) or gapComposer.changedInstance(context)
            var libraryBurstEffect = gapComposer.rememberedValue()
            if (libraryBurstEffectChanged || libraryBurstEffect === emptyValue) {
                libraryBurstEffect = `DashboardKt$Dashboard$14$3$1`(homeLibraryBurstQuery, repository, context, isReady, null, 2)
                gapComposer.updateRememberedValue(libraryBurstEffect)
            }
            Updater.LaunchedEffect(
                (homeLibraryBurstQuery.data as List<*>?)?.hashCode(),
                isReady.value,
                libraryBurstEffect as Function2<*, *, *>,
                gapComposer
            )

            // This effect is built without context, unlike the continue watching, next up and
            // library burst effects.
            val librariesEffectChanged = gapComposer.changed(isReady) or gapComposer.changed(homeLibrariesQuery) or
                gapComposer.changedInstance(repository)
            var librariesEffect = gapComposer.rememberedValue()
            if (librariesEffectChanged || librariesEffect === emptyValue) {
                librariesEffect = `LyricManager$1`(homeLibrariesQuery, repository, isReady, null, 4)
                gapComposer.updateRememberedValue(librariesEffect)
            }
            Updater.LaunchedEffect(
                (homeLibrariesQuery.data as List<*>?)?.hashCode(),
                isReady.value,
                librariesEffect as Function2<*, *, *>,
                gapComposer
            )

            // Keyed on the merged list, so this effect also runs when only snapshot data is
            // present. Off the home tab, mediaLibraries is empty, and its key is the hash of an
            // empty list.
            val mediaLibrariesEffectChanged = gapComposer.changed(selectedTab) or gapComposer.changed(isReady) or
                gapComposer.changedInstance(mediaLibraries) or gapComposer.changedInstance(repository) or
                gapComposer.changedInstance(context)
            var mediaLibrariesEffect = gapComposer.rememberedValue()
            if (mediaLibrariesEffectChanged || mediaLibrariesEffect === emptyValue) {
                mediaLibrariesEffect = `ByteChannelsKt$split$1`(mediaLibraries, repository, context, selectedTab, isReady, null, 14)
                gapComposer.updateRememberedValue(mediaLibrariesEffect)
            }
            // Uses mediaLibraries.hashCode() directly, since mediaLibraries is never null.
            Updater.LaunchedEffect(
                selectedTab.value,
                mediaLibraries.hashCode(),
                isReady.value,
                mediaLibrariesEffect as Function2<*, *, *>,
                gapComposer
            )

            // Derived from the list state once and kept for the whole composition
            var rememberedListDerivedState = gapComposer.rememberedValue()
            // derivedStateOf recomputes only when a state read by its lambda changes, and notifies
            // readers only when the derived result itself differs.
            if (rememberedListDerivedState === emptyValue) {
                rememberedListDerivedState = Updater.derivedStateOf(`SeverSwitchScreenKt$$ExternalSyntheticLambda2`(listState, 3))
                gapComposer.updateRememberedValue(rememberedListDerivedState)
            }
            // Passed into the list content as is. It is absent from the content change check
            // because this slot keeps one instance.
            val listDerivedState = rememberedListDerivedState as State<*>

            // One fill-max-size modifier is shared by the offline box and the LazyColumn.
            val dashboardBackdrop = SizeKt.fillMaxSize(Modifier, 1.0f)
            // Each of the two isReady branches opens a replace group with its own key, even when
            // the group is empty, so the group structure stays consistent as readiness flips.
            if (!isReady.value) {
                gapComposer.startReplaceGroup(1902906685)
                // any returns false for an empty downloads list, so with no tracked downloads the
                // offline placeholder is shown.
                val hasOfflineDownloads = downloadsState.value.any { item -> item.isOfflineAvailable }
                if (hasOfflineDownloads) {
                    gapComposer.startReplaceGroup(1902963632)
                    // Remembered inside this replace group, so its slot exists only while the
                    // downloads branch is active.
                    var onBackClick = gapComposer.rememberedValue()
                    if (onBackClick === emptyValue) {
                        onBackClick = `UtilsKt$$ExternalSyntheticLambda0`(24)
                        gapComposer.updateRememberedValue(onBackClick)
                    }
                    // onDownloadClick is passed straight through from the constructor.
                    DownloadsScreenKt.DownloadsScreen(onBackClick as Function0<*>, true, onDownloadClick, gapComposer, 54, 0)
                    gapComposer.end(false)
                } else {
                    gapComposer.startReplaceGroup(1903162962)
                    // Full-size box node holding the offline placeholder
                    val measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val keyHash = gapComposer.compositeKeyHashCode.hashCode()
                    val localScope = gapComposer.currentCompositionLocalScope()
                    val materializedModifier = ZIndexModifierKt.materializeModifier(gapComposer, dashboardBackdrop)
                    // Emits one layout node inline. A new node is created while inserting;
                    // otherwise the existing node is reused, and the set_impl calls update its
                    // measure policy, locals, key hash and modifier.
                    gapComposer.startReusableNode()
                    if (gapComposer.inserting) {
                        gapComposer.createNode(ComposeUiNode.Constructor)
                    } else {
                        gapComposer.useNode()
                    }
                    Updater.set_impl(gapComposer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater.set_impl(gapComposer, localScope, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater.set_impl(gapComposer, keyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater.reconcile_impl(gapComposer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(gapComposer, materializedModifier, ComposeUiNode.SetModifier)
                    DashboardKt.OfflineState(offlineMessage, gapComposer, 0)
                    // end(true) closes the node opened by startReusableNode, and end(false) closes
                    // the replace group for this branch.
                    gapComposer.end(true)
                    gapComposer.end(false)
                }
                // Closes the outer group opened for the not-ready case.
                gapComposer.end(false)
            } else {
                gapComposer.startReplaceGroup(1903358355)
                gapComposer.end(false)
            }
            // The two conditions on isReady.value are complementary, so in one pass either the
            // offline view or the list is composed, never both.
            if (isReady.value) {
                gapComposer.startReplaceGroup(1903707663)
                val verticalArrangement = `Arrangement$SpacedAligned`(1.0f, true, `ZslControlImpl$$ExternalSyntheticLambda0`(10))
                // Only the last of the four padding values is non-zero, 100, which leaves space
                // after the final list item.
                val contentPadding = OffsetKt.`PaddingValues_a9UjIt4$default`(0.0f, 0.0f, 0.0f, 100.0f, 7)
                // The content lambda captures every value it renders, so it is rebuilt when any of
                // them changes. changedInstance compares lists by identity, while changed compares
                // with equals.
                val contentChanged = gapComposer.changed(showFeatured) or gapComposer.changedInstance(recommendedItems) or
                    gapComposer.changed(homeFeaturedQuery) or gapComposer.changed(selectedTab) or
                    gapComposer.changed(onItemClick) or gapComposer.changed(onRefresh) or
                    gapComposer.changed(dialogVisible) or gapComposer.changed(dialogsState) or
                    gapComposer.changed(onSwitchServer) or gapComposer.changed(onLogout) or
                    gapComposer.changed(offlineMessage) or gapComposer.changed(libraryTitle) or
                    gapComposer.changed(continueTitle) or gapComposer.changed(scrollToTop) or
                    gapComposer.changedInstance(mediaLibraries) or gapComposer.changed(homeLibrariesQuery) or
                    gapComposer.changed(showContinueWatching) or gapComposer.changedInstance(continueItems) or
                    gapComposer.changed(continueWatchingQuery) or gapComposer.changedInstance(snapshotContinueItems) or
                    gapComposer.changed(showNextUp) or gapComposer.changedInstance(nextUpItems) or
                    gapComposer.changed(nextUpQuery) or gapComposer.changedInstance(snapshotNextUpItems) or
                    gapComposer.changedInstance(repository) or gapComposer.changed(isOffline) or
                    gapComposer.changed(onSectionClick) or gapComposer.changedInstance(libraryBurstItems) or
                    gapComposer.changed(homeLibraryBurstQuery)
                var content = gapComposer.rememberedValue()
                // On unchanged passes, the stored instance is reused, so LazyColumn receives the
                // same lambda object.
                if (contentChanged || content === emptyValue) {
                    val homeContent = `DashboardKt$$ExternalSyntheticLambda4`(
                        mediaLibraries,
                        homeLibrariesQuery,
                        continueItems,
                        continueWatchingQuery,
                        snapshotContinueItems,
                        nextUpItems,
                        nextUpQuery,
                        snapshotNextUpItems,
                        libraryBurstItems,
                        homeLibraryBurstQuery,
                        showFeatured,
                        recommendedItems,
                        homeFeaturedQuery,
                        onItemClick,
                        onRefresh,
                        dialogVisible,
                        selectedTab,
                        dialogsState,
                        onSwitchServer,
                        onLogout,
                        listDerivedState,
                        offlineMessage,
                        libraryTitle,
                        continueTitle,
                        scrollToTop,
                        showContinueWatching,
                        showNextUp,
                        repository,
                        isOffline,
                        onSectionClick
                    )
                    gapComposer.updateRememberedValue(homeContent)
                    content = homeContent
                }
                // The same listState was handed to the derived state lambda, so both observe this
                // list's scroll state.
                ViewKt.LazyColumn(
                    dashboardBackdrop,
                    listState,
                    contentPadding,
                    verticalArrangement,
                    null,
                    null,
                    false,
                    null,
                    content as Function1<*, *>,
                    gapComposer,
                    24966,
                    488
                )
                gapComposer.end(false)
            } else {
                gapComposer.startReplaceGroup(1913070035)
                gapComposer.end(false)
            }
        } else {
            // Taken when shouldExecute declined: the group's existing content, including its
            // remembered slots and running effects, is kept as it is.
            gapComposer.skipToGroupEnd()
        }
    }
}
