/*
 * Composes one of two text buttons picked by classId, both colored with the accent scheme's
 * primary color and both acting on the same dialogState. Each branch remembers its click handler
 * keyed on dialogState, so the handler is rebuilt only when that state object changes. Only the
 * click lambda and the label content from SeasonCardKt differ between branches.
 */
package com.welsavo.app.ui.screens.detail

import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.`TooltipKt$$ExternalSyntheticLambda2`
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import live.alist.mpv.openlist.OpenListScreenLambda7

/**
 * Dialog text buttons that update [dialogState] when clicked; [classId] selects the button.
 */
class DetailScreenLambda92(
    @JvmField val dialogState: MutableState<*>,
    @JvmField val accentColorScheme: ColorScheme,
    @JvmField val classId: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * Both branches read the same three fields, so the empty marker, the scheme and the state are
     * pulled out once before dispatching.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val empty = Composer.Companion.Empty
        val scheme = accentColorScheme
        val state = dialogState
        when (classId) {
            0 -> {
                val composer = composerArg as Composer
                val dirty = changedArg as Int
                // Skippable only when the masked bits equal 2: dirty 2 can skip, while 3 (force
                // bit set) or 0 composes.
                val shouldCompose = (dirty and 3) != 2
                val forceFlag = dirty and 1
                val gapComposer = composer as GapComposer
                if (gapComposer.shouldExecute(shouldCompose, forceFlag)) {
                    // On first composition the remembered value is the Empty marker, so the
                    // handler is created then and reused until state changes.
                    val changed = gapComposer.changed(state)
                    var onClick = gapComposer.rememberedValue()
                    if (changed || onClick === empty) {
                        onClick = `TooltipKt$$ExternalSyntheticLambda2`(state, 28)
                        gapComposer.updateRememberedValue(onClick)
                    }
                    val function = onClick as Function0<*>
                    val contentPadding = ButtonDefaults.ContentPadding
                    // The button's content color is scheme.primary and its label comes from
                    // SeasonCardKt's first content lambda.
                    CardKt.TextButton(function, null, false, null,
                            ButtonDefaults.textButtonColors_ro_MJ88(0L, scheme.primary, gapComposer, 13), null, null,
                            SeasonCardKt.`_lambda$_1222586723`, gapComposer, 805306368, 494)
                } else {
                    gapComposer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val composer = composerArg as Composer
                val dirty = changedArg as Int
                // This branch uses the same skip rule as branch 0: a masked value of 2 can skip
                // and anything else composes.
                val shouldCompose = (dirty and 3) != 2
                val forceFlag = dirty and 1
                val gapComposer = composer as GapComposer
                if (gapComposer.shouldExecute(shouldCompose, forceFlag)) {
                    val changed = gapComposer.changed(state)
                    var onClick = gapComposer.rememberedValue()
                    if (changed || onClick === empty) {
                        // This branch's handler is an OpenListScreenLambda7 built from the same
                        // state; it is remembered under the same rule as branch 0.
                        onClick = OpenListScreenLambda7(state, 4)
                        gapComposer.updateRememberedValue(onClick)
                    }
                    val function = onClick as Function0<*>
                    val contentPadding = ButtonDefaults.ContentPadding
                    // This button differs from branch 0 only in its click handler and the second
                    // SeasonCardKt label lambda.
                    CardKt.TextButton(function, null, false, null,
                            ButtonDefaults.textButtonColors_ro_MJ88(0L, scheme.primary, gapComposer, 13), null, null,
                            SeasonCardKt.`_lambda$_1936701450`, gapComposer, 805306368, 494)
                } else {
                    gapComposer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
