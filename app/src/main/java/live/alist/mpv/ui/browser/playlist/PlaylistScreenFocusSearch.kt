package live.alist.mpv.ui.browser.playlist

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController

// Focuses the search field and opens the keyboard while searching is active
internal suspend fun focusSearchField(
    focusRequester: FocusRequester,
    keyboardController: SoftwareKeyboardController?,
    isSearching: MutableState<Boolean>,
) {
    // Nothing happens when searching is off. A null keyboard controller only skips showing the
    // keyboard.
    if (isSearching.value) {
        focusRequester.requestFocus()
        keyboardController?.show()
    }
}
