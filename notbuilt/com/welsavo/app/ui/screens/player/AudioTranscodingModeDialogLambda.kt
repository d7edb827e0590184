/*
 * Holds the arguments of one AudioTranscodingModeDialog call and calls that dialog again with them
 * when invoked with a composer as the first argument. The second argument is not read, and the
 * result is always Unit.
 */
package com.welsavo.app.ui.screens.player

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import com.welsavo.data.model.AudioTranscodeMode

class AudioTranscodingModeDialogLambda(
    val `$visible`: Boolean,
    val `$mode`: AudioTranscodeMode?,
    val `$onModeChange`: Function1<Any?, Any?>,
    val `$onDismiss`: Function0<Any?>,
    changed: Int,
    val classId: Int,
) : (Any?, Any?) -> Any? {
    /**
     * Both classId branches make the same call, so every classId value gives the same output.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = Unit
        when (classId) {
            0 -> {
                val composer = p1 as Composer
                // The changed flags always come from the constant 3073 through updateChangedFlags.
                // The changed value given to the constructor is not used.
                val updateChangedFlags = Updater.updateChangedFlags(3073)
                TrackSelectionDialogsKt.AudioTranscodingModeDialog(
                    `$visible`,
                    `$mode`,
                    `$onModeChange`,
                    `$onDismiss`,
                    composer,
                    updateChangedFlags,
                )
                return unit
            }
            else -> {
                val composer = p1 as Composer
                val updateChangedFlags = Updater.updateChangedFlags(3073)
                TrackSelectionDialogsKt.AudioTranscodingModeDialog(
                    `$visible`,
                    `$mode`,
                    `$onModeChange`,
                    `$onDismiss`,
                    composer,
                    updateChangedFlags,
                )
                return unit
            }
        }
    }
}
