/*
 * A one-argument function object holding one captured value; classId fixes the types of both the
 * capture and the argument. 0 pairs an AniCliStreamLink with a semantics receiver, 1 pairs
 * AppearancePreferences with a Boolean, and any other value pairs a Context with a String.
 */
package live.alist.mpv.ui.browser.networkstreaming

import android.content.Context
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import live.alist.mpv.domain.anicli.AniCliStreamLink
import live.alist.mpv.preferences.AppearancePreferences

class AniCliSectionKtExternalSyntheticLambda4(
    val value: Any?,
    val classId: Int
) : (Any?) -> Any? {
    /**
     * In branch 1 the argument is cast to a non-null Boolean, so a null argument throws there.
     */
    override fun invoke(argument: Any?): Any? {
        // classId selects which captured lambda body this instance forwards to
        return when (classId) {
            0 -> AniCliSectionKt.`$r8$lambda$2Cz8JGigF71nKQqVn9uY4GnHmsE`(
                value as AniCliStreamLink?,
                argument as SemanticsPropertyReceiver?
            )
            1 -> NetworkBrowserScreenKt.`$r8$lambda$Ss0DPmJD4l3FdqdzwWLD_q386ds`(
                value as AppearancePreferences?,
                argument as Boolean
            )
            else -> NetworkStreamingScreen.`$r8$lambda$ckf45bwlrqE6NxWaTZ5xEI_Hihc`(
                value as Context?,
                argument as String?
            )
        }
    }
}
