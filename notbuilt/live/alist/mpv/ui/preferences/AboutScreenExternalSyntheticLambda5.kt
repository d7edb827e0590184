/*
 * Holds an untyped target and a selector. invoke casts the target to the type its handler expects,
 * so callers must pair selector 0 with a ClipboardManager and any other selector with
 * AdvancedPreferences.
 */
package live.alist.mpv.ui.preferences

import androidx.compose.ui.platform.ClipboardManager
import live.alist.mpv.preferences.AdvancedPreferences

// Shared callback holder; classId decides how the captured target is interpreted.
class AboutScreenExternalSyntheticLambda5(
    private val target: Any,
    private val classId: Int,
) : Function0<Unit> {
    override fun invoke(): Unit =
        when(classId) {
            0 -> {
                // A wrong pairing makes this cast throw ClassCastException when invoke runs, not
                // when the instance is built.
                val clipboard = target as ClipboardManager
                AboutScreen.`$r8$lambda$QVeRkICQwwts4cSrh7ZqPhehnPc`(clipboard)
            }
            else -> {
                val preferences = target as AdvancedPreferences
                AdvancedPreferencesScreen.`$r8$lambda$2HSJcFvfeOQqftKI4PbmLg6kBf0`(preferences)
            }
        }
}
