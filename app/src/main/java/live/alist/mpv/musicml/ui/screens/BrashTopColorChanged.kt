/*
 * Each chosen ColorEnvelope updates the shared top Color state and its matching text state.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import com.github.skydoves.colorpicker.compose.ColorEnvelope

internal class BrashTopColorChanged(
    private val topColor: MutableState<Color>,
    private val topColorStr: MutableState<String>
) : (ColorEnvelope) -> Unit {

    override fun invoke(envelope: ColorEnvelope) {
        topColor.value = envelope.color
        // The text state gets a leading # added before the hex code.
        topColorStr.value = "#${envelope.hexCode}"
    }
}
