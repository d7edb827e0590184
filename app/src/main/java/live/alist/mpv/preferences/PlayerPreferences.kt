package live.alist.mpv.preferences

import android.content.Context
import live.alist.mpv.preferences.preference.AndroidPreferenceStore
import live.alist.mpv.preferences.preference.getEnum
import live.alist.mpv.ui.player.NavigationAnimStyle
import live.alist.mpv.ui.player.VideoOpenAnimation
import live.alist.mpv.ui.player.PlayerOrientation

class PlayerPreferences(context: Context) {
    private val preferenceStore = AndroidPreferenceStore(context)

    /** Transition between app screens and between MainScreen's tabs. */
    val appNavStyle = preferenceStore.getEnum("app_nav_style", NavigationAnimStyle.Default)

    /** Scales the duration of those transitions (1 = 250 ms). */
    val animationSpeed = preferenceStore.getFloat("animation_speed", 1f)

    /** Speed a file starts at when no saved state gives one. */
    val defaultSpeed = preferenceStore.getFloat("default_speed", 1f)

    /** Speeds offered in the playback-speed sheet. */
    /** The "w:h" aspect ratios the user added in the aspect ratio sheet. */
    val customAspectRatios = preferenceStore.getStringSet("custom_aspect_ratios", emptySet())

    val speedPresets = preferenceStore.getStringSet(
        "speed_presets",
        setOf("0.25", "0.5", "0.75", "1.0", "1.25", "1.5", "1.75", "2.0", "2.5", "3.0", "3.5", "4.0"),
    )

    /** Keep each file's position (and speed, tracks, delays) and resume from it. */
    val savePositionOnQuit = preferenceStore.getBoolean("save_position_on_quit", true)

    /** Always seek to the exact frame (mpv hr-seek), not only in short files or A-B loops. */
    val usePreciseSeeking = preferenceStore.getBoolean("use_precise_seeking", false)

    /** Keep the system status bar / navigation bar over the player. */
    val showSystemStatusBar = preferenceStore.getBoolean("show_system_status_bar", false)
    val showSystemNavigationBar = preferenceStore.getBoolean("show_system_navigation_bar", false)

    /** Show the ovals and the seek time of double-tap seeks. */
    val showDoubleTapOvals = preferenceStore.getBoolean("show_double_tap_ovals", true)
    val showSeekTimeWhileSeeking = preferenceStore.getBoolean("show_seek_time_while_seeking", true)

    /** Keep the controls inside the display's safe area (cutouts, rounded corners). */
    val safeAreaWindow = preferenceStore.getBoolean("safe_area_window", true)

    /** Milliseconds before the controls hide themselves during playback. */
    val playerTimeToDisappear = preferenceStore.getInt("player_time_to_disappear", 4000)

    /** Show the playlist buttons (previous / next) in the controls. */
    val playlistMode = preferenceStore.getBoolean("playlist_mode", false)

    /** The animation over the video when a file opens. */
    val videoOpenAnimation = preferenceStore.getEnum("video_open_animation", VideoOpenAnimation.Default)

    /** The custom buttons of the controls, as the JSON of CustomButtonSlots. */
    val customButtons = preferenceStore.getString("custom_buttons", "")

    /** How the controls come and go. */
    val controlsAnimStyle = preferenceStore.getEnum("controls_anim_style", ControlsAnimStyle.Slide)

    /** Fade the controls instead of sliding them. */
    val reduceMotion = preferenceStore.getBoolean("reduce_motion", false)

    /** Brightness slider on the right, volume on the left. */
    val swapVolumeAndBrightness = preferenceStore.getBoolean("swap_volume_and_brightness", false)

    /** Speed while the screen is held. */
    val holdForMultipleSpeed = preferenceStore.getFloat("hold_for_multiple_speed", 2f)

    /** Show the speed notice while the screen is held, and the time notice of swipe seeks. */
    val showMultipleSpeedPlayerUpdate = preferenceStore.getBoolean("show_multiple_speed_player_update", true)
    val showHorizontalSeekTime = preferenceStore.getBoolean("show_horizontal_seek_time", true)

    /** The player's screen orientation. */
    val orientation = preferenceStore.getEnum("player_orientation", PlayerOrientation.Video)

    /** Seconds of each file's intro to skip when it starts, and of its outro to skip at its end (0 = none). */
    val skipIntroSeconds = preferenceStore.getInt("skip_intro_seconds", 0)
    val skipOutroSeconds = preferenceStore.getInt("skip_outro_seconds", 0)
}
