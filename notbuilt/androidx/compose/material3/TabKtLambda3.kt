/*
 * Replays one of three composable calls, chosen by classId, from arguments held in four untyped
 * slots and two Booleans. Each secondary constructor fixes classId and the order in which its
 * parameters fill the slots, and invoke casts the slots back in that same order, so a constructor
 * and its branch must change together. Branch 0 emits a full-width selectable Column around
 * content under the skip protocol, branch 1 replays Container_4EFweAY_2 on a TabRowDefaults
 * receiver, and branch 2 replays HomeMyMediaSection. Branches 1 and 2 ignore the incoming changed
 * value and use a fixed one.
 */
package androidx.compose.material3

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.selection.SelectableKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.Role
import com.welsavo.app.ui.screens.dashboard.home.DashboardKt
import com.welsavo.data.repository.MediaRepository

// Several composable lambda bodies merged into one class; classId selects the body.
class TabKtLambda3 private constructor(
    @JvmField val classId: Int,
    @JvmField val firstArg: Any?,
    @JvmField val firstFlag: Boolean,
    @JvmField val secondFlag: Boolean,
    @JvmField val secondArg: Any?,
    @JvmField val thirdArg: Any?,
    @JvmField val fourthArg: Any?
) : Function2<Any?, Any?, Any?> {

    /**
     * Puts defaults in firstArg, enabled and isError in the two Booleans, and source, colors and
     * shape in the remaining slots; changed is not stored.
     */
    constructor(
        defaults: TabRowDefaults,
        enabled: Boolean,
        isError: Boolean,
        source: InteractionSource,
        colors: TextFieldColors,
        shape: Shape,
        changed: Int
    ) : this(1, defaults, enabled, isError, source, colors, shape)

    override fun invoke(composer: Any?, changed: Any?): Any? {
        when (classId) {
            0 -> {
                val modifier = firstArg as Modifier
                // This cast works only if the factory given to the classId 0 constructor is an
                // IndicationNodeFactory; otherwise it throws.
                val factory = secondArg as IndicationNodeFactory
                val onClick = thirdArg as Function0<*>
                val content = fourthArg as ComposableLambdaImpl
                val changedFlags = changed as Int
                // The body runs unless nothing changed and the group may be skipped
                val shouldRun = (changedFlags and 3) != 2
                val gapComposer = composer as GapComposer
                if (gapComposer.shouldExecute(shouldRun, changedFlags and 1)) {
                    val role = Role(4)
                    // selectable receives firstFlag as the selected state and secondFlag as
                    // enabled, with no interaction source of its own. The result is then stretched
                    // to the full available width.
                    val selectableModifier = SizeKt.fillMaxWidth(SelectableKt.selectable_O2vRcR0(modifier, firstFlag, null,
                            factory, secondFlag, role, onClick), 1.0f)
                    val horizontal = Alignment.Companion.CenterHorizontally
                    // Children are centred both along the Column and across it.
                    val columnPolicy = ColumnKt.columnMeasurePolicy(OffsetKt.Center, horizontal, gapComposer, 54)
                    val keyHash = gapComposer.compositeKeyHashCode.hashCode()
                    val localMap = gapComposer.currentCompositionLocalScope()
                    val materialized = ZIndexModifierKt.materializeModifier(gapComposer, selectableModifier)
                    val constructor = ComposeUiNode.Companion.Constructor
                    // Emits a selectable Column layout node around the content
                    gapComposer.startReusableNode()
                    // A new node is created only while inserting; on recomposition the node
                    // already at this position is reused.
                    if (gapComposer.inserting) {
                        gapComposer.createNode(constructor)
                    } else {
                        gapComposer.useNode()
                    }
                    Updater.set_impl(gapComposer, columnPolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater.set_impl(gapComposer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    Updater.set_impl(gapComposer, keyHash, ComposeUiNode.Companion.SetCompositeKeyHash)
                    Updater.reconcile_impl(gapComposer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(gapComposer, materialized, ComposeUiNode.Companion.SetModifier)
                    // content runs inside the Column node and receives the column scope, so its
                    // children can use column scope modifiers.
                    content.invoke(ColumnScopeInstance.INSTANCE, gapComposer, 6)
                    // This must pair with startReusableNode above, or the node group would be left
                    // open.
                    gapComposer.end(true)
                } else {
                    gapComposer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val defaults = firstArg as TabRowDefaults
                val source = secondArg as InteractionSource
                val colors = thirdArg as TextFieldColors
                val shape = fourthArg as Shape
                val changedFlags = Updater.updateChangedFlags(114822145)
                // firstFlag and secondFlag pass through as the enabled and isError values that the
                // constructor stored.
                defaults.Container_4EFweAY_2(firstFlag, secondFlag, source, colors, shape, composer as Composer, changedFlags)
                return Unit
            }
            else -> {
                val list = firstArg as List<*>
                val text = secondArg as String
                val repository = thirdArg as MediaRepository
                val callback = fourthArg as Function1<*, *>
                val changedFlags = Updater.updateChangedFlags(1)
                // The Booleans go back in different positions, firstFlag second and secondFlag
                // fifth, matching the constructor's parameter order.
                DashboardKt.HomeMyMediaSection(list, firstFlag, text, repository, secondFlag, callback, composer as Composer,
                        changedFlags)
                return Unit
            }
        }
    }

    /**
     * selected and enabled become the two Booleans, while factory, onClick and content fill slots
     * two to four, which branch 0 reads back in that order.
     */
    constructor(
        modifier: Modifier,
        selected: Boolean,
        factory: RippleNodeFactory,
        enabled: Boolean,
        onClick: Function0<*>,
        content: ComposableLambdaImpl
    ) : this(0, modifier, selected, enabled, factory, onClick, content)

    /**
     * changed is dropped here; branch 2 replays the call with a fixed value instead.
     */
    constructor(
        list: List<*>,
        firstFlag: Boolean,
        text: String,
        repository: MediaRepository,
        secondFlag: Boolean,
        callback: Function1<*, *>,
        changed: Int
    ) : this(2, list, firstFlag, secondFlag, text, repository, callback)
}
