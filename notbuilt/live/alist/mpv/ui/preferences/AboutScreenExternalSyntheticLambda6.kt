/*
 * Turns one device codec information object and a selector into a three-argument function whose
 * arguments arrive untyped. It then casts them to the scope, Composer and Int that the selected
 * AboutScreen function needs, and passes the info object first. Selectors 0 and 6, and any value
 * outside 0 to 6, expect a FlowRowScope receiver, while 1 through 5 expect a LazyItemScope. Each
 * instance must therefore only be used inside the matching kind of layout.
 */
package live.alist.mpv.ui.preferences

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import live.alist.mpv.ui.utils.CodecDetector

// Scoped composable holder for codec info items; classId selects the item and its scope type.
class AboutScreenExternalSyntheticLambda6(
    private val info: CodecDetector.DeviceCodecInfo,
    private val classId: Int,
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * The arguments are typed Any? so one class can serve both scope types. The casts in each
     * branch do the type checking that a typed signature would otherwise do.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Unit =
        when(classId) {
            0 -> {
                val info = this.info
                // If p1 is null or is not a FlowRowScope, this cast throws before any AboutScreen
                // code runs.
                val scope = p1 as FlowRowScope
                val composer = p2 as Composer
                // p3 is cast to a non-null Int, so a null third argument throws instead of being
                // treated as 0.
                val changed = p3 as Int
                AboutScreen.`$r8$lambda$Sr4Opij__Q9I9NPqTWDkdZjpaTQ`(info, scope, composer, changed)
            }
            1 -> {
                val info = this.info
                // Selectors 1 to 5 require a LazyItemScope, so an instance built with one of them
                // fails its cast if invoked inside a FlowRow.
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                AboutScreen.`$r8$lambda$f2xiQr8cJqBcl3UDLHjgpXOPeHg`(info, scope, composer, changed)
            }
            2 -> {
                val info = this.info
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                AboutScreen.`$r8$lambda$l6nH4oPiD_VkG5ippcivBhQ224Y`(info, scope, composer, changed)
            }
            3 -> {
                val info = this.info
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                AboutScreen.`$r8$lambda$BV0kOokTdx3HIUW1Tl_REt2Pv7o`(info, scope, composer, changed)
            }
            4 -> {
                val info = this.info
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                AboutScreen.`$r8$lambda$CiKnwcavvUU0YMAUwtJwExgTPhU`(info, scope, composer, changed)
            }
            5 -> {
                val info = this.info
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                AboutScreen.`$r8$lambda$Jjd_JZEMrWllzX7nrnnvsPEqu7w`(info, scope, composer, changed)
            }
            6 -> {
                val info = this.info
                val scope = p1 as FlowRowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                AboutScreen.`$r8$lambda$U8_9nXJKWAHLLjDk0ordCeoax3Y`(info, scope, composer, changed)
            }
            else -> {
                val info = this.info
                // Selector 7, any higher value and any negative value reach here, and all of them
                // expect a FlowRowScope.
                val scope = p1 as FlowRowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                AboutScreen.`$r8$lambda$uvgDGz7_hhnyC_5CoKQY9Sx0fuU`(info, scope, composer, changed)
            }
        }
}
