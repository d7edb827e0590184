/*
 * Holds a single one-argument function whose parameter and result types are left open.
 */
package live.alist.mpv.musicml.ui.components

class Function1Holder(
    val function: Function1<*, *>,
)
