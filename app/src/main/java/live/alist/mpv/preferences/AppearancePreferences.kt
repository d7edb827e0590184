package live.alist.mpv.preferences

import android.content.Context
import live.alist.mpv.preferences.preference.AndroidPreferenceStore
import live.alist.mpv.preferences.preference.getEnum
import live.alist.mpv.ui.browser.MainTab
import live.alist.mpv.ui.theme.AppTheme
import live.alist.mpv.ui.theme.DarkMode

class AppearancePreferences(context: Context) {
    private val preferenceStore = AndroidPreferenceStore(context)

    val darkMode = preferenceStore.getEnum("dark_mode", DarkMode.System)

    val appTheme = preferenceStore.getEnum("app_theme", AppTheme.Default)

    /** The tab MainScreen opens on. */
    val defaultTab = preferenceStore.getEnum("default_main_tab", MainTab.FOLDERS)

    /** Draw the player buttons without their round background. */
    val hidePlayerButtonsBackground = preferenceStore.getBoolean("hide_player_buttons_background", false)

    /** The buttons of each control region, as comma-separated PlayerButton names. */
    val topRightControls = preferenceStore.getString("top_right_controls", "DECODER,SPEED,SUBTITLES,AUDIO,PLAYLIST")
    val bottomRightControls = preferenceStore.getString("bottom_right_controls", "AB_LOOP,BOOKMARKS,CHAPTERS,ASPECT_RATIO,VIDEO_SETTINGS,FRAME_NAVIGATION")
    val bottomLeftControls = preferenceStore.getString("bottom_left_controls", "LOCK,ROTATE")
    val portraitBottomControls = preferenceStore.getString(
        "portrait_bottom_controls",
        "LOCK,ROTATE,SPEED,SUBTITLES,AUDIO,AB_LOOP,BOOKMARKS,CHAPTERS,ASPECT_RATIO,VIDEO_SETTINGS,FRAME_NAVIGATION,PLAYLIST",
    )

    /**
     * The buttons named in [value], skipping unknown names and those already in [usedButtons]; each
     * button returned is added to [usedButtons].
     */
    fun parseButtons(value: String, usedButtons: MutableSet<PlayerButton>): List<PlayerButton> =
        value.split(',')
            .mapNotNull { name -> PlayerButton.entries.firstOrNull { it.name == name.trim() } }
            .filter { usedButtons.add(it) }

    /** Show each name in full instead of two lines. */
    val unlimitedNameLines = preferenceStore.getBoolean("unlimited_name_lines", false)

    /** Load video thumbnails in the network browser (reads the start of each remote file). */
    val showNetworkThumbnails = preferenceStore.getBoolean("show_network_thumbnails", true)
}
