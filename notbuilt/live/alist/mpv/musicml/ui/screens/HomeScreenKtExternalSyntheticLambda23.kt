/*
 * Bundles twenty captured values from the home screen into a one-argument function that takes a
 * LazyListScope, so it can serve as a list builder body. invoke has no id switch and always calls
 * the same HomeScreenKt helper, appending the scope as its last argument.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import kotlinx.coroutines.CoroutineScope

import live.alist.mpv.musicml.router.Navigator
import live.alist.mpv.musicml.viewmodel.HomeViewModel

class HomeScreenKtExternalSyntheticLambda23(
    @JvmField val showYearFilterMenu: MutableState<*>?,
    @JvmField val addMusicSheet: MutableState<*>?,
    @JvmField val showAlbumSortMenu: MutableState<*>?,
    @JvmField val favorites: State<*>?,
    @JvmField val filesState: State<*>?,
    @JvmField val lyricsFileName: State<*>?,
    @JvmField val searchViewModel: State<*>?,
    @JvmField val isLoading: State<*>?,
    @JvmField val isDarkTheme: State<*>?,
    @JvmField val loadingProgress: State<*>?,
    @JvmField val isFetchingComplete: State<*>?,
    @JvmField val albumSortOption: State<*>?,
    @JvmField val activeRequests: State<*>?,
    @JvmField val category: String?,
    @JvmField val selectedTabIndex: String?,
    @JvmField val selectedYear: String?,
    @JvmField val fetchError: String?,
    @JvmField val coroutineScope: CoroutineScope?,
    @JvmField val navController: Navigator?,
    @JvmField val model: HomeViewModel?
) : Function1<Any?, Any?> {

    override fun invoke(obj: Any?): Any? {
        // Arguments follow the helper's order, not the field order: navController comes first, and
        // the three MutableState fields sit between coroutineScope and selectedYear. Any change
        // here must match the helper's signature exactly.
        val result: Any?
        result = HomeScreenKt.`$r8$lambda$iuK6UDFdF6Hfew4gruX9cre2aOo`(navController, favorites, filesState, lyricsFileName, searchViewModel, model, isLoading, isDarkTheme, loadingProgress, isFetchingComplete, category, selectedTabIndex, albumSortOption, coroutineScope, showYearFilterMenu, addMusicSheet, showAlbumSortMenu, selectedYear, fetchError, activeRequests, obj as LazyListScope?)
        return result
    }
}
