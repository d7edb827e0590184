/*
 * A zero-argument function object that captures a String and an action and hands both, unchanged
 * and in that order, to one of two AniCliSectionKt targets: classId 0 selects the first, every
 * other value the second.
 */
package live.alist.mpv.ui.browser.networkstreaming

class AniCliSectionKtExternalSyntheticLambda17(
    val text: String?,
    val action: Function0<*>?,
    val classId: Int
) : () -> Any? {
    override fun invoke(): Any? {
        // classId selects which captured lambda body this instance forwards to
        return when (classId) {
            0 -> AniCliSectionKt.`$r8$lambda$tTg7HMvYw_C9zL1PBAdkuB7G17Y`(
                text,
                action
            )
            else -> AniCliSectionKt.`$r8$lambda$Ss4ZBVOp58ijY_59oHh_1zxBvD8`(
                text,
                action
            )
        }
    }
}
