/*
 * Routes a two-argument Compose callback by classId to one of many composable bodies, with target
 * as the receiver. For ids 0 and 4 to 10, index is ORed with 1 and passed through
 * updateChangedFlags as the changed flags. For ids 1 to 3, index picks an item of a lazy list,
 * lazy grid or pager, and p1 carries the changed flags. From id 11 up, target, index, composer and
 * p1 are forwarded to a recompose function whose result is returned. Every branch casts p0 to a
 * composer, and a target that does not match the id makes the cast throw.
 */
package com.dravinor.danmaku.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListInterval
import androidx.compose.foundation.lazy.LazyListItemProviderImpl
import androidx.compose.foundation.lazy.grid.LazyGridInterval
import androidx.compose.foundation.lazy.grid.LazyGridItemProviderImpl
import androidx.compose.foundation.lazy.grid.LazyGridItemScopeImpl
import androidx.compose.foundation.pager.PagerIntervalContent
import androidx.compose.foundation.pager.PagerLazyLayoutItemProvider
import androidx.compose.foundation.pager.PagerScopeImpl
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation3.runtime.NavEntry

import com.welsavo.app.ui.screens.dashboard.settings.EmptyDownloadsState
import com.welsavo.app.ui.screens.dashboard.settings.MediaInterfaceSettingsScreen
import com.welsavo.app.ui.screens.dashboard.settings.wrapper.CacheLimitWrapperScreen
import com.welsavo.app.ui.screens.dashboard.settings.wrapper.CustomApiWrapperScreen
import com.welsavo.app.ui.screens.dashboard.settings.wrapper.MemoryManagementWrapperScreen
import com.welsavo.app.ui.screens.dashboard.settings.wrapper.StreamingQualityWrapperScreen
import com.cyveDex.ui.main.home.MainActivity
import com.cyveDex.ui.main.home.browser.BrowserFragment
import com.cyveDex.ui.main.home.browser.homeTab.BrowserHomeFragment
import com.cyveDex.ui.main.home.browser.homeTab.recomposeBrowserHome
import com.pelmezo.FilesInAppUtil

import live.alist.mpv.musicml.extension.recomposeSheetContent
import live.alist.mpv.musicml.ui.screens.recomposeSettingContent
import live.alist.mpv.openlist.OpenListScreen
import live.alist.mpv.ui.browser.MainScreen
import live.alist.mpv.ui.browser.emby.EmbyScreen
import live.alist.mpv.ui.browser.emby.MusicScreen
import live.alist.mpv.ui.browser.filesystem.FileSystemBrowserRootScreen
import live.alist.mpv.ui.browser.filesystem.FileSystemDirectoryScreen
import live.alist.mpv.ui.browser.networkstreaming.NetworkBrowserScreen
import live.alist.mpv.ui.browser.networkstreaming.NetworkFavoritesScreen
import live.alist.mpv.ui.browser.networkstreaming.NetworkStreamingScreen
import live.alist.mpv.ui.browser.networkstreaming.recomposeNetworkStreaming
import live.alist.mpv.ui.browser.playlist.PlaylistDetailScreen
import live.alist.mpv.ui.browser.playlist.PlaylistScreen
import live.alist.mpv.ui.browser.recentlyplayed.RecentlyPlayedScreen
import live.alist.mpv.ui.browser.videolist.VideoListScreen

/**
 * Holds the captured receiver, an int and a selector. invoke reads p1 only for ids 1 to 3 and from
 * 11 up, so the other ids ignore it.
 */
internal class DanmakuHostLambda4(
    private val target: Any,
    private val index: Int,
    private val classId: Int,
) : (Any?, Any?) -> Any {
    override fun invoke(p0: Any?, p1: Any?): Any {
        // For ids 0 and 4 to 10 this value is used as flags, for ids 1 to 3 as an item position,
        // and from 11 up it is forwarded unchanged.
        val index: Int = this.index
        when (classId) {
            // Setting the lowest bit turns index 4 into 5 before updateChangedFlags processes it.
            0 -> FilesInAppUtil.DanmakuDebug(target as DanmakuHostState, p0 as Composer, updateChangedFlags(index or 1))
            1 -> {
                val impl = target as LazyListItemProviderImpl
                val composer = p0 as GapComposer
                // For ids 1 to 3, p1 must be the Int of changed flags, or the cast throws.
                val flags = p1 as Int
                // The first argument is false only when the low two bits of flags equal 2. For
                // example, flags 2 gives false and flags 3 gives true.
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // The interval is looked up by the global index, and subtracting its
                    // startIndex gives the position inside it. For example, index 7 in an interval
                    // starting at 5 gives local index 2.
                    val interval = impl.intervalContent.intervals[index]
                    val localIndex = index - interval.startIndex
                    (interval.value as LazyListInterval).item.invoke(impl.itemScope, localIndex, composer, 0)
                } else {
                    // When shouldExecute returns false, the rest of the group is skipped and its
                    // earlier content stays as it was.
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val impl = target as LazyGridItemProviderImpl
                val composer = p0 as GapComposer
                val flags = p1 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    val interval = impl.intervalContent.intervals[index]
                    val localIndex = index - interval.startIndex
                    (interval.value as LazyGridInterval).item.invoke(LazyGridItemScopeImpl, localIndex, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                val provider = target as PagerLazyLayoutItemProvider
                val composer = p0 as GapComposer
                val flags = p1 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    val interval = provider.intervalContent.intervals[index]
                    val localIndex = index - interval.startIndex
                    (interval.value as PagerIntervalContent).item.invoke(PagerScopeImpl, localIndex, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> (target as NavEntry).Content(p0 as Composer, updateChangedFlags(index or 1))
            // Here target is the PaddingValues handed to the empty-downloads composable, not a
            // screen object.
            5 -> EmptyDownloadsState(target as PaddingValues, p0 as Composer, updateChangedFlags(index or 1))
            6 -> (target as MediaInterfaceSettingsScreen).Content(p0 as Composer, updateChangedFlags(index or 1))
            7 -> (target as CacheLimitWrapperScreen).Content(p0 as Composer, updateChangedFlags(index or 1))
            8 -> (target as CustomApiWrapperScreen).Content(p0 as Composer, updateChangedFlags(index or 1))
            9 -> (target as MemoryManagementWrapperScreen).Content(p0 as Composer, updateChangedFlags(index or 1))
            10 -> (target as StreamingQualityWrapperScreen).Content(p0 as Composer, updateChangedFlags(index or 1))
            // From this id on, each branch returns the forwarded call's result instead of Unit,
            // and p1 must be an Int.
            11 -> return MainActivity.recompose(target as MainActivity, index, p0 as Composer, p1 as Int)
            12 -> return BrowserFragment.recompose(target as BrowserFragment, index, p0 as Composer, p1 as Int)
            13 -> return recomposeBrowserHome(target as BrowserHomeFragment, index, p0 as Composer, p1 as Int)
            14 -> return recomposeSheetContent(target as SheetState, index, p0 as Composer, p1 as Int)
            // The cast only checks for a three-parameter function type, so any Function3 passes it
            // whatever its parameter types.
            15 -> return recomposeSettingContent(target as Function3<*, *, *, *>, index, p0 as Composer, p1 as Int)
            16 -> return OpenListScreen.recompose(target as OpenListScreen, index, p0 as Composer, p1 as Int)
            17 -> return MainScreen.recompose(target as MainScreen, index, p0 as Composer, p1 as Int)
            18 -> return EmbyScreen.recompose(target as EmbyScreen, index, p0 as Composer, p1 as Int)
            19 -> return MusicScreen.recompose(target as MusicScreen, index, p0 as Composer, p1 as Int)
            20 -> return FileSystemBrowserRootScreen.recompose(target as FileSystemBrowserRootScreen, index, p0 as Composer, p1 as Int)
            21 -> return FileSystemDirectoryScreen.recompose(target as FileSystemDirectoryScreen, index, p0 as Composer, p1 as Int)
            22 -> return NetworkBrowserScreen.recompose(target as NetworkBrowserScreen, index, p0 as Composer, p1 as Int)
            23 -> return NetworkFavoritesScreen.recompose(target as NetworkFavoritesScreen, index, p0 as Composer, p1 as Int)
            24 -> return NetworkStreamingScreen.recompose(target as NetworkStreamingScreen, index, p0 as Composer, p1 as Int)
            // As with id 15, only the arity is checked, so any one-parameter function passes the
            // cast.
            25 -> return recomposeNetworkStreaming(target as Function1<*, *>, index, p0 as Composer, p1 as Int)
            26 -> return PlaylistDetailScreen.recompose(target as PlaylistDetailScreen, index, p0 as Composer, p1 as Int)
            27 -> return PlaylistScreen.recompose(target as PlaylistScreen, index, p0 as Composer, p1 as Int)
            28 -> return RecentlyPlayedScreen.recompose(target as RecentlyPlayedScreen, index, p0 as Composer, p1 as Int)
            else -> return VideoListScreen.recompose(target as VideoListScreen, index, p0 as Composer, p1 as Int)
        }
        // Only ids 0 to 10 reach this return, because their calls give no result to hand back.
        return Unit
    }
}
