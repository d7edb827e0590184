/*
 * Packages the four color states into one parameterless action. When it runs, it reads the top and
 * bottom strings and colors through helper functions and passes onSetColors two lists, each
 * ordered top then bottom.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

internal class BrashColorConfigItemSetColors(
  private val onSetColors: (List<String>, List<Color>) -> Unit,
  private val topColorStrState: MutableState<String>,
  private val bottomColorStrState: MutableState<String>,
  private val topColorState: MutableState<Color>,
  private val bottomColorState: MutableState<Color>,
) : () -> Unit {

  override fun invoke() {
    onSetColors(
      listOf(
        readTopColorStr(topColorStrState),
        readBottomColorStr(bottomColorStrState),
      ), listOf(
        readTopColor(topColorState),
        readBottomColor(bottomColorState),
      )
    )
  }

}
