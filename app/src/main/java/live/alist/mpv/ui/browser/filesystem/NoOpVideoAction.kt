/*
 * Shared action that does nothing, passed to video cards for long clicks.
 */
package live.alist.mpv.ui.browser.filesystem

internal object NoOpVideoAction : () -> Unit {
    override fun invoke() = Unit
}
