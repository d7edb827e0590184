package live.alist.mpv.ui.player

import androidx.compose.runtime.Composable
import `is`.xyz.mpv.MPVLib

/** Values of mpv's picture equalizer (each -100..100) saved under a name. */
interface IFilterPreset {
    val name: String
    val brightness: Int
    val saturation: Int
    val contrast: Int
    val gamma: Int
    val hue: Int
    val sharpness: Int
    val displayName: String
        @Composable get

    /** Sets the preset's values on mpv. */
    fun apply() {
        MPVLib.setPropertyInt("brightness", brightness)
        MPVLib.setPropertyInt("saturation", saturation)
        MPVLib.setPropertyInt("contrast", contrast)
        MPVLib.setPropertyInt("gamma", gamma)
        MPVLib.setPropertyInt("hue", hue)
    }

    /** Whether mpv's equalizer holds this preset's values now. */
    fun matches(values: Map<String, Int?>): Boolean =
        listOf("brightness" to brightness, "saturation" to saturation, "contrast" to contrast, "gamma" to gamma, "hue" to hue)
            .all { (property, value) -> (values[property] ?: 0) == value }
}

/** The presets that come with the player. */
enum class FilterPreset(
    override val brightness: Int = 0,
    override val saturation: Int = 0,
    override val contrast: Int = 0,
    override val gamma: Int = 0,
    override val hue: Int = 0,
    override val sharpness: Int = 0,
) : IFilterPreset {
    Original,
    Vivid(saturation = 30, contrast = 10),
    Cinema(saturation = -10, contrast = 15, gamma = -10),
    Bright(brightness = 10, gamma = 10),
    Greyscale(saturation = -100),
    ;

    override val displayName: String
        @Composable get() = name
}
