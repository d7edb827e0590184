/*
 * Captures every argument of one TrackSelectionDialog_HY8N3ZM call, including the item list, key
 * function, selection, content slot and callbacks. It repeats that call on the composer given as
 * the first argument and returns Unit.
 */
package com.welsavo.app.ui.screens.player

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.graphics.vector.ImageVector

class TrackSelectionDialogLambda(
    val `$title`: String,
    val `$subtitle`: String,
    val `$supportingText`: String,
    val `$icon`: ImageVector,
    val `$accentColor`: Long,
    val `$items`: List<Any?>,
    val `$selectedKey`: Any?,
    val `$itemKey`: Function1<Any?, Any?>,
    val `$onDismiss`: Function0<Any?>,
    val `$onSelect`: Function1<Any?, Any?>,
    val `$content`: Function2<Any?, Any?, Any?>,
    val `$onAction`: Function1<Any?, Any?>,
    val `$changed`: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        // Unlike the other wrappers here, this one uses the stored $changed, with bit 0 forced on
        // by or 1. For example, a stored 6 becomes 7 before updateChangedFlags.
        val updateChangedFlags = Updater.updateChangedFlags(`$changed` or 1)
        TrackSelectionDialogsKt.TrackSelectionDialog_HY8N3ZM(
            `$title`,
            `$subtitle`,
            `$supportingText`,
            `$icon`,
            `$accentColor`,
            `$items`,
            `$selectedKey`,
            `$itemKey`,
            `$onDismiss`,
            `$onSelect`,
            `$content`,
            `$onAction`,
            composer,
            updateChangedFlags,
        )
        return Unit
    }
}
