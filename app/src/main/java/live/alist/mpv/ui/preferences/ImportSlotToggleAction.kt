/*
 * Binds a fixed slot index to a toggle callback so it can run without arguments.
 */
package live.alist.mpv.ui.preferences

internal class ImportSlotToggleAction(
    private val onSlotToggle: (Int) -> Unit,
    private val index: Int,
) : () -> Unit {

    override fun invoke() {
        onSlotToggle(index)
    }
}
