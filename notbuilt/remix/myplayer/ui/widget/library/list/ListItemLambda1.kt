/*
 * Packs three unrelated composable bodies into one Function2 object. Each constructor fills the
 * same eight fields with its own meanings and fixes classId at 0, 1 or 2. invoke then casts the
 * fields back to the types for that id. Ids 0 and 2 hand everything to ListItem and
 * TwoTargetIconButtonPreference. Id 1 lays out its own column: a title, a heading, the user list
 * or an empty-state line, and an outlined button. The fields are never reassigned, so the casts in
 * invoke only hold if they match the constructor that set classId.
 */
package remix.myplayer.ui.widget.library.list

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.`Alignment$Companion`
import androidx.compose.ui.Modifier
import androidx.compose.ui.`Modifier$Companion`
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.`ComposeUiNode$Companion`
import androidx.compose.ui.text.font.FontWeight
import com.welsavo.app.ui.screens.auth.`ComposableSingletons$SeverSwitchScreenKt`
import com.welsavo.app.ui.screens.auth.SeverSwitchScreenKtLambda7
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.math.MathKt
import live.alist.mpv.R
import me.zhanghai.compose.preference.Icons
import net.minidev.asm.ASMUtil
import remix.myplayer.data.model.audio.APlayerModel

/**
 * Holds three composable lambdas in one class; [classId] selects which one [invoke] runs.
 */
class ListItemLambda1 : Function2<Any?, Any?, Any?> {
    /**
     * Only the constructors set this, to 0, 1 or 2. invoke sends every value other than 0 or 1 to
     * the last branch.
     */
    @JvmField
    val classId: Int
    /**
     * This slot holds a Modifier for ids 0 and 2 but the user List for id 1. The other generic
     * fields are reused the same way: modelOrCallback is an APlayerModel, a Function1 or the first
     * Function2 slot, depending on the id.
     */
    @JvmField
    val modifierOrList: Any?
    @JvmField
    val modelOrCallback: Any?
    @JvmField
    val titleOrSlot: Any?
    @JvmField
    val subtitleOrSlot: Any?
    @JvmField
    val firstFlag: Boolean
    /**
     * Id 0 passes this straight to ListItem and id 2 to TwoTargetIconButtonPreference. Id 1
     * forwards it to SeverSwitchScreenKtLambda7.
     */
    @JvmField
    val secondFlag: Boolean
    /**
     * Every constructor stores a Function0 here. In id 1 it becomes the outlined button's click
     * handler.
     */
    @JvmField
    val firstAction: Function0<*>?
    @JvmField
    val secondAction: Function<*>?

    constructor(
        modifier: Modifier?,
        model: APlayerModel?,
        firstText: String?,
        secondText: String?,
        firstFlag: Boolean,
        secondFlag: Boolean,
        firstAction: Function0<*>?,
        secondAction: Function0<*>?,
        changed: Int
    ) {
        // Fields are filled in the same order ListItem takes its arguments, which is the order
        // branch 0 reads them back.
        this.classId = 0
        this.modifierOrList = modifier
        this.modelOrCallback = model
        this.titleOrSlot = firstText
        this.subtitleOrSlot = secondText
        this.firstFlag = firstFlag
        this.secondFlag = secondFlag
        this.firstAction = firstAction
        this.secondAction = secondAction
    }

    /**
     * Id 1 takes no Modifier. The users list goes into modifierOrList, and the two Function1
     * callbacks go into modelOrCallback and secondAction, which is why secondAction is declared as
     * Function<*> rather than Function0.
     */
    constructor(
        title: String?,
        users: List<*>?,
        firstFlag: Boolean,
        firstAction: Function0<*>?,
        secondText: String?,
        secondFlag: Boolean,
        firstCallback: Function1<*, *>?,
        secondCallback: Function1<*, *>?
    ) {
        this.classId = 1
        this.titleOrSlot = title
        this.modifierOrList = users
        this.firstFlag = firstFlag
        this.firstAction = firstAction
        this.subtitleOrSlot = secondText
        this.secondFlag = secondFlag
        this.modelOrCallback = firstCallback
        this.secondAction = secondCallback
    }

    /**
     * The parameter order differs from the field order. Each value is assigned by role, so the
     * three Function2 slots end up in modelOrCallback, titleOrSlot and subtitleOrSlot.
     */
    constructor(
        firstSlot: Function2<*, *, *>?,
        secondSlot: Function2<*, *, *>?,
        modifier: Modifier?,
        firstFlag: Boolean,
        thirdSlot: Function2<*, *, *>?,
        firstAction: Function0<*>?,
        secondFlag: Boolean,
        secondAction: Function0<*>?,
        changed: Int
    ) {
        this.classId = 2
        this.modelOrCallback = firstSlot
        this.titleOrSlot = secondSlot
        this.modifierOrList = modifier
        this.firstFlag = firstFlag
        this.subtitleOrSlot = thirdSlot
        this.firstAction = firstAction
        this.secondFlag = secondFlag
        this.secondAction = secondAction
    }

    /**
     * Every branch returns Unit. Only branch 1 reads changedArg. Branches 0 and 2 ignore it and
     * pass a fixed value through Updater.updateChangedFlags.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val unit = Unit
        return when (classId) {
            0 -> {
                val composer = composerArg as Composer
                // The 7 is constant rather than taken from changedArg, so ListItem receives the
                // same flags on every call.
                val updateChangedFlags = Updater.updateChangedFlags(7)
                ASMUtil.ListItem(
                    modifierOrList as Modifier?,
                    modelOrCallback as APlayerModel?,
                    titleOrSlot as String?,
                    subtitleOrSlot as String?,
                    firstFlag,
                    secondFlag,
                    firstAction,
                    secondAction as Function0<*>?,
                    composer,
                    updateChangedFlags
                )
                unit
            }
            1 -> {
                // Declared var because a blank or null title is replaced further down.
                var title = titleOrSlot as String?
                val list = modifierOrList as List<*>
                val secondText = subtitleOrSlot as String?
                val firstCallback = modelOrCallback as Function1<*, *>?
                val secondCallback = secondAction as Function1<*, *>?
                val changed = changedArg as Int
                // z is false only when the two low bits of changed equal 2. For example, changed =
                // 2 gives false and changed = 3 gives true. Together with bit 0 in i1,
                // shouldExecute uses it to decide between running the body and skipping it.
                val z = (changed and 3) != 2
                val i1 = changed and 1
                // This branch uses GapComposer, unlike the other two, because shouldExecute and
                // the node calls below are made on it.
                val composer = composerArg as GapComposer
                if (composer.shouldExecute(z, i1)) {
                    val companion = `Modifier$Companion`.`$$INSTANCE`
                    val fillMaxWidth = SizeKt.fillMaxWidth(companion, 1.0f)
                    val horizontal = `Alignment$Companion`.CenterHorizontally
                    // The column stacks its children from the top and centres them horizontally
                    // across the full width.
                    val policy = ColumnKt.columnMeasurePolicy(OffsetKt.Top, horizontal, composer, 48)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val map = composer.currentCompositionLocalScope()
                    val materialized = ZIndexModifierKt.materializeModifier(composer, fillMaxWidth)
                    val constructor = `ComposeUiNode$Companion`.Constructor
                    // A new node is created only while the composer is inserting; otherwise the
                    // existing one is reused. The measure policy, locals, key hash and modifier
                    // are then written into it. composer.end(true) at the end of the branch closes
                    // this node, so everything in between is the column's content.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, policy, `ComposeUiNode$Companion`.SetMeasurePolicy)
                    Updater.set_impl(composer, map, `ComposeUiNode$Companion`.SetResolvedCompositionLocals)
                    Updater.set_impl(composer, hashCode, `ComposeUiNode$Companion`.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, `ComposeUiNode$Companion`.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, materialized, `ComposeUiNode$Companion`.SetModifier)
                    // A whitespace-only title such as "  " is turned into null, so the single null
                    // check below covers both cases.
                    if (title == null || title.isBlank()) {
                        title = null
                    }
                    // Blank or missing title falls back to the app name
                    if (title == null) {
                        // Each path opens a replace group with its own key, and the shared
                        // end(false) below closes whichever one was opened.
                        composer.startReplaceGroup(1955996209)
                        title = MathKt.stringResource(composer, R.string.app_name)
                    } else {
                        composer.startReplaceGroup(1955994287)
                    }
                    composer.end(false)
                    // The title is drawn in medium-weight titleSmall with the onSurfaceVariant
                    // colour, followed by a 14-unit gap.
                    val titleSmall = MaterialTheme.getTypography(composer).titleSmall
                    TextKt.Text_Nvy7gAk(
                        title, null, MaterialTheme.getColorScheme(composer).onSurfaceVariant, 0L, null,
                        FontWeight.Medium, null, 0L, null, null, 0L, 0, false, 0, 0, titleSmall, composer,
                        1572864, 0, 131002
                    )
                    OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(companion, 14.0f))
                    // The heading is bold headlineMedium in onSurface, followed by a 28-unit gap
                    // before the list area.
                    val whosWatching = MathKt.stringResource(composer, R.string.settings_whos_watching)
                    val headlineMedium = MaterialTheme.getTypography(composer).headlineMedium
                    TextKt.Text_Nvy7gAk(
                        whosWatching, null, MaterialTheme.getColorScheme(composer).onSurface, 0L, null,
                        FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, headlineMedium, composer,
                        1572864, 0, 131002
                    )
                    OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(companion, 28.0f))
                    // firstFlag is read once into z1. It goes to the list lambda unchanged and to
                    // the outlined button negated.
                    val z1 = firstFlag
                    // An empty list shows a single bodyMedium line at 78% of onSurfaceVariant's
                    // alpha instead of the list.
                    if (list.isEmpty()) {
                        composer.startReplaceGroup(507005287)
                        val noUsers = MathKt.stringResource(composer, R.string.settings_no_saved_users_for_server)
                        val bodyMedium = MaterialTheme.getTypography(composer).bodyMedium
                        TextKt.Text_Nvy7gAk(
                            noUsers, null,
                            Color.`copy_wmQWz5c$default`(
                                MaterialTheme.getColorScheme(composer).onSurfaceVariant,
                                0.78f, 0.0f, 0.0f, 0.0f, 14
                            ),
                            0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, bodyMedium, composer,
                            0, 0, 131066
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(507447626)
                        // The rows are built by SeverSwitchScreenKtLambda7 inside a full-width
                        // BoxWithConstraints, using the list, secondText, both flags and both
                        // callbacks. rememberComposableLambda with a fixed key keeps that lambda
                        // across recompositions.
                        OffsetKt.BoxWithConstraints(
                            SizeKt.fillMaxWidth(companion, 1.0f), null,
                            Expect_jvmKt.rememberComposableLambda(
                                1059606634,
                                SeverSwitchScreenKtLambda7(
                                    list, secondText, z1, secondFlag, firstCallback, secondCallback, 1
                                ),
                                composer
                            ),
                            composer, 3078, 6
                        )
                        composer.end(false)
                    }
                    // Both list paths are followed by the same 28-unit gap, so the button sits in
                    // the same place relative to either.
                    OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(companion, 28.0f))
                    // The button has 14-unit rounded corners and a 1-unit border at 25% of
                    // outlineVariant. Its container is primaryContainer at 8%, its content is
                    // onSurface, and its padding is 22 horizontally and 12 vertically.
                    val shape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(14.0f)
                    val stroke = ImageKt.BorderStroke_cXLIe8U(
                        1.0f,
                        Color.`copy_wmQWz5c$default`(
                            MaterialTheme.getColorScheme(composer).outlineVariant,
                            0.25f, 0.0f, 0.0f, 0.0f, 14
                        )
                    )
                    val onSurface = MaterialTheme.getColorScheme(composer).onSurface
                    val colors = ButtonDefaults.outlinedButtonColors_ro_MJ88(
                        Color.`copy_wmQWz5c$default`(
                            MaterialTheme.getColorScheme(composer).primaryContainer,
                            0.08f, 0.0f, 0.0f, 0.0f, 14
                        ),
                        onSurface, composer, 12
                    )
                    val padding = PaddingValuesImpl(22.0f, 12.0f, 22.0f, 12.0f)
                    // Clicking runs firstAction. The label comes from a shared lambda held in the
                    // ComposableSingletons holder.
                    CardKt.OutlinedButton(
                        firstAction, null, !z1, shape, colors, stroke, padding,
                        `ComposableSingletons$SeverSwitchScreenKt`.`lambda$165115362`,
                        composer, 817889280, 290
                    )
                    // Closes the layout node opened by startReusableNode above.
                    composer.end(true)
                } else {
                    // When shouldExecute is false, the whole column is skipped and its earlier
                    // output is kept.
                    composer.skipToGroupEnd()
                }
                unit
            }
            else -> {
                val composer = composerArg as Composer
                // As in branch 0, a constant stands in for changedArg.
                val updateChangedFlags = Updater.updateChangedFlags(196663)
                // The fields are cast back in the order TwoTargetIconButtonPreference expects: the
                // three Function2 slots, the modifier, both flags and both actions.
                Icons.TwoTargetIconButtonPreference(
                    modelOrCallback as Function2<*, *, *>?,
                    titleOrSlot as Function2<*, *, *>?,
                    modifierOrList as Modifier?,
                    firstFlag,
                    subtitleOrSlot as Function2<*, *, *>?,
                    firstAction,
                    secondFlag,
                    secondAction as Function0<*>?,
                    composer,
                    updateChangedFlags
                )
                unit
            }
        }
    }
}
