/*
 * Turns color-picker change events into writes on two Compose states. Each pick stores the picked
 * Color and its hex code with a '#' prefix added.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import com.github.skydoves.colorpicker.compose.ColorEnvelope

internal class ColorConfigItemOnColorChange(
  private val tmpColorState: MutableState<Color>,
  private val tmpColorStrState: MutableState<String>,
) : (ColorEnvelope) -> Unit {

  override fun invoke(colorEnvelope: ColorEnvelope) {
    setTmpColor(tmpColorState, colorEnvelope.color)
    setTmpColorStr(tmpColorStrState, "#" + colorEnvelope.hexCode)
  }
}
