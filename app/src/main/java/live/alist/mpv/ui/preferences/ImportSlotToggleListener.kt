package live.alist.mpv.ui.preferences

/**
 * Lets a Boolean-taking listener reuse the same Int handler as ImportSlotToggleAction.
 */
internal class ImportSlotToggleListener(
    private val onSlotToggle: (Int) -> Unit,
    private val index: Int,
) : (Boolean) -> Unit {

    // The checked value is ignored; any change toggles the slot.
    override fun invoke(checked: Boolean) {
        onSlotToggle(index)
    }
}
