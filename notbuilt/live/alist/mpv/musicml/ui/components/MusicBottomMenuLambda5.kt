/*
 * Wraps a music item, a boolean state and a selector so that one Function1 class can stand for
 * eight callbacks; invoke casts its single untyped argument to the type the chosen callback takes.
 */
package live.alist.mpv.musicml.ui.components

import androidx.compose.runtime.MutableState
import live.alist.mpv.musicml.localdata.data.music.XyMusic

// Dispatches to the menu callback selected by classId.
class MusicBottomMenuLambda5(
    private val music: XyMusic,
    private val state: MutableState<Boolean>,
    private val classId: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (classId) {
            // Selectors 0, 1, 5 and 6, and any value outside 0–6, pass p1 as a nullable Throwable.
            0 -> musicBottomMenuLambda0(music, state, p1 as Throwable?)
            1 -> musicBottomMenuLambda1(music, state, p1 as Throwable?)
            // Selectors 2–4 need a non-null Boolean; a null or any other type fails the cast with
            // an exception.
            2 -> musicBottomMenuLambda2(music, state, p1 as Boolean)
            3 -> musicBottomMenuLambda3(music, state, p1 as Boolean)
            4 -> musicBottomMenuLambda4(music, state, p1 as Boolean)
            5 -> musicBottomMenuLambda5(music, state, p1 as Throwable?)
            6 -> musicBottomMenuLambda6(music, state, p1 as Throwable?)
            else -> musicBottomMenuLambda7(music, state, p1 as Throwable?)
        }
    }
}
