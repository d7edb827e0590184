/*
 * Turns one of five operations over the folder and video selection managers into a no-argument
 * lambda, chosen by variant.
 */
package live.alist.mpv.ui.browser.filesystem

import live.alist.mpv.ui.browser.selection.SelectionManager

class SelectionPairAction(
    val folderSelection: SelectionManager<*, *>,
    val videoSelection: SelectionManager<*, *>,
    val variant: Int,
) : () -> Any? {

    // The variant selects which selection operation this instance runs.
    override fun invoke(): Any? = when (variant) {
        0 -> selectAllItems(folderSelection, videoSelection)
        1 -> clearAllSelections(folderSelection, videoSelection)
        2 -> invertSelections(folderSelection, videoSelection)
        // Any variant other than 0 to 3, including negatives, runs selectAllVideos.
        3 -> selectAllFolders(folderSelection, videoSelection)
        else -> selectAllVideos(folderSelection, videoSelection)
    }
}
