/*
 * Holds a small set of colours and an album placeholder drawable for the player UI, with two fixed
 * instances, Light and Dark. ThemeControllerImpl picks one of them, and LocalTheme passes it down
 * to composables.
 */
package remix.myplayer.ui.theme

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import live.alist.mpv.R

/** Colours and placeholder art of the music player, in a light and a dark variant. */
class AppTheme(
    private val light: Boolean,
    val primary: Color,
    val secondary: Color,
    val textSecondary: Color,
    @DrawableRes val albumPlaceHolder: Int,
) {
    fun isLight(): Boolean = light

    val ripple: Color
        /**
         * The ripple is black at 12% alpha on light and white at 12% alpha on dark, so it stands
         * out against the background in either variant.
         */
        @Composable get() = if (light) Color.Black.copy(alpha = 0.12f) else Color.White.copy(alpha = 0.12f)

    companion object {
        val Light = AppTheme(
            light = true,
            primary = Color(0xFF3F51B5),
            secondary = Color(0xFFFF4081),
            textSecondary = Color(0x8A000000),
            albumPlaceHolder = R.drawable.album_empty_bg_day,
        )
        val Dark = AppTheme(
            light = false,
            primary = Color(0xFF7986CB),
            secondary = Color(0xFFFF80AB),
            textSecondary = Color(0xB3FFFFFF),
            albumPlaceHolder = R.drawable.album_empty_bg_night,
        )
    }
}
