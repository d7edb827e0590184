/*
 * Draws a Material 3 Switch whose colors come from the theme's color scheme and a caller-given
 * accent color. The invoke first asks the composer whether the body must run; if not, it skips to
 * the end of the current group instead of emitting the switch.
 */
package com.welsavo.app.ui.screens.dashboard.settings

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

internal class SwitchSettingsItemSwitch(
    private val checked: Boolean,
    private val onCheckedChange: (Boolean) -> Unit,
    private val enabled: Boolean,
    private val accentColor: Color
) : (Composer, Int) -> Unit {

    override fun invoke(canBeSaved: Composer, i: Int) {
        // Skip the body when the composer reports nothing changed
        val z = (i and 3) != 2
        // For example, i = 2 gives low bits 2, so z is false and the composer may skip; i = 3
        // gives z true.
        if (canBeSaved.shouldExecute(z, i and 1)) {
            // The accent color fills the checked track and border, and at 45% alpha the disabled
            // checked track; colors not listed here keep their SwitchDefaults values.
            Switch(
                checked = checked,
                onCheckedChange = onCheckedChange,
                enabled = enabled,
                colors = SwitchDefaults.colors(
                    checkedThumbColor = MaterialTheme.colorScheme.onPrimary,
                    checkedTrackColor = accentColor,
                    checkedBorderColor = accentColor,
                    uncheckedThumbColor = MaterialTheme.colorScheme.outline,
                    uncheckedTrackColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.7f),
                    uncheckedBorderColor = MaterialTheme.colorScheme.outlineVariant,
                    disabledCheckedThumbColor = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.7f),
                    disabledCheckedTrackColor = accentColor.copy(alpha = 0.45f),
                    disabledCheckedBorderColor = MaterialTheme.colorScheme.outline.copy(alpha = 0.5f),
                    disabledUncheckedTrackColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.4f)
                )
            )
        } else {
            canBeSaved.skipToGroupEnd()
        }
    }
}
