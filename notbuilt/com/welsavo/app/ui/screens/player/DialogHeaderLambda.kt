/*
 * Wraps one DialogHeader_FHprtrg call with its captured texts, icon, accent color, count and
 * dismiss callback. It repeats that call on the composer passed as the first argument.
 */
package com.welsavo.app.ui.screens.player

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.graphics.vector.ImageVector

class DialogHeaderLambda(
    val `$title`: String,
    val `$subtitle`: String,
    val `$supportingText`: String,
    val `$icon`: ImageVector,
    val `$accentColor`: Long,
    val `$count`: Int,
    val `$onDismiss`: Function0<Any?>,
    changed: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        // The flags always come from the constant 1. The constructor's changed value is not used.
        val updateChangedFlags = Updater.updateChangedFlags(1)
        TrackSelectionDialogsKt.DialogHeader_FHprtrg(
            `$title`,
            `$subtitle`,
            `$supportingText`,
            `$icon`,
            `$accentColor`,
            `$count`,
            `$onDismiss`,
            composer,
            updateChangedFlags,
        )
        return Unit
    }
}
