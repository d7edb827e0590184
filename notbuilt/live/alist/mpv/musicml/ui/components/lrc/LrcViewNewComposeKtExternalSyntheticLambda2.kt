/*
 * Binds one LrcConfigData to a function of a Composer and a changed-flags Int, and forwards all
 * three to one of two helpers chosen by classId.
 */
package live.alist.mpv.musicml.ui.components.lrc

import androidx.compose.runtime.Composer
import live.alist.mpv.musicml.entity.data.LrcConfigData

class LrcViewNewComposeKtExternalSyntheticLambda2(
    val data: LrcConfigData,
    val classId: Int,
) : (Any?, Any?) -> Any? {
    /**
     * classId 0 selects the overlay helper, and any other value selects lrcConfigContentLambda.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? = when (classId) {
        0 -> LrcViewNewComposeKt.`lrcOverlay$lambda$1`(data, composer as Composer, changed as Int)
        else -> LrcViewNewComposeKt.lrcConfigContentLambda(data, composer as Composer, changed as Int)
    }
}
