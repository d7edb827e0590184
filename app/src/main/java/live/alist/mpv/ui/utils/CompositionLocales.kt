package live.alist.mpv.ui.utils

import androidx.compose.runtime.compositionLocalOf
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey

/**
 * 用于在 Composable 树中分发 NavBackStack 实例的 CompositionLocal
 */
val LocalBackStack = compositionLocalOf<NavBackStack<NavKey>> { error("LocalBackStack not initialized!") }
