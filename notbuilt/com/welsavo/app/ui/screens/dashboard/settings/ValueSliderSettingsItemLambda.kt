/*
 * Serves as the restart entry for ValueSliderSettingsItem: it holds every argument of one call
 * and, when invoked with a composer, repeats that call with the same values.
 */
package com.welsavo.app.ui.screens.dashboard.settings

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.graphics.vector.ImageVector

// Restart lambda that re-invokes ValueSliderSettingsItem with the captured arguments.
class ValueSliderSettingsItemLambda(
    val icon: ImageVector?,
    val title: String,
    val summary: String,
    val value: Int,
    val minimum: Int,
    val maximum: Int,
    val step: Int,
    val decimals: Int,
    val onValueChange: (Any?) -> Unit,
    val tint: Long,
    val leadingContent: Function3<Any?, Any?, Any?, Unit>?,
    val trailingContent: Function3<Any?, Any?, Any?, Unit>?,
    val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // changed or 1 sets bit 0, which these bodies pass to shouldExecute as the force bit, so a
        // saved 16 becomes 17. The changedFlags argument goes unused.
        ValueSliderSettingsItem(
            icon,
            title,
            summary,
            value,
            minimum,
            maximum,
            step,
            decimals,
            onValueChange,
            tint,
            leadingContent,
            trailingContent,
            composer,
            Updater.updateChangedFlags(changed or 1)
        )
    }
}
