/*
 * Runs the given seek-to-next callback directly from a suspending context.
 */
package live.alist.mpv.musicml.ui.components

suspend fun seekToNext(onSeekToNext: () -> Unit) {
    onSeekToNext()
}
