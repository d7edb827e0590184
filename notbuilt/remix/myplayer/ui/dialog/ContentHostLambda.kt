/*
 * Wraps one composable content lambda in a body chosen by classId, invoked with the composer and
 * changed flags as untyped arguments. Some ids run the content directly behind a skip check, most
 * forward it to a container composable with fixed flags, and ids 3 and 9 emit their own layout
 * node around it. Id 9 nests a second instance with id 10 inside a flow row, and DialogScopeLambda
 * uses id 0 as the body of the dialog surface. Every branch returns Unit.
 */
package remix.myplayer.ui.dialog

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.layout.LazyLayoutKt
import androidx.compose.material.`TextFieldImplKt$$ExternalSyntheticOutline0`
import androidx.compose.material3.InteractiveComponentSizeKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.PrecisionPointer_androidKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Dp
import androidx.room.util.SQLiteConnectionUtil
import androidx.transition.`Transition$1`
import com.welsavo.app.ui.screens.dashboard.DashboardContainerKt
import com.welsavo.app.ui.screens.dashboard.settings.AboutScreenKt
import com.welsavo.app.ui.screens.dashboard.settings.CacheSettingsScreenKt
import com.welsavo.app.ui.screens.dashboard.settings.InterfaceSettingsScreenKt
import com.welsavo.app.ui.screens.dashboard.settings.PlayerSettingsScreenKt
import kotlinx.coroutines.channels.ChannelKt
import me.zhanghai.compose.preference.Icons
import remix.myplayer.ui.screen.playing.PlayingScreenKt
import remix.myplayer.viewmodel.ViewModelProviderKt

/** Composable blocks that host a single content lambda; [classId] picks the body. */
class ContentHostLambda(
    val content: ComposableLambdaImpl,
    val classId: Int
) : (Any?, Any?) -> Any? {

    /**
     * The extra Int is dropped; only content and classId are kept.
     */
    constructor(content: ComposableLambdaImpl, ignored: Int, classId: Int) : this(content, classId)

    /**
     * p1 must be a Composer and p2 an Int, otherwise the casts throw before any branch runs.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val companion = Modifier.Companion
        val unit = Unit
        val composer = p1 as Composer
        val changed = p2 as Int
        when (classId) {
            0 -> {
                val composer1 = composer as GapComposer
                // Low two bits equal to 2 mean the caller reported nothing changed; e.g. changed 2
                // passes false with force bit 0, letting the composer skip to the group end
                // instead of re-running content.
                if (composer1.shouldExecute((changed and 3) != 2, changed and 1)) {
                    content.invoke(composer1, 0)
                } else {
                    composer1.skipToGroupEnd()
                }
                return unit
            }
            1 -> {
                // Incoming changed flags are ignored here: the forwarded composable always
                // receives updateChangedFlags(7), as do ids 2, 4 to 8, 13, 14 and the fallback.
                LazyLayoutKt.LazySaveableStateHolderProvider(content, composer, Updater.updateChangedFlags(7))
                return unit
            }
            2 -> {
                PrecisionPointer_androidKt.EnsurePrecisionPointerListenersRegistered(
                    content, composer,
                    Updater.updateChangedFlags(7)
                )
                return unit
            }
            3 -> {
                val composer1 = composer as GapComposer
                if (composer1.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val modifier = SizeKt.fillMaxWidth(companion, 1.0f)
                    val local = MaterialThemeKt._localMaterialTheme
                    // Both gradient stops are read from the current Material theme during
                    // composition, so the background follows theme changes; the list runs highest
                    // first, top to bottom.
                    val surfaceContainerHighest = (composer1.consume(local) as MaterialTheme.Values).colorScheme.surfaceContainerHighest
                    val surfaceContainerHigh = (composer1.consume(local) as MaterialTheme.Values).colorScheme.surfaceContainerHigh
                    val colors = arrayOf(Color(surfaceContainerHighest), Color(surfaceContainerHigh))
                    // Vertical gradient background with padding
                    val modifier1 = OffsetKt.padding_VpY3zN4(
                        ImageKt.`background$default`(
                            modifier,
                            `Transition$1`.`verticalGradient_8A_3gB4$default`(SQLiteConnectionUtil.listOf(*colors), 0.0f, 14),
                            null, 0.0f, 6
                        ), 24.0f, 28.0f
                    )
                    // Box policy anchored at the top start, without propagating minimum
                    // constraints to children.
                    val policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.TopStart, false)
                    val hashCode = composer1.compositeKeyHashCode.hashCode()
                    val map = composer1.currentCompositionLocalScope()
                    val modifier2 = ZIndexModifierKt.materializeModifier(composer1, modifier1)
                    val constructor = ComposeUiNode.Companion.Constructor
                    // Emits a layout node in place: a new one is created while inserting, the
                    // existing one reused otherwise, and only after that are policy, locals, key
                    // hash and modifier written, since set_impl applies to the node just started.
                    composer1.startReusableNode()
                    if (composer1.inserting) {
                        composer1.createNode(constructor)
                    } else {
                        composer1.useNode()
                    }
                    Updater.set_impl(composer1, policy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater.set_impl(composer1, map, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    Updater.set_impl(composer1, hashCode, ComposeUiNode.Companion.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer1, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer1, modifier2, ComposeUiNode.Companion.SetModifier)
                    `TextFieldImplKt$$ExternalSyntheticOutline0`.m(0, content, composer1, true)
                } else {
                    composer1.skipToGroupEnd()
                }
                return unit
            }
            4 -> {
                DashboardContainerKt.ContentWrapper(content, composer, Updater.updateChangedFlags(7))
                return unit
            }
            5 -> {
                AboutScreenKt.AboutSectionCard(content, composer, Updater.updateChangedFlags(7))
                return unit
            }
            6 -> {
                CacheSettingsScreenKt.CacheSection(content, composer, Updater.updateChangedFlags(7))
                return unit
            }
            7 -> {
                InterfaceSettingsScreenKt.InterfaceSection(content, composer, Updater.updateChangedFlags(7))
                return unit
            }
            8 -> {
                PlayerSettingsScreenKt.SettingsSection(content, composer, Updater.updateChangedFlags(7))
                return unit
            }
            9 -> {
                val composer1 = composer as GapComposer
                if (composer1.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Full-width area padded 24 at the start, 16 on top, 24 at the end and 24 at
                    // the bottom.
                    val modifier = OffsetKt.padding_qDBjuR0(
                        SizeKt.fillMaxWidth(companion, 1.0f), 24.0f, 16.0f,
                        24.0f, 24.0f
                    )
                    // Content aligns to the center end of the box.
                    val policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.CenterEnd, false)
                    val hashCode = composer1.compositeKeyHashCode.hashCode()
                    val map = composer1.currentCompositionLocalScope()
                    val modifier1 = ZIndexModifierKt.materializeModifier(composer1, modifier)
                    val constructor = ComposeUiNode.Companion.Constructor
                    composer1.startReusableNode()
                    if (composer1.inserting) {
                        composer1.createNode(constructor)
                    } else {
                        composer1.useNode()
                    }
                    Updater.set_impl(composer1, policy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater.set_impl(composer1, map, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    // The key hash is rewritten only on first insertion or when it differs from
                    // the remembered value, avoiding a redundant node update on each
                    // recomposition.
                    if (composer1.inserting || composer1.rememberedValue() != hashCode) {
                        `TextFieldImplKt$$ExternalSyntheticOutline0`.m(hashCode, composer1, hashCode, setCompositeKeyHash)
                    }
                    Updater.set_impl(composer1, modifier1, ComposeUiNode.Companion.SetModifier)
                    // The flow row gets content wrapped in id 10, remembered under a fixed key so
                    // the same lambda instance survives recomposition.
                    Icons.AlertDialogFlowRow_ixp7dh8(
                        Expect_jvmKt.rememberComposableLambda(722613736, ContentHostLambda(content, 10), composer1),
                        composer1, 438
                    )
                    // Closes the node opened by startReusableNode above; the two calls must pair.
                    composer1.end(true)
                } else {
                    composer1.skipToGroupEnd()
                }
                return unit
            }
            10 -> {
                val composer1 = composer as GapComposer
                if (composer1.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Drops the minimum interactive component size for the content
                    Updater.CompositionLocalProvider(
                        InteractiveComponentSizeKt.LocalMinimumInteractiveComponentSize.`defaultProvidedValue$runtime`(Dp(Float.NaN)),
                        content, composer1, 8
                    )
                } else {
                    composer1.skipToGroupEnd()
                }
                return unit
            }
            11 -> {
                // Unlike id 9, content goes to the flow row without the id 10 wrapper and with
                // fixed flags 439.
                Icons.AlertDialogFlowRow_ixp7dh8(content, composer, Updater.updateChangedFlags(439))
                return unit
            }
            12 -> {
                // Ids 12 and 16 repeat id 0 exactly.
                val composer1 = composer as GapComposer
                if (composer1.shouldExecute((changed and 3) != 2, changed and 1)) {
                    content.invoke(composer1, 0)
                } else {
                    composer1.skipToGroupEnd()
                }
                return unit
            }
            13 -> {
                // Ids 13 and 14 do identical work.
                PlayingScreenKt.PlayingContainer(content, composer, Updater.updateChangedFlags(7))
                return unit
            }
            14 -> {
                PlayingScreenKt.PlayingContainer(content, composer, Updater.updateChangedFlags(7))
                return unit
            }
            15 -> {
                // Forwards with fixed flags 49 rather than 7.
                ChannelKt.ProgressAware(content, composer, Updater.updateChangedFlags(49))
                return unit
            }
            16 -> {
                val composer1 = composer as GapComposer
                if (composer1.shouldExecute((changed and 3) != 2, changed and 1)) {
                    content.invoke(composer1, 0)
                } else {
                    composer1.skipToGroupEnd()
                }
                return unit
            }
            else -> {
                // Every id not matched above, including negatives, lands here.
                ViewModelProviderKt.ProvideViewModels(content, composer, Updater.updateChangedFlags(7))
                return unit
            }
        }
    }
}
