/*
 * Holds every danmaku option except the on/off switch as plain serializable numbers and flags.
 * Each field defaults to the danmaku library's own default style or config. toDanmakuConfig
 * rebuilds the library's DanmakuConfig from them. The settings screen stores one instance and
 * replaces it whole on every change.
 */
package live.alist.mpv.ui.preferences

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.dravinor.danmaku.ui.DanmakuConfig
import com.dravinor.danmaku.ui.DanmakuStyle
import kotlinx.serialization.Serializable

/** The danmaku settings as stored (preference "danmakuConfigData"). */
@Serializable
data class DanmakuConfigData(
    val fontSize: Float = DanmakuStyle.Default.fontSize.value,
    val alpha: Float = DanmakuStyle.Default.alpha,
    val strokeWidth: Float = DanmakuStyle.Default.strokeWidth,
    val fontWeight: Int = DanmakuStyle.Default.fontWeight.weight,
    val baseSpeed: Float = DanmakuConfig.Default.baseSpeed,
    val displayArea: Float = DanmakuConfig.Default.displayArea,
    val enableColor: Boolean = DanmakuConfig.Default.enableColor,
    val enableTop: Boolean = DanmakuConfig.Default.enableTop,
    val enableBottom: Boolean = DanmakuConfig.Default.enableBottom,
    val enableFloating: Boolean = DanmakuConfig.Default.enableFloating,
) {
    /**
     * Starts from DanmakuStyle.Default and overrides only four style fields, so any other style
     * field, such as the shadow, keeps its default value. fontSize becomes an sp value and the Int
     * weight becomes a FontWeight.
     */
    fun toDanmakuConfig(): DanmakuConfig = DanmakuConfig(
        style = DanmakuStyle.Default.copy(fontSize = fontSize.sp, alpha = alpha, strokeWidth = strokeWidth, fontWeight = FontWeight(fontWeight)),
        baseSpeed = baseSpeed,
        displayArea = displayArea,
        enableColor = enableColor,
        enableTop = enableTop,
        enableBottom = enableBottom,
        enableFloating = enableFloating,
    )

    companion object {
        // Equal to a freshly built instance, so it compares equal to any object left at all
        // defaults. The reset action writes this value.
        val default = DanmakuConfigData()
    }
}
