/*
 * Holds the label, the two option labels and icons, which option is selected, and a callback that
 * receives a Boolean for a two-way view mode choice.
 */
package live.alist.mpv.ui.browser.dialogs

import androidx.compose.ui.graphics.vector.ImageVector

data class ViewModeSelector(
    val label: String,
    val firstOptionLabel: String,
    val secondOptionLabel: String,
    val firstOptionIcon: ImageVector,
    val secondOptionIcon: ImageVector,
    val isFirstOptionSelected: Boolean,
    val onViewModeChange: (Boolean) -> Unit
)
