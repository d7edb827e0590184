package live.alist.mpv.ui.preferences

import androidx.compose.runtime.Composer
import live.alist.mpv.database.entities.DanmakuServerEntity

/** Composable content of a danmaku server row; [kind] selects which part is drawn. */
class DanmakuServerContentLambda(
    val server: DanmakuServerEntity,
    val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Kind 0 draws the name and 1 the URL; any other value draws the status part.
        when (kind) {
            0 -> serverNameContent(server, composer, changed)
            1 -> serverUrlContent(server, composer, changed)
            else -> serverStatusContent(server, composer, changed)
        }
    }
}
