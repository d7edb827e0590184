/*
 * Recomposition callback that calls CircleSeekBar_cJTiRzA again with every stored argument. The Dp
 * values travel as raw Float and the Color as a packed Long. The changed flags sent are always
 * updateChangedFlags(7), whatever value invoke receives.
 */
package remix.myplayer.ui.widget.app

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import org.lanroren.CodeRange

class CircleSeekBarLambda1(
    private val modifier: Modifier,
    private val thumbRadius: Float,
    private val strokeWidth: Float,
    private val progress: Int,
    private val progressMax: Int,
    private val color: Long,
    private val content: Function2<Composer, Int, kotlin.Unit>,
    changed: Int,
) : Function2<Composer, Int, kotlin.Unit> {

    override operator fun invoke(composer: Composer, changed: Int) {
        CodeRange.CircleSeekBar_cJTiRzA(
            modifier, thumbRadius, strokeWidth, progress, progressMax,
            color, content, composer, Updater.updateChangedFlags(7)
        )
    }

}
