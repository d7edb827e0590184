/*
 * Draws one of two composable bodies picked by classId: a play button whose background fills to a
 * playback fraction, or a text-field placeholder faded by an alpha and tinted by an enabled flag.
 * Each constructor fixes classId and fills the four shared fields. invoke then casts those fields
 * back to the types that branch needs. The play body stacks three layers in a TopStart box: a
 * progress fill, a base row, and, when progress exists, an overlay row. The overlay row's
 * remembered draw lambda is rebuilt only when the clamped fraction changes.
 */
package com.welsavo.app.ui.screens.detail

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.DefaultTextFieldColors
import androidx.compose.material.`TextFieldImplKt$$ExternalSyntheticOutline0`
import androidx.compose.material.Typography
import androidx.compose.material.TypographyKt
import androidx.compose.material3.`BottomSheetKt$$ExternalSyntheticLambda17`
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.IconKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.draw.BlurKt
import androidx.compose.ui.graphics.BrushKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.core.util.Preconditions
import androidx.tracing.Trace
import com.pelmezo.ToastMgr
import io.ktor.http.URLBuilderKt
import live.alist.mpv.R

/**
 * Two composable lambda bodies sharing one class; [classId] selects which one runs.
 * Body 0 draws the play / continue-playback button, body 1 draws a text field placeholder.
 */
class DetailScreenLambda9 : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Set only by the constructors: 0 for the play button, 1 for the placeholder. invoke's casts
     * assume the matching constructor was used, and a mismatch throws ClassCastException.
     */
    @JvmField val classId: Int
    /**
     * Body 0 uses this as the playback fraction (clamped before use); body 1 uses it as the alpha
     * of the placeholder box.
     */
    @JvmField val fraction: Float
    /**
     * Holds a ColorScheme for body 0 and a DefaultTextFieldColors for body 1.
     */
    @JvmField val primaryColors: Any
    /**
     * Body 0 uses this to choose between resume and play styling; body 1 uses it to choose the
     * enabled or disabled placeholder color.
     */
    @JvmField val hasAnyProgress: Boolean
    /**
     * Holds the String label for body 0 and the Function2 placeholder content for body 1.
     */
    @JvmField val startLabel: Any

    /**
     * Builds body 1. The placeholder content lambda is stored in startLabel and the enabled flag
     * in hasAnyProgress.
     */
    constructor(fraction: Float, colors: DefaultTextFieldColors, enabled: Boolean, content: Function2<*, *, *>) {
        classId = 1
        this.fraction = fraction
        primaryColors = colors
        hasAnyProgress = enabled
        startLabel = content
    }

    /**
     * receiver is a RowScope for body 0 and a Modifier for body 1; changedArg carries the dirty
     * bits used to decide whether to skip.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (classId) {
            0 -> {
                val scheme = primaryColors as ColorScheme
                val label = startLabel as String
                receiver as RowScope
                val composer = composerArg as Composer
                val dirty = changedArg as Int
                // The body is skippable only when the masked bits equal exactly 16. With dirty =
                // 16 it can skip, while dirty = 17 sets the force bit and gives 17, so it
                // composes.
                val shouldCompose = (dirty and 0x11) != 16
                val forceFlag = dirty and 1
                val gapComposer = composer as GapComposer
                // When this says no, skipToGroupEnd keeps the previous output.
                if (gapComposer.shouldExecute(shouldCompose, forceFlag)) {
                    val companion = Modifier.Companion
                    val modifier = SizeKt.fillMaxSize(companion, 1.0F)
                    // The outer box fills the parent and stacks its children from the top-start
                    // corner, so later children draw over earlier ones.
                    val policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.TopStart, false)
                    val keyHash = gapComposer.compositeKeyHashCode.hashCode()
                    val localMap = gapComposer.currentCompositionLocalScope()
                    val materialized = ZIndexModifierKt.materializeModifier(gapComposer, modifier)
                    val nodeConstructor = ComposeUiNode.Companion.Constructor
                    // Each node is opened here, has measure policy, locals, key hash and modifier
                    // applied in that order, and is later closed with end(true). The three pairs
                    // must stay balanced.
                    gapComposer.startReusableNode()
                    if (gapComposer.inserting) {
                        gapComposer.createNode(nodeConstructor)
                    } else {
                        gapComposer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
                    Updater.set_impl(gapComposer, policy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
                    Updater.set_impl(gapComposer, localMap, setLocals)
                    val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    Updater.set_impl(gapComposer, keyHash, setKeyHash)
                    val applyOnDeactivated = ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion
                    Updater.reconcile_impl(gapComposer, applyOnDeactivated)
                    val setModifier = ComposeUiNode.Companion.SetModifier
                    Updater.set_impl(gapComposer, materialized, setModifier)
                    // Clamping keeps the fill width and overlay clip valid: 1.3 becomes 1.0 and
                    // -0.2 becomes 0.0.
                    val progress = fraction.coerceIn(0.0F, 1.0F)
                    if (hasAnyProgress) {
                        // Progress fill behind the button content
                        gapComposer.startReplaceGroup(-1764666730)
                        // The fill takes that fraction of the width at full height; with progress
                        // 0.4 it covers the left 40% in scheme.primary.
                        BoxKt.Box(ImageKt.background_bw27NRU(SizeKt.fillMaxWidth(SizeKt.fillMaxHeight(companion,
                                1.0F), progress), scheme.primary, BrushKt.RectangleShape), gapComposer, 0)
                        gapComposer.end(false)
                    } else {
                        // The empty replace group, under its own key, keeps the group structure
                        // consistent when hasAnyProgress flips between compositions.
                        gapComposer.startReplaceGroup(-1764266954)
                        gapComposer.end(false)
                    }
                    // The content row fills the box with 14 horizontal padding; the mask value 2
                    // leaves the vertical argument at its default.
                    val rowModifier = OffsetKt.`padding_VpY3zN4$default`(SizeKt.fillMaxSize(companion, 1.0F),
                            14.0F, 0.0F, 2)
                    val arrangement = OffsetKt.Center
                    val vertical = Alignment.Companion.CenterVertically
                    // The row centers its children horizontally and vertically.
                    val rowPolicy = RowKt.rowMeasurePolicy(arrangement, vertical, gapComposer, 54)
                    val rowKeyHash = gapComposer.compositeKeyHashCode.hashCode()
                    val rowLocalMap = gapComposer.currentCompositionLocalScope()
                    val rowMaterialized = ZIndexModifierKt.materializeModifier(gapComposer, rowModifier)
                    gapComposer.startReusableNode()
                    if (gapComposer.inserting) {
                        gapComposer.createNode(nodeConstructor)
                    } else {
                        gapComposer.useNode()
                    }
                    Updater.set_impl(gapComposer, rowPolicy, setMeasurePolicy)
                    Updater.set_impl(gapComposer, rowLocalMap, setLocals)
                    `TextFieldImplKt$$ExternalSyntheticOutline0`.m(rowKeyHash, gapComposer, setKeyHash, gapComposer,
                            applyOnDeactivated)
                    Updater.set_impl(gapComposer, rowMaterialized, setModifier)
                    // With progress the base row shows the resume icon tinted
                    // onSecondaryContainer; without progress it shows the play icon in onPrimary.
                    // The label color below follows the same choice.
                    if (hasAnyProgress) {
                        gapComposer.startReplaceGroup(2074564002)
                        IconKt.Icon_ww6aTOc(ToastMgr.painterResource(R.drawable.ic_resume_playback, gapComposer, 0),
                                "Continue playback", SizeKt.size_3ABfNKs(companion, 22.0F),
                                scheme.onSecondaryContainer, gapComposer, 440, 0)
                        gapComposer.end(false)
                    } else {
                        gapComposer.startReplaceGroup(2075068589)
                        IconKt.Icon_ww6aTOc_2(Preconditions.getPlayArrow(), "Play",
                                SizeKt.size_3ABfNKs(companion, 22.0F), scheme.onPrimary, gapComposer, 432, 0)
                        gapComposer.end(false)
                    }
                    // A 6-wide gap separates the 22-sized icon from the label.
                    OffsetKt.Spacer(gapComposer, SizeKt.width_3ABfNKs(companion, 6.0F))
                    val sp = Trace.getSp(14)
                    val weight = FontWeight.SemiBold
                    val textColor: Long
                    if (hasAnyProgress) {
                        textColor = scheme.onSecondaryContainer
                    } else {
                        textColor = scheme.onPrimary
                    }
                    TextKt.Text_Nvy7gAk(label, null, textColor, sp, null, weight, null, 0L, null, null, 0L,
                            2, false, 1, 0, null, gapComposer, 1597440, 24960, 241578)
                    // Closes the base row node opened above.
                    gapComposer.end(true)
                    if (hasAnyProgress) {
                        // Second row clipped to the progress fraction, drawn in the on-primary color
                        gapComposer.startReplaceGroup(-1761994127)
                        val overlayModifier = OffsetKt.`padding_VpY3zN4$default`(
                                SizeKt.fillMaxSize(companion, 1.0F), 14.0F, 0.0F, 2)
                        // progress is the composer key for the remembered draw lambda.
                        val changed = gapComposer.changed(progress)
                        var drawContent = gapComposer.rememberedValue()
                        // The lambda is rebuilt on first composition (Empty) or when progress
                        // changes, so an unchanged fraction reuses the same instance.
                        if (changed || drawContent === androidx.compose.runtime.Composer.Companion.Empty) {
                            drawContent = `BottomSheetKt$$ExternalSyntheticLambda17`(progress, 2)
                            gapComposer.updateRememberedValue(drawContent)
                        }
                        // The overlay uses the same padding and arrangement as the base row, so
                        // its icon and label sit exactly on top of the base ones.
                        val clippedModifier = BlurKt.drawWithContent(overlayModifier, drawContent as Function1<*, *>)
                        val overlayPolicy = RowKt.rowMeasurePolicy(arrangement, vertical, gapComposer, 54)
                        val overlayKeyHash = gapComposer.compositeKeyHashCode.hashCode()
                        val overlayLocalMap = gapComposer.currentCompositionLocalScope()
                        val overlayMaterialized = ZIndexModifierKt.materializeModifier(gapComposer, clippedModifier)
                        gapComposer.startReusableNode()
                        if (gapComposer.inserting) {
                            gapComposer.createNode(nodeConstructor)
                        } else {
                            gapComposer.useNode()
                        }
                        Updater.set_impl(gapComposer, overlayPolicy, setMeasurePolicy)
                        Updater.set_impl(gapComposer, overlayLocalMap, setLocals)
                        `TextFieldImplKt$$ExternalSyntheticOutline0`.m(overlayKeyHash, gapComposer, setKeyHash,
                                gapComposer, applyOnDeactivated)
                        Updater.set_impl(gapComposer, overlayMaterialized, setModifier)
                        // The overlay repeats the resume icon and label in onPrimary so they stand
                        // out over the primary fill where the overlay is drawn.
                        IconKt.Icon_ww6aTOc(ToastMgr.painterResource(R.drawable.ic_resume_playback, gapComposer, 0),
                                "Continue playback", SizeKt.size_3ABfNKs(companion, 22.0F), scheme.onPrimary,
                                gapComposer, 440, 0)
                        OffsetKt.Spacer(gapComposer, SizeKt.width_3ABfNKs(companion, 6.0F))
                        val overlaySp = Trace.getSp(14)
                        TextKt.Text_Nvy7gAk(label, null, scheme.onPrimary, overlaySp, null, weight, null, 0L, null,
                                null, 0L, 2, false, 1, 0, null, gapComposer, 1597440, 24960, 241578)
                        // The first end closes the overlay row node and the second closes the
                        // replace group started for it.
                        gapComposer.end(true)
                        gapComposer.end(false)
                    } else {
                        gapComposer.startReplaceGroup(-1760082698)
                        gapComposer.end(false)
                    }
                    // Closes the outer box node.
                    gapComposer.end(true)
                } else {
                    gapComposer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val colors = primaryColors as DefaultTextFieldColors
                val content = startLabel as Function2<*, *, *>
                val modifier = receiver as Modifier
                val composer = composerArg as Composer
                var dirty = changedArg as Int
                // When the caller has not reported the modifier's state, this derives it: 4 if the
                // modifier changed, 2 if it did not.
                if ((dirty and 6) == 0) {
                    dirty = dirty or if ((composer as GapComposer).changed(modifier)) 4 else 2
                }
                // It skips only when the masked bits equal 18. For example, dirty 16 with an
                // unchanged modifier becomes 18 and can skip, while a changed modifier gives 20,
                // masks to 16 and composes.
                val shouldCompose = (dirty and 0x13) != 18
                val forceFlag = dirty and 1
                val gapComposer = composer as GapComposer
                if (gapComposer.shouldExecute(shouldCompose, forceFlag)) {
                    // The whole placeholder box is faded by fraction.
                    val alphaModifier = BlurKt.alpha(modifier, fraction)
                    val policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.TopStart, false)
                    val currentCompositeKeyHash = Updater.getCurrentCompositeKeyHash(gapComposer)
                    val localMap = gapComposer.currentCompositionLocalScope()
                    val materialized = ZIndexModifierKt.materializeModifier(gapComposer, alphaModifier)
                    val nodeConstructor = ComposeUiNode.Companion.Constructor
                    gapComposer.startReusableNode()
                    if (gapComposer.inserting) {
                        gapComposer.createNode(nodeConstructor)
                    } else {
                        gapComposer.useNode()
                    }
                    Updater.set_impl(gapComposer, policy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater.set_impl(gapComposer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    // The key hash is written only on insertion or when the remembered hash
                    // differs from the current one.
                    if (gapComposer.inserting || gapComposer.rememberedValue() != currentCompositeKeyHash) {
                        `TextFieldImplKt$$ExternalSyntheticOutline0`.m(currentCompositeKeyHash, gapComposer,
                                currentCompositeKeyHash, setKeyHash)
                    }
                    Updater.set_impl(gapComposer, materialized, ComposeUiNode.Companion.SetModifier)
                    gapComposer.startReplaceGroup(264799724)
                    // An enabled flag of true picks placeholderColor and false picks
                    // disabledPlaceholderColor.
                    val placeholderColor = if (hasAnyProgress) colors.placeholderColor else colors.disabledPlaceholderColor
                    // Wrapping the color in updated state lets the read below see the latest value
                    // chosen in this composition.
                    val state = Updater.rememberUpdatedState(Color(placeholderColor), gapComposer)
                    gapComposer.end(false)
                    // The placeholder content is passed on with the resolved color and the
                    // subtitle1 style from LocalTypography.
                    URLBuilderKt.Decoration_euL9pac((state.value as Color).value,
                            (gapComposer.consume(TypographyKt.LocalTypography) as Typography).subtitle1, content,
                            gapComposer, 0, 4)
                    // Closes the placeholder box node.
                    gapComposer.end(true)
                } else {
                    gapComposer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }

    /**
     * Builds body 0, the play button with its label and progress fraction.
     */
    constructor(fraction: Float, hasAnyProgress: Boolean, primaryColors: ColorScheme, startLabel: String) {
        classId = 0
        this.fraction = fraction
        this.hasAnyProgress = hasAnyProgress
        this.primaryColors = primaryColors
        this.startLabel = startLabel
    }
}
