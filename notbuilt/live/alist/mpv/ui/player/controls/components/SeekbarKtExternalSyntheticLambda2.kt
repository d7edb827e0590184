/*
 * Holds nothing but a selector id. The single argument arrives untyped and is cast to the type the
 * chosen target takes, so a null or mismatched argument makes the cast throw before any target
 * runs.
 */
package live.alist.mpv.ui.player.controls.components

import androidx.compose.animation.AnimatedContentTransitionScope

class `SeekbarKt$$ExternalSyntheticLambda2`(
    val id: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // A Float goes to ids 0 and 7 to 10, a Long to id 1, a transition scope to id 2, an Int to
        // ids 3 to 6, and a Boolean to any other id.
        when (id) {
            0 -> return `$r8$lambda$JPMJelZ4tyhYsLw15MJzaY904_k`(p1 as Float)
            1 -> return `SeekbarKt$SquigglySeekbar$2$1`.`$r8$lambda$PNsfYmoBKd7oqO3QYYzdnhi7_hE`(p1 as Long)
            2 -> return `$r8$lambda$ERrWIvOrxXcVxUcSzSV3KBg6rwI`(p1 as AnimatedContentTransitionScope<*>)
            3 -> return `$r8$lambda$mGuIwYfJSuFXB6fefiN7_LBqmvg`(p1 as Int)
            4 -> return `$r8$lambda$79w_taJzZMAxAiBtUpSxwLhHmMA`(p1 as Int)
            5 -> return `$r8$lambda$jl6hFh2HA1E_n8e2m8ARnMb8ncA`(p1 as Int)
            6 -> return `$r8$lambda$MTcRuTsrAqKtu1uf3As2jjQbKDA`(p1 as Int)
            7 -> return `$r8$lambda$z6Hnv8gz2AFT_WVXkMAEH9OZDaI`(p1 as Float)
            8 -> return `$r8$lambda$Jj_MPW5HpfHt3BXO3w5gzeFI7nA`(p1 as Float)
            9 -> return `$r8$lambda$KpU9c_ZpxXZ6phGpRgfsIEZo6FM`(p1 as Float)
            10 -> return `$r8$lambda$7a1j38A8HGiV4BtVLIwElHqV4cE`(p1 as Float)
            else -> return `$r8$lambda$ADVazjO7fW2HMmGqdmT0dMoCJNA`(p1 as Boolean)
        }
    }
}
