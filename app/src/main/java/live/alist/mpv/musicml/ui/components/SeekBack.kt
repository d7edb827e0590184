/*
 * Runs the given seek-back callback directly from a suspending context.
 */
package live.alist.mpv.musicml.ui.components

suspend fun seekBack(onSeekBack: () -> Unit) {
    onSeekBack()
}
