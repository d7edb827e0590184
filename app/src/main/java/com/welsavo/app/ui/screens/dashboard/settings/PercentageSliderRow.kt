/*
 * Holds every argument for one percentage slider settings row and, when invoked during
 * composition, forwards them unchanged to PercentageSliderSettingsItem, so a row can be set up in
 * one place and drawn later.
 */
package com.welsavo.app.ui.screens.dashboard.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

class PercentageSliderRow(
    private val icon: ImageVector,
    private val title: String,
    private val description: String,
    private val lowerLimit: Int,
    private val upperLimit: Int,
    private val step: Int,
    private val selectedValue: Int,
    private val onValueChange: (Int) -> Unit,
    private val accentColor: Color
) {
    @Composable
    operator fun invoke() {
        // Arguments go by position, so this order must match the item's parameter order.
        PercentageSliderSettingsItem(
            icon,
            title,
            description,
            lowerLimit,
            upperLimit,
            step,
            selectedValue,
            onValueChange,
            accentColor
        )
    }
}
