package live.alist.mpv.ui.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import kotlin.ranges.coerceIn

/**
 * The app's colour themes; MpvexTheme takes the light or dark scheme by the dark mode setting.
 */
enum class AppTheme(
  val lightColorScheme: ColorScheme,
  val darkColorScheme: ColorScheme,
) {
  Default(
    androidx.compose.material3.lightColorScheme(),
    androidx.compose.material3.darkColorScheme(),
  ),
}

/**
 * Scales each channel toward zero, keeping alpha; factor 0.2 turns a red of 0.5 into 0.4.
 */
private fun Color.darken(factor: Float): Color {
  val r = (this.red * (1f - factor)).coerceIn(0f, 1f)
  val g = (this.green * (1f - factor)).coerceIn(0f, 1f)
  val b = (this.blue * (1f - factor)).coerceIn(0f, 1f)
  return Color(r, g, b, this.alpha, ColorSpaces.Srgb)
}

/**
 * Moves each channel toward one by the given fraction; factor 0.2 turns 0.5 into 0.6.
 */
private fun Color.lighten(factor: Float): Color {
  val r = (this.red + (1f - this.red) * factor).coerceIn(0f, 1f)
  val g = (this.green + (1f - this.green) * factor).coerceIn(0f, 1f)
  val b = (this.blue + (1f - this.blue) * factor).coerceIn(0f, 1f)
  return Color(r, g, b, this.alpha, ColorSpaces.Srgb)
}

/**
 * Source-over blend with un-premultiplied result; 0.5 alpha over opaque gives alpha 1.
 */
private fun Color.compositeOver(background: Color): Color {
  val bgA = background.alpha
  val fgA = this.alpha
  val a = fgA + bgA * (1f - fgA)
  // Both inputs fully transparent would divide by zero below.
  if (a == 0f) return Color.Transparent

  val r = (this.red * fgA + background.red * bgA * (1f - fgA)) / a
  val g = (this.green * fgA + background.green * bgA * (1f - fgA)) / a
  val b = (this.blue * fgA + background.blue * bgA * (1f - fgA)) / a
  return Color(r, g, b, a, ColorSpaces.Srgb)
}
