package live.alist.mpv.musicml.ui.screens

import kotlin.jvm.functions.Function0
import live.alist.mpv.musicml.viewmodel.SearchViewModel

/**
 * Parameterless action on the search view model; [classId] selects which action runs.
 */
class SearchViewModelAction(
    private val viewModel: SearchViewModel,
    private val classId: Int
) : Function0<Any?> {
    /**
     * Any classId other than 0 or 1 runs the tertiary action, and the result is whatever that
     * action returns.
     */
    override fun invoke(): Any? {
        return when (classId) {
            0 -> searchPrimaryAction(viewModel)
            1 -> searchSecondaryAction(viewModel)
            else -> searchTertiaryAction(viewModel)
        }
    }
}
