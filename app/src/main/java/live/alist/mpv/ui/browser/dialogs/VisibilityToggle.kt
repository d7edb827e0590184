/*
 * Holds a label, a checked state and the callback that receives the new Boolean for an on/off
 * setting.
 */
package live.alist.mpv.ui.browser.dialogs

data class VisibilityToggle(
    val label: String,
    val checked: Boolean,
    val onCheckedChange: (Boolean) -> Unit
)
