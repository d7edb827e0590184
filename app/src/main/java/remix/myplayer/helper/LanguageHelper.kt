package remix.myplayer.helper

import java.util.Locale

object LanguageHelper {
    /** The language chosen in the player: 0 follows the system, 1 and 2 are Chinese; -1 none chosen. */
    var current: Int = -1

    /** The system locale as it was when the app started. */
    val sLocal: Locale = Locale.getDefault()
}
