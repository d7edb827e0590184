/*
 * Stores the arguments of a NormalDialog_MFXbt_g call, which takes nullable Int values where the
 * NormalDialog_L_7BDBA variant takes strings, and replays that call when Compose invokes it with a
 * composer. Two changed-flag Ints are normalized before the call, and the defaults value is passed
 * as stored.
 */
package remix.myplayer.ui.dialog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.`Alignment$Horizontal`
import okio.PriorityQueue
import retrofit2.`OkHttpCall$1`

// Restarts NormalDialog_MFXbt_g with the captured arguments.
class `NormalDialogKt$$ExternalSyntheticLambda4`(
    state: DialogState?,
    enabled: Boolean,
    cancelable: Boolean,
    padding: Float,
    titleRes: Int?,
    titleAlignment: `Alignment$Horizontal`?,
    messageRes: Int?,
    items: List<*>?,
    content: Function3<*, *, *, *>?,
    positiveRes: Int?,
    onPositive: Function0<*>?,
    neutralRes: Int?,
    onDismiss: Function0<*>?,
    onCancel: Function0<*>?,
    itemContent: Function2<*, *, *>?,
    queue: PriorityQueue?,
    callback: `OkHttpCall$1`?,
    autoDismiss: Boolean,
    changed: Int,
    changed1: Int,
    defaults: Int
) : Function2<Any?, Any?, Any?> {
    @JvmField
    val `f$0`: DialogState? = state

    @JvmField
    val `f$1`: Boolean = enabled

    @JvmField
    val `f$2`: Boolean = cancelable

    @JvmField
    val `f$3`: Float = padding

    @JvmField
    val `f$4`: Int? = titleRes

    @JvmField
    val `f$5`: `Alignment$Horizontal`? = titleAlignment

    @JvmField
    val `f$6`: Int? = messageRes

    @JvmField
    val `f$7`: List<*>? = items

    @JvmField
    val `f$8`: Function3<*, *, *, *>? = content

    @JvmField
    val `f$9`: Int? = positiveRes

    @JvmField
    val `f$10`: Function0<*>? = onPositive

    @JvmField
    val `f$13`: Int? = neutralRes

    @JvmField
    val `f$15`: Function0<*>? = onDismiss

    @JvmField
    val `f$16`: Function0<*>? = onCancel

    @JvmField
    val `f$17`: Function2<*, *, *>? = itemContent

    @JvmField
    val `f$18`: PriorityQueue? = queue

    @JvmField
    val `f$19`: `OkHttpCall$1`? = callback

    @JvmField
    val `f$20`: Boolean = autoDismiss

    @JvmField
    val `f$21`: Int = changed

    @JvmField
    val `f$22`: Int = changed1

    @JvmField
    val `f$24`: Int = defaults

    /**
     * p2 is ignored; only the stored flags reach the rerun.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer?
        val updateChangedFlags = Updater.updateChangedFlags(`f$21` or 1)
        val updateChangedFlags1 = Updater.updateChangedFlags(`f$22`)
        // The 18 stored values, the composer, the two flag words and f$24 are positional and must
        // match the parameter order of NormalDialog_MFXbt_g; callbacks or Int values of the same
        // type could be swapped without a compile error.
        NormalDialogKt.NormalDialog_MFXbt_g(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`, `f$5`, `f$6`, `f$7`, `f$8`, `f$9`,
                `f$10`, `f$13`, `f$15`, `f$16`, `f$17`, `f$18`, `f$19`, `f$20`, composer, updateChangedFlags,
                updateChangedFlags1, `f$24`)
        return Unit
    }
}
