/*
 * Puts two composable bodies behind one three-argument function type. classId 0 treats the
 * arguments as a ColumnScope, Composer and int and calls loaderColumnContent. Any other id treats
 * them as a LazyItemScope and calls loaderItemContent. Both branches pass the captured context and
 * image loader.
 */
package live.alist.mpv.musicml.ui.screens

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import coil3.ImageLoader

/** Shared lambda body; [classId] selects which content is composed. */
class ConnectionScreenLambda0(
    val context: Context,
    val loader: ImageLoader,
    val classId: Int,
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (classId) {
            0 -> {
                // If an argument does not match the type the branch expects, these casts throw
                // ClassCastException.
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val intValue = p3 as Int
                loaderColumnContent(context, loader, scope, composer, intValue)
            }
            else -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val intValue = p3 as Int
                loaderItemContent(context, loader, scope, composer, intValue)
            }
        }
    }
}
