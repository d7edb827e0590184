/*
 * Builds a fixed exposed-dropdown menu by nesting one composable lambda inside the next.
 */
package live.alist.mpv.presentation.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val menuItemText: @Composable () -> Unit = { Text("") }
/**
 * The single item's click handler does nothing.
 */
internal val dropdownMenuContent: @Composable (ColumnScope.() -> Unit) = { DropdownMenuItem(text = menuItemText, onClick = {}) }
/**
 * With expanded fixed at true and a no-op dismiss, the menu stays open whenever this lambda is
 * composed.
 */
internal val exposedDropdownMenu: @Composable (ExposedDropdownMenuBoxScope.() -> Unit) = {
    // 驱动选择菜单
    DropdownMenu(
        expanded = true,
        onDismissRequest = {},
        content = dropdownMenuContent
    )
}
