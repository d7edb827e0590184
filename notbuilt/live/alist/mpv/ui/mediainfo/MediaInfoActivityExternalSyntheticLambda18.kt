/*
 * Captures a MediaInfoActivity and a Boolean. Each call casts its arguments to a Composer and an
 * Int, then hands all four to a static MediaInfoActivity method: classId 0 picks the first, any
 * other value the second.
 */
package live.alist.mpv.ui.mediainfo

import androidx.compose.runtime.Composer

class MediaInfoActivityExternalSyntheticLambda18(
    @JvmField val activity: MediaInfoActivity?,
    @JvmField val flag: Boolean,
    @JvmField val classId: Int
) : Function2<Any?, Any?, Any?> {

    // classId selects which captured lambda body runs.
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer?
        val intValue = p2 as Int
        return when (classId) {
            0 -> MediaInfoActivity.`$r8$lambda$mD2AMubgmnbAOupGxx2APwcjALs`(activity, flag, composer, intValue)
            else -> MediaInfoActivity.`$r8$lambda$_LDhTicpaI9zJanpL_v0RpA9NmU`(activity, flag, composer, intValue)
        }
    }
}
