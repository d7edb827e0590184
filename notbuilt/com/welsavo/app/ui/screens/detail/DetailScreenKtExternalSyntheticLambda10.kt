/*
 * Invoking it casts the first argument to a Composer, sets bit 0 of the captured changed mask, and
 * calls TrackField again with every captured value plus the defaults mask, then returns Unit. The
 * changedArg parameter is never read. Both branches of variant run identical code, so variant does
 * not change the outcome.
 */
package com.welsavo.app.ui.screens.detail

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// Recomposition callback that re-invokes TrackField with its captured arguments.
class DetailScreenKtExternalSyntheticLambda10(
    val label: String,
    val selectedLabel: String,
    val tracks: List<String>,
    val modifier: Modifier,
    val supportingText: String,
    val enabled: Boolean,
    val onTrackSelected: (String) -> Unit,
    val changed: Int,
    val defaults: Int,
    val variant: Int,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = composerArg as Composer
                // OR with 1 sets bit 0 of the mask before updateChangedFlags adjusts it, so
                // changed 6 becomes 7 and 7 stays 7.
                val updatedFlags = updateChangedFlags(changed or 1)
                TrackField(label, selectedLabel, tracks, modifier, supportingText, enabled, onTrackSelected, composer, updatedFlags, defaults)
                return Unit
            }
            else -> {
                val composer = composerArg as Composer
                val updatedFlags = updateChangedFlags(changed or 1)
                TrackField(label, selectedLabel, tracks, modifier, supportingText, enabled, onTrackSelected, composer, updatedFlags, defaults)
                return Unit
            }
        }
    }
}
