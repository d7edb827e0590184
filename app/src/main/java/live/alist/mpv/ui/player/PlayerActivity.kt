/*
 * Plays files through mpv inside an Android activity. onCreate inflates the layout, initializes
 * the MPVView, registers PlayerObserver with MPVLib, builds the Compose controls, then reads the
 * playlist from the intent and plays the chosen URI. mpv callbacks come back through
 * PlayerObserver as onObserverEvent and event calls on the main thread. End of file moves to the
 * next entry, media-title reaches the view model, and file-loaded sets the orientation and
 * restores state. As PlayerHost, the activity lets PlayerViewModel read the playlist and switch
 * entries, and only the activity writes playlistIndex.
 */
package live.alist.mpv.ui.player

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import `is`.xyz.mpv.MPVLib
import `is`.xyz.mpv.MPVLib.MpvEvent
import `is`.xyz.mpv.MPVNode
import live.alist.mpv.databinding.PlayerLayoutBinding
import live.alist.mpv.ui.player.controls.PlayerControls
import live.alist.mpv.ui.theme.MpvexTheme

/**
 * The video player. Plays the intent's data URI, or entry playlist_index of the intent's playlist
 * (a list of URIs); extras title / filename name the file, launch_source tells where it came from.
 */
class PlayerActivity : ComponentActivity(), PlayerHost {
    override val context: Context get() = this

    /**
     * The view model takes this activity as its PlayerHost in its constructor, so it is built
     * through a factory instead of the default no-argument one.
     */
    private val viewModel: PlayerViewModel by viewModels {
        viewModelFactory { initializer { PlayerViewModel(this@PlayerActivity) } }
    }
    private lateinit var binding: PlayerLayoutBinding
    private val playerObserver by lazy { PlayerObserver(this) }
    val player: MPVView get() = binding.player

    /** The files of the playlist this activity plays, and the index of the current one. */
    override var playlist: List<Uri> = emptyList()
        private set
    override var playlistNames: List<String> = emptyList()
        private set
    override var playlistIndex = 0
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PlayerLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // mpv is set up with the app's files and cache directories before the observer is
        // registered and before any file is played.
        player.initialize(filesDir.path, cacheDir.path)
        MPVLib.addObserver(playerObserver)
        setupControls()
        // drop(1) skips the value current when collection starts, which is the system brightness
        // read when the view model was built, so the window keeps the system brightness until a
        // gesture changes it.
        lifecycleScope.launch {
            // The brightness gesture's value applies to this window only.
            viewModel.currentBrightness.drop(1).collect { brightness ->
                window.attributes = window.attributes.apply { screenBrightness = brightness }
            }
        }

        playlist = intentPlaylist(intent)
        playlistNames = intent.getStringArrayListExtra("playNameList").orEmpty()
        // The requested index is clamped to the playlist: with 3 entries an index of 7 becomes 2.
        // With no playlist the upper bound is raised to 0, since coerceIn would throw for the
        // range 0..-1.
        playlistIndex = intent.getIntExtra("playlist_index", 0).coerceIn(0, (playlist.size - 1).coerceAtLeast(0))
        // With no playlist entry the intent's data URI plays; with neither, the activity closes at
        // once.
        val uri = playlist.getOrNull(playlistIndex) ?: intent.data
        if (uri == null) {
            finish()
            return
        }
        (intent.getStringExtra("title") ?: intent.getStringExtra("filename") ?: playlistNames.getOrNull(playlistIndex))?.let {
            // The title extra wins over the filename extra, which wins over the current entry's
            // playlist name; with none of them, mpv's own title stays.
            MPVLib.setPropertyString("force-media-title", it)
        }
        playUri(uri)
    }

    private fun setupControls() {
        binding.controls.setContent {
            MpvexTheme {
                androidx.compose.foundation.layout.Box {
                    // The danmaku run over the video, under the controls.
                    live.alist.mpv.ui.player.controls.DanmakuHostControls(viewModel)
                    PlayerControls(viewModel, onNameChange = {}, onNameTagChange = {})
                }
            }
        }
    }

    /**
     * The typed getter exists from API 33; older versions use the deprecated untyped one. A
     * missing extra gives an empty list.
     */
    private fun intentPlaylist(intent: Intent): List<Uri> {
        val list = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableArrayListExtra("playlist", Uri::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableArrayListExtra<Uri>("playlist")
        }
        return list.orEmpty()
    }

    private fun playUri(uri: Uri) {
        val path = uri.resolveUri(this) ?: return
        player.playFile(path)
    }

    /** Plays entry [index] of the playlist, saving the state of the current file first. */
    override fun playPlaylistItem(index: Int) {
        // An index outside the playlist is ignored. The state is saved before the switch, while
        // mpv still reports the outgoing file's title and position, which savePlaybackState reads
        // at call time.
        val uri = playlist.getOrNull(index) ?: return
        viewModel.savePlaybackState()
        playlistIndex = index
        MPVLib.setPropertyString("force-media-title", playlistNames.getOrNull(index).orEmpty())
        playUri(uri)
    }

    /**
     * With 3 entries this is true at index 0 and 1 and false at 2; it is false for an empty
     * playlist.
     */
    fun hasNext() = playlistIndex < playlist.size - 1

    internal fun onObserverEvent(property: String) = Unit

    internal fun onObserverEvent(property: String, value: Long) = Unit

    internal fun onObserverEvent(property: String, value: Boolean) {
        // At the end of a playlist entry, the next one starts.
        if (property == "eof-reached" && value && hasNext()) playPlaylistItem(playlistIndex + 1)
    }

    internal fun onObserverEvent(property: String, value: String) {
        if (property == "media-title") {
            title = value
            viewModel.setMediaTitle(value)
        }
    }

    internal fun onObserverEvent(property: String, value: Double) = Unit

    internal fun onObserverEvent(property: String, value: MPVNode) = Unit

    /**
     * Applies the orientation setting; with [PlayerOrientation.Video], portrait videos (height
     * above width) play in portrait and the others in landscape.
     */
    private fun applyOrientation() {
        val orientation = viewModel.playerPreferences.orientation.get()
        requestedOrientation = if (orientation == PlayerOrientation.Video) {
            // Unknown dimensions count as 0, so 0 by 0 falls to landscape; a 1080 by 1920 video
            // goes to portrait.
            val width = MPVLib.getPropertyInt("width") ?: 0
            val height = MPVLib.getPropertyInt("height") ?: 0
            if (height > width) ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
            else ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        } else {
            orientation.requestedOrientation
        }
    }

    /** The rotate button: switches between landscape and portrait for this session. */
    fun cycleOrientation() {
        requestedOrientation = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        } else {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        }
    }

    internal fun event(eventId: Int) {
        when (eventId) {
            MpvEvent.MPV_EVENT_FILE_LOADED -> {
                applyOrientation()
                viewModel.onFileLoaded()
            }
            MpvEvent.MPV_EVENT_SHUTDOWN -> if (!isFinishing) finish()
        }
    }

    override fun onStop() {
        // Saving at onStop stores the position when the player goes to the background as well as
        // when it closes.
        if (::binding.isInitialized) viewModel.savePlaybackState()
        super.onStop()
    }

    override fun onDestroy() {
        if (::binding.isInitialized) {
            MPVLib.removeObserver(playerObserver)
            player.destroy()
        }
        super.onDestroy()
    }
}
