/*
 * Holds the arguments of one SubtitleTrackSelectionDialog call, including the track list and the
 * selected SubtitleTrackInfo, which may be null. It repeats that call on the composer passed as
 * the first argument. The second argument is ignored, and Unit is always returned.
 */
package com.welsavo.app.ui.screens.player

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import com.welsavo.player.core.SubtitleTrackInfo

class SubtitleTrackSelectionDialogLambda(
    val `$visible`: Boolean,
    val `$tracks`: List<Any?>,
    val `$selectedTrack`: SubtitleTrackInfo?,
    val `$onTrackSelected`: Function1<Any?, Any?>,
    val `$onDismiss`: Function0<Any?>,
    changed: Int,
    val classId: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = Unit
        // Either classId branch makes the same call with the same flags, so classId has no effect
        // on the output.
        when (classId) {
            0 -> {
                val composer = p1 as Composer
                // The flags always come from the constant 24577. The changed value given to the
                // constructor is dropped.
                val updateChangedFlags = Updater.updateChangedFlags(24577)
                TrackSelectionDialogsKt.SubtitleTrackSelectionDialog(
                    `$visible`,
                    `$tracks`,
                    `$selectedTrack`,
                    `$onTrackSelected`,
                    `$onDismiss`,
                    composer,
                    updateChangedFlags,
                )
                return unit
            }
            else -> {
                val composer = p1 as Composer
                val updateChangedFlags = Updater.updateChangedFlags(24577)
                TrackSelectionDialogsKt.SubtitleTrackSelectionDialog(
                    `$visible`,
                    `$tracks`,
                    `$selectedTrack`,
                    `$onTrackSelected`,
                    `$onDismiss`,
                    composer,
                    updateChangedFlags,
                )
                return unit
            }
        }
    }
}
