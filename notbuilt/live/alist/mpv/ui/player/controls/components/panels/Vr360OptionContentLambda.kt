/*
 * Either forwards to the eye mode or projection mode option content composables, or composes a
 * selection handle icon itself. The varying inputs are packed into one flag, two untyped slots and
 * a Long, so one class serves three call sites. classId 0, and any id other than 0 and 1, hand the
 * scheme, mode and Long to the option content. classId 1 places the icon inside a row node sized
 * from the Long, or, when the size is unspecified, applies the caller's modifier to the icon
 * directly. The constructor used decides what the slots hold.
 */
package live.alist.mpv.ui.player.controls.components.panels

import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.text.selection.`AndroidSelectionHandles_androidKt$$ExternalSyntheticLambda9`
import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.foundation.text.selection.SimpleLayoutKt
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.DpSize
import live.alist.mpv.ui.player.Vr360EyeMode
import live.alist.mpv.ui.player.Vr360ProjectionMode

// Composable content shared by several call sites, chosen by classId.
class Vr360OptionContentLambda : (Any?, Any?) -> Any? {
    /**
     * Fixed per instance; the first constructor always sets it to 1, and the second takes it from
     * the caller.
     */
    val classId: Int
    /**
     * In branch 1 this is a packed DpSize whose width and height become the row's minimum size;
     * the other branches pass it through unchanged.
     */
    val packedValue: Long
    val flag: Boolean
    /**
     * Holds a Modifier for branch 1 and a ColorScheme otherwise; secondArg likewise holds an
     * OffsetProvider or the mode enum.
     */
    val firstArg: Any?
    val secondArg: Any?

    constructor(packedValue: Long, flag: Boolean, modifier: Modifier, provider: OffsetProvider) {
        this.classId = 1
        this.packedValue = packedValue
        this.flag = flag
        this.firstArg = modifier
        this.secondArg = provider
    }

    /**
     * mode must be a Vr360EyeMode when classId is 0 and a Vr360ProjectionMode for other ids.
     * classId must not be 1, since branch 1 would cast the scheme to Modifier and throw.
     */
    constructor(flag: Boolean, scheme: ColorScheme, mode: Enum<*>, packedValue: Long, classId: Int) {
        this.classId = classId
        this.flag = flag
        this.firstArg = scheme
        this.secondArg = mode
        this.packedValue = packedValue
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (classId) {
            0 -> {
                val scheme = firstArg as ColorScheme
                val mode = secondArg as Vr360EyeMode
                val composer = p1 as Composer
                val changedFlags = p2 as Int
                return Vr360PanelKt.vr360EyeModeOptionContent(flag, scheme, mode, packedValue, composer, changedFlags)
            }
            1 -> {
                val modifier = firstArg as Modifier
                val provider = secondArg as OffsetProvider
                val composer = p1 as Composer
                val changedFlags = p2 as Int
                // With changedFlags 6 the low two bits are 2, so false is passed; with 0 or 1 it
                // is true. shouldExecute then weighs this together with bit 0 to decide between
                // composing and skipping.
                val parametersChanged = (changedFlags and 3) != 2
                val composerImpl = composer as GapComposer
                if (composerImpl.shouldExecute(parametersChanged, changedFlags and 1)) {
                    // Composer.Empty is what rememberedValue returns when nothing is stored yet;
                    // it is compared against below.
                    val empty = Composer.Empty
                    // 9205357640488583168L is the packed unspecified size
                    if (packedValue != 9205357640488583168L) {
                        // Each branch opens its own replace group, which the matching end(false)
                        // below closes.
                        composerImpl.startReplaceGroup(3458246)
                        val arrangement = if (flag) OffsetKt.Right_2 else OffsetKt.Left_2
                        // Mask 12 marks the last two bounds as defaulted, so only the minimum
                        // width and height taken from packedValue apply, and the 0.0f values are
                        // ignored.
                        val sizedModifier = SizeKt.`requiredSizeIn_qDBjuR0$default`(
                            modifier,
                            DpSize.getWidth_D9Ej5fM(packedValue), DpSize.getHeight_D9Ej5fM(packedValue), 0.0f, 0.0f, 12
                        )
                        // The arrangement chosen by flag, together with Alignment.Top, gives the
                        // row its measure policy.
                        val measurePolicy = RowKt.rowMeasurePolicy(arrangement, Alignment.Top, composerImpl, 0)
                        val keyHash = composerImpl.compositeKeyHashCode.hashCode()
                        val localMap = composerImpl.currentCompositionLocalScope()
                        val materializedModifier = ZIndexModifierKt.materializeModifier(composerImpl, sizedModifier)
                        val constructor = ComposeUiNode.Constructor
                        // startReusableNode and the later end(true) bracket the node. A new node
                        // is created only while inserting; otherwise the existing node is reused.
                        composerImpl.startReusableNode()
                        if (composerImpl.inserting) {
                            composerImpl.createNode(constructor)
                        } else {
                            composerImpl.useNode()
                        }
                        // The measure policy, composition locals and key hash are written first,
                        // then the deactivated node check runs, and the modifier is set last.
                        Updater.set_impl(composerImpl, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                        Updater.set_impl(composerImpl, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                        Updater.set_impl(composerImpl, keyHash, ComposeUiNode.SetCompositeKeyHash)
                        Updater.reconcile_impl(composerImpl, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                        Updater.set_impl(composerImpl, materializedModifier, ComposeUiNode.SetModifier)
                        val providerChanged = composerImpl.changedInstance(provider)
                        // The visibility lambda is rebuilt only when the provider instance changes
                        // or nothing is remembered yet, so recomposing with the same provider
                        // keeps the same function object.
                        var visibility = composerImpl.rememberedValue()
                        if (providerChanged || visibility === empty) {
                            // This branch builds the lambda with 0, while the unsized branch uses
                            // 1.
                            visibility = `AndroidSelectionHandles_androidKt$$ExternalSyntheticLambda9`(provider, 0)
                            composerImpl.updateRememberedValue(visibility)
                        }
                        // The size already sits on the row, so the icon gets a bare Modifier.
                        SimpleLayoutKt.SelectionHandleIcon(flag, visibility as Function0<*>, Modifier, composerImpl, 6)
                        // The node must close with end(true) before the replace group closes with
                        // end(false); reversing the order breaks group nesting.
                        composerImpl.end(true)
                        composerImpl.end(false)
                    } else {
                        composerImpl.startReplaceGroup(4389176)
                        val providerChanged = composerImpl.changedInstance(provider)
                        var visibility = composerImpl.rememberedValue()
                        if (providerChanged || visibility === empty) {
                            visibility = `AndroidSelectionHandles_androidKt$$ExternalSyntheticLambda9`(provider, 1)
                            composerImpl.updateRememberedValue(visibility)
                        }
                        // Without a specified size, the caller's modifier goes straight to the
                        // icon with no wrapping row.
                        SimpleLayoutKt.SelectionHandleIcon(flag, visibility as Function0<*>, modifier, composerImpl, 0)
                        composerImpl.end(false)
                    }
                } else {
                    // When shouldExecute declines, the previously composed content is kept as it
                    // is.
                    composerImpl.skipToGroupEnd()
                }
                // Branch 1 always returns Unit, while the other branches return whatever their
                // callee returns.
                return Unit
            }
            else -> {
                // Any classId other than 0 and 1 lands here, so secondArg must be a
                // Vr360ProjectionMode or the cast throws.
                val scheme = firstArg as ColorScheme
                val mode = secondArg as Vr360ProjectionMode
                val composer = p1 as Composer
                val changedFlags = p2 as Int
                return Vr360PanelKt.vr360ProjectionModeOptionContent(flag, scheme, mode, packedValue, composer, changedFlags)
            }
        }
    }
}
