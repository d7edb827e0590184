/*
 * Packs many small one-argument callbacks into a single Function1 class. Each instance stores an
 * integer selector and three captured values, and invoke casts those captures and the incoming
 * argument to the types that selector expects before running the matching body. Some bodies act
 * inline: filling a lazy list, setting graphics-layer transforms, advancing a preload index,
 * seeking the player, or draining a byte buffer into a channel. The rest hand all four values to a
 * function elsewhere and return its result. Captures must be supplied in the slot order each
 * selector reads, because a mismatch only surfaces as a ClassCastException when invoke runs.
 */
package live.alist.mpv.ui.browser

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.Density
import androidx.navigation3.runtime.NavBackStack
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.welsavo.app.ui.screens.dashboard.settings.CacheSettingsHeader
import com.welsavo.app.ui.screens.dashboard.settings.CacheSettingsSection
import com.welsavo.app.ui.screens.dashboard.settings.SettingsViewModel
import com.welsavo.app.ui.screens.detail.SeasonRow
import com.welsavo.app.ui.screens.player.PlayerUiState
import com.welsavo.app.ui.screens.player.PlayerViewModel
import com.welsavo.app.ui.screens.player.SeekSide
import com.welsavo.data.model.AudioTranscodeMode
import com.welsavo.player.core.PlayerState
import com.cyveDex.data.local.room.entity.VideoInfo
import com.cyveDex.ui.component.adapter.DownloadTabListener
import com.cyveDex.ui.main.bookmarks.BookmarksDialogKt
import com.cyveDex.ui.main.history.HistoryDialogKt
import com.cyveDex.ui.main.history.HistoryViewModel
import com.cyveDex.ui.main.home.browser.BrowserFragment
import com.cyveDex.ui.main.home.browser.CustomViewPager2
import com.cyveDex.ui.main.home.browser.detectedVideos.DetectedVideosTabFragmentKt
import com.cyveDex.ui.main.home.browser.detectedVideos.VideoDetectionTabViewModel
import com.cyveDex.ui.main.home.browser.homeTab.BrowserHomeFragmentKt
import com.cyveDex.ui.main.home.browser.homeTab.BrowserHomeViewModel
import com.cyveDex.util.downloaders.custom_downloader.CustomRegularDownloaderWorker
import com.cyveDex.util.downloaders.generic_downloader.models.VideoTaskItem
import com.obterel.upnpcast.internal.core.CoreManager
import io.ktor.network.util.Timeout
import java.io.File
import java.nio.ByteBuffer
import java.nio.channels.WritableByteChannel
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import live.alist.mpv.domain.browser.FileSystemItem
import live.alist.mpv.musicml.localdata.dao.download.XyDownloadDao_Impl
import live.alist.mpv.musicml.localdata.dao.music.XyMusicDao_Impl
import live.alist.mpv.musicml.localdata.data.music.XyMusic
import live.alist.mpv.musicml.localdata.enums.DownloadTypes
import live.alist.mpv.musicml.ui.components.AddPlaylistBottomCompnentKt
import live.alist.mpv.musicml.ui.components.MusicBottomMenuComponentKt
import live.alist.mpv.musicml.viewmodel.MusicBottomMenuViewModel
import live.alist.mpv.musicml.viewmodel.PlaylistBottomViewModel
import live.alist.mpv.preferences.PlayerPreferences
import live.alist.mpv.preferences.SubtitlesPreferences
import live.alist.mpv.preferences.preference.AndroidPreference
import live.alist.mpv.ui.browser.filesystem.FileSystemBrowserScreenKt
import live.alist.mpv.ui.player.controls.components.panels.SubtitleSettingsColorsCardKt
import live.alist.mpv.ui.player.controls.components.panels.SubtitleSettingsMiscellaneousCardKt
import live.alist.mpv.ui.player.controls.components.sheets.AspectRatioSheetKt
import live.alist.mpv.ui.player.controls.components.sheets.DanmakuSheetKt
import live.alist.mpv.ui.player.controls.components.sheets.FrameNavigationSheetKt
import remix.myplayer.ui.screen.setting.logic.library.LibraryItem

/** Shared one-argument lambda; [classId] selects which body runs on the captured values. */
class MainScreenLambda5 private constructor(
    private val classId: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
) : Function1<Any?, Any?> {
    /**
     * Always selects body 2. Rotation goes into the first slot and the two translations into the
     * second and third, which is the order body 2 reads them back.
     */
    constructor(
        translationX: InfiniteTransition.TransitionAnimationState<*, *>,
        translationY: InfiniteTransition.TransitionAnimationState<*, *>,
        rotation: InfiniteTransition.TransitionAnimationState<*, *>,
    ) : this(2, rotation, translationX, translationY)
    /**
     * Always selects body 1, storing the context first, the item state second and the click
     * callback third.
     */
    constructor(displayItems: State<List<Any>>, context: Context, onArtistClick: () -> Unit) : this(1, context, displayItems, onArtistClick)
    /**
     * The last argument is the selector and the other three are stored in order; any selector
     * outside 0 to 28 reaches the final else branch.
     */
    constructor(value: Any?, value1: Any?, value2: Any?, value3: Int) : this(value3, value, value1, value2)

    /**
     * The captures are held as Any?, so generic element types cannot be checked here; a wrong
     * element type fails only later, when an element is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        // Branch 0, branches 8 to 15, branches 18 onward and the else branch return the callee's
        // result directly; the inline branches 1 to 7, 16 and 17 fall through to the final Unit.
        when (classId) {
            0 -> return MainScreen.screenTransition(first as Density, second as State<*>, third as State<*>, value as AnimatedContentTransitionScope<*>)
            1 -> {
                // Item keys come from hashCode, so two equal items in the list would yield the
                // same key, while lazy list keys are expected to be unique.
                val displayItems = second as State<List<Any>>
                val context = first as Context
                val onArtistClick = third as () -> Unit
                (value as LazyListScope).items(displayItems.value, key = { it.hashCode() }) { item ->
                    LibraryItem(item, context, onArtistClick)
                }
            }
            2 -> {
                // Each call reads .value, so every invocation samples the transition's latest
                // frame; rotation maps to rotationZ, which turns the layer within the screen
                // plane.
                val translationX = second as State<Float>
                val translationY = third as State<Float>
                val rotation = first as State<Float>
                (value as GraphicsLayerScope).translationX = translationX.value
                value.translationY = translationY.value
                value.rotationZ = rotation.value
            }
            3 -> {
                // The header item is added before the section, which fixes their order in the
                // list.
                val viewModel = first as SettingsViewModel
                val state = second as State<*>
                val showPlaybackProgressDialog = third as MutableState<Boolean>
                (value as LazyListScope).item { CacheSettingsHeader() }
                value.item { CacheSettingsSection(viewModel, state, showPlaybackProgressDialog) }
            }
            4 -> {
                val userId = first as String
                val userIds = second as MutableState<List<String>>
                val preloadedItemIds = third as MutableState<Int>
                // Advances only when the argument is true and this user is the one at the current
                // index. With ids [a, b, c], index 0 and user a, the index becomes 1. For c at
                // index 2 the index stays put, so it never passes lastIndex. getOrNull keeps an
                // out-of-range index from throwing.
                if (value as Boolean && userId == userIds.value.getOrNull(preloadedItemIds.value) && preloadedItemIds.value < userIds.value.lastIndex) {
                    preloadedItemIds.value++
                }
            }
            5 -> {
                val onTrackChange = first as (String, AudioTranscodeMode) -> Unit
                val selectedAudioTrackId = second as MutableState<String?>
                val positionTicks = third as MutableState<String>
                val mode = value as AudioTranscodeMode
                // When no track id is selected, the string held in the third capture is passed
                // instead.
                onTrackChange(
                    selectedAudioTrackId.value ?: positionTicks.value,
                    mode,
                )
            }
            6 -> {
                val viewModel = first as PlayerViewModel
                val playerState = second as MutableState<PlayerState>
                val uiState = third as MutableState<PlayerUiState>
                val deltaMs = value as Long
                // While locked, the whole gesture is ignored: no seek and no overlay update.
                if (!playerState.value.isLocked) {
                    viewModel.seekBy(deltaMs)
                    val isRight = deltaMs > 0L
                    // With deltaMs = -10500, isRight is false and 10500 / 1000 truncates to 10,
                    // giving "-10s". A delta of 0 counts as left and gives "-0s".
                    val amount = "${if (isRight) "+" else "-"}${abs(deltaMs) / 1000L}s"
                    // copy keeps the other UI fields and replaces the whole state object, so
                    // readers of the MutableState see the new seek label and side together.
                    uiState.value = uiState.value.copy(seekAmount = amount, seekSide = if (isRight) SeekSide.RIGHT else SeekSide.LEFT)
                }
            }
            7 -> {
                // Uses the same hashCode keying as body 1; every row receives the full seasons
                // state rather than just its own entry.
                val seasons = first as MutableState<List<Any>>
                val getEpisode = second as (Int, Int) -> String?
                val selectMainTab = third as () -> Unit
                (value as LazyListScope).items(seasons.value, key = { it.hashCode() }) { season ->
                    SeasonRow(
                        season = season,
                        getEpisode = getEpisode,
                        seasons = seasons,
                        selectMainTab = selectMainTab,
                    )
                }
            }
            // From here most branches forward the captures in slot order, followed by the invoke
            // argument, and return whatever the callee returns.
            8 -> return BookmarksDialogKt.ListingsRow(
                first as List<String>,
                second as (String) -> Unit,
                third as (String) -> Unit,
                value as LazyListScope,
            )
            9 -> return HistoryDialogKt.historyItems(first as List<*>, second as Function1<*, *>, third as HistoryViewModel, value as LazyListScope)
            // Both captured flags are passed as State, so the callee reads their current values
            // rather than values frozen at capture time.
            10 -> return BrowserFragment.configureViewPager(first as BrowserFragment, second as State<Boolean>, third as State<Boolean>, value as CustomViewPager2)
            11 -> return DetectedVideosTabFragmentKt.detectedVideoItems(first as List<VideoInfo>, second as VideoDetectionTabViewModel, third as DownloadTabListener, value as LazyListScope)
            // The first capture must be a map from String to String.
            12 -> return DetectedVideosTabFragmentKt.onFormatSelected(first as Map<String, String>, second as VideoInfo, third as VideoDetectionTabViewModel, value as String)
            13 -> return BrowserHomeFragmentKt.bookmarkItems(first as List<*>, second as Function1<*, *>, third as MutableState<*>, value as LazyListScope)
            14 -> return BrowserHomeFragmentKt.onQuerySubmitted(first as BrowserHomeViewModel, second as Context, third as MutableState<String>, value as String)
            15 -> return CustomRegularDownloaderWorker.onProgressChanged(first as File, second as CustomRegularDownloaderWorker, third as VideoTaskItem, value as Int)
            16 -> {
                val ip = first as String
                val deviceName = second as String?
                val complete = third as (Boolean) -> Unit
                val onDevicesFound = value as List<*>
                // A non-empty result list is narrowed to one device before connecting, and a null
                // device name becomes "Media". The empty case logs a warning and reports false
                // through the callback itself.
                if (onDevicesFound.isNotEmpty()) {
                    CoreManager.connectAndPlay(CoreManager.selectBestDevice(onDevicesFound), ip, deviceName ?: "Media", complete)
                } else {
                    Log.w("CoreManager", "No devices found after search")
                    complete(false)
                }
            }
            17 -> {
                // rc receives the byte count of the most recent write, so the caller can inspect
                // it after the buffer is drained.
                val ioTimeout = first as Timeout?
                val rc = second as Ref.IntRef
                val targetChannel = third as WritableByteChannel
                val src = value as ByteBuffer
                // Keep writing until the buffer is drained; the timeout, if any, guards each write burst.
                while (src.hasRemaining()) {
                    // The inner loop stops when the buffer is empty or a write returns 0. If bytes
                    // remain, the outer loop starts a fresh burst, restarting the timeout each
                    // time. Writing 10 bytes as 4 and then 6 finishes in one burst.
                    if (ioTimeout != null) {
                        ioTimeout.start()
                        // The finally block stops the timeout even when write throws.
                        try {
                            do {
                                rc.element = targetChannel.write(src)
                            } while (src.hasRemaining() && rc.element > 0)
                        } finally {
                            ioTimeout.stop()
                        }
                    } else {
                        do {
                            rc.element = targetChannel.write(src)
                        } while (src.hasRemaining() && rc.element > 0)
                    }
                }
            }
            // Takes a string, an id list, the DAO and the open connection, in that order.
            18 -> return XyDownloadDao_Impl.queryWithIds(first as String, second as List<String>, third as XyDownloadDao_Impl, value as SQLiteConnection)
            19 -> return XyDownloadDao_Impl.queryByType(first as String, second as XyDownloadDao_Impl, third as DownloadTypes, value as SQLiteConnection)
            // Takes the Boolean and the two Int values followed by the statement, in that order.
            20 -> return XyMusicDao_Impl.bindArguments(first as Boolean, second as Int, third as Int, value as SQLiteStatement)
            21 -> return AddPlaylistBottomCompnentKt.playlistItems(first as PlaylistBottomViewModel, second as CoroutineScope, third as SheetState, value as LazyListScope)
            22 -> return MusicBottomMenuComponentKt.onMenuItemsLoaded(first as MusicBottomMenuViewModel, second as XyMusic, third as MutableState<*>, value as Map<*, *>)
            // The third capture is passed uncast, so it may be of any type.
            23 -> return AndroidPreference.Object.putValue(first as String, second as AndroidPreference.Object, third, value as SharedPreferences.Editor)
            24 -> return FileSystemBrowserScreenKt.onFolderClick(first as NavBackStack<*>, second as MutableState<*>, third as MutableState<*>, value as FileSystemItem.Folder)
            25 -> return SubtitleSettingsColorsCardKt.onColorChanged(first as SubtitlesPreferences, second as MutableIntState, third as MutableState<*>, value as Int)
            26 -> return SubtitleSettingsMiscellaneousCardKt.onToggleChanged(first as SubtitlesPreferences, second as PlayerPreferences, third as MutableState<*>, value as Boolean)
            27 -> return AspectRatioSheetKt.aspectRatioItems(first as List<*>, second as Double?, third as Function1<*, *>, value as LazyListScope)
            // This is the player view model from the mpv UI package, distinct from the one
            // imported for body 6.
            28 -> return DanmakuSheetKt.onDanmakuSelected(first as live.alist.mpv.ui.player.PlayerViewModel, second as () -> Unit, third as MutableState<Boolean>, value as String)
            else -> return FrameNavigationSheetKt.onFrameNavigationToggled(first as CoroutineScope, second as MutableState<*>, third as PlayerPreferences, value as Boolean)
        }
        // Reached only by the inline branches.
        return Unit
    }
}
