/*
 * Shared action that does nothing; folder cards receive it for long clicks.
 */
package live.alist.mpv.ui.browser.filesystem

internal object NoOpFolderAction : () -> Unit {
    override fun invoke() = Unit
}
