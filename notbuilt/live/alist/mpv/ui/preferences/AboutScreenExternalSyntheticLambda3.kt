/*
 * Holds one device codec information object and a selector. Each invoke passes that object, plus
 * the given Composer and Int, to one of five AboutScreen functions. Selectors 0 to 3 each pick
 * their own function, and any other value, such as 4 or -1, falls to the last one.
 */
package live.alist.mpv.ui.preferences

import androidx.compose.runtime.Composer
import live.alist.mpv.ui.utils.CodecDetector

// Shared composable holder for codec info sections; classId selects the section.
class AboutScreenExternalSyntheticLambda3(
    private val info: CodecDetector.DeviceCodecInfo,
    private val classId: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int): Unit =
        when(classId) {
            0 -> {
                val info = this.info
                AboutScreen.`$r8$lambda$jQDm5H451Bf4WPa1Kz_Nfd3ajqY`(info, p1, p2)
            }
            1 -> {
                val info = this.info
                AboutScreen.`$r8$lambda$PfUleyEioA0jRqmmqT8BkXOcgeQ`(info, p1, p2)
            }
            2 -> {
                val info = this.info
                AboutScreen.`$r8$lambda$M_4kq4DhQZtX9WTrp0br5MnOVXI`(info, p1, p2)
            }
            3 -> {
                val info = this.info
                AboutScreen.`$r8$lambda$y4bPCsANJkApdLSk4ooziDys8YU`(info, p1, p2)
            }
            else -> {
                // Reached for every selector outside 0 to 3, so it also serves as the catch-all.
                val info = this.info
                AboutScreen.`$r8$lambda$THKOJvw2De__TTe6vs9YpJXzxKQ`(info, p1, p2)
            }
        }
}
