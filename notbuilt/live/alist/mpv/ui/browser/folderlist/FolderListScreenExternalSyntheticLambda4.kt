/*
 * Keeps one SelectionManager and, when called with no arguments, passes it to one of five
 * FolderListScreen functions chosen by the class id. Ids 0 to 3 are matched directly. Any other
 * id, whether negative or above 3, runs the fifth function. Each instance stays tied to one
 * manager and one body for its lifetime.
 */
package live.alist.mpv.ui.browser.folderlist

import live.alist.mpv.ui.browser.selection.SelectionManager

// The class id picks which lambda body runs with the captured selection manager.
class `FolderListScreen$$ExternalSyntheticLambda4`(selectionManager: SelectionManager<*, *>, i: Int) : Function0<Any?> {
    @JvmField val `$r8$classId`: Int = i
    @JvmField val `f$0`: SelectionManager<*, *> = selectionManager

    override fun invoke(): Any? {
        val i = `$r8$classId`
        val selectionManager = `f$0`
        return when (i) {
            0 -> FolderListScreen.`$r8$lambda$czyGAGABOcCOyjxd5cccdv2ZFEQ`(selectionManager)
            1 -> FolderListScreen.`$r8$lambda$Z_jl_VXIQ9Kv9lKbwoHKJrpaE14`(selectionManager)
            2 -> FolderListScreen.`$r8$lambda$Ex7pgjYXO3cfrEPSfU0_iBFucpM`(selectionManager)
            3 -> FolderListScreen.`$r8$lambda$L75jyJlR0Cm7AJgYpfrA7yYskBc`(selectionManager)
            else -> FolderListScreen.`$r8$lambda$JWpnl213_obNkbuwHlc_9bg3beg`(selectionManager)
        }
    }
}
