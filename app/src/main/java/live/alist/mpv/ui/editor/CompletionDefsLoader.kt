package live.alist.mpv.ui.editor

// Dispatches on listId to one of the two completion lists.
class CompletionDefsLoader(private val listId: Int) : Function0<List<MpvAutoCompleteProvider.CompletionDef>> {
    /**
     * Only listId 0 runs mpvConfOptions. Every other value runs inputConfCommands.
     */
    override fun invoke(): List<MpvAutoCompleteProvider.CompletionDef> = when (listId) {
        0 -> MpvAutoCompleteProvider.mpvConfOptions()
        else -> MpvAutoCompleteProvider.inputConfCommands()
    }
}
