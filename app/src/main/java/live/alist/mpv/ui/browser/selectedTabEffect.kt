/*
 * Keeps the selected tab valid when the set of available tabs changes: an unavailable selection is
 * replaced by the default tab if that is offered, otherwise by the first available tab, otherwise
 * by FOLDERS.
 */
package live.alist.mpv.ui.browser

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

internal fun selectedTabEffect(
  availableTabs: List<MainTab>,
  selectedTab: MutableState<MainTab>,
  defaultTab: State<MainTab>
) {
  // A selection that is still in the list is left untouched, so on most calls nothing is written.
  if (!availableTabs.contains(selectedTab.value)) {
    val fallbackTab = defaultTab.value
    val preservedTab = if (availableTabs.contains(fallbackTab)) {
      fallbackTab
    } else {
      // With an empty list, FOLDERS is chosen even though the list does not contain it.
      availableTabs.firstOrNull() ?: MainTab.FOLDERS
    }
    selectedTab.value = preservedTab
  }
}
