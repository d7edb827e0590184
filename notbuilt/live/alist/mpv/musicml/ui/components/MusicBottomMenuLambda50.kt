/*
 * Holds a music item and a selector so that one Function3 class can supply any of twelve list item
 * contents; invoke casts its three untyped arguments to LazyItemScope, Composer and Int and
 * forwards them together with the music item.
 */
package live.alist.mpv.musicml.ui.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import live.alist.mpv.musicml.localdata.data.music.XyMusic

// Dispatches to the list item content selected by classId.
class MusicBottomMenuLambda50(private val music: XyMusic, private val classId: Int) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * The casts throw if the caller passes any other types, and the cast to Int also throws on
     * null.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        // Selectors 0–10 map one-to-one to musicBottomMenuItem0–10; any other value, for example
        // 12 or -1, goes to musicBottomMenuItem11.
        return when (classId) {
            0 -> musicBottomMenuItem0(music, p1 as LazyItemScope, p2 as Composer, p3 as Int)
            1 -> musicBottomMenuItem1(music, p1 as LazyItemScope, p2 as Composer, p3 as Int)
            2 -> musicBottomMenuItem2(music, p1 as LazyItemScope, p2 as Composer, p3 as Int)
            3 -> musicBottomMenuItem3(music, p1 as LazyItemScope, p2 as Composer, p3 as Int)
            4 -> musicBottomMenuItem4(music, p1 as LazyItemScope, p2 as Composer, p3 as Int)
            5 -> musicBottomMenuItem5(music, p1 as LazyItemScope, p2 as Composer, p3 as Int)
            6 -> musicBottomMenuItem6(music, p1 as LazyItemScope, p2 as Composer, p3 as Int)
            7 -> musicBottomMenuItem7(music, p1 as LazyItemScope, p2 as Composer, p3 as Int)
            8 -> musicBottomMenuItem8(music, p1 as LazyItemScope, p2 as Composer, p3 as Int)
            9 -> musicBottomMenuItem9(music, p1 as LazyItemScope, p2 as Composer, p3 as Int)
            10 -> musicBottomMenuItem10(music, p1 as LazyItemScope, p2 as Composer, p3 as Int)
            else -> musicBottomMenuItem11(music, p1 as LazyItemScope, p2 as Composer, p3 as Int)
        }
    }
}
