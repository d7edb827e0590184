package live.alist.mpv.musicml.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The spacing and sizes the music client's widgets share. */
data class XyDimens(
    val outerHorizontalPadding: Dp = 16.dp,
    val outerVerticalPadding: Dp = 8.dp,
    val innerHorizontalPadding: Dp = 8.dp,
    val innerVerticalPadding: Dp = 4.dp,
    val contentPadding: Dp = 12.dp,
    val corner: Dp = 12.dp,
    val itemHeight: Dp = 56.dp,
    val snackBarPlayerHeight: Dp = 64.dp,
)

/**
 * The background of the music client's screens: the chosen image (BackgroundConfig), if any, and
 * whether the screens draw their gradients ([ifEnabled]), one colour only, or the [globalBrash].
 */
data class XyBackgroundBrash(
    val backgroundImageUri: Any? = null,
    val ifEnabled: Boolean = false,
    val globalBrash: List<Color> = listOf(Color(0xFF600015), Color(0xFF04727E)),
    val ifChangeOneColor: Boolean = false,
    val ifGlobalBrash: Boolean = false,
)

val LocalXyDimens = staticCompositionLocalOf { XyDimens() }

val LocalXyBackgroundBrash = staticCompositionLocalOf { XyBackgroundBrash() }

/** Reads the music client's theme values where they are provided. */
object XyTheme {
    val dimens: XyDimens
        @Composable @ReadOnlyComposable get() = LocalXyDimens.current

    val brash: XyBackgroundBrash
        @Composable @ReadOnlyComposable get() = LocalXyBackgroundBrash.current
}
