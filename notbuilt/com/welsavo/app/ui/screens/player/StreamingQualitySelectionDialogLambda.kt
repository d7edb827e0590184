/*
 * Holds the arguments of one StreamingQualitySelectionDialog call: visibility, quality options,
 * selected key, and the select and dismiss callbacks. It repeats that call when given a composer
 * as its first argument. The second argument is not read, and the result is always Unit.
 */
package com.welsavo.app.ui.screens.player

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

class StreamingQualitySelectionDialogLambda(
    val `$visible`: Boolean,
    val `$options`: List<Any?>,
    val `$selectedKey`: String?,
    val `$onSelect`: Function1<Any?, Any?>,
    val `$onDismiss`: Function0<Any?>,
    changed: Int,
    val classId: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = Unit
        // The classId 0 branch and the other branch are identical, so the output does not depend
        // on classId.
        when (classId) {
            0 -> {
                val composer = p1 as Composer
                // The flags are always computed from the constant 24577. The constructor's changed
                // parameter is not used.
                val updateChangedFlags = Updater.updateChangedFlags(24577)
                TrackSelectionDialogsKt.StreamingQualitySelectionDialog(
                    `$visible`,
                    `$options`,
                    `$selectedKey`,
                    `$onSelect`,
                    `$onDismiss`,
                    composer,
                    updateChangedFlags,
                )
                return unit
            }
            else -> {
                val composer = p1 as Composer
                val updateChangedFlags = Updater.updateChangedFlags(24577)
                TrackSelectionDialogsKt.StreamingQualitySelectionDialog(
                    `$visible`,
                    `$options`,
                    `$selectedKey`,
                    `$onSelect`,
                    `$onDismiss`,
                    composer,
                    updateChangedFlags,
                )
                return unit
            }
        }
    }
}
