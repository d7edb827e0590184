/*
 * Wraps a call to DropdownSettingsItem in a function object taking a Composer and an int,
 * forwarding every captured setting plus the composer it is invoked with.
 */
package com.welsavo.app.ui.screens.dashboard.settings

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

internal class DropdownSettingsItemContent(
    private val icon: ImageVector,
    private val title: String,
    private val subtitle: String?,
    private val options: List<String>,
    private val optionContent: (String, Composer, Int) -> Unit,
    private val onValueChange: (String) -> Unit,
    private val enabled: Boolean,
    private val accentColor: Color,
    private val changed: Int,
    private val changed1: Int
) : (Composer, Int) -> Unit {

    override fun invoke(canBeSaved: Composer, i: Int) {
        // Sets the lowest bit of the captured changed flags before passing them through
        // updateChangedFlags, so 4 becomes 5; changed1 is forwarded as is.
        val updateChangedFlags = updateChangedFlags(changed or 1)
        DropdownSettingsItem(
            icon,
            title,
            subtitle,
            options,
            optionContent,
            onValueChange,
            enabled,
            accentColor,
            canBeSaved,
            updateChangedFlags,
            changed1
        )
    }
}
