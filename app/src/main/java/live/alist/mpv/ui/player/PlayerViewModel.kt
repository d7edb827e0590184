/*
 * Keeps the player screen's state in StateFlows and turns the controls' actions into MPVLib
 * property writes and commands. Values from mpv arrive through MPVLib's property flows (time-pos,
 * video-zoom, track-list, chapter-list, duration, media-title, playlist-count), which are mapped
 * and held with stateIn. The init blocks start long-lived collectors in viewModelScope.
 * PlayerActivity drives each file: onFileLoaded restores the saved state found by media title, and
 * savePlaybackState writes it back through PlaybackStateDao before a switch or on stop. Bookmarks,
 * the sleep timer, danmaku, VR 360, HDR output and the ambient shader share the host and MPVLib.
 */
package live.alist.mpv.ui.player

import android.net.Uri
import android.provider.OpenableColumns
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import `is`.xyz.mpv.MPVLib
import java.io.File
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import dev.vivvvek.seeker.Segment
import live.alist.mpv.ui.preferences.CustomButton
import live.alist.mpv.ui.player.controls.components.sheets.PlaylistItem
import live.alist.mpv.ui.preferences.CustomButtonSlots
import live.alist.mpv.database.MpvExDatabase
import live.alist.mpv.database.dao.PlaybackStateDao
import live.alist.mpv.database.entities.PlaybackStateEntity
import live.alist.mpv.database.entities.VideoBookmarkEntity
import live.alist.mpv.preferences.AudioPreferences
import live.alist.mpv.preferences.PlayerPreferences
import live.alist.mpv.preferences.SubtitlesPreferences
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * State and actions of the player screen, over mpv's properties.
 */
class PlayerViewModel(val host: PlayerHost) : ViewModel(), KoinComponent {
    /**
     * Resolved on first access, not while the view model is built.
     */
    val playerPreferences: PlayerPreferences by lazy(PlayerViewModelInjectPlayerPreferences(this, null, null))
    private val audioPreferences: AudioPreferences by lazy(PlayerViewModelInjectAudioPreferences(this, null, null))
    private val subtitlesPreferences: SubtitlesPreferences by lazy(PlayerViewModelInjectSubtitlesPreferences(this, null, null))
    val gesturePreferences: live.alist.mpv.preferences.GesturePreferences by lazy(PlayerViewModelInjectGesturePreferences(this, null, null))
    val advancedPreferences: live.alist.mpv.preferences.AdvancedPreferences by lazy(PlayerViewModelInjectAdvancedPreferences(this, null, null))
    /**
     * Koin's inject() is lazy too, resolving the DAO and the database at first use.
     */
    private val playbackStateDao: PlaybackStateDao by inject()
    private val database: MpvExDatabase by inject()
    val json: Json by lazy(PlayerViewModelInjectJson(this, null, null))

    /**
     * updateSeekAmount and updateSeekText each replace one field through copy and keep the other.
     */
    data class SeekState(val amount: Int = 0, val text: String? = null)

    /**
     * Loop points in seconds of playback position; null means unset. setABLoopPoint writes both
     * here and to mpv's ab-loop-a and ab-loop-b.
     */
    data class ABLoopState(val a: Double? = null, val b: Double? = null)

    /**
     * showControls and hideControls set this flag and the seek bar flag together; showSeekBar and
     * hideSeekBar change the seek bar alone.
     */
    private val _controlsShown = MutableStateFlow(true)
    val controlsShown: StateFlow<Boolean> = _controlsShown.asStateFlow()
    private val _seekBarShown = MutableStateFlow(true)
    val seekBarShown: StateFlow<Boolean> = _seekBarShown.asStateFlow()
    private val _areControlsLocked = MutableStateFlow(false)
    val areControlsLocked: StateFlow<Boolean> = _areControlsLocked.asStateFlow()

    /**
     * Every change is also handed to SheetsCollector by the first init block.
     */
    val sheetShown = MutableStateFlow(Sheets.None)
    val panelShown = MutableStateFlow(Panels.None)
    /**
     * Holds one notice at a time; each new one replaces the last, and the frame timer clears only
     * a FrameInfo.
     */
    val playerUpdate = MutableStateFlow<PlayerUpdates>(PlayerUpdates.None)

    // Brightness (0..1 of the window) and volume (stream steps) sliders
    val isBrightnessSliderShown = MutableStateFlow(false)
    val isVolumeSliderShown = MutableStateFlow(false)
    val brightnessSliderTimestamp = MutableStateFlow(0L)
    val volumeSliderTimestamp = MutableStateFlow(0L)
    /**
     * The system setting runs 0..255 and the window uses 0..1, so 128 reads as about 0.50; if the
     * setting can't be read, 0.5 is used.
     */
    val currentBrightness = MutableStateFlow(
        runCatching {
            android.provider.Settings.System.getInt(host.context.contentResolver, android.provider.Settings.System.SCREEN_BRIGHTNESS) / 255f
        }.getOrDefault(0.5f),
    )
    private val audioManager = host.context.getSystemService(android.content.Context.AUDIO_SERVICE) as? android.media.AudioManager
    /**
     * At least 1, so the percentage below never divides by zero; without an AudioManager it is 1.
     */
    private val maxVolume = audioManager?.getStreamMaxVolume(android.media.AudioManager.STREAM_MUSIC)?.coerceAtLeast(1) ?: 1
    val currentVolume = MutableStateFlow(audioManager?.getStreamVolume(android.media.AudioManager.STREAM_MUSIC) ?: 0)
    /**
     * An integer percent of the stream's maximum: with a maximum of 15, volume 7 gives 700 / 15 =
     * 46. Eager sharing keeps the value current with no collector.
     */
    val currentVolumePercent: StateFlow<Int> = currentVolume
        .map { it * 100 / maxVolume }
        .stateIn(viewModelScope, SharingStarted.Eagerly, currentVolume.value * 100 / maxVolume)

    // Video aspect and zoom
    private val _videoAspect = MutableStateFlow(VideoAspect.Fit)
    val videoAspect: StateFlow<VideoAspect> = _videoAspect.asStateFlow()
    /**
     * A missing video-zoom reads as 0, meaning no zoom.
     */
    val videoZoom: StateFlow<Float> = MPVLib.propFloat["video-zoom"]
        .map { it ?: 0f }
        .stateIn(viewModelScope, SharingStarted.Eagerly, 0f)

    /** The forced aspect ratio (mpv video-aspect-override); -1 when the file's own is used. */
    val currentAspectRatio = MutableStateFlow(-1.0)

    private val _seekState = MutableStateFlow(SeekState())
    val seekState: StateFlow<SeekState> = _seekState.asStateFlow()
    private val _abLoopState = MutableStateFlow(ABLoopState())
    val abLoopState: StateFlow<ABLoopState> = _abLoopState.asStateFlow()
    private val _isABLoopExpanded = MutableStateFlow(false)
    /** Whether the A-B button shows its set-point and clear buttons beside it. */
    val isABLoopExpanded: StateFlow<Boolean> = _isABLoopExpanded.asStateFlow()
    private val _isFrameNavigationExpanded = MutableStateFlow(false)
    /** Whether the frame-navigation button shows its step buttons beside it. */
    val isFrameNavigationExpanded: StateFlow<Boolean> = _isFrameNavigationExpanded.asStateFlow()

    fun toggleABLoopExpanded() {
        _isABLoopExpanded.update { !it }
    }

    fun toggleFrameNavigationExpanded() {
        _isFrameNavigationExpanded.update { !it }
    }

    internal val _preciseDuration = MutableStateFlow(0f)
    val preciseDuration: StateFlow<Float> = _preciseDuration.asStateFlow()
    /**
     * The position in seconds as a Float, 0 while mpv reports none.
     */
    val precisePosition: StateFlow<Float> = MPVLib.propDouble["time-pos"]
        .map { (it ?: 0.0).toFloat() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, 0f)

    /**
     * onFileLoaded raises loadToken by one for every loaded file and clears isWaitingForVideo.
     */
    private val _videoOpenAnimationState = MutableStateFlow(VideoOpenAnimationState())
    internal val videoOpenAnimationState: StateFlow<VideoOpenAnimationState> = _videoOpenAnimationState.asStateFlow()

    /**
     * This is a cold flow: each collector starts its own SubtitleTracksCollector over track-list.
     */
    val subtitleTracks: Flow<ImmutableList<TrackNode>> = flow {
        MPVLib.propNode["track-list"].collect(SubtitleTracksCollector(this, this@PlayerViewModel))
    }
    /**
     * The track-list node is turned into JSON, stripped of control characters, decoded and cut
     * down to the audio tracks; a null node gives an empty list.
     */
    val audioTracks: Flow<ImmutableList<TrackNode>> = MPVLib.propNode["track-list"].map { node ->
        node?.let { json.decodeFromString<List<TrackNode>>(it.toJson().sanitizeJsonString()) }
            ?.filter { it.isAudio }?.toImmutableList() ?: persistentListOf()
    }

    /** The file's chapters, from mpv's chapter-list. */
    val chapters: Flow<List<Segment>> = MPVLib.propNode["chapter-list"].map { node ->
        node?.let { json.decodeFromString<List<ChapterNode>>(it.toJson().sanitizeJsonString()) }
            ?.map { Segment(it.title.orEmpty(), it.time.toFloat()) }
            .orEmpty()
    }

    /**
     * Missing fields take their defaults, so a chapter with no title shows an empty name and one
     * with no time sits at 0.
     */
    @Serializable
    private data class ChapterNode(val title: String? = null, val time: Double = 0.0)

    private val _customButtons = MutableStateFlow<List<CustomButton>>(emptyList())
    val customButtons: StateFlow<List<CustomButton>> = _customButtons.asStateFlow()

    private val _playlistItems = MutableStateFlow<List<PlaylistItem>>(emptyList())
    val playlistItems: StateFlow<List<PlaylistItem>> = _playlistItems.asStateFlow()

    /** Loads details of the playlist's files while the playlist sheet is open. */
    var playlistMetadataJob: Job? = null

    /**
     * Null until observeBookmarksForTitle is called; filterNotNull keeps videoBookmarks empty
     * until then.
     */
    private val bookmarkTitle = MutableStateFlow<String?>(null)

    /**
     * flatMapLatest drops the previous title's query each time the title changes, so only the
     * current title's bookmarks are observed.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val videoBookmarks: StateFlow<List<VideoBookmarkEntity>> = bookmarkTitle.filterNotNull()
        .flatMapLatest { database.videoBookmarkDao().observeByVideoTitle(it) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** Seconds left on the sleep timer; 0 when none runs. */
    private val _remainingTime = MutableStateFlow(0)
    val remainingTime: StateFlow<Int> = _remainingTime.asStateFlow()
    /**
     * Only one timer runs, because startTimer cancels this job before starting another.
     */
    private var timerJob: Job? = null

    /** URIs of the external subtitles added to the current file, kept with its playback state. */
    internal val _externalSubtitles = mutableListOf<String>()

    /** The path mpv was given for each external subtitle, mapped back to its URI. */
    internal val mpvPathToUriMap = mutableMapOf<String, String>()
    internal val _externalSubtitleMetadata = MutableStateFlow<Map<String, String>>(emptyMap())

    /**
     * Each collector runs in its own coroutine in viewModelScope and stops when the view model is
     * cleared.
     */
    init {
        viewModelScope.launch { sheetShown.collect(SheetsCollector(this@PlayerViewModel)) }
        viewModelScope.launch { audioPreferences.volumeBoostCap.changes().collect(VolumeMaxCollector(this)) }
        applySubtitleSettings()
        viewModelScope.launch {
            playerPreferences.customButtons.changes().collect(CustomButtonsCollector(this@PlayerViewModel))
        }
        viewModelScope.launch {
            MPVLib.propInt["duration"].filterNotNull().collect(PlayerViewModelDurationCollector(this@PlayerViewModel))
        }
        viewModelScope.launch {
            MPVLib.propString["media-title"].filterNotNull().collect(BookmarkTitleCollector(this@PlayerViewModel))
        }
        viewModelScope.launch {
            // combine emits once both flows have a first value and again whenever either of them
            // changes.
            combine(MPVLib.propInt["playlist-count"], abLoopState) { count, loop -> combineAbLoop(count, loop) }
                .collect(SeekModeCollector(this@PlayerViewModel))
        }
    }

    /** Reads the custom buttons of the controls from their setting (empty slots left out). */
    fun setupCustomButtons() {
        // A blank setting gives no buttons. Otherwise the slot format is tried first, then a plain
        // list of buttons, and a value that fits neither gives an empty list.
        val stored = playerPreferences.customButtons.get()
        _customButtons.value = if (stored.isBlank()) {
            emptyList()
        } else {
            runCatching { json.decodeFromString<CustomButtonSlots>(stored).slots.filterNotNull() }
                .getOrElse { runCatching { json.decodeFromString<List<CustomButton>>(stored) }.getOrDefault(emptyList()) }
        }
    }

    /** Keeps mpv's subtitle options in step with the subtitle settings. */
    private fun applySubtitleSettings() {
        // Eight hex digits in ARGB order. A negative Int prints as its bit pattern, so -1 becomes
        // #FFFFFFFF, while 0x00FF0000 becomes #00FF0000.
        fun color(argb: Int) = "#%08X".format(argb)
        fun yesNo(value: Boolean) = if (value) "yes" else "no"
        with(subtitlesPreferences) {
            // Each setting is mapped to an mpv option name and its string value and collected in a
            // coroutine of its own, so a change writes only that option. overrideAss maps true to
            // force and false to scale.
            listOf(
                fontSize.changes().map { "sub-font-size" to it.toString() },
                bold.changes().map { "sub-bold" to yesNo(it) },
                italic.changes().map { "sub-italic" to yesNo(it) },
                borderSize.changes().map { "sub-border-size" to it.toString() },
                shadowOffset.changes().map { "sub-shadow-offset" to it.toString() },
                textColor.changes().map { "sub-color" to color(it) },
                borderColor.changes().map { "sub-border-color" to color(it) },
                backgroundColor.changes().map { "sub-back-color" to color(it) },
                position.changes().map { "sub-pos" to it.toString() },
                scale.changes().map { "sub-scale" to it.toString() },
                scaleByWindow.changes().map { "sub-scale-by-window" to yesNo(it) },
                overrideAss.changes().map { "sub-ass-override" to if (it) "force" else "scale" },
                blendWithVideo.changes().map { "blend-subtitles" to yesNo(it) },
            ).forEach { option ->
                viewModelScope.launch { option.collect { (name, value) -> MPVLib.setPropertyString(name, value) } }
            }
        }
    }

    /** A single tap in the centre, when set to act there: play / pause. */
    fun handleCenterSingleTap() {
        pauseUnpause()
    }

    /**
     * Rebuilds the playlist sheet's entries from the host's playlist (the names it was given, or
     * the file names); unless [force], only when the playing entry changed.
     */
    fun refreshPlaylistItems(force: Boolean) {
        val current = _playlistItems.value
        // Without force, the list is kept when it has as many items as the playlist and the item
        // at the host's index is already marked playing. After a switch from entry 0 to 1, item 1
        // is not yet marked, so the list is rebuilt.
        if (!force && current.size == host.playlist.size && current.getOrNull(host.playlistIndex)?.isPlaying == true) return
        _playlistItems.value = host.playlist.mapIndexed { index, uri ->
            PlaylistItem(
                uri = uri,
                title = host.playlistNames.getOrNull(index) ?: getFileNameFromUri(uri) ?: uri.toString(),
                index = index,
                isPlaying = index == host.playlistIndex,
            )
        }
    }

    fun playPlaylistItem(item: PlaylistItem) {
        // The host changes the index first, then the forced rebuild marks the new entry.
        host.playPlaylistItem(item.index)
        refreshPlaylistItems(true)
    }

    fun showControls() {
        _controlsShown.value = true
        _seekBarShown.value = true
    }

    fun hideControls() {
        _controlsShown.value = false
        _seekBarShown.value = false
    }

    fun showSeekBar() {
        _seekBarShown.value = true
    }

    fun hideSeekBar() {
        _seekBarShown.value = false
    }

    fun lockControls() {
        _areControlsLocked.value = true
    }

    fun unlockControls() {
        _areControlsLocked.value = false
    }

    /** Sets the window brightness (0..1) and shows its slider; the activity applies it. */
    fun changeBrightnessTo(value: Float) {
        // Clamped to 0..1; the timestamp records the moment of the latest change.
        currentBrightness.value = value.coerceIn(0f, 1f)
        isBrightnessSliderShown.value = true
        brightnessSliderTimestamp.value = System.currentTimeMillis()
    }

    /** Sets the media volume (stream steps) and shows its slider. */
    fun changeVolumeTo(value: Int) {
        // Clamped to 0..maxVolume. Flags 0 asks AudioManager not to show its volume UI.
        val volume = value.coerceIn(0, maxVolume)
        audioManager?.setStreamVolume(android.media.AudioManager.STREAM_MUSIC, volume, 0)
        currentVolume.value = volume
        isVolumeSliderShown.value = true
        volumeSliderTimestamp.value = System.currentTimeMillis()
    }

    val maxVolumeLevel: Int get() = maxVolume

    /**
     * The job that clears the frame notice; resetFrameNavigationTimer replaces it.
     */
    private var frameNavigationJob: Job? = null

    fun frameStepForward() {
        MPVLib.command("frame-step")
        showFrameStepForwardInfo()
    }

    fun frameStepBackward() {
        MPVLib.command("frame-back-step")
        showFrameStepBackwardInfo()
    }

    /** Shows the current frame number (and count) in the middle of the player. */
    internal fun showFrameInfoOverlay() {
        // No notice appears when mpv has no frame number; the frame count may be null.
        val frame = MPVLib.getPropertyInt("estimated-frame-number") ?: return
        playerUpdate.value = PlayerUpdates.FrameInfo(frame, MPVLib.getPropertyInt("estimated-frame-count"))
    }

    /** The frame notice goes away 2 s after the last step. */
    internal fun resetFrameNavigationTimer() {
        // Cancelling the previous job restarts the 2 s wait on each step. The type check leaves in
        // place any other notice shown since then.
        frameNavigationJob?.cancel()
        frameNavigationJob = viewModelScope.launch {
            delay(2000)
            if (playerUpdate.value is PlayerUpdates.FrameInfo) playerUpdate.value = PlayerUpdates.None
        }
    }

    /** Saves the current frame as a picture (mpv screenshot-to-file) in the app's Pictures folder. */
    fun takeSnapshot(includeSubtitles: Boolean) {
        val context = host.context
        try {
            // getExternalFilesDir returns null when external storage is not available; the
            // snapshots then go under the internal files directory.
            val dir = File(context.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES) ?: context.filesDir, "snapshots")
            dir.mkdirs()
            // Characters not allowed in file names become underscores, so a/b: c gives a_b_ c, and
            // an empty title gives snapshot. The millisecond suffix keeps repeated shots apart.
            val name = getCurrentMediaTitle().replace(Regex("[\\\\/:*?\"<>|]"), "_").ifEmpty { "snapshot" }
            val file = File(dir, "$name-${System.currentTimeMillis()}.png")
            MPVLib.command("screenshot-to-file", file.path, if (includeSubtitles) "subtitles" else "video")
            live.alist.mpv.ui.player.controls.components.sheets.showSnapshotSavedToast(context)
        } catch (e: Exception) {
            live.alist.mpv.ui.player.controls.components.sheets.showSnapshotFailedToast(context, e)
        }
    }

    /** mpv's video-zoom (log2 of the scale; 0 = none), with its notice. */
    fun setVideoZoom(zoom: Float) {
        MPVLib.setPropertyDouble("video-zoom", zoom.toDouble())
        playerUpdate.value = PlayerUpdates.VideoZoom
    }

    /** Moves the zoomed video (mpv video-pan-x / -y, in video widths / heights). */
    fun setVideoPan(x: Float, y: Float) {
        MPVLib.setPropertyDouble("video-pan-x", x.toDouble())
        MPVLib.setPropertyDouble("video-pan-y", y.toDouble())
    }

    /** Crop fills the screen (panscan), Fit shows the whole picture, Stretch ignores the aspect. */
    fun changeVideoAspect(aspect: VideoAspect) {
        // Crop keeps the aspect with panscan 1.0, Fit keeps it with panscan 0.0, and Stretch turns
        // keepaspect off with no panscan.
        when (aspect) {
            VideoAspect.Crop -> {
                MPVLib.setPropertyString("keepaspect", "yes")
                MPVLib.setPropertyDouble("panscan", 1.0)
            }
            VideoAspect.Fit -> {
                MPVLib.setPropertyString("keepaspect", "yes")
                MPVLib.setPropertyDouble("panscan", 0.0)
            }
            VideoAspect.Stretch -> {
                MPVLib.setPropertyString("keepaspect", "no")
                MPVLib.setPropertyDouble("panscan", 0.0)
            }
        }
        _videoAspect.value = aspect
        playerUpdate.value = PlayerUpdates.AspectRatio
    }

    /** Forces the aspect ratio [ratio] (mpv video-aspect-override); -1 gives the video its own. */
    fun changeAspectRatio(ratio: Double) {
        MPVLib.setPropertyDouble("video-aspect-override", ratio)
        currentAspectRatio.value = ratio
        playerUpdate.value = PlayerUpdates.AspectRatio
    }

    fun cycleVideoAspect() {
        // Moves to the next VideoAspect entry by ordinal; the last one wraps around to the first.
        changeVideoAspect(VideoAspect.entries[(videoAspect.value.ordinal + 1) % VideoAspect.entries.size])
    }

    fun pause() {
        MPVLib.setPropertyBoolean("pause", true)
    }

    fun unpause() {
        MPVLib.setPropertyBoolean("pause", false)
    }

    fun pauseUnpause() {
        // A null pause state counts as playing, so the toggle then pauses.
        MPVLib.setPropertyBoolean("pause", MPVLib.getPropertyBoolean("pause") != true)
    }

    /** Seeks by [offset] seconds, inside the file's bounds. */
    fun seekBy(offset: Int, precise: Boolean = false) {
        // The exact variant makes mpv seek to the precise time instead of the nearest keyframe.
        MPVLib.command("seek", offset.toString(), if (precise) "relative+exact" else "relative")
    }

    /** Seeks to [position] seconds. */
    fun seekTo(position: Int, precise: Boolean = true) {
        // With no known duration the bound is Int.MAX_VALUE, so only negative positions are
        // refused; with a 600 s file, a seek to 700 is ignored.
        val duration = MPVLib.getPropertyInt("duration") ?: Int.MAX_VALUE
        if (position !in 0..duration) return
        MPVLib.command("seek", position.toString(), if (precise) "absolute+exact" else "absolute")
    }

    fun updateSeekAmount(amount: Int) {
        _seekState.update { it.copy(amount = amount) }
    }

    fun updateSeekText(text: String?) {
        _seekState.update { it.copy(text = text) }
    }

    fun setABLoopPoint(a: Double?, b: Double?) {
        _abLoopState.value = ABLoopState(a, b)
        // A null point is written as no, which clears that point in mpv.
        MPVLib.setPropertyString("ab-loop-a", a?.toString() ?: "no")
        MPVLib.setPropertyString("ab-loop-b", b?.toString() ?: "no")
    }

    /** The A-B button: the first press sets A, the second B (after A), the third clears the loop. */
    fun cycleABLoop() {
        val position = MPVLib.getPropertyDouble("time-pos") ?: return
        val loop = abLoopState.value
        when {
            loop.a == null -> setABLoopPoint(position, null)
            // B is taken only after A. With A at 30 s, a press at 20 s falls to the last branch
            // and clears the loop; with no position at all, nothing changes.
            loop.b == null && position > loop.a -> setABLoopPoint(loop.a, position)
            else -> setABLoopPoint(null, null)
        }
    }

    fun getCurrentMediaTitle(): String = MPVLib.getPropertyString("media-title").orEmpty()

    // Tracks

    fun selectSub(id: Int) {
        // Choosing the primary subtitle again turns subtitles off.
        if (MPVLib.getPropertyInt("sid") == id) MPVLib.setPropertyBoolean("sid", false)
        else MPVLib.setPropertyInt("sid", id)
    }

    /**
     * Choosing the current secondary subtitle again turns it off, as selectSub does for the
     * primary.
     */
    fun selectSecondarySub(id: Int) {
        if (MPVLib.getPropertyInt("secondary-sid") == id) MPVLib.setPropertyBoolean("secondary-sid", false)
        else MPVLib.setPropertyInt("secondary-sid", id)
    }

    fun addSubtitle(uri: Uri) {
        // Runs on the IO dispatcher with select = true and silent = false, unlike the restored
        // subtitles in onFileLoaded.
        viewModelScope.launch(Dispatchers.IO) { addSubtitle(uri, select = true, silent = false) }
    }

    fun removeSubtitle(id: Int) {
        MPVLib.command("sub-remove", id.toString())
    }

    fun addAudio(uri: Uri) {
        viewModelScope.launch(Dispatchers.IO) { addAudioTrack(uri) }
    }

    internal fun resolveUri(uri: Uri, context: android.content.Context): String? = uri.resolveUri(context)

    internal fun getFileNameFromUri(uri: Uri): String? {
        // For content URIs the provider's display name is asked for first. The return inside use
        // leaves the whole function, since use and runCatching are inline. A failed query or an
        // empty cursor falls through to the last path segment, cut after its last slash.
        if (uri.scheme == "content") {
            runCatching {
                host.context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
                    if (it.moveToFirst()) return it.getString(0)
                }
            }
        }
        return uri.lastPathSegment?.let { File(it).name }
    }

    /**
     * The extension is compared in lower case, so Movie.SRT matches. A name with no dot yields an
     * empty extension and fails.
     */
    internal fun isValidSubtitleFile(fileName: String): Boolean =
        fileName.substringAfterLast('.', "").lowercase() in SUBTITLE_EXTENSIONS

    // Bookmarks

    fun observeBookmarksForTitle(title: String) {
        bookmarkTitle.value = title
    }

    fun addVideoBookmark() {
        // Title and position are read on the calling thread before the work moves to IO; 83.456 s
        // becomes 83456 ms.
        val title = getCurrentMediaTitle()
        val positionMs = ((MPVLib.getPropertyDouble("time-pos") ?: 0.0) * 1000).toLong()
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                val dao = database.videoBookmarkDao()
                // If the DAO counts a bookmark near this position for the same title, no bookmark
                // is inserted and a notice is shown instead.
                if (dao.countNearPositionByTitle(title, positionMs) > 0) {
                    withContext(Dispatchers.Main) { showAddBookmarkDuplicateNotice() }
                    return@launch
                }
                // The default name is the position as time text, from whole seconds.
                val name = `is`.xyz.mpv.Utils.prettyTime((positionMs / 1000).toInt())
                dao.insert(
                    VideoBookmarkEntity(
                        filePath = MPVLib.getPropertyString("path").orEmpty(),
                        fileName = MPVLib.getPropertyString("filename").orEmpty(),
                        videoTitle = title,
                        duration = ((MPVLib.getPropertyDouble("duration") ?: 0.0) * 1000).toLong(),
                        positionMs = positionMs,
                        name = name,
                    ),
                )
                withContext(Dispatchers.Main) { showAddBookmarkAddedNotice(name) }
            }.onFailure {
                // Any failure in the database work is logged and reported with a notice.
                Log.e(TAG, "Error adding bookmark", it)
                withContext(Dispatchers.Main) { showAddBookmarkFailedNotice() }
            }
        }
    }

    fun seekToBookmark(bookmark: VideoBookmarkEntity) {
        // Milliseconds go back to seconds: 83456 ms seeks to exactly 83.456 s.
        MPVLib.command("seek", (bookmark.positionMs / 1000.0).toString(), "absolute+exact")
    }

    fun deleteVideoBookmark(id: Int) {
        viewModelScope.launch(Dispatchers.IO) { database.videoBookmarkDao().deleteById(id) }
    }

    fun renameVideoBookmark(id: Int, name: String) {
        viewModelScope.launch(Dispatchers.IO) { database.videoBookmarkDao().updateName(id, name) }
    }

    // Sleep timer

    /** Pauses playback after [seconds]; 0 cancels the timer. */
    fun startTimer(seconds: Int) {
        timerJob?.cancel()
        // The remaining time is set even for 0, which clears the display; below 1, no countdown
        // starts.
        _remainingTime.value = seconds
        if (seconds < 1) return
        // Counts down once a second and pauses at 0: a start of 3 shows 3, 2, 1, 0 and pauses
        // about 3 s later. Cancelling the job stops it before the pause.
        timerJob = viewModelScope.launch {
            while (_remainingTime.value > 0) {
                delay(1000)
                _remainingTime.update { it - 1 }
            }
            pause()
        }
    }

    fun showToast(message: String) {
        host.context.showToast(message)
    }

    // Playback state

    /** Once mpv has loaded a file: resume it from its saved state, or start at the default speed. */
    fun onFileLoaded() {
        // skipIntro runs first, on the position at load time; a saved position, set later in the
        // coroutine, takes its place.
        skipIntro()
        _videoOpenAnimationState.update { VideoOpenAnimationState(it.loadToken + 1, isWaitingForVideo = false) }
        val title = getCurrentMediaTitle()
        viewModelScope.launch {
            // With saving off, or if the lookup throws, the state is null and only the default
            // speed is set.
            val state = if (playerPreferences.savePositionOnQuit.get()) {
                withContext(Dispatchers.IO) { runCatching { playbackStateDao.getVideoDataByTitle(title) }.getOrNull() }
            } else {
                null
            }
            if (state == null) {
                MPVLib.setPropertyDouble("speed", playerPreferences.defaultSpeed.get().toDouble())
                return@launch
            }
            MPVLib.setPropertyDouble("speed", state.playbackSpeed)
            MPVLib.setPropertyDouble("video-zoom", state.videoZoom.toDouble())
            // Delays are stored in milliseconds and mpv takes seconds, so 250 becomes 0.25.
            MPVLib.setPropertyDouble("sub-delay", state.subDelay / 1000.0)
            MPVLib.setPropertyDouble("sub-speed", state.subSpeed)
            MPVLib.setPropertyDouble("audio-delay", state.audioDelay / 1000.0)
            // The saved list is joined with pipes. Blank parts are skipped, and each file is added
            // without selecting it or showing notices, before the track ids below are restored.
            state.externalSubtitles.split('|').filter { it.isNotBlank() }.forEach {
                withContext(Dispatchers.IO) { addSubtitle(Uri.parse(it), select = false, silent = true) }
            }
            // Ids of 0 or less, such as the -1 saved for no track, are not restored.
            if (state.sid > 0) MPVLib.setPropertyInt("sid", state.sid)
            if (state.secondarySid > 0) MPVLib.setPropertyInt("secondary-sid", state.secondarySid)
            if (state.aid > 0) MPVLib.setPropertyInt("aid", state.aid)
            // A file watched to its end starts again from the beginning.
            if (!state.hasBeenWatched && state.lastPosition > 0) {
                MPVLib.setPropertyDouble("time-pos", state.lastPosition.toDouble())
            }
        }
    }

    /** Reads the current file's state from mpv now and stores it in the background. */
    fun savePlaybackState() {
        // Nothing is saved when the setting is off, or when mpv reports no title or no position.
        if (!playerPreferences.savePositionOnQuit.get()) return
        val title = MPVLib.getPropertyString("media-title") ?: return
        val position = MPVLib.getPropertyDouble("time-pos") ?: return
        val duration = MPVLib.getPropertyDouble("duration") ?: 0.0
        // A file counts as watched when under 1 s remains: duration 1200 and position 1199.5 leave
        // 0.5. An unknown duration is taken as 0, and the file then never counts as watched.
        val remaining = (duration - position).coerceAtLeast(0.0)
        // The position is cut to whole seconds (83.9 becomes 83), delays go to milliseconds, and
        // missing track ids are stored as -1.
        val state = PlaybackStateEntity(
            mediaTitle = title,
            lastPosition = position.toInt(),
            playbackSpeed = MPVLib.getPropertyDouble("speed") ?: 1.0,
            videoZoom = MPVLib.getPropertyFloat("video-zoom") ?: 0f,
            sid = MPVLib.getPropertyInt("sid") ?: -1,
            secondarySid = MPVLib.getPropertyInt("secondary-sid") ?: -1,
            subDelay = ((MPVLib.getPropertyDouble("sub-delay") ?: 0.0) * 1000).toInt(),
            subSpeed = MPVLib.getPropertyDouble("sub-speed") ?: 1.0,
            aid = MPVLib.getPropertyInt("aid") ?: -1,
            audioDelay = ((MPVLib.getPropertyDouble("audio-delay") ?: 0.0) * 1000).toInt(),
            timeRemaining = remaining.toInt(),
            externalSubtitles = _externalSubtitles.joinToString("|"),
            hasBeenWatched = duration > 0 && remaining < 1.0,
        )
        // Not cancelled with the view model: the state of a closing player must still be written.
        viewModelScope.launch(Dispatchers.IO + NonCancellable) {
            // A failed write is only logged.
            runCatching { playbackStateDao.upsert(state) }.onFailure { Log.e(TAG, "Error saving playback state", it) }
        }
    }

    // Skip intro / outro

    /** Where the outro of the playing file was skipped, so it is skipped once. */
    private var outroSkippedFor: String? = null

    /** A file that starts inside its intro starts after it. */
    private fun skipIntro() {
        // Each newly loaded file may skip its outro once again.
        outroSkippedFor = null
        val intro = playerPreferences.skipIntroSeconds.get()
        // With the intro at 90 s, a file at 0 s seeks to 90 s; a position at or past the intro is
        // left alone.
        if (intro > 0 && (MPVLib.getPropertyDouble("time-pos") ?: 0.0) < intro) {
            MPVLib.command("seek", intro.toString(), "absolute")
        }
    }

    /** Once playback reaches the outro, the next file of the playlist plays, or the file ends. */
    private fun skipOutro(position: Double) {
        val outro = playerPreferences.skipOutroSeconds.get()
        val duration = MPVLib.getPropertyDouble("duration") ?: return
        val path = MPVLib.getPropertyString("path") ?: return
        // The outro is skipped only when it is positive and shorter than the file, once the
        // position is inside the last outro seconds, and not yet for this path. An outro of 60 s
        // in a 1500 s file triggers from 1440 s.
        if (outro <= 0 || duration <= outro || position < duration - outro || outroSkippedFor == path) return
        outroSkippedFor = path
        if (host.playlistIndex < host.playlist.size - 1) {
            host.playPlaylistItem(host.playlistIndex + 1)
        } else {
            // On the last entry, a seek to 100 percent ends the file.
            MPVLib.command("seek", "100", "absolute-percent")
        }
    }

    /**
     * This block runs after every property declared above, outroSkippedFor included, since Kotlin
     * runs initializers and init blocks in declaration order. Each position update goes to
     * skipOutro.
     */
    init {
        viewModelScope.launch { MPVLib.propDouble["time-pos"].filterNotNull().collect { skipOutro(it) } }
    }

    // Danmaku

    private val danmakuRepository: live.alist.mpv.domain.danmu.DanmakuRepository by lazy(PlayerViewModelInjectDanmakuRepository(this, null, null))
    internal val _danmakuSession = MutableStateFlow<com.dravinor.danmaku.api.DanmakuSession?>(null)
    val danmakuSession: StateFlow<com.dravinor.danmaku.api.DanmakuSession?> = _danmakuSession.asStateFlow()
    /** Danmaku are shown when the "danmakuEnabled" setting (danmaku settings) is on. */
    private val _danmakuEnabled = MutableStateFlow(
        live.alist.mpv.preferences.preference.AndroidPreferenceStore(host.context).getBoolean("danmakuEnabled", false).get(),
    )
    val danmakuEnabled: StateFlow<Boolean> = _danmakuEnabled.asStateFlow()
    private val _danmakuSearchResults = MutableStateFlow<List<live.alist.mpv.domain.danmu.ServerSearchResult>>(emptyList())
    val danmakuSearchResults: StateFlow<List<live.alist.mpv.domain.danmu.ServerSearchResult>> = _danmakuSearchResults.asStateFlow()
    private val _isSearchingDanmaku = MutableStateFlow(false)
    val isSearchingDanmaku: StateFlow<Boolean> = _isSearchingDanmaku.asStateFlow()
    private val _isLoadingDanmakuSession = MutableStateFlow(false)
    val isLoadingDanmakuSession: StateFlow<Boolean> = _isLoadingDanmakuSession.asStateFlow()
    private val _danmakuSearchError = MutableStateFlow<String?>(null)
    val danmakuSearchError: StateFlow<String?> = _danmakuSearchError.asStateFlow()

    val currentMediaTitle: String
        /**
         * Without the JVM name, this getter would compile to getCurrentMediaTitle() and clash with
         * the function of that name.
         */
        @JvmName("currentMediaTitle") get() = getCurrentMediaTitle()

    /** mpv's pause flag and position (whole seconds), as the danmaku overlay reads them. */
    val paused: Boolean? get() = MPVLib.getPropertyBoolean("pause")
    val pos: Int? get() = MPVLib.getPropertyInt("time-pos")

    /** Shows or hides the danmaku; turning them on with none loaded looks them up by the title. */
    fun setEnabledDanmaku(enabled: Boolean) {
        _danmakuEnabled.value = enabled
        viewModelScope.launch { FetchDanmakuIfEnabled(enabled, this@PlayerViewModel)(this) }
    }

    /** A new file plays: its danmaku replace the last file's, looked up when danmaku are shown. */
    fun setMediaTitle(title: String) {
        // The previous file's danmaku are cleared first, so they never show over the new file,
        // even when none are found for it.
        clearDanmakuSession()
        if (_danmakuEnabled.value) viewModelScope.launch { FetchDanmakuForNewTitle(this@PlayerViewModel)(this) }
    }

    /** Looks up the playing file's danmaku on the enabled servers, by its work and episode. */
    suspend fun fetchDanmakuSession() {
        // A title with no episode gives an empty episode string. The loading flag is set only
        // around the fetch, and a null result sets no session.
        val (subject, episode) = live.alist.mpv.domain.danmu.dandanplay.AnimeEpisodeParser.extract(currentMediaTitle)
        _isLoadingDanmakuSession.value = true
        danmakuRepository.fetchDanmakuSession(subject, episode.orEmpty())?.let(::setDanmakuSession)
        _isLoadingDanmakuSession.value = false
    }

    /** Searches the enabled servers for [keyword]; each server's works are listed as they come. */
    fun searchDanmaku(keyword: String) {
        viewModelScope.launch {
            _isSearchingDanmaku.value = true
            _danmakuSearchError.value = null
            // Each emission publishes a copy of the growing list, because handing the StateFlow
            // the same mutable instance would compare equal and not be emitted. The error text is
            // set only when the search ends with no results.
            val results = mutableListOf<live.alist.mpv.domain.danmu.ServerSearchResult>()
            _danmakuSearchResults.value = emptyList()
            danmakuRepository.searchDanmakuEpisodesAcrossServersFlow(keyword).collect {
                results += it
                _danmakuSearchResults.value = results.toList()
            }
            if (results.isEmpty()) _danmakuSearchError.value = "No danmaku found for \"$keyword\""
            _isSearchingDanmaku.value = false
        }
    }

    /** Loads the comments of the chosen episode from the server at [serverUrl] and shows them. */
    fun selectDanmakuResult(result: live.alist.mpv.domain.danmu.DanmakuSearchResult, serverUrl: String) {
        viewModelScope.launch {
            _isLoadingDanmakuSession.value = true
            // On success the danmaku are also switched on; with a null session, the episode's
            // title goes into the error text.
            danmakuRepository.fetchDanmakuSessionByEpisodeId(result.episodeId.toLong(), serverUrl)
                ?.let {
                    setDanmakuSession(it)
                    _danmakuEnabled.value = true
                }
                ?: run { _danmakuSearchError.value = "No danmaku for ${result.episodeTitle}" }
            _isLoadingDanmakuSession.value = false
        }
    }

    /** Loads a danmaku file (XML) and shows it. */
    fun loadLocalDanmaku(uri: Uri) {
        viewModelScope.launch {
            _isLoadingDanmakuSession.value = true
            // A file that yields no session gets a toast, and the current danmaku stay as they
            // are.
            val session = danmakuRepository.loadLocalDanmakuFile(uri, host.context)
            if (session != null) {
                setDanmakuSession(session)
                _danmakuEnabled.value = true
            } else {
                showToast("Unable to load danmaku from this file")
            }
            _isLoadingDanmakuSession.value = false
        }
    }

    // VR 360: the mpv360 shader (Mpv360Manager); the VR 360 panel turns it on and sets its view.
    val mpv360Manager: live.alist.mpv.domain.vr.Mpv360Manager by lazy(PlayerViewModelInjectMpv360Manager(this, null, null))
    private val _isVr360Enabled = MutableStateFlow(false)
    val isVr360Enabled = _isVr360Enabled.asStateFlow()
    /**
     * These defaults hold until the VR 360 panel chooses otherwise.
     */
    val vr360ProjectionModeFlow = MutableStateFlow(Vr360ProjectionMode.DUAL_HALF_EQUIRECTANGULAR)
    val vr360EyeModeFlow = MutableStateFlow(Vr360EyeMode.HALF_SBS)
    // The setter's JVM name leaves setVr360ProjectionMode(mode) to the function below.
    @set:JvmName("assignVr360ProjectionMode")
    var vr360ProjectionMode: Vr360ProjectionMode
        get() = vr360ProjectionModeFlow.value
        set(mode) {
            // Each assignment also pushes the mode's id to the shader controller.
            vr360ProjectionModeFlow.value = mode
            mpv360Manager.controller.setProjection(mode.id)
        }
    // The setter's JVM name leaves setVr360EyeMode(mode) to the function below.
    @set:JvmName("assignVr360EyeMode")
    var vr360EyeMode: Vr360EyeMode
        get() = vr360EyeModeFlow.value
        set(mode) {
            vr360EyeModeFlow.value = mode
            mpv360Manager.controller.setEyeMode(mode.id)
        }

    fun setVr360ProjectionMode(mode: Vr360ProjectionMode) {
        live.alist.mpv.ui.player.controls.components.panels.SetVr360ProjectionMode(this, mode)()
    }

    fun setVr360EyeMode(mode: Vr360EyeMode) {
        live.alist.mpv.ui.player.controls.components.panels.SetVr360EyeMode(this, mode)()
    }

    fun toggleVr360() {
        val controller = mpv360Manager.controller
        // Turning off cleans the manager up. Turning on needs initialize() to succeed and
        // otherwise leaves VR 360 off; the projection and eye mode are set before the shader under
        // filesDir is enabled.
        if (_isVr360Enabled.value) {
            mpv360Manager.cleanup()
            _isVr360Enabled.value = false
        } else if (mpv360Manager.initialize()) {
            controller.setProjection(vr360ProjectionMode.id)
            controller.setEyeMode(vr360EyeMode.id)
            controller.enable(java.io.File(host.context.filesDir, "shaders/vr/mpv360.glsl").path)
            _isVr360Enabled.value = true
        }
    }

    // HDR screen output (HdrToysManager): the HDR screen output panel picks the mode.
    val hdrToysManager: live.alist.mpv.domain.hdr.HdrToysManager by lazy(PlayerViewModelInjectHdrToysManager(this, null, null))
    private val _hdrScreenMode = MutableStateFlow(HdrScreenMode.OFF)
    val hdrScreenMode = _hdrScreenMode.asStateFlow()

    fun setHdrScreenMode(mode: HdrScreenMode) {
        // The mode is kept only when apply reports success, so the state matches the applied mode.
        if (hdrToysManager.apply(mode)) _hdrScreenMode.value = mode
    }

    // Ambient mode (AmbientShaderBuilder): the ambient sheet turns it on and sets its look.
    internal val _isAmbientEnabled = MutableStateFlow(false)
    val isAmbientEnabled = _isAmbientEnabled.asStateFlow()
    val ambientSettings = MutableStateFlow(AmbientSettings.BALANCED)

    /** The stretch the ambient shader was last built for; -1 makes the next update rebuild it. */
    internal var lastAmbientScaleX = -1.0
    /**
     * The pending rebuild from updateAmbientSettings; a newer change cancels it.
     */
    internal var ambientDebounceJob: Job? = null

    @OptIn(ExperimentalCoroutinesApi::class)
    internal val renderPrepDispatcher = Dispatchers.Default.limitedParallelism(1)

    fun toggleAmbient() {
        // Resetting the cached stretch makes the update below rebuild the shader, or clear it when
        // turning off.
        _isAmbientEnabled.value = !_isAmbientEnabled.value
        lastAmbientScaleX = -1.0
        updateAmbientStretch()
    }

    /** Changes the ambient look; the shader is rebuilt once the changes pause. */
    fun updateAmbientSettings(transform: (AmbientSettings) -> AmbientSettings) {
        // Settings change even while ambient mode is off; only the rebuild is skipped then. Each
        // change within 100 ms cancels the pending rebuild, so a slider drag rebuilds once, 100 ms
        // after it stops.
        ambientSettings.update(transform)
        if (!_isAmbientEnabled.value) return
        lastAmbientScaleX = -1.0
        ambientDebounceJob?.cancel()
        ambientDebounceJob = viewModelScope.launch(renderPrepDispatcher) {
            delay(100)
            updateAmbientStretch()
        }
    }

    /** Writes the ambient shader for the video's and the screen's aspect and hands it to mpv. */
    internal fun updateAmbientStretch() {
        // When off, the shader list is emptied and keepaspect goes back to yes.
        if (!_isAmbientEnabled.value) {
            MPVLib.setPropertyString("glsl-shaders", "")
            MPVLib.setPropertyString("keepaspect", "yes")
            return
        }
        val metrics = host.context.resources.displayMetrics
        // heightPixels is held at 1 or more. With a 2400 by 1080 screen (2.22) and a 16:9 video
        // (1.78), scaleX is 1.25 and scaleY is 0.8 raised to 1, so the ratio is 1.25. A video with
        // no aspect yet takes the screen's, giving 1 and 1.
        val screenAspect = metrics.widthPixels.toDouble() / metrics.heightPixels.coerceAtLeast(1)
        val videoAspect = MPVLib.getPropertyDouble("video-params/aspect") ?: screenAspect
        val scaleX = (screenAspect / videoAspect).coerceAtLeast(1.0)
        val scaleY = (videoAspect / screenAspect).coerceAtLeast(1.0)
        // The shader is rewritten only when the ratio differs from the last one built.
        if (scaleX / scaleY == lastAmbientScaleX) return
        lastAmbientScaleX = scaleX / scaleY
        val shader = File(host.context.filesDir, "shaders/ambient.glsl")
        shader.parentFile?.mkdirs()
        shader.writeText(buildAmbientShader(ambientSettings.value, scaleX, scaleY))
        // keepaspect stays off while the ambient shader is loaded; the off branch above turns it
        // back on.
        MPVLib.setPropertyString("keepaspect", "no")
        MPVLib.setPropertyString("glsl-shaders", shader.path)
    }

    companion object {
        private const val TAG = "PlayerViewModel"
        /**
         * These are compared with the lower-cased extension in isValidSubtitleFile.
         */
        private val SUBTITLE_EXTENSIONS = setOf("srt", "ass", "ssa", "vtt", "sub", "idx", "sup", "smi", "lrc", "ttml", "dfxp", "xml")
    }
}
