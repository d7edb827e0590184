/*
 * Fills the home dashboard lazy list: one header item, then the my media, continue watching and
 * next up rows when their rules hold, then library sections on the home tab or a genre block on
 * the movies and TV shows tabs. Being a LazyListScope builder, it can stand as a list's content
 * lambda, and it reads its states only inside invoke, so each call emits items for their current
 * values.
 */
package com.welsavo.app.ui.screens.dashboard.home

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.`Latch$await$2$2`
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp

import com.welsavo.app.ui.screens.auth.ServerSwitchDialogsState
import com.welsavo.data.model.BaseItemDto
import com.welsavo.data.repository.MediaRepository

import live.alist.mpv.musicml.ui.screens.MusicScreenTopHeaderContent
import live.alist.mpv.musicml.ui.xy.XyItemMyMediaSectionContent
import live.alist.mpv.musicml.ui.xy.XyItemTopSpacerContent

import remix.myplayer.ui.screen.EQScreenItemsLambda
import remix.myplayer.ui.widget.popup.SongPopupFeatureTabContent

class HomeLazyListContent(
  private val myMediaItems: List<BaseItemDto>,
  private val myMediaState: QueryState,
  private val continueItems: List<BaseItemDto>,
  private val continueState: QueryState,
  private val continueBackup: List<BaseItemDto>,
  private val nextUpItems: List<BaseItemDto>,
  private val nextUpState: QueryState,
  private val nextUpBackup: List<BaseItemDto>,
  private val libraryItems: List<HomeLibrarySectionUi>,
  private val libraryState: QueryState,
  private val showFeatures: MutableState<Boolean>,
  private val featureItems: List<BaseItemDto>,
  private val featureState: QueryState,
  private val onItemClick: (BaseItemDto) -> Unit,
  private val onRefresh: () -> Unit,
  private val selectedItem: MutableState<BaseItemDto?>,
  private val currentTab: MutableState<String>,
  private val dialogsState: ServerSwitchDialogsState,
  private val onHeaderPrimaryAction: () -> Unit,
  private val onHeaderSecondaryAction: () -> Unit,
  private val featureFlag: State<Boolean>,
  private val headerTitle: String,
  private val headerSubtitle: String,
  private val headerAction: String,
  private val headerExpanded: MutableState<Boolean>,
  private val showContinueWatching: State<Boolean>,
  private val showNextUp: State<Boolean>,
  private val repository: MediaRepository,
  private val showGenreLabels: Boolean,
  private val onGenreSelected: (String, String?, String?) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        when {
            // showFeatures picks exactly one header per call, either the feature tab or the plain
            // top header, and each is under its own key.
            showFeatures.value -> scope.item(key = "feature_tab") {
                SongPopupFeatureTabContent(featureItems, featureState, onItemClick, onRefresh, selectedItem, currentTab, dialogsState, onHeaderPrimaryAction, onHeaderSecondaryAction, featureFlag)()
            }
            else -> scope.item(key = "no_carousel_top_header") {
                MusicScreenTopHeaderContent(headerTitle, headerSubtitle, headerAction, selectedItem, dialogsState, onHeaderPrimaryAction, onHeaderSecondaryAction, headerExpanded, 1)()
            }
        }
        // Since the second clause needs an empty list, this reduces to items present or still
        // loading; for example, an empty list that is not loading hides the row.
        val showMyMediaSection = currentTab.value == "home" && (myMediaItems.isNotEmpty() || (myMediaState.isLoading && myMediaItems.isEmpty()))
        // While loading, the row stays only if a backup list exists, so an empty first load with
        // no backup hides it, while an error keeps it visible.
        val showContinueWatchingSection = showContinueWatching.value && currentTab.value == "home" && (continueItems.isNotEmpty() || continueState.isError || (continueState.isLoading && continueBackup.isNotEmpty()))
        // Next up follows the same rule as continue watching, using its own setting, items, state
        // and backup.
        val showNextUpSection = showNextUp.value && currentTab.value == "home" && (nextUpItems.isNotEmpty() || nextUpState.isError || (nextUpState.isLoading && nextUpBackup.isNotEmpty()))
        if (showMyMediaSection) scope.item(key = "my_media_section") { XyItemMyMediaSectionContent(myMediaItems, myMediaState, repository, showGenreLabels, onGenreSelected, 1)() }
        if (showContinueWatchingSection) scope.item(key = "continue_watching_section") { DashboardMediaRowSectionContent(continueItems, continueState, onItemClick, 0)() }
        if (showNextUpSection) scope.item(key = "next_up_section") { DashboardMediaRowSectionContent(nextUpItems, nextUpState, onItemClick, 1)() }
        // A tab other than home, movies or tv_shows gets no item here and none of the rows above,
        // so only the header is emitted.
        when (currentTab.value) {
            "home" -> {
                // With no row above, the libraries get a 16.dp spacer item; if any row shows, the
                // padding is 0.dp and the spacer is skipped.
                val homeTabTopPadding = if (showMyMediaSection || showContinueWatchingSection || showNextUpSection) 0.dp else 16.dp
                if (homeTabTopPadding > 0.dp) scope.item(key = "home_libraries_top_padding") { XyItemTopSpacerContent(homeTabTopPadding, 1)() }
                when {
                    // The error item appears only when no libraries are held, so libraries already
                    // in the list stay shown even when the state reports an error.
                    libraryState.isError && libraryItems.isEmpty() -> scope.item(key = "home_libraries_error", content = ComposableSingletonsDashboard.homeLibrariesErrorContent)
                    // An empty list with no error adds nothing; otherwise one item per library is
                    // emitted, with keys and content types built from libraryItems.
                    libraryItems.isEmpty() -> {}
                    else -> scope.items(count = libraryItems.size, key = `Latch$await$2$2`(DashboardLibrarySectionKey(0), libraryItems, 13), contentType = EQScreenItemsLambda(libraryItems, 7), itemContent = DashboardItemsIndexedLambda(libraryItems, repository, showGenreLabels, onItemClick, onGenreSelected, libraryItems))
                }
            }
            "movies" -> {
                // The padding is 16.dp only when the continue watching data is empty and not
                // loading, even though that row is never shown on this tab.
                val moviesTopPadding = if (continueItems.isEmpty() && !continueState.isLoading) 16.dp else 0.dp
                scope.item(key = "movies_genres") {
                    DashboardGenreSectionItem(moviesTopPadding, showGenreLabels, onItemClick, onGenreSelected, 0)()
                }
            }
            "tv_shows" -> {
                val tvShowsTopPadding = if (continueItems.isEmpty() && !continueState.isLoading) 16.dp else 0.dp
                scope.item(key = "tv_genres") {
                    DashboardGenreSectionItem(tvShowsTopPadding, showGenreLabels, onItemClick, onGenreSelected, 1)()
                }
            }
        }
    }
}
