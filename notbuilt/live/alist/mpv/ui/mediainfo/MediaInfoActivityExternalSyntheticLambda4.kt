/*
 * Forwards a captured MediaInfoActivity, a stored argument and a changed mask, plus the Composer
 * and Int given at call time, to one of two static MediaInfoActivity methods. With classId 0 the
 * argument is cast to InfoSection, and otherwise to String.
 */
package live.alist.mpv.ui.mediainfo

import androidx.compose.runtime.Composer

class MediaInfoActivityExternalSyntheticLambda4(
    @JvmField val activity: MediaInfoActivity?,
    @JvmField val argument: Any?,
    @JvmField val changed: Int,
    @JvmField val classId: Int
) : Function2<Any?, Any?, Any?> {

    // classId selects which captured lambda body runs.
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (classId) {
            0 -> MediaInfoActivity.`$r8$lambda$I6DhE7PO4kOmCWlR8kB4gtTWRjU`(activity, argument as MediaInfoActivity.InfoSection?, changed, p1 as Composer?, p2 as Int)
            else -> MediaInfoActivity.`$r8$lambda$h5axoaqmSp7StuT4Fk16jBjCplI`(activity, argument as String?, changed, p1 as Composer?, p2 as Int)
        }
    }
}
