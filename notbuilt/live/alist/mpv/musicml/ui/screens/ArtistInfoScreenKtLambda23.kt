/*
 * Wraps two composable bodies behind one three-argument function. classId 0 casts the arguments
 * for artistHeaderItem in a LazyItemScope, and any other value casts them for artistColumnContent
 * in a ColumnScope; both receive the same model.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import live.alist.mpv.musicml.viewmodel.ArtistInfoViewModel

class ArtistInfoScreenKtLambda23(
    private val model: ArtistInfoViewModel,
    private val classId: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (classId) {
        0 -> artistHeaderItem(model, p1 as LazyItemScope, p2 as Composer, p3 as Int)
        else -> artistColumnContent(model, p1 as ColumnScope, p2 as Composer, p3 as Int)
    }
}
