// The style build in lambda 1 reaches internal members of the Compose style builder.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package live.alist.mpv.ui.mediainfo

import android.content.Context
import android.media.AudioManager
import android.os.Trace
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.style.EmptyStyleProperties
import androidx.compose.foundation.style.ResolvedStyle
import androidx.compose.foundation.style.Style
import androidx.compose.foundation.style.StyleOuterNode
import androidx.compose.foundation.style.StyleProperties
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.unit.Density
import com.github.pelriren.fsaf.FileManager
import com.welsavo.data.repository.AuthRepository
import com.welsavo.data.repository.MediaRepository
import com.welsavo.player.core.PlayerState
import com.cyveDex.data.local.room.entity.VideoFormatEntity
import com.cyveDex.data.local.room.entity.VideoInfo
import com.cyveDex.ui.main.home.browser.detectedVideos.VideoDetectionTabViewModel
import com.cyveDex.ui.main.home.browser.detectedVideos.onDetectedVideoFormatAction
import io.ktor.network.selector.`ActorSelectorManager$1`
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import live.alist.mpv.database.repository.PlaylistRepository
import live.alist.mpv.domain.danmu.DanmakuServerRepository
import live.alist.mpv.domain.thumbnail.ThumbnailRepository
import live.alist.mpv.musicml.api.client.DataSourceManager
import live.alist.mpv.musicml.common.music.MusicController
import live.alist.mpv.musicml.localdata.data.music.XyMusic
import live.alist.mpv.musicml.localdata.data.music.XyPlayMusic
import live.alist.mpv.musicml.ui.components.ExportType
import live.alist.mpv.musicml.ui.components.onExportPlaylistsAction
import live.alist.mpv.musicml.ui.components.onMusicMenuAction
import live.alist.mpv.musicml.ui.components.onMusicMenuContextAction
import live.alist.mpv.musicml.ui.components.onMusicMenuFloatStateAction
import live.alist.mpv.musicml.ui.components.onMusicMenuLongStateAction
import live.alist.mpv.musicml.ui.components.onPlayMusicAction
import live.alist.mpv.musicml.ui.components.onSortOrderAction
import live.alist.mpv.musicml.ui.components.onSortSelectionAction
import live.alist.mpv.musicml.viewmodel.MusicBottomMenuViewModel
import live.alist.mpv.preferences.BrowserPreferences
import live.alist.mpv.preferences.FoldersPreferences
import live.alist.mpv.preferences.PlayerPreferences
import live.alist.mpv.preferences.SubtitlesPreferences
import live.alist.mpv.ui.browser.base.BaseBrowserViewModel
import live.alist.mpv.ui.browser.filesystem.FileSystemBrowserViewModel
import live.alist.mpv.ui.browser.filesystem.onFileSystemSelectionAction
import live.alist.mpv.ui.browser.folderlist.FolderListScreen
import live.alist.mpv.ui.browser.folderlist.FolderListViewModel
import live.alist.mpv.ui.browser.playlist.PlaylistDetailScreen
import live.alist.mpv.ui.browser.selection.SelectionManager
import live.alist.mpv.ui.browser.sheets.onPlaylistSheetAction
import live.alist.mpv.ui.browser.videolist.VideoListScreen
import live.alist.mpv.ui.browser.videolist.VideoListViewModel
import live.alist.mpv.ui.player.controls.components.panels.onSubtitleMiscAction
import live.alist.mpv.ui.preferences.AdvancedPreferencesScreen
import live.alist.mpv.ui.preferences.AppearancePreferencesScreen
import live.alist.mpv.ui.preferences.CustomButtonScreen
import live.alist.mpv.ui.preferences.FoldersPreferencesScreen
import live.alist.mpv.ui.preferences.SubtitlesPreferencesScreen
import live.alist.mpv.ui.preferences.onDanmakuServerAction
import remix.myplayer.lyric.`LyricManager$1`
import remix.myplayer.ui.screen.playing.findNearestLineIndex
import remix.myplayer.viewmodel.LibraryViewModel
import remix.myplayer.viewmodel.MainViewModel
import remix.myplayer.viewmodel.MultiSelectState
import remix.myplayer.viewmodel.PlaybackViewModel
import remix.myplayer.viewmodel.settings.SettingViewModel

/**
 * Function0 holding up to five captured values; [lambdaId] selects which lambda body runs.
 */
class MediaInfoActivityLambda6(
    val capture0: Any?,
    val capture1: Any?,
    val capture2: Any?,
    val capture3: Any?,
    val capture4: Any?,
    val lambdaId: Int
) : Function0<Any?> {
  /**
   * Builds the playlist-sheet action with lambdaId fixed at 16, placing state in capture2,
   * repository in capture1, otherState in capture3 and context in capture4, which is the exact
   * slot layout the branch for 16 casts back; changing the mapping here without changing that
   * branch breaks the casts at call time.
   */
  constructor(
    scope: CoroutineScope,
    state: MutableState<*>,
    repository: PlaylistRepository,
    context: Context,
    otherState: MutableState<*>
  ) : this(capture0 = scope, capture1 = repository, capture2 = state, capture3 = otherState,
      capture4 = context, lambdaId = 16)

  /**
   * The second parameter lands in capture2 and the third in capture1, so callers pass slots in the
   * order 0, 2, 1, 3, 4; the branch picked by lambdaId must expect a MutableState in capture2.
   */
  constructor(slot0: Any?, slot2: MutableState<*>, slot1: Any?, slot3: Any?, slot4: Any?, lambdaId: Int) :
      this(capture0 = slot0, capture1 = slot1, capture2 = slot2, capture3 = slot3, capture4 = slot4,
          lambdaId = lambdaId)

  /**
   * Parameters arrive in slot order 0, 1, 4, 2, 3: the third argument becomes capture4 and the two
   * MutableState arguments fill capture2 and capture3.
   */
  constructor(slot0: Any?, slot1: Any?, slot4: Any?, slot2: MutableState<*>, slot3: MutableState<*>, lambdaId: Int) :
      this(capture0 = slot0, capture1 = slot1, capture2 = slot2, capture3 = slot3, capture4 = slot4,
          lambdaId = lambdaId)

  /**
   * Parameters arrive in slot order 0, 1, 3, 2, 4, so the MutableState passed fourth ends up in
   * capture2 and the third argument in capture3.
   */
  constructor(slot0: Any?, slot1: Any?, slot3: Any?, slot2: MutableState<*>, slot4: Any?, lambdaId: Int) :
      this(capture0 = slot0, capture1 = slot1, capture2 = slot2, capture3 = slot3, capture4 = slot4,
          lambdaId = lambdaId)

  /**
   * The CoroutineScope passed second is stored in capture0 and the first argument in capture1,
   * matching branches that read the scope from capture0.
   */
  constructor(slot1: Any?, scope: CoroutineScope, slot2: Any?, slot3: Any?, slot4: Any?, lambdaId: Int) :
      this(capture0 = scope, capture1 = slot1, capture2 = slot2, capture3 = slot3, capture4 = slot4,
          lambdaId = lambdaId)

  /**
   * Fixes lambdaId at 3 and stores showBackgroundWarning in capture1 although it is the last
   * parameter, because branch 3 reads the callback from capture0, the warning flag from capture1
   * and the player state, transcoding flag and audio-player flag from capture2 to capture4.
   */
  constructor(
    continueLinearFlow: Function0<*>,
    playerState: MutableState<*>,
    showTranscodingDialog: MutableState<*>,
    useAudioPlayer: MutableState<*>,
    showBackgroundWarning: MutableState<*>
  ) : this(capture0 = continueLinearFlow, capture1 = showBackgroundWarning, capture2 = playerState,
      capture3 = showTranscodingDialog, capture4 = useAudioPlayer, lambdaId = 3)

  /**
   * Fixes lambdaId at 6; state goes to capture2 while viewModel and music move to capture3 and
   * capture4, which is the layout branch 6 unpacks before calling onMusicMenuAction.
   */
  constructor(
    scope: CoroutineScope,
    sheetState: SheetState,
    viewModel: MusicBottomMenuViewModel,
    music: XyMusic,
    state: MutableState<*>
  ) : this(capture0 = scope, capture1 = sheetState, capture2 = state, capture3 = viewModel,
      capture4 = music, lambdaId = 6)

  /**
   * The scope always goes to capture0; the remaining arguments arrive in slot order 2, 3, 1, 4, so
   * the fourth parameter becomes capture1.
   */
  constructor(
    scope: CoroutineScope,
    slot2: MutableState<*>,
    slot3: MutableState<*>,
    slot1: Any?,
    slot4: MutableState<*>,
    lambdaId: Int
  ) : this(capture0 = scope, capture1 = slot1, capture2 = slot2, capture3 = slot3, capture4 = slot4,
      lambdaId = lambdaId)

  /**
   * The view model goes to capture0 and the selection manager to capture1, with the two
   * MutableStates in capture2 and capture3 and the State in capture4; branches 13 and 17 read this
   * layout but cast capture0 to different view model types, so lambdaId must match the concrete
   * view model or the cast throws ClassCastException.
   */
  constructor(
    slot2: MutableState<*>,
    slot3: MutableState<*>,
    viewModel: BaseBrowserViewModel,
    selectionManager: SelectionManager<*, *>,
    slot4: State<*>,
    lambdaId: Int
  ) : this(capture0 = viewModel, capture1 = selectionManager, capture2 = slot2, capture3 = slot3,
      capture4 = slot4, lambdaId = lambdaId)

  /**
   * Fixes lambdaId at 7 and reorders the arguments so scope is capture0, music capture1, state
   * capture2, context capture3 and sheetState capture4, as branch 7 expects.
   */
  constructor(
    music: XyMusic,
    context: Context,
    scope: CoroutineScope,
    sheetState: SheetState,
    state: MutableState<*>
  ) : this(capture0 = scope, capture1 = music, capture2 = state, capture3 = context,
      capture4 = sheetState, lambdaId = 7)

  /**
   * Runs the body selected by lambdaId: each branch casts its captures back to the types it needs,
   * so a capture of the wrong type fails with ClassCastException here rather than at construction;
   * the result is Unit for the inline side-effect branches, a boxed Int for 25, or whatever the
   * delegated function returns.
   */
  public override operator fun invoke(): Any? {
    when (lambdaId) {
      // Passes the captures to MediaInfoActivity.onMediaInfoAction in slot order and returns its
      // result unchanged.
      0 -> return MediaInfoActivity.onMediaInfoAction(capture0 as CoroutineScope, capture1 as MediaInfoActivity,
          capture2 as MutableState<*>, capture3 as MutableState<*>, capture4 as MutableState<*>)
      1 -> {
        // The caller supplies the node, a Density, the StyleProperties to resolve into, a buffer
        // and an IntRef; the IntRef is how the animating flags get back to the caller, since this
        // branch itself returns Unit.
        val node: StyleOuterNode = capture0 as StyleOuterNode
        val measureScope: Density = capture1 as Density
        val resolved: StyleProperties = capture2 as StyleProperties
        val buffer: StyleProperties = capture3 as StyleProperties
        val animatingFlags: Ref.IntRef = capture4 as Ref.IntRef
        val builder: ResolvedStyle = node.builder
        val style: Style = node.style
        Trace.beginSection("Compose:Styles:build")
        try {
          // The builder is taken from the node and reused across builds, so its node and density
          // are set again on each run before the style reads them.
          builder.node = node
          builder._density = measureScope.density
          var baseProperties = builder.baseProperties
          // Base properties are allocated once on first build and kept on the builder for later
          // builds.
          if (baseProperties == null) {
            baseProperties = StyleProperties()
            builder.baseProperties = baseProperties
          }
          // Overwriting the reused base properties with the empty defaults keeps values written by
          // a previous build from carrying into this one; animation properties get the same reset
          // only if they already exist.
          EmptyStyleProperties.copyInto(baseProperties)
          val animationProperties = builder.animationProperties
          if (animationProperties != null) {
            EmptyStyleProperties.copyInto(animationProperties)
          }
          // Pointing the builder at the freshly reset base properties before applyStyle makes the
          // style's writes land in them.
          builder.properties = baseProperties
          style.applyStyle(builder)
          builder.doneBuild()
        } finally {
          // Closing the trace in finally keeps the section balanced even if applyStyle or
          // doneBuild throws; the resolve step below runs outside the traced section.
          Trace.endSection()
        }
        // Resolution happens only after doneBuild, so the caller's StyleProperties sees the
        // completed build; the node then keeps references to both the resolved properties and the
        // buffer.
        builder.resolveInto(0, resolved)
        node._resolved = resolved
        node._bufferOrNull = buffer
        // Copies the builder's animating flags into the caller's IntRef so they can be read after
        // invoke returns.
        animatingFlags.element = builder.animatingFlags
        return Unit
      }
      2 -> {
        val coroutineScope: CoroutineScope = capture0 as CoroutineScope
        val isPlayerReady: MutableState<Boolean> = capture2 as MutableState<Boolean>
        val authRepository: AuthRepository = capture1 as AuthRepository
        val mediaRepository: MediaRepository = capture3 as MediaRepository
        val onLyricsFound: Function0<Unit> = capture4 as Function0<Unit>
        // The ready flag is cleared before launching; launch returns without waiting, so observers
        // see false before the coroutine body runs.
        isPlayerReady.value = false
        // The coroutine block is built from the two repositories and the callback; the trailing
        // null and number are passed as given.
        coroutineScope.launch(block = `LyricManager$1`(authRepository, mediaRepository, onLyricsFound, null, 5))
        return Unit
      }
      3 -> {
        val continueLinearFlow: Function0<Unit> = capture0 as Function0<Unit>
        val playerState: State<PlayerState> = capture2 as MutableState<PlayerState>
        val showTranscodingDialog: MutableState<Boolean> = capture3 as MutableState<Boolean>
        val useAudioPlayer: MutableState<Boolean?> = capture4 as MutableState<Boolean?>
        val showBackgroundWarning: MutableState<Boolean> = capture1 as MutableState<Boolean>
        // The callback runs first, so the reads of playerState below see any change it makes to
        // that state.
        continueLinearFlow.invoke()
        // Video transcoding takes precedence: when both flags are true only the transcoding dialog
        // is shown; when neither is true only the callback has run.
        if (playerState.value.isVideoTranscodingAllowed) {
          showTranscodingDialog.value = true
        } else if (playerState.value.isAudioTranscodingAllowed) {
          // For the audio case the audio-player choice is reset to null before the background
          // warning is raised.
          useAudioPlayer.value = null
          showBackgroundWarning.value = true
        }
        return Unit
      }
      4 -> return onDetectedVideoFormatAction(capture0 as Map<*, *>, capture1 as VideoInfo,
          capture2 as String, capture3 as VideoDetectionTabViewModel, capture4 as VideoFormatEntity)
      // ExportType is read from capture1 but passed first, and the scope from capture0 second; the
      // constructor that built this instance must have put them in those slots.
      5 -> return onExportPlaylistsAction(capture1 as ExportType, capture0 as CoroutineScope,
          capture2 as Function1<*, *>, capture3 as Function0<*>,
          capture4 as ManagedActivityResultLauncher<*, *>)
      6 -> return onMusicMenuAction(capture0 as CoroutineScope,
          capture1 as SheetState, capture3 as MusicBottomMenuViewModel, capture4 as XyMusic,
          capture2 as MutableState<*>)
      7 -> return onMusicMenuContextAction(capture1 as XyMusic, capture3 as Context,
          capture0 as CoroutineScope, capture4 as SheetState, capture2 as MutableState<*>)
      8 -> return onMusicMenuLongStateAction(capture0 as CoroutineScope,
          capture1 as SheetState, capture2 as Function1<*, *>, capture3 as MutableLongState,
          capture4 as Function1<*, *>)
      9 -> return onMusicMenuFloatStateAction(capture0 as CoroutineScope,
          capture1 as SheetState, capture2 as Function2<*, *, *>, capture3 as MutableFloatState,
          capture4 as Function1<*, *>)
      10 -> return onPlayMusicAction(capture0 as CoroutineScope,
          capture1 as DataSourceManager, capture2 as XyPlayMusic, capture3 as Function0<*>,
          capture4 as MusicController)
      11 -> return onSortSelectionAction(capture0 as CoroutineScope,
          capture1 as Function2<*, *, *>, capture2 as SheetState,
          capture3 as MutableIntState, capture4 as Function1<*, *>)
      12 -> return onSortOrderAction(capture0 as CoroutineScope,
          capture1 as Function2<*, *, *>, capture3 as SheetState,
          capture2 as MutableState<*>, capture4 as Function1<*, *>)
      13 -> return onFileSystemSelectionAction(capture2 as MutableState<*>,
          capture3 as MutableState<*>, capture0 as FileSystemBrowserViewModel,
          capture1 as SelectionManager<*, *>, capture4 as State<*>)
      14 -> return FolderListScreen.onFolderSelectionAction(capture0 as CoroutineScope, capture1 as SelectionManager<*, *>,
          capture2 as FoldersPreferences, capture3 as FolderListViewModel, capture4 as Context)
      // The State in capture4 is passed before the two MutableStates in capture2 and capture3.
      15 -> return PlaylistDetailScreen.onPlaylistSelectionAction(capture0 as SelectionManager<*, *>, capture1 as Context,
          capture4 as State<*>, capture2 as MutableState<*>, capture3 as MutableState<*>)
      // Reads the slots written by the dedicated lambdaId 16 constructor.
      16 -> return onPlaylistSheetAction(capture0 as CoroutineScope, capture2 as MutableState<*>,
          capture1 as PlaylistRepository, capture4 as Context, capture3 as MutableState<*>)
      17 -> return VideoListScreen.onVideoListSelectionAction(capture2 as MutableState<*>, capture3 as MutableState<*>,
          capture0 as VideoListViewModel, capture1 as SelectionManager<*, *>, capture4 as State<*>)
      18 -> return onSubtitleMiscAction(capture0 as SubtitlesPreferences,
          capture1 as PlayerPreferences, capture2 as MutableState<*>, capture3 as MutableState<*>,
          capture4 as MutableState<*>)
      19 -> return AdvancedPreferencesScreen.onThumbnailAction(capture0 as CoroutineScope,
          capture1 as ThumbnailRepository, capture4 as Context, capture2 as MutableState<*>,
          capture3 as MutableState<*>)
      20 -> return AppearancePreferencesScreen.onAppearanceThumbnailAction(capture1 as BrowserPreferences,
          capture0 as CoroutineScope, capture2 as MutableState<*>,
          capture3 as ThumbnailRepository, capture4 as Context)
      21 -> return CustomButtonScreen.onCustomButtonAction(capture0 as Context, capture2 as MutableState<*>,
          capture1 as SnapshotStateList<*>, capture3 as MutableState<*>, capture4 as MutableState<*>)
      22 -> return onDanmakuServerAction(capture0 as CoroutineScope,
          capture2 as MutableState<*>, capture3 as MutableState<*>,
          capture1 as DanmakuServerRepository, capture4 as MutableState<*>)
      23 -> return FoldersPreferencesScreen.onFoldersPreferenceAction(capture0 as CoroutineScope,
          capture2 as MutableState<*>, capture3 as MutableState<*>, capture1 as Context,
          capture4 as MutableState<*>)
      24 -> return SubtitlesPreferencesScreen.onSubtitlesFileAction(capture0 as Context, capture1 as FileManager,
          capture2 as MutableState<*>, capture3 as State<*>, capture4 as MutableIntState)
      25 -> {
        val lines: List<*> = capture0 as List<*>
        val scrollState: ScrollState = capture1 as ScrollState
        val lineOffsets: SnapshotStateList<*> = capture3 as SnapshotStateList<*>
        val isUserScrolling: State<Boolean> = capture2 as MutableState<Boolean>
        val viewportHeight: MutableIntState = capture4 as MutableIntState
        // Line nearest to the middle of the visible area, or -1 when it cannot be determined.
        val nearestLineIndex: Int
        // A lookup is done only when the user is not scrolling, the viewport height has been
        // measured as nonzero and there is at least one line; otherwise the result is -1.
        if (!isUserScrolling.value && viewportHeight.intValue != 0 && !lines.isEmpty()) {
          val scrollOffset = scrollState.value.toFloat()
          // The target is the viewport's vertical middle in content coordinates: for a viewport of
          // 800 and a scroll offset of 1200, 800 / 2.0f + 1200 gives 1600.0; float division keeps
          // half pixels, so a height of 801 gives 400.5.
          nearestLineIndex = findNearestLineIndex(lineOffsets, viewportHeight.intValue / 2.0f + scrollOffset)
        } else {
          nearestLineIndex = -1
        }
        return nearestLineIndex
      }
      26 -> {
        val audioManager: AudioManager = capture0 as AudioManager
        val isActive: MutableState<Boolean> = capture2 as MutableState<Boolean>
        val minVolume: MutableIntState = capture1 as MutableIntState
        val maxVolume: MutableIntState = capture3 as MutableIntState
        val volume: MutableIntState = capture4 as MutableIntState
        // Marks the state inactive before refreshing the volume from the system.
        isActive.value = false
        // The music-stream volume is clamped to the stored bounds: with bounds 0 and 15, a
        // reported 20 becomes 15 and a reported 7 stays 7; coerceIn throws
        // IllegalArgumentException if the minimum exceeds the maximum.
        volume.intValue = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
            .coerceIn(minVolume.intValue, maxVolume.intValue)
        return Unit
      }
      27 -> {
        val scope: CoroutineScope = capture0 as CoroutineScope
        val mainViewModel: MainViewModel = capture1 as MainViewModel
        val settingViewModel: SettingViewModel = capture2 as SettingViewModel
        val libraryViewModel: LibraryViewModel = capture3 as LibraryViewModel
        val multiSelectState: MultiSelectState = capture4 as MultiSelectState
        // Launches a coroutine built from the main, setting and library view models plus the
        // multi-select state; launch returns at once and the result is Unit.
        scope.launch(block = `ActorSelectorManager$1`(mainViewModel, settingViewModel, libraryViewModel,
            multiSelectState, null, 13))
        return Unit
      }
      else -> {
        // Every lambdaId not listed above lands here, so any such id casts capture2 to
        // PlaybackViewModel; this branch differs from 27 by passing a PlaybackViewModel instead of
        // a SettingViewModel and a different trailing number.
        val scope: CoroutineScope = capture0 as CoroutineScope
        val mainViewModel: MainViewModel = capture1 as MainViewModel
        val playbackViewModel: PlaybackViewModel = capture2 as PlaybackViewModel
        val libraryViewModel: LibraryViewModel = capture3 as LibraryViewModel
        val multiSelectState: MultiSelectState = capture4 as MultiSelectState
        scope.launch(block = `ActorSelectorManager$1`(mainViewModel, playbackViewModel, libraryViewModel,
            multiSelectState, null, 14))
        return Unit
      }
    }
  }
}
