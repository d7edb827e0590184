/*
 * Passes the play-end close flag to the receiver callback unchanged.
 */
package live.alist.mpv.musicml.ui.components

fun ((playEndClose: Boolean) -> Unit).setIfPlayEndClose(playEndClose:Boolean ) {
    invoke(playEndClose)
}
