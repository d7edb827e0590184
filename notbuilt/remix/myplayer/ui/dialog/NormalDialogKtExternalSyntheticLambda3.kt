/*
 * Holds every argument of a NormalDialog_L_7BDBA call and, when Compose invokes it with a
 * composer, calls that function again with the same values. The three changed-flag Ints are
 * normalized through Updater.updateChangedFlags, while the defaults mask is passed as stored.
 */
package remix.myplayer.ui.dialog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.`Alignment$Horizontal`
import okio.PriorityQueue
import retrofit2.`OkHttpCall$1`

// Restarts NormalDialog_L_7BDBA with the captured arguments.
class `NormalDialogKt$$ExternalSyntheticLambda3`(
    state: DialogState?,
    padding: Float,
    enabled: Boolean,
    cancelable: Boolean,
    title: String?,
    titleAlignment: `Alignment$Horizontal`?,
    message: String?,
    items: List<*>?,
    content: Function3<*, *, *, *>?,
    positiveText: String?,
    onPositive: Function0<*>?,
    negativeText: String?,
    onNegative: Function0<*>?,
    neutralText: String?,
    onNeutral: Function0<*>?,
    onDismiss: Function0<*>?,
    onCancel: Function0<*>?,
    itemContent: Function2<*, *, *>?,
    queue: PriorityQueue?,
    callback: `OkHttpCall$1`?,
    autoDismiss: Boolean,
    changed: Int,
    changed1: Int,
    changed2: Int,
    defaults: Int
) : Function2<Any?, Any?, Any?> {
    @JvmField
    val `f$0`: DialogState? = state

    @JvmField
    val `f$1`: Float = padding

    @JvmField
    val `f$2`: Boolean = enabled

    @JvmField
    val `f$3`: Boolean = cancelable

    @JvmField
    val `f$4`: String? = title

    @JvmField
    val `f$5`: `Alignment$Horizontal`? = titleAlignment

    @JvmField
    val `f$6`: String? = message

    @JvmField
    val `f$7`: List<*>? = items

    @JvmField
    val `f$8`: Function3<*, *, *, *>? = content

    @JvmField
    val `f$9`: String? = positiveText

    @JvmField
    val `f$10`: Function0<*>? = onPositive

    @JvmField
    val `f$11`: String? = negativeText

    @JvmField
    val `f$12`: Function0<*>? = onNegative

    @JvmField
    val `f$13`: String? = neutralText

    @JvmField
    val `f$14`: Function0<*>? = onNeutral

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

    /**
     * f$21 to f$23 carry the changed flags and f$24 the defaults value, in the order
     * NormalDialog_L_7BDBA takes them.
     */
    @JvmField
    val `f$21`: Int = changed

    @JvmField
    val `f$22`: Int = changed1

    @JvmField
    val `f$23`: Int = changed2

    @JvmField
    val `f$24`: Int = defaults

    /**
     * The Int in p2 is ignored; the rerun uses only the stored flags.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer?
        val updateChangedFlags = Updater.updateChangedFlags(`f$21` or 1)
        val updateChangedFlags1 = Updater.updateChangedFlags(`f$22`)
        val updateChangedFlags2 = Updater.updateChangedFlags(`f$23`)
        // Arguments are positional, so the 21 captured values, the composer, the three flag words
        // and the defaults value must stay in this exact order; swapping two values of the same
        // type would still compile.
        NormalDialogKt.NormalDialog_L_7BDBA(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`, `f$5`, `f$6`, `f$7`, `f$8`, `f$9`,
                `f$10`, `f$11`, `f$12`, `f$13`, `f$14`, `f$15`, `f$16`, `f$17`, `f$18`, `f$19`, `f$20`, composer,
                updateChangedFlags, updateChangedFlags1, updateChangedFlags2, `f$24`)
        // Returns Unit so the object fits Function2 as a restart block.
        return Unit
    }
}
