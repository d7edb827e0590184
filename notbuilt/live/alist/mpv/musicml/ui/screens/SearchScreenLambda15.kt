package live.alist.mpv.musicml.ui.screens

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import kotlin.jvm.functions.Function1
import live.alist.mpv.musicml.viewmodel.SearchViewModel

/**
 * Search input callback; [classId] selects whether it handles a query string,
 * a keyboard action or a text field value.
 */
class SearchInputCallback(
    private val viewModel: SearchViewModel,
    private val state: MutableState<*>,
    private val classId: Int
) : Function1<Any?, Any?> {
    /**
     * The argument's type must match classId: a String for 0, a KeyboardActionScope for 1, and a
     * TextFieldValue otherwise. Any other type throws ClassCastException.
     */
    override fun invoke(value: Any?): Any? {
        return when (classId) {
            0 -> onSearchQueryChange(viewModel, state, value as String)
            1 -> onSearchKeyboardAction(viewModel, state, value as KeyboardActionScope)
            else -> onSearchFieldValueChange(viewModel, state, value as TextFieldValue)
        }
    }
}
