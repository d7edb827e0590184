/*
 * Builds one of three composable bodies from a Boolean flag and a content lambda, with the
 * constructor's argument order fixing which body classId selects. The dialog body centers a
 * BoxWithConstraints and hands flag and content to DialogScopeLambda id 0, which sizes the surface
 * from the measured constraints; the theme body forwards both to WelsaVoTheme; the row body draws
 * a divider before hosting the content.
 */
package remix.myplayer.ui.dialog

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.`TextFieldImplKt$$ExternalSyntheticOutline0`
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.tokens.ListTokens
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.graphics.BrushKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import com.welsavo.app.ui.theme.ThemeKt
import me.zhanghai.compose.preference.PreferenceThemeKt

/**
 * Composable block holding a flag and a content lambda; [classId] picks the body:
 * 0 = dialog box, 1 = theme wrapper, 2 = preference row with a leading divider.
 */
class DialogBoxLambda private constructor(
    val classId: Int,
    val flag: Boolean,
    val content: ComposableLambdaImpl
) : (Any?, Any?) -> Any? {

    /**
     * Each parameter order maps to one id: (content, flag) gives 2, (flag, content) gives 0, and
     * (flag, content, Int) gives 1 with the Int discarded.
     */
    constructor(content: ComposableLambdaImpl, flag: Boolean) : this(2, flag, content)

    constructor(flag: Boolean, content: ComposableLambdaImpl) : this(0, flag, content)

    constructor(flag: Boolean, content: ComposableLambdaImpl, ignored: Int) : this(1, flag, content)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = Unit
        val composer = p1 as Composer
        val changed = p2 as Int
        when (classId) {
            0 -> {
                val composer1 = composer as GapComposer
                if (composer1.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // BoxWithConstraints lets the inner block read the available height;
                    // DialogScopeLambda's secondary constructor reorders (flag, content, 0) so
                    // content becomes its captured value.
                    OffsetKt.BoxWithConstraints(
                        null, Alignment.Companion.Center,
                        Expect_jvmKt.rememberComposableLambda(-400754021, DialogScopeLambda(flag, content, 0), composer1),
                        composer1, 3120, 5
                    )
                } else {
                    composer1.skipToGroupEnd()
                }
                return unit
            }
            1 -> {
                // Case 1 ignores the incoming changed flags and always passes fixed ones to
                // WelsaVoTheme.
                ThemeKt.WelsaVoTheme(flag, content, composer, Updater.updateChangedFlags(385))
                return unit
            }
            else -> {
                // Every id other than 0 and 1 takes this branch.
                val composer1 = composer as GapComposer
                if (composer1.shouldExecute((changed and 3) != 2, changed and 1)) {
                    composer1.consume(PreferenceThemeKt.LocalPreferenceTheme)
                    val companion = Modifier.Companion
                    val modifier = OffsetKt.`padding_qDBjuR0$default`(companion, 16.0f, 0.0f, 0.0f, 0.0f, 14)
                    val vertical = Alignment.Companion.CenterVertically
                    // Children start at the leading edge and are centered vertically; the row
                    // itself is inset 16 at the start only.
                    val policy = RowKt.rowMeasurePolicy(OffsetKt.Start_2, vertical, composer1, 48)
                    val hashCode = composer1.compositeKeyHashCode.hashCode()
                    val map = composer1.currentCompositionLocalScope()
                    val modifier1 = ZIndexModifierKt.materializeModifier(composer1, modifier)
                    val constructor = ComposeUiNode.Companion.Constructor
                    // Node emission follows the same create-or-reuse then set order as
                    // ContentHostLambda ids 3 and 9.
                    composer1.startReusableNode()
                    if (composer1.inserting) {
                        composer1.createNode(constructor)
                    } else {
                        composer1.useNode()
                    }
                    Updater.set_impl(composer1, policy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater.set_impl(composer1, map, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    if (composer1.inserting || composer1.rememberedValue() != hashCode) {
                        `TextFieldImplKt$$ExternalSyntheticOutline0`.m(hashCode, composer1, hashCode, setCompositeKeyHash)
                    }
                    Updater.set_impl(composer1, modifier1, ComposeUiNode.Companion.SetModifier)
                    // The divider is DividerDefaults.Thickness wide and 32 tall, a vertical rule.
                    val modifier2 = SizeKt.size_VpY3zN4(companion, DividerDefaults.Thickness, 32.0f)
                    val value = ColorSchemeKt.getValue(ListTokens.`Color$1`, composer1)
                    // Dimmed divider when disabled
                    val color = if (!flag) Color.`copy_wmQWz5c$default`(value, 0.38f, 0.0f, 0.0f, 0.0f, 14) else value
                    BoxKt.Box(ImageKt.background_bw27NRU(modifier2, color, BrushKt.RectangleShape), composer1, 0)
                    `TextFieldImplKt$$ExternalSyntheticOutline0`.m(0, content, composer1, true)
                } else {
                    composer1.skipToGroupEnd()
                }
                return unit
            }
        }
    }
}
