/*
 * Recomposition callback that reruns BottomBar with the stored modifier and playback view model.
 * It drops both the constructor's changed value and the one passed to invoke, and always sends
 * updateChangedFlags(1) instead.
 */
package remix.myplayer.ui.widget.app

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import kotlinx.serialization.json.JvmStreamsKt
import remix.myplayer.viewmodel.PlaybackViewModel

class BottomBarLambda0(
    private val modifier: Modifier,
    private val model: PlaybackViewModel,
    changed: Int,
    private val classId: Int,
) : Function2<Composer, Int, kotlin.Unit> {

    override operator fun invoke(composer: Composer, changed: Int) {
        // Both variants recompose the bottom bar the same way
        when (classId) {
            0 -> JvmStreamsKt.BottomBar(modifier, model, composer, Updater.updateChangedFlags(1))
            else -> JvmStreamsKt.BottomBar(modifier, model, composer, Updater.updateChangedFlags(1))
        }
    }

}
