/*
 * Builds the selectable colour themes, each pairing a title string with a light and a dark
 * Material 3 scheme. Default uses the library's stock schemes, while each other entry builds its
 * schemes from a seed colour through seededLight and seededDark. Those two use the private helpers
 * below to lighten, darken and alpha-blend the seed, all in sRGB. Every scheme is built once, when
 * the enum class is first initialised.
 */
package live.alist.mpv.ui.theme

import androidx.annotation.StringRes
import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import kotlin.ranges.coerceIn
import live.alist.mpv.R

/**
 * The app's colour themes; MpvexTheme takes the light or dark scheme by the dark mode setting.
 */
enum class AppTheme(
  @param:StringRes val titleRes: Int,
  val lightColorScheme: ColorScheme,
  val darkColorScheme: ColorScheme,
) {
  Default(
    R.string.theme_default,
    androidx.compose.material3.lightColorScheme(),
    androidx.compose.material3.darkColorScheme(),
  ),
  Ocean(R.string.theme_ocean, seededLight(Color(0xFF006494)), seededDark(Color(0xFF006494))),
  Forest(R.string.theme_forest, seededLight(Color(0xFF2E7D32)), seededDark(Color(0xFF2E7D32))),
  Sunset(R.string.theme_sunset, seededLight(Color(0xFFD84315)), seededDark(Color(0xFFD84315))),
  Lavender(R.string.theme_lavender, seededLight(Color(0xFF7E57C2)), seededDark(Color(0xFF7E57C2))),
  /**
   * Monochrome gives the dark builder a lighter grey than the light one.
   */
  Monochrome(R.string.theme_monochrome, seededLight(Color(0xFF424242)), seededDark(Color(0xFF9E9E9E))),
}

/** A light scheme around [seed]: the seed as primary over near-white surfaces tinted by it. */
private fun seededLight(seed: Color): ColorScheme {
  // Blending 5% of the seed over opaque white gives an opaque colour: a seed channel of 0.0 lands
  // at 0.95. Surface shares this background.
  val background = seed.copy(alpha = 0.05f).compositeOver(Color.White)
  return androidx.compose.material3.lightColorScheme(
    primary = seed,
    onPrimary = Color.White,
    primaryContainer = seed.lighten(0.7f),
    onPrimaryContainer = seed.darken(0.6f),
    secondary = seed.darken(0.2f),
    background = background,
    surface = background,
    surfaceContainerLow = seed.copy(alpha = 0.08f).compositeOver(Color.White),
  )
}

/** A dark scheme around [seed]: a lightened seed as primary over near-black surfaces tinted by it. */
private fun seededDark(seed: Color): ColorScheme {
  // The same blend at 8% over a near-black base, so the tint stays visible on dark surfaces.
  val background = seed.copy(alpha = 0.08f).compositeOver(Color(0xFF101010))
  return androidx.compose.material3.darkColorScheme(
    primary = seed.lighten(0.4f),
    onPrimary = seed.darken(0.7f),
    primaryContainer = seed.darken(0.4f),
    onPrimaryContainer = seed.lighten(0.7f),
    secondary = seed.lighten(0.2f),
    background = background,
    surface = background,
    surfaceContainerLow = seed.copy(alpha = 0.14f).compositeOver(Color(0xFF101010)),
  )
}

/**
 * Keeps (1 - factor) of each channel. With factor 0.6, a channel of 0.5 becomes 0.2. Alpha is kept
 * as it is.
 */
private fun Color.darken(factor: Float): Color {
  val r = (this.red * (1f - factor)).coerceIn(0f, 1f)
  val g = (this.green * (1f - factor)).coerceIn(0f, 1f)
  val b = (this.blue * (1f - factor)).coerceIn(0f, 1f)
  return Color(r, g, b, this.alpha, ColorSpaces.Srgb)
}

/**
 * Closes factor of each channel's gap to 1. With factor 0.4, a channel of 0.5 becomes 0.5 + 0.5 *
 * 0.4 = 0.7.
 */
private fun Color.lighten(factor: Float): Color {
  val r = (this.red + (1f - this.red) * factor).coerceIn(0f, 1f)
  val g = (this.green + (1f - this.green) * factor).coerceIn(0f, 1f)
  val b = (this.blue + (1f - this.blue) * factor).coerceIn(0f, 1f)
  return Color(r, g, b, this.alpha, ColorSpaces.Srgb)
}

/**
 * Source-over blending on straight (non-premultiplied) channels. A foreground with alpha 0.05 over
 * opaque white gives a = 1, and each channel becomes 0.05 * c + 0.95.
 */
private fun Color.compositeOver(background: Color): Color {
  val bgA = background.alpha
  val fgA = this.alpha
  val a = fgA + bgA * (1f - fgA)
  // When both colours are fully transparent the blended alpha is 0, so this returns early instead
  // of dividing by zero.
  if (a == 0f) return Color.Transparent

  val r = (this.red * fgA + background.red * bgA * (1f - fgA)) / a
  val g = (this.green * fgA + background.green * bgA * (1f - fgA)) / a
  val b = (this.blue * fgA + background.blue * bgA * (1f - fgA)) / a
  return Color(r, g, b, a, ColorSpaces.Srgb)
}
