/*
 * Picker callback that copies each chosen ColorEnvelope into two caller-owned Compose states, so
 * both update together.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import com.github.skydoves.colorpicker.compose.ColorEnvelope

internal class BrashBottomColorChanged(
    private val bottomColor: MutableState<Color>,
    private val bottomColorStr: MutableState<String>
) : (ColorEnvelope) -> Unit {

    override fun invoke(envelope: ColorEnvelope) {
        bottomColor.value = envelope.color
        // The text state gets a leading # added before the hex code.
        bottomColorStr.value = "#${envelope.hexCode}"
    }
}
