/*
 * Turns one changed value into a call on one of nine SubtitlesPreferencesScreen methods, each of
 * which also gets the captured SubtitlesPreferences.
 */
package live.alist.mpv.ui.preferences

import live.alist.mpv.preferences.SubtitlesPreferences

// Forwards a changed value to the preference handler chosen by `$r8$classId`.
class SubtitlesPreferencesScreenLambda6(
    val preferences: SubtitlesPreferences,
    val `$r8$classId`: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Ids 0 to 2, and any id outside 0 to 7, expect a Set<String>. Ids 3 to 7 expect a
        // Boolean.
        return when (`$r8$classId`) {
            // The Set<String> cast checks only that p1 is a Set. Its elements are not checked
            // here.
            0 -> SubtitlesPreferencesScreen.`$r8$lambda$OajDfY7pAXgZ53rKyMUMCYelB8Y`(preferences, p1 as Set<String>)
            1 -> SubtitlesPreferencesScreen.`$r8$lambda$u_hoRCiP3YbfxuER7NtkG7DAeMY`(preferences, p1 as Set<String>)
            2 -> SubtitlesPreferencesScreen.`$r8$lambda$2AMVq8jPbQxQOONlkwmYj85YyJs`(preferences, p1 as Set<String>)
            // A null p1 or a Set given to ids 3 to 7 fails the cast to a non-null Boolean and
            // throws.
            3 -> SubtitlesPreferencesScreen.`$r8$lambda$aOTCGeCyYruwnQEP_L_abZb4Zng`(preferences, p1 as Boolean)
            4 -> SubtitlesPreferencesScreen.`$r8$lambda$wM2Fu2y1qknGgmxT9wa5rCkin3A`(preferences, p1 as Boolean)
            5 -> SubtitlesPreferencesScreen.`$r8$lambda$ZoP98_8LAXOJRsTWIj5q_mMmNbQ`(preferences, p1 as Boolean)
            6 -> SubtitlesPreferencesScreen.`$r8$lambda$cH4kQjliu_MjTv8NqUc2NEfv8pY`(preferences, p1 as Boolean)
            7 -> SubtitlesPreferencesScreen.`$r8$lambda$iaKRBrWOFkFH2mZpu_dnYhUl_Ok`(preferences, p1 as Boolean)
            else -> return SubtitlesPreferencesScreen.`$r8$lambda$e89wnzSduz4xrTamJHkyNPiamRU`(preferences, p1 as Set<String>)
        }
    }
}
