/*
 * Exposes Spacing through a composition local. MaterialTheme.spacing then reads the nearest
 * provided value, or a default Spacing() when nothing provides one.
 */
@file:JvmName("SpacingKt")

package live.alist.mpv.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.compositionLocalOf

/**
 * compositionLocalOf tracks its readers, so providing a new Spacing recomposes only the code that
 * reads it.
 */
val LocalSpacing: ProvidableCompositionLocal<Spacing> = compositionLocalOf { Spacing() }

val MaterialTheme.spacing: Spacing
  @Composable
  @ReadOnlyComposable
  get() = LocalSpacing.current
