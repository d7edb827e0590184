/*
 * Holds a serializable user-made picture filter preset, whose six adjustment values and name
 * fulfil IFilterPreset.
 */
package live.alist.mpv.ui.player

import androidx.compose.runtime.Composable
import kotlinx.serialization.Serializable

@Serializable
data class UserFilterPreset(
    override val name: String,
    val description: String = "",
    override val brightness: Int,
    override val saturation: Int,
    override val contrast: Int,
    override val gamma: Int,
    override val hue: Int,
    override val sharpness: Int,
) : IFilterPreset {
    /**
     * The label is the stored name as typed, not a string resource.
     */
    override val displayName: String
        @Composable get() = name
}
