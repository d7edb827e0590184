/*
 * Supplies a danmaku server row's controls as one composable callback class, passing the composer
 * and change flags straight through.
 */
package live.alist.mpv.ui.preferences

import androidx.compose.runtime.Composer
import kotlinx.coroutines.CoroutineScope
import live.alist.mpv.database.entities.DanmakuServerEntity
import live.alist.mpv.domain.danmu.DanmakuServerRepository

/** Composable action controls of a danmaku server row; [kind] selects the control. */
class DanmakuServerActionLambda(
    val server: DanmakuServerEntity,
    val scope: CoroutineScope,
    val repository: DanmakuServerRepository,
    val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Kind 0 draws the enabled switch; any other kind draws the delete button, with the same
        // scope and repository.
        when (kind) {
            0 -> serverEnabledSwitch(server, scope, repository, composer, changed)
            else -> serverDeleteButton(server, scope, repository, composer, changed)
        }
    }
}
