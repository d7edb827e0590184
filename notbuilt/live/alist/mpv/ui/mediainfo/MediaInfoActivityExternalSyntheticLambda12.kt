/*
 * Bundles a MediaInfoActivity, a MediaInfoData, two strings and a changed mask into a two-argument
 * function that is later called with a Composer and an Int. Each call forwards all five captured
 * values plus both arguments to one of two static MediaInfoActivity methods and returns that
 * method's result.
 */
package live.alist.mpv.ui.mediainfo

import androidx.compose.runtime.Composer
import live.alist.mpv.utils.media.MediaInfoOps

class MediaInfoActivityExternalSyntheticLambda12(
    @JvmField val activity: MediaInfoActivity?,
    @JvmField val data: MediaInfoOps.MediaInfoData?,
    @JvmField val title: String?,
    @JvmField val value: String?,
    @JvmField val changed: Int,
    @JvmField val classId: Int
) : Function2<Any?, Any?, Any?> {

    // classId selects which captured lambda body runs.
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (classId) {
            0 -> {
                // A null or non-Int p2 makes the cast below throw before any method runs.
                val composer = p1 as Composer?
                val intValue = p2 as Int
                MediaInfoActivity.`$r8$lambda$ZCImoGSueGz1NrP84qVIQsRXWro`(activity, data, title, value, changed, composer, intValue)
            }
            else -> {
                val composer = p1 as Composer?
                val intValue = p2 as Int
                MediaInfoActivity.`$r8$lambda$vBwIP4gnHcy2CJwzFX_1SJQLJQA`(activity, data, title, value, changed, composer, intValue)
            }
        }
    }
}
