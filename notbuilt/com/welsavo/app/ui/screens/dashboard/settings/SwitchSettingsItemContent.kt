/*
 * Wraps a call to SwitchSettingsItem in a function object taking a Composer and an int, passing
 * the captured switch settings and the composer it is invoked with.
 */
package com.welsavo.app.ui.screens.dashboard.settings

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

internal class SwitchSettingsItemContent(
    private val icon: ImageVector,
    private val title: String,
    private val subtitle: String?,
    private val checked: Boolean,
    private val onCheckedChange: (Boolean) -> Unit,
    private val enabled: Boolean,
    private val accentColor: Color,
    i: Int,
    private val changed: Int
) : (Composer, Int) -> Unit {

    override fun invoke(canBeSaved: Composer, i: Int) {
        // The first flags come from the constant 1 alone, and the captured changed goes in the
        // last argument.
        val updateChangedFlags = updateChangedFlags(1)
        SwitchSettingsItem(
            icon,
            title,
            subtitle,
            checked,
            onCheckedChange,
            enabled,
            accentColor,
            canBeSaved,
            updateChangedFlags,
            changed
        )
    }
}
