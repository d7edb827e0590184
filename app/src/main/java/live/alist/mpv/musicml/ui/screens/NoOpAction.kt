/*
 * A shared no-argument callback that does nothing, for slots that need some action.
 */
package live.alist.mpv.musicml.ui.screens

internal object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
