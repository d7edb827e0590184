/*
 * A one-argument text callback that forwards the captured state and the new text to the handler
 * chosen by classId.
 */
package live.alist.mpv.ui.browser.networkstreaming

import androidx.compose.runtime.MutableState

class StateTextLambda(
    val state: MutableState<*>,
    val classId: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        // The cast happens before dispatch, so null or non-String input throws for any classId.
        val text = value as String
        return when (classId) {
            0 -> NetworkBrowserScreen.stateTextChanged(state, text)
            1 -> NetworkFavoritesScreen.favoritesTextChanged(state, text)
            else -> streamingTextChanged(state, text)
        }
    }
}
