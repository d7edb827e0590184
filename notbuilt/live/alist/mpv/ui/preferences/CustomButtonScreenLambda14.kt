/*
 * Wraps one activity-result launcher in a no-argument callback. Invoke passes the stored launcher
 * to one of six bodies spread over three preference screens, picked by the id fixed at
 * construction, and returns whatever that body returns.
 */
package live.alist.mpv.ui.preferences

import androidx.activity.compose.ManagedActivityResultLauncher

// Dispatches to the launcher callback selected by the class id.
class `CustomButtonScreen$$ExternalSyntheticLambda14`(
    launcher: ManagedActivityResultLauncher<*, *>,
    classId: Int
) : Function0<Any?> {
    @JvmField
    val `$r8$classId`: Int = classId

    @JvmField
    val `f$0`: ManagedActivityResultLauncher<*, *> = launcher

    override fun invoke(): Any? {
        // Ids 5 and above, and any negative id, all fall to the last body.
        return when (`$r8$classId`) {
            0 -> CustomButtonScreen.`$r8$lambda$kVHzvGSfOkc5UsbP7wmd6A810Pc`(`f$0`)
            1 -> AdvancedPreferencesScreen.`$r8$lambda$H0NaX6fYVU5wbfpWIKiuC8xzvg8`(`f$0`)
            2 -> AdvancedPreferencesScreen.`$r8$lambda$DetVbUFlVFwYofemYTW7FXmoKdo`(`f$0`)
            3 -> CustomButtonScreen.`$r8$lambda$bGG1d5B1CrCQ9lwQwGmftF3p9Z0`(`f$0`)
            4 -> SubtitlesPreferencesScreen.`$r8$lambda$kOjJCPKPrBV6hBtzYPgoLlcjIb8`(`f$0`)
            else -> SubtitlesPreferencesScreen.`$r8$lambda$uD2G2gZiMH2UL_7z25XdlyqEmaQ`(`f$0`)
        }
    }
}
