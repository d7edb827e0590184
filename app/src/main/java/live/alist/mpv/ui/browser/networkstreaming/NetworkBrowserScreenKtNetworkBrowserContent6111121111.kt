/*
 * Captures a folder-click callback and one item, so the pair can be handed on as a no-argument
 * action.
 */
package live.alist.mpv.ui.browser.networkstreaming

import live.alist.mpv.domain.network.NetworkFile

internal class FolderClickAction1(internal val onFolderClick: (NetworkFile) -> Unit, internal val item: NetworkFile) : Function0<Unit> {
    fun click() {
        // Each call passes the same captured item.
        onFolderClick.invoke(item)
    }

    override fun invoke() { click() }
}
