/*
 * Lays out a dialog as a padded column with an optional title, then a weighted box, then an action
 * row when any button label is set. The box's inner column holds an optional message followed by
 * either a lazy item list or caller content. Each UI node is opened with startReusableNode,
 * created or reused, configured through Updater in a fixed order and closed with end(true), so
 * nodes nest as outer column, box, inner column. Every optional part sits in a replace group, and
 * its empty branch still opens a group with its own key.
 */
package remix.myplayer.ui.dialog

import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.material.`TextFieldImplKt$$ExternalSyntheticOutline0`
import androidx.compose.material3.`MaterialTheme$Values`
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.`Composer$Companion`
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.`Alignment$Companion`
import androidx.compose.ui.`Alignment$Horizontal`
import androidx.compose.ui.`Modifier$Companion`
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.node.`ComposeUiNode$Companion`
import androidx.core.view.ViewKt
import okio.PriorityQueue
import retrofit2.`OkHttpCall$1`

// Dialog body: title, scrollable content (message, items or custom content) and the action row.
class `NormalDialogKt$$ExternalSyntheticLambda2`(
    padding: Float,
    title: String?,
    titleAlignment: `Alignment$Horizontal`?,
    positiveText: String?,
    negativeText: String?,
    neutralText: String?,
    state: DialogState?,
    enabled: Boolean,
    onPositive: Function0<*>?,
    onNegative: Function0<*>?,
    onNeutral: Function0<*>?,
    message: String?,
    items: List<*>?,
    content: Function3<Any?, Any?, Any?, Any?>?,
    itemContent: Function2<*, *, *>?,
    queue: PriorityQueue?,
    callback: `OkHttpCall$1`?
) : Function2<Any?, Any?, Any?> {
    /**
     * Padding applied on every side of the outer column.
     */
    @JvmField
    val `f$0`: Float = padding

    @JvmField
    val `f$1`: String? = title

    @JvmField
    val `f$2`: `Alignment$Horizontal`? = titleAlignment

    @JvmField
    val `f$3`: String? = positiveText

    @JvmField
    val `f$4`: String? = negativeText

    @JvmField
    val `f$5`: String? = neutralText

    @JvmField
    val `f$6`: DialogState? = state

    @JvmField
    val `f$7`: Boolean = enabled

    @JvmField
    val `f$8`: Function0<*>? = onPositive

    @JvmField
    val `f$9`: Function0<*>? = onNegative

    @JvmField
    val `f$10`: Function0<*>? = onNeutral

    @JvmField
    val `f$11`: String? = message

    @JvmField
    val `f$12`: List<*>? = items

    @JvmField
    val `f$13`: Function3<Any?, Any?, Any?, Any?>? = content

    @JvmField
    val `f$14`: Function2<*, *, *>? = itemContent

    /**
     * f$15 and f$16 are only checked for changes and handed to the item-list lambda.
     */
    @JvmField
    val `f$15`: PriorityQueue? = queue

    @JvmField
    val `f$16`: `OkHttpCall$1`? = callback

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val changed = p2 as Int
        // The body runs unless the low two bits of changed equal 2 and the composer allows
        // skipping; for changed = 2, notSkipping is false and skipToGroupEnd keeps the previous
        // output.
        val notSkipping = (changed and 3) != 2
        // Bit 0 of changed, the bit the restart lambdas set with or 1, is passed to shouldExecute
        // alongside notSkipping.
        val forceBit = changed and 1
        val gapComposer = composer as GapComposer
        if (gapComposer.shouldExecute(notSkipping, forceBit)) {
            val companion = `Modifier$Companion`.`$$INSTANCE`
            val paddedModifier = OffsetKt.padding_3ABfNKs(companion, `f$0`)
            val top = OffsetKt.Top
            val start = `Alignment$Companion`.Start
            // Top arrangement and start alignment stack the title, content box and actions from
            // the top edge.
            val columnPolicy = ColumnKt.columnMeasurePolicy(top, start, gapComposer, 0)
            val keyHash = gapComposer.compositeKeyHashCode.hashCode()
            val locals = gapComposer.currentCompositionLocalScope()
            val materialized = ZIndexModifierKt.materializeModifier(gapComposer, paddedModifier)
            val constructor = `ComposeUiNode$Companion`.Constructor
            // Every node repeats this order: open it, create it when inserting or reuse the
            // existing one, then set measure policy, composition locals, key hash and modifier.
            gapComposer.startReusableNode()
            if (gapComposer.inserting) {
                gapComposer.createNode(constructor)
            } else {
                gapComposer.useNode()
            }
            val setMeasurePolicy = `ComposeUiNode$Companion`.SetMeasurePolicy
            Updater.set_impl(gapComposer, columnPolicy, setMeasurePolicy)
            val setLocals = `ComposeUiNode$Companion`.SetResolvedCompositionLocals
            Updater.set_impl(gapComposer, locals, setLocals)
            val setKeyHash = `ComposeUiNode$Companion`.SetCompositeKeyHash
            Updater.set_impl(gapComposer, keyHash, setKeyHash)
            val applyOnDeactivated = `ComposeUiNode$Companion`.ApplyOnDeactivatedNodeAssertion
            Updater.reconcile_impl(gapComposer, applyOnDeactivated)
            val setModifier = `ComposeUiNode$Companion`.SetModifier
            Updater.set_impl(gapComposer, materialized, setModifier)
            val title = `f$1`
            if (title != null) {
                // Each branch uses a distinct group key, so going from having a title to not
                // having one replaces the group instead of reusing slots laid out for the other
                // branch.
                gapComposer.startReplaceGroup(1183253030)
                val localTheme = MaterialThemeKt._localMaterialTheme
                val headlineSmall = (gapComposer.consume(localTheme) as `MaterialTheme$Values`).typography.headlineSmall
                val onSurface = (gapComposer.consume(localTheme) as `MaterialTheme$Values`).colorScheme.onSurface
                // HorizontalAlignElement(f$2) aligns the title within the column, and the
                // default-mask padding call leaves the first three sides at their defaults while
                // adding 16 below the title.
                TextKt.Text_Nvy7gAk(title,
                        OffsetKt.`padding_qDBjuR0$default`(HorizontalAlignElement(`f$2`), 0.0f, 0.0f, 0.0f, 16.0f, 7),
                        onSurface, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, headlineSmall, gapComposer,
                        0, 0, 131064)
                gapComposer.end(false)
            } else {
                gapComposer.startReplaceGroup(1183505060)
                gapComposer.end(false)
            }
            // Weighted box holding the scrollable content column
            val columnScope = ColumnScopeInstance.INSTANCE
            // With fill = false the box takes at most the height left after the title and actions,
            // without being stretched to it, so long content does not push the action row off the
            // dialog.
            val weighted = columnScope.weight(companion, 1.0f, false)
            val boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(`Alignment$Companion`.TopStart, false)
            val boxKeyHash = gapComposer.compositeKeyHashCode.hashCode()
            val boxLocals = gapComposer.currentCompositionLocalScope()
            val boxModifier = ZIndexModifierKt.materializeModifier(gapComposer, weighted)
            gapComposer.startReusableNode()
            if (gapComposer.inserting) {
                gapComposer.createNode(constructor)
            } else {
                gapComposer.useNode()
            }
            Updater.set_impl(gapComposer, boxPolicy, setMeasurePolicy)
            Updater.set_impl(gapComposer, boxLocals, setLocals)
            // Receives the same key hash, setter, composer and deactivation check that the outer
            // column passes to Updater in two separate calls.
            `TextFieldImplKt$$ExternalSyntheticOutline0`.m(boxKeyHash, gapComposer, setKeyHash, gapComposer, applyOnDeactivated)
            Updater.set_impl(gapComposer, boxModifier, setModifier)
            val innerPolicy = ColumnKt.columnMeasurePolicy(top, start, gapComposer, 0)
            val innerKeyHash = gapComposer.compositeKeyHashCode.hashCode()
            val innerLocals = gapComposer.currentCompositionLocalScope()
            // The inner column uses the bare Modifier, with no padding or size of its own.
            val innerModifier = ZIndexModifierKt.materializeModifier(gapComposer, companion)
            gapComposer.startReusableNode()
            if (gapComposer.inserting) {
                gapComposer.createNode(constructor)
            } else {
                gapComposer.useNode()
            }
            Updater.set_impl(gapComposer, innerPolicy, setMeasurePolicy)
            Updater.set_impl(gapComposer, innerLocals, setLocals)
            `TextFieldImplKt$$ExternalSyntheticOutline0`.m(innerKeyHash, gapComposer, setKeyHash, gapComposer, applyOnDeactivated)
            Updater.set_impl(gapComposer, innerModifier, setModifier)
            val message = `f$11`
            val items = `f$12`
            val content = `f$13`
            if (message != null) {
                gapComposer.startReplaceGroup(1526921961)
                val localTheme = MaterialThemeKt._localMaterialTheme
                val bodyMedium = (gapComposer.consume(localTheme) as `MaterialTheme$Values`).typography.bodyMedium
                val onSurfaceVariant = (gapComposer.consume(localTheme) as `MaterialTheme$Values`).colorScheme.onSurfaceVariant
                // The 16 of bottom spacing under the message is added only when a list or content
                // follows it; a message alone gets 0, so no gap is left below it inside the box.
                TextKt.Text_Nvy7gAk(message,
                        OffsetKt.`padding_qDBjuR0$default`(companion, 0.0f, 0.0f, 0.0f,
                        if (items == null && content == null) 0.0f else 16.0f, 7), onSurfaceVariant, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, bodyMedium, gapComposer, 0, 0, 131064)
                gapComposer.end(false)
            } else {
                gapComposer.startReplaceGroup(1527201984)
                gapComposer.end(false)
            }
            val state = `f$6`
            val enabled = `f$7`
            // Items take priority over content: when both are non-null only the list is shown and
            // content is never invoked.
            if (items != null) {
                gapComposer.startReplaceGroup(1527338756)
                // The list is weighted inside the inner column, so a long list is held to the
                // space left under the message.
                val itemsModifier = columnScope.weight(companion, 1.0f, false)
                val itemsChanged = gapComposer.changedInstance(items)
                val itemContent = `f$14`
                // Plain or rather than ||, so every changed call runs on each pass; skipping one
                // would shift the composer's stored slots for the calls after it.
                val stateChanged = itemsChanged or gapComposer.changed(itemContent) or gapComposer.changed(enabled) or
                        gapComposer.changed(state)
                val queue = `f$15`
                val queueChanged = stateChanged or gapComposer.changed(queue)
                val callback = `f$16`
                val invalid = queueChanged or gapComposer.changedInstance(callback)
                var itemsBlock = gapComposer.rememberedValue()
                // The item lambda is rebuilt when items, item content, enabled, state, f$15 or
                // f$16 changed, or when nothing is remembered yet on first composition; otherwise
                // the same instance is passed to LazyColumn again.
                if (invalid || itemsBlock === `Composer$Companion`.Empty) {
                    itemsBlock = `NormalDialogKt$$ExternalSyntheticLambda5`(items, itemContent, enabled, state, queue, callback, 0)
                    gapComposer.updateRememberedValue(itemsBlock)
                }
                ViewKt.LazyColumn(itemsModifier, null, null, null, null, null, false, null, itemsBlock as Function1<*, *>,
                        gapComposer, 0, 510)
                gapComposer.end(false)
            } else if (content != null) {
                gapComposer.startReplaceGroup(1530652222)
                // Caller content runs inside the inner column with its ColumnScope, so it can use
                // weight and column alignment itself.
                content.invoke(columnScope, gapComposer, 6)
                gapComposer.end(false)
            } else {
                gapComposer.startReplaceGroup(1530684896)
                gapComposer.end(false)
            }
            // Closes the inner column, then the box, before the action row is added to the outer
            // column.
            gapComposer.end(true)
            gapComposer.end(true)
            val positiveText = `f$3`
            val negativeText = `f$4`
            val neutralText = `f$5`
            // The action row is emitted when at least one of the three labels is non-null; with
            // all three null the callbacks are not passed on at all.
            if (positiveText == null && negativeText == null && neutralText == null) {
                gapComposer.startReplaceGroup(1187796452)
                gapComposer.end(false)
            } else {
                gapComposer.startReplaceGroup(1187493737)
                // state and enabled reach the action row as well as the item list.
                NormalDialogKt.NormalDialogActions(state, enabled, positiveText, `f$8`, negativeText, `f$9`, neutralText,
                        `f$10`, gapComposer, 0)
                gapComposer.end(false)
            }
            // Closes the outer column node opened at the top of the body.
            gapComposer.end(true)
        } else {
            // On a skipped pass the previous output of this group is kept unchanged.
            gapComposer.skipToGroupEnd()
        }
        return Unit
    }
}
