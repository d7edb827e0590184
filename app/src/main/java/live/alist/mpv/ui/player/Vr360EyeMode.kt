/*
 * Enumerates the VR360 eye modes, each with a numeric id and a title string resource, and maps a
 * stored id back to its mode.
 */
package live.alist.mpv.ui.player

import androidx.annotation.StringRes
import live.alist.mpv.R

/**
 * VR360 眼模式选项
 */
enum class Vr360EyeMode(val id: Int, @StringRes val title: Int) {
    LEFT(0, R.string.vr360_eye_left),
    RIGHT(1, R.string.vr360_eye_right),
    HALF_SBS(2, R.string.vr360_eye_half_sbs),
    FULL_SBS(3, R.string.vr360_eye_full_sbs),
    MONO_DUPLICATE(4, R.string.vr360_eye_mono_duplicate);

    companion object {
        /**
         * Any id outside 0 to 4, such as 9, gives HALF_SBS instead of failing.
         */
        fun fromId(id: Int): Vr360EyeMode = entries.firstOrNull { it.id == id } ?: HALF_SBS
    }
}
