package live.alist.mpv.preferences

import android.content.Context
import live.alist.mpv.preferences.preference.AndroidPreferenceStore

class SubtitlesPreferences(context: Context) {
    private val preferenceStore = AndroidPreferenceStore(context)

    // Typography
    val fontSize = preferenceStore.getInt("sub_font_size", 55)
    val bold = preferenceStore.getBoolean("sub_bold", false)
    val italic = preferenceStore.getBoolean("sub_italic", false)
    val borderSize = preferenceStore.getInt("sub_border_size", 3)
    val shadowOffset = preferenceStore.getInt("sub_shadow_offset", 0)

    // Colours, as ARGB
    val textColor = preferenceStore.getInt("sub_color_text", 0xFFFFFFFF.toInt())
    val borderColor = preferenceStore.getInt("sub_color_border", 0xFF000000.toInt())
    val backgroundColor = preferenceStore.getInt("sub_color_background", 0x00000000)

    // Misc
    val position = preferenceStore.getInt("sub_position", 100)
    val scale = preferenceStore.getFloat("sub_scale", 1f)
    val scaleByWindow = preferenceStore.getBoolean("sub_scale_by_window", true)
    val overrideAss = preferenceStore.getBoolean("sub_override_ass", false)
    val blendWithVideo = preferenceStore.getBoolean("sub_blend_with_video", false)

    /** Subtitle languages to select first, comma-separated codes (mpv slang). */
    val preferredLanguages = preferenceStore.getString("sub_preferred_languages", "")

    /** Load external subtitle files that match the video's name (mpv sub-auto). */
    val autoload = preferenceStore.getBoolean("sub_autoload", true)

    /** The folder (a tree URI) whose fonts are copied for the player's subtitles; blank = none. */
    val customFontsFolder = preferenceStore.getString("sub_custom_fonts_folder", "")
    // Online search: where downloads are saved (a folder tree URI; blank = the app's own folder),
    // the languages asked for, the services' keys and addresses.
    val subtitleSaveFolder = preferenceStore.getString("sub_save_folder", "")
    val searchLanguages = preferenceStore.getString("sub_search_languages", "en")
    val openSubtitlesApiKey = preferenceStore.getString("sub_opensubtitles_api_key", "")
    val subdlApiKey = preferenceStore.getString("sub_subdl_api_key", "")
    val openSubtitlesUrl = preferenceStore.getString("sub_opensubtitles_url", "https://api.opensubtitles.com/")
    val subdlUrl = preferenceStore.getString("sub_subdl_url", "https://api.subdl.com/")
    val subdlDownloadUrl = preferenceStore.getString("sub_subdl_download_url", "https://dl.subdl.com")
    val xunleiUrl = preferenceStore.getString("sub_xunlei_url", "https://api-shoulei-ssl.xunlei.com/")
}
