/*
 * Fills the lazy row with bandCount items, each drawn by EQScreenKtExternalSyntheticLambda0 over
 * the shared band states; a bandCount of 0 adds no items.
 */
package remix.myplayer.ui.screen

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.snapshots.SnapshotStateList
import java.text.DecimalFormat

class EQScreenKtExternalSyntheticLambda13(
    val bandCount: Int,
    val bandLevels: SnapshotStateList<Float>,
    val levelOffset: Short,
    val format: DecimalFormat,
    val scale: Float,
    val selectedState: MutableState<Any?>,
    val editingState: MutableState<Any?>
) : (LazyListScope) -> Unit {

    override fun invoke(
        p1: LazyListScope
    ) {
        // The item content is wrapped once per call under a fixed key and shared by every item.
        val content = ComposableLambdaImpl(
            326965026,
            true,
            EQScreenKtExternalSyntheticLambda0(bandLevels, levelOffset, format, scale, selectedState, editingState)
        )
        LazyListScope.`items$default`(p1, bandCount, null, content, 6)
    }
}
