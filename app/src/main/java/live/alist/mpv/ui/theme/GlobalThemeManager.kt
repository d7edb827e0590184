/*
 * A process-wide holder for one background colour, starting as transparent. setBgColor replaces
 * it, and collectors of bgColor receive each change. Setting an equal colour emits nothing.
 */
package live.alist.mpv.ui.theme

import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object GlobalThemeManager {
  private val _bgColor = MutableStateFlow(Color.Transparent)
  val bgColor: StateFlow<Color> = _bgColor.asStateFlow()

  fun setBgColor(color: Color) {
    _bgColor.value = color
  }
}
