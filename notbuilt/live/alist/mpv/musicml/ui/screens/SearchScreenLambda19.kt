/*
 * Adapts two composable bodies that share a search view model and a mutable state to one
 * two-argument function. invoke casts the composer and the changed flags once, then selector 0
 * runs the input body and any other value runs the trailing body.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function2
import live.alist.mpv.musicml.viewmodel.SearchViewModel

/**
 * Composable content bound to the search view model; [classId] selects which body runs.
 */
class SearchInputComposable(
    private val viewModel: SearchViewModel,
    private val state: MutableState<*>,
    private val classId: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val currentComposer = composer as Composer
        val intValue = changed as Int
        return when (classId) {
            0 -> searchInputContent(viewModel, state, currentComposer, intValue)
            else -> searchInputTrailingContent(viewModel, state, currentComposer, intValue)
        }
    }
}
