/*
 * Receives a Float and passes it after three held one-argument functions to the first target when
 * id is 0, and to the second otherwise.
 */
package live.alist.mpv.ui.player.controls.components

class `SeekbarKt$$ExternalSyntheticLambda17`(
    val arg0: Function1<*, *>,
    val arg1: Function1<*, *>,
    val arg2: Function1<*, *>,
    val id: Int
) : Function1<Float, Any?> {
    override fun invoke(p1: Float): Any? {
        when (id) {
            0 -> return `$r8$lambda$E1BFcurxzEi1FtVqvZkuQmWuLz0`(arg0, arg1, arg2, p1)
            else -> return `$r8$lambda$dvJI7gvwo3DYegI8nBY7prZSZ50`(arg0, arg1, arg2, p1)
        }
    }
}
