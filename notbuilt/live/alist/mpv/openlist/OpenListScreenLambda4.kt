/*
 * Packs many different one-argument callbacks into one Function1 type: each instance holds two
 * captured values plus an integer selector. invoke passes the single runtime argument, together
 * with both captures, to the helper that the selector picks. Cases 1 to 10 give a DAO
 * implementation, the entity or list to write, and the SQLiteConnection supplied at call time to a
 * write helper. The other cases forward Compose state, scopes, view models or UI events. The
 * selector and captures are vals set at construction, so a given instance makes the same call
 * every time it is invoked.
 */
package live.alist.mpv.openlist

import android.content.Context
import android.webkit.WebView

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.LifecycleOwner
import androidx.sqlite.SQLiteConnection

import dev.vivvvek.seeker.Segment

import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope

import live.alist.mpv.domain.media.model.Video
import live.alist.mpv.domain.network.NetworkConnection
import live.alist.mpv.musicml.localdata.dao.music.XyMusicDao_Impl
import live.alist.mpv.musicml.localdata.dao.player.XyPlayerDao_Impl
import live.alist.mpv.musicml.localdata.dao.progress.EnableProgressDao_Impl
import live.alist.mpv.musicml.localdata.dao.progress.ProgressDao_Impl
import live.alist.mpv.musicml.localdata.dao.proxy.XyProxyConfigDao_Impl
import live.alist.mpv.musicml.localdata.dao.recommend.XyRecentHistoryDao_Impl
import live.alist.mpv.musicml.localdata.dao.remote.RemoteCurrentDao_Impl
import live.alist.mpv.musicml.localdata.dao.setting.SettingsDao_Impl
import live.alist.mpv.musicml.localdata.dao.setting.SkipTimeDao_Impl
import live.alist.mpv.musicml.localdata.data.music.FavoriteMusic
import live.alist.mpv.musicml.localdata.data.music.XyMusic
import live.alist.mpv.musicml.localdata.data.proxy.XyProxyConfig
import live.alist.mpv.musicml.localdata.data.remote.RemoteCurrent
import live.alist.mpv.musicml.localdata.data.setting.XySettings
import live.alist.mpv.musicml.localdata.enums.DataSourceType
import live.alist.mpv.musicml.localdata.enums.PlayerTypeEnum
import live.alist.mpv.musicml.ui.components.BottomSheetObject
import live.alist.mpv.musicml.ui.components.onBottomSheetVisibilityChange
import live.alist.mpv.musicml.ui.components.lazyVerticalGridContent
import live.alist.mpv.musicml.ui.components.onBottomMenuVisibilityChange
import live.alist.mpv.musicml.ui.components.musicBottomMenuItems
import live.alist.mpv.musicml.ui.components.musicBottomMenuSemantics
import live.alist.mpv.musicml.ui.components.onMusicPlayerSeek
import live.alist.mpv.musicml.ui.components.onSnackBarPlayerJobCompleted
import live.alist.mpv.musicml.ui.components.lrc.lrcViewDisposableEffect
import live.alist.mpv.musicml.viewmodel.LrcViewModel
import live.alist.mpv.musicml.viewmodel.MusicPlayerViewModel
import live.alist.mpv.musicml.viewmodel.SnackBarPlayerViewModel
import live.alist.mpv.preferences.SubtitleJustification
import live.alist.mpv.preferences.SubtitlesPreferences
import live.alist.mpv.presentation.components.onSliderItemValueChange
import live.alist.mpv.ui.browser.cards.onNetworkConnectionToggle
import live.alist.mpv.ui.browser.filesystem.fileSystemBrowserLifecycleEffect
import live.alist.mpv.ui.browser.filesystem.FileSystemBrowserViewModel
import live.alist.mpv.ui.browser.folderlist.FolderListScreen
import live.alist.mpv.ui.browser.folderlist.FolderListViewModel
import live.alist.mpv.ui.browser.playlist.PlaylistDetailScreen
import live.alist.mpv.ui.browser.playlist.PlaylistDetailViewModel
import live.alist.mpv.ui.browser.playlist.PlaylistVideoItem
import live.alist.mpv.ui.browser.selection.SelectionManager
import live.alist.mpv.ui.browser.states.onPermissionDeniedTextClick
import live.alist.mpv.ui.browser.videolist.VideoListScreen
import live.alist.mpv.ui.browser.videolist.VideoListViewModel
import live.alist.mpv.ui.player.controls.onSegmentSelected
import live.alist.mpv.ui.player.controls.components.panels.SubColorType
import live.alist.mpv.ui.player.controls.components.panels.onSubColorTypeSelected
import live.alist.mpv.ui.player.controls.components.panels.onSubtitleJustificationSelected

/** Shared one-argument lambda; [classId] selects which captured call is made. */
class OpenListScreenLambda4 : Function1<Any?, Any?> {

    /**
     * Fixed at construction. Values 0 to 28 each pick their own branch in invoke, and any other
     * value, negatives included, reaches the subtitle justification call.
     */
    val classId: Int

    /**
     * Most branches pass this value as the first argument of their target. Cases 15, 17, 18 and 28
     * pass it second instead, after capturedSecond.
     */
    val capturedFirst: Any?

    val capturedSecond: Any?

    constructor(value: Any?, state: MutableState<*>, classId: Int) {
        // Fields are filled in the reverse of the parameter order: the state goes to capturedFirst
        // and the value to capturedSecond. This is where the state-second branches such as 17 or
        // 28 cast for the MutableState.
        this.classId = classId
        this.capturedSecond = value
        this.capturedFirst = state
    }

    constructor(first: Any?, second: Any?, classId: Int) {
        // The general form keeps parameter order. The caller must therefore pass the pair in the
        // order the chosen branch casts them, or the cast in invoke throws ClassCastException.
        this.classId = classId
        this.capturedFirst = first
        this.capturedSecond = second
    }

    /**
     * The Array<XySettings> cast in case 8 cannot check its element type at runtime, which this
     * suppression covers. A capture or argument of the wrong class elsewhere fails at its cast,
     * not at construction.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        val second = this.capturedSecond
        val first = this.capturedFirst
        // The selected helper's return value is handed back unchanged, so the caller receives
        // whatever that call yields.
        return when (this.classId) {
            // p1 is the WebView itself, paired with a writable MutableState and a read-only State.
            0 -> OpenListScreen.updateWebView(first as MutableState<*>, second as State<*>, p1 as WebView)
            // Cases 1 to 10 share one shape: the DAO implementation, the data to write, and the
            // SQLiteConnection given at invoke time. The same captured pair can therefore be run
            // against whichever connection the caller passes in.
            1 -> XyMusicDao_Impl.writeFavoriteMusic(first as XyMusicDao_Impl, second as FavoriteMusic, p1 as SQLiteConnection)
            2 -> XyPlayerDao_Impl.writePlayerType(first as XyPlayerDao_Impl, second as PlayerTypeEnum, p1 as SQLiteConnection)
            3 -> EnableProgressDao_Impl.writeEnableProgressList(first as EnableProgressDao_Impl, second as List<*>, p1 as SQLiteConnection)
            4 -> ProgressDao_Impl.writeProgressList(first as ProgressDao_Impl, second as List<*>, p1 as SQLiteConnection)
            5 -> XyProxyConfigDao_Impl.writeProxyConfig(first as XyProxyConfigDao_Impl, second as XyProxyConfig, p1 as SQLiteConnection)
            6 -> XyRecentHistoryDao_Impl.writeRecentHistoryList(first as XyRecentHistoryDao_Impl, second as List<*>, p1 as SQLiteConnection)
            7 -> RemoteCurrentDao_Impl.writeRemoteCurrent(first as RemoteCurrentDao_Impl, second as RemoteCurrent, p1 as SQLiteConnection)
            // Case 8 passes a whole array of settings while case 9 passes a single XySettings;
            // both go to SettingsDao_Impl.
            8 -> SettingsDao_Impl.writeSettingsArray(first as SettingsDao_Impl, second as Array<XySettings>, p1 as SQLiteConnection)
            9 -> SettingsDao_Impl.writeSettings(first as SettingsDao_Impl, second as XySettings, p1 as SQLiteConnection)
            10 -> SkipTimeDao_Impl.writeSkipTimeList(first as SkipTimeDao_Impl, second as List<*>, p1 as SQLiteConnection)
            // Cases 11 and 13 receive the new visibility as a Boolean, together with a captured
            // CoroutineScope.
            11 -> onBottomSheetVisibilityChange(first as CoroutineScope, second as BottomSheetObject, p1 as Boolean)
            12 -> lazyVerticalGridContent(first as Function2<*, *, *>, second as State<*>, p1 as LazyGridScope)
            13 -> onBottomMenuVisibilityChange(first as CoroutineScope, second as Function1<*, *>, p1 as Boolean)
            14 -> musicBottomMenuItems(first as XyMusic, second as DataSourceType, p1 as LazyListScope)
            // The captured String is passed before the MutableState here. The instance must
            // therefore hold the state in capturedFirst and the String in capturedSecond.
            15 -> musicBottomMenuSemantics(second as String, first as MutableState<*>, p1 as SemanticsPropertyReceiver)
            16 -> onMusicPlayerSeek(first as CoroutineScope, second as MusicPlayerViewModel, p1 as Long)
            // p1 may be null here: a null Throwable passes the nullable cast, and only a
            // non-Throwable value would fail it.
            17 -> onSnackBarPlayerJobCompleted(second as SnackBarPlayerViewModel, first as MutableState<*>, p1 as Throwable?)
            // Cases 18, 21, 22 and 26 run inside a DisposableEffectScope handed in at invoke time.
            18 -> lrcViewDisposableEffect(second as LrcViewModel, first as MutableState<*>, p1 as DisposableEffectScope)
            19 -> onSliderItemValueChange(first as HapticFeedback, second as Function1<*, *>, p1 as Int)
            20 -> onNetworkConnectionToggle(first as Function2<*, *, *>, second as NetworkConnection, p1 as Boolean)
            21 -> fileSystemBrowserLifecycleEffect(first as LifecycleOwner, second as FileSystemBrowserViewModel, p1 as DisposableEffectScope)
            22 -> FolderListScreen.folderListLifecycleEffect(first as LifecycleOwner, second as FolderListViewModel, p1 as DisposableEffectScope)
            23 -> PlaylistDetailScreen.onPlaylistVideoItemClick(first as CoroutineScope, second as PlaylistDetailViewModel, p1 as PlaylistVideoItem)
            // p1 arrives as an Int and is forwarded with the captured AnnotatedString and
            // UriHandler.
            24 -> onPermissionDeniedTextClick(first as AnnotatedString, second as UriHandler, p1 as Int)
            25 -> VideoListScreen.onVideoClick(first as SelectionManager<*, *>, second as Context, p1 as Video)
            26 -> VideoListScreen.videoListLifecycleEffect(first as LifecycleOwner, second as VideoListViewModel, p1 as DisposableEffectScope)
            27 -> onSegmentSelected(first as Function1<*, *>, second as ImmutableList<*>, p1 as Segment)
            // Any selector not matched up to here, for example 29 or -1, falls through to the
            // subtitle justification call below.
            28 -> onSubColorTypeSelected(second as SubColorType, first as MutableState<*>, p1 as Boolean)
            else -> onSubtitleJustificationSelected(first as SubtitlesPreferences, second as SubtitleJustification, p1 as Boolean)
        }
    }
}
