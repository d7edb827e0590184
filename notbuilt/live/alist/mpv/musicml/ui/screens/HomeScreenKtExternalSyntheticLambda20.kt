/*
 * Captures the home screen's state holders, several strings, a coroutine scope, a navigator and
 * the HomeViewModel, and presents them as a single three-argument function. Unlike the id-switched
 * classes in this package it has one target. invoke passes every captured value, plus a BoxScope,
 * a Composer and an Int, to one HomeScreenKt helper and returns its result.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import kotlinx.coroutines.CoroutineScope

import live.alist.mpv.musicml.router.Navigator
import live.alist.mpv.musicml.viewmodel.HomeViewModel

class HomeScreenKtExternalSyntheticLambda20(
    @JvmField val addMusicSheet: MutableState<*>?,
    @JvmField val showYearFilterMenu: MutableState<*>?,
    @JvmField val selectedYear: MutableState<*>?,
    @JvmField val songs: State<*>?,
    @JvmField val artists: State<*>?,
    @JvmField val musicMenuState: State<*>?,
    @JvmField val selectedGenre: State<*>?,
    @JvmField val selectedFolder: State<*>?,
    @JvmField val alistFolder: State<*>?,
    @JvmField val onFolderClick: State<*>?,
    @JvmField val snackbarHostState: State<*>?,
    @JvmField val lazyListState: State<*>?,
    @JvmField val activeRequests: State<*>?,
    @JvmField val alistFolderTitle: String?,
    @JvmField val subfolders: String?,
    @JvmField val connectionViewModel: String?,
    @JvmField val alistFileFormat: String?,
    @JvmField val coroutineScope: CoroutineScope?,
    @JvmField val navController: Navigator?,
    @JvmField val model: HomeViewModel?
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(obj: Any?, obj2: Any?, obj3: Any?): Any? {
        val result: Any?
        result = HomeScreenKt.`$r8$lambda$SIIhJfoT6q6B6WkYZSfEHdUxuXA`(songs, navController, artists, musicMenuState, model, selectedGenre, selectedFolder, alistFolder, onFolderClick, alistFolderTitle, subfolders, snackbarHostState, coroutineScope, connectionViewModel, alistFileFormat, lazyListState, addMusicSheet, showYearFilterMenu, selectedYear, activeRequests, obj as BoxScope?, obj2 as Composer?, obj3 as Int)
        return result
    }
}
