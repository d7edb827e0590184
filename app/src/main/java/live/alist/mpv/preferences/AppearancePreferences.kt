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

    /** Show each name in full instead of two lines. */
    val unlimitedNameLines = preferenceStore.getBoolean("unlimited_name_lines", false)

    /** Load video thumbnails in the network browser (reads the start of each remote file). */
    val showNetworkThumbnails = preferenceStore.getBoolean("show_network_thumbnails", true)
}
