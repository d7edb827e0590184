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
}
