/*
 * Moves focus to the search field and shows the soft keyboard, but only while searching is active.
 * A null keyboard controller just skips the keyboard step.
 */
package live.alist.mpv.ui.browser.playlist

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController

internal suspend fun focusSearchField(
    focusRequester: FocusRequester,
    keyboardController: SoftwareKeyboardController?,
    isSearching: MutableState<Boolean>,
) {
    if (PlaylistDetailScreen.contentIsSearching(isSearching)) {
        focusRequester.requestFocus()
        keyboardController?.show()
    }
}
