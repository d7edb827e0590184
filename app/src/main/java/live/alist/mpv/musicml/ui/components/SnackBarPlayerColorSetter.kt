/*
 * Acts as a nullable-color callback that writes into a shared Compose state, replacing null with
 * Transparent so the state always holds a color.
 */
package live.alist.mpv.musicml.ui.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

class SnackBarPlayerColorSetter(
    private val colorPurpleState: MutableState<Color>
) : (Color?) -> Unit {
    /**
     * Lets an instance be passed wherever a (Color?) -> Unit function is expected.
     */
    override fun invoke(color: Color?) {
        setColor(color)
    }

    // 没有颜色时使用透明色
    private fun setColor(color: Color?) {
        colorPurpleState.value = color ?: Color.Transparent
    }
}
