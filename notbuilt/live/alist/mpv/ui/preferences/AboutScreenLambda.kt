/*
 * Packs several composable content bodies into one Function3 object, so a single class can serve
 * as the content lambda for different screens. The private constructor stores a kind code, a
 * Boolean and six untyped slots. Each public constructor fills those slots in its own order, and
 * invoke casts them back in the same order for that kind. Kinds 0 and 3 forward everything to
 * static screen functions. Kind 1 (connection form), kind 2 (account card) and every other kind
 * (song list) emit their layout nodes directly. Callers pass the receiver, the Composer and the
 * Int of change bits in that order, and those bits decide whether a body runs or skips.
 */
package live.alist.mpv.ui.preferences

import android.content.Context
import androidx.camera.camera2.internal.`ZslControlImpl$$ExternalSyntheticLambda0`
import androidx.compose.animation.CrossfadeKt
import androidx.compose.animation.EnterExitTransitionKt
import androidx.compose.animation.core.ArcSplineKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.relocation.BringIntoViewRequesterImpl
import androidx.compose.foundation.relocation.BringIntoViewRequesterKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.`TextFieldImplKt$$ExternalSyntheticOutline0`
import androidx.compose.material3.`BottomSheetKt$$ExternalSyntheticLambda11`
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.`SheetDefaultsKt$$ExternalSyntheticLambda4`
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.draw.BlurKt
import androidx.compose.ui.focus.FocusTraversalKt
import androidx.compose.ui.graphics.BrushKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.key.`Key$$ExternalSyntheticOutline0`
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.font.FontWeight
import androidx.core.os.UserManagerCompat
import androidx.core.view.ViewKt
import androidx.navigation3.runtime.NavBackStack

import com.welsavo.app.ui.screens.auth.`AuthScreenKt$$ExternalSyntheticLambda24`
import com.welsavo.app.ui.screens.auth.`AuthScreenKt$$ExternalSyntheticLambda28`
import com.welsavo.app.ui.screens.auth.`ComposableSingletons$AuthScreenKt`
import com.welsavo.app.ui.screens.auth.SeverSwitchScreenKt
import com.welsavo.app.ui.screens.dashboard.home.DashboardKt

import kotlin.math.MathKt

import kotlinx.coroutines.CoroutineScope

import live.alist.mpv.R
import live.alist.mpv.ui.utils.CodecDetector

import remix.myplayer.ui.screen.`SearchScreenKt$$ExternalSyntheticLambda13`
import remix.myplayer.ui.widget.library.ListHeaderKt
import remix.myplayer.viewmodel.MainViewModel

/**
 * Composable content lambdas shared by several screens; [kind] selects which body runs.
 */
class AboutScreenLambda private constructor(
    val kind: Int,
    val flag: Boolean,
    val arg1: Any?,
    val arg3: Any?,
    val arg4: Any?,
    val arg5: Any?,
    val arg6: Any?,
    val arg7: Any?
) : Function3<Any?, Any?, Any?, Any?> {

    // kind = 0: about screen content { PaddingValues, Composer, Int -> Unit }
    constructor(
        flag: Boolean,
        s: String,
        backStack: NavBackStack<*>,
        context: Context,
        coroutineScope: CoroutineScope,
        clipboardManager: ClipboardManager,
        deviceInfo: CodecDetector.DeviceCodecInfo,
    ) : this(0, flag, s, backStack, context, coroutineScope, clipboardManager, deviceInfo)

    // kind = 1: connection settings field and button { ColumnScope, Composer, Int -> Unit }
    constructor(
        bringIntoViewRequester: BringIntoViewRequesterImpl,
        coroutineScope: CoroutineScope,
        z: Boolean,
        value: String,
        onValueChange: (String) -> Unit,
        autoConnectProgress: String?,
        onLoginClick: () -> Unit,
    ) : this(1, z, value, bringIntoViewRequester, onValueChange, coroutineScope, autoConnectProgress, onLoginClick)

    // kind given by the caller: 3 = appearance preferences content, anything else = song list content
    constructor(
        first: Any?,
        second: Any?,
        state: State<*>,
        z: Boolean,
        third: Any?,
        fourth: Any?,
        context: Context,
        kind: Int,
    ) : this(kind, z, first, second, context, state, third, fourth)

    // kind = 2: account card with profile image, names, change user and logout rows
    constructor(
        flag: Boolean,
        onChangeUser: () -> Unit,
        onLogout: () -> Unit,
        imageUrl: String?,
        imageTag: String?,
        userName: String?,
        serverName: String?,
    ) : this(2, flag, imageUrl, onChangeUser, onLogout, imageTag, userName, serverName)

    /**
     * Dispatches on kind and returns Unit, or whatever the forwarded screen function returns for
     * kinds 0 and 3. Slot meaning differs by kind: for kind 1, arg1 is the field text and arg3 the
     * requester; for kind 2, arg1 is the image URL and arg3 the change-user callback; for kind 3
     * and the song list, arg4 holds the Context because the eight-argument constructor places
     * context there. A slot of the wrong type throws ClassCastException at its cast, so a
     * constructor and its branch must be changed together.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, rawComposer: Any?, rawChanged: Any?): Any? {
        // Sentinel that rememberedValue returns for a slot that has never been written; each
        // remember block below compares against it by identity.
        val empty = Composer.Companion.Empty
        val companion = Modifier.Companion
        when (kind) {
            // Kind 0 hands the six captured values, the PaddingValues receiver, the composer and
            // the change bits to the about screen's static body; the casts follow the slot order
            // of the first public constructor.
            0 -> return AboutScreen.`$r8$lambda$QkMjF9oj3OKjqGr2V2E_Tr8zr0k`(
                flag,
                arg1 as String,
                arg3 as NavBackStack<*>,
                arg4 as Context,
                arg5 as CoroutineScope,
                arg6 as ClipboardManager,
                arg7 as CodecDetector.DeviceCodecInfo,
                receiver as PaddingValues,
                rawComposer as Composer,
                rawChanged as Int
            )

            // Kind 1 draws an 18 dp padded column holding a title, an outlined text field, an
            // optional animated message and a full-width button.
            1 -> {
                val requester = arg3 as BringIntoViewRequesterImpl
                val coroutineScope = arg5 as CoroutineScope
                val value = arg1 as String
                val onValueChange = arg4 as (String) -> Unit
                val message = arg6 as String?
                val onLoginClick = arg7 as () -> Unit
                val changed = rawChanged as Int
                val composer = rawComposer as GapComposer
                // The body runs when the masked bits differ from 16 or the composer is not
                // skipping, with bit 0 passed separately. For changed = 16 the masked value is 16,
                // so an unchanged call may jump to skipToGroupEnd. For changed = 17 the masked
                // value is 17 and the body runs.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val modifier = OffsetKt.padding_3ABfNKs(companion, 18.0f)
                    // Children of the column are spaced 14 dp apart and aligned to the start edge.
                    val measurePolicy = ColumnKt.columnMeasurePolicy(
                        Arrangement.SpacedAligned(14.0f, true, `ZslControlImpl$$ExternalSyntheticLambda0`(10)),
                        Alignment.Companion.Start,
                        composer,
                        6
                    )
                    // The key hash, composition locals and materialized modifier are read before
                    // the node is started, then written into the node by the Updater calls once it
                    // exists.
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalScope()
                    val materialized = ZIndexModifierKt.materializeModifier(composer, modifier)
                    val constructor = ComposeUiNode.Companion.Constructor
                    // Opens a layout node. The first insertion creates a fresh node; later passes
                    // reuse the node at this slot. composer.end(true) at the end of the branch
                    // closes it, and everything emitted in between becomes a child of this column.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // Each Updater.set call writes into the current node only when the value
                    // differs from what this slot stored last time, so these calls must run in the
                    // same order on every composition.
                    Updater.set_impl(composer, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater.set_impl(composer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    Updater.set_impl(composer, keyHash, ComposeUiNode.Companion.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, materialized, ComposeUiNode.Companion.SetModifier)
                    // The title uses onSurface in SemiBold with the theme's titleMedium style. The
                    // remaining zero and null arguments are left at the Text defaults.
                    val title = MathKt.stringResource(composer, R.string.auth_connection_settings)
                    val titleColor = MaterialTheme.getColorScheme(composer).onSurface
                    val titleMedium = MaterialTheme.getTypography(composer).titleMedium
                    TextKt.Text_Nvy7gAk(
                        title, null, titleColor, 0L, null, FontWeight.SemiBold, null, 0L, null, null,
                        0L, 0, false, 0, 0, titleMedium, composer, 1572864, 0, 131002
                    )
                    // The field fills the width and is registered with the requester so it can be
                    // brought into view.
                    val fieldBase = BringIntoViewRequesterKt.bringIntoViewRequester(
                        SizeKt.fillMaxWidth(companion, 1.0f),
                        requester
                    )
                    // The focus callback is rebuilt when the coroutine scope or the requester
                    // instance changed, or when the slot is still empty. Otherwise the remembered
                    // instance is reused, so onFocusEvent keeps receiving the same lambda.
                    val focusChanged = composer.changedInstance(coroutineScope) or composer.changedInstance(requester)
                    var onFocus = composer.rememberedValue()
                    if (focusChanged || onFocus === empty) {
                        onFocus = `AuthScreenKt$$ExternalSyntheticLambda24`(coroutineScope, requester, 2)
                        composer.updateRememberedValue(onFocus)
                    }
                    val fieldModifier = FocusTraversalKt.onFocusEvent(fieldBase, onFocus as Function1<Any?, Unit>)
                    // While flag is true the field is disabled and the button cannot be pressed;
                    // see the enabled argument and canLogin below.
                    val loading = flag
                    val fieldShape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(14.0f)
                    val textColor = MaterialTheme.getColorScheme(composer).onSurface
                    val unfocusedTextColor = MaterialTheme.getColorScheme(composer).onSurface
                    val focusedLabelColor = MaterialTheme.getColorScheme(composer).primary
                    val unfocusedLabelColor = MaterialTheme.getColorScheme(composer).onSurfaceVariant
                    val focusedBorderColor = MaterialTheme.getColorScheme(composer).primary
                    val unfocusedBorderColor = MaterialTheme.getColorScheme(composer).outlineVariant
                    // Field colors come from the scheme: onSurface text, primary for the focused
                    // label and border, outlineVariant for the unfocused border, and selection
                    // colors with a primary handle over a primary background at 0.28 alpha.
                    val colors = TabRowDefaults.colors_0hiis_0_2(
                        textColor, unfocusedTextColor, 0L, 0L, 0L,
                        MaterialTheme.getColorScheme(composer).primary, 0L,
                        TextSelectionColors(
                            MaterialTheme.getColorScheme(composer).primary,
                            Color.`copy_wmQWz5c$default`(
                                MaterialTheme.getColorScheme(composer).primary, 0.28f, 0.0f, 0.0f, 0.0f, 14
                            )
                        ),
                        focusedBorderColor, unfocusedBorderColor, 0L, 0L, 0L, focusedLabelColor, unfocusedLabelColor, 0L,
                        composer, 2122310396
                    )
                    // The field shows the current text and reports edits through onValueChange. It
                    // is enabled only while not loading and uses the 14 dp rounded shape and the
                    // colors above.
                    CardKt.OutlinedTextField(
                        value, onValueChange, fieldModifier, !loading, false, null,
                        `ComposableSingletons$AuthScreenKt`.`_lambda$_13122442`,
                        `ComposableSingletons$AuthScreenKt`.`lambda$645260437`, null, null, null, null, false, null,
                        null, null, true, 0, 0, fieldShape, colors, composer, 14155776, 12582912, 1965872
                    )
                    // The message is shown whenever the slot is non-null, so an empty string still
                    // makes the area visible.
                    val showMessage = message != null
                    // The message fades in over 240 ms and out over 180 ms, both with zero delay.
                    val fadeIn = EnterExitTransitionKt.`fadeIn$default`(ArcSplineKt.`tween$default`(240, 0, null, 6), 2)
                    val fadeOut = EnterExitTransitionKt.`fadeOut$default`(ArcSplineKt.`tween$default`(180, 0, null, 6), 2)
                    // The message text is wrapped in a composable lambda remembered under a fixed
                    // key, so it keeps its identity across recompositions.
                    val messageContent = Expect_jvmKt.rememberComposableLambda(
                        -1577759948,
                        `SheetDefaultsKt$$ExternalSyntheticLambda4`(message, 2),
                        composer
                    )
                    CrossfadeKt.AnimatedVisibility(
                        ColumnScopeInstance, showMessage, null, fadeIn, fadeOut, null,
                        messageContent, composer, 1600518, 18
                    )
                    // For example, loading false with value "abc" enables the button. Loading
                    // false with "" or "   " disables it, and so does loading true with any text.
                    val canLogin = !loading && !value.isBlank()
                    val buttonModifier = SizeKt.height_3ABfNKs(SizeKt.fillMaxWidth(companion, 1.0f), 50.0f)
                    val buttonShape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(14.0f)
                    ButtonDefaults.ContentPadding
                    // The button fills the width at 50 dp height and calls onLoginClick when
                    // pressed. When disabled it switches to the surfaceVariant and
                    // onSurfaceVariant colors. Its content lambda captures the loading flag.
                    CardKt.Button(
                        onLoginClick, buttonModifier, canLogin, buttonShape,
                        ButtonDefaults.buttonColors_ro_MJ88(
                            MaterialTheme.getColorScheme(composer).primary,
                            MaterialTheme.getColorScheme(composer).onPrimary,
                            MaterialTheme.getColorScheme(composer).surfaceVariant,
                            MaterialTheme.getColorScheme(composer).onSurfaceVariant,
                            composer,
                            0
                        ),
                        null, null, null,
                        Expect_jvmKt.rememberComposableLambda(
                            -1890957748,
                            `AuthScreenKt$$ExternalSyntheticLambda28`(loading, 1),
                            composer
                        ),
                        composer, 805306416, 480
                    )
                    // Closes the column node opened by startReusableNode.
                    composer.end(true)
                } else {
                    // Nothing changed and skipping is allowed, so the composer jumps past this
                    // group and keeps the nodes emitted earlier.
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Kind 2 builds nested layout: a padded card column that holds a row with an avatar
            // box and a names column, then a divider, the change-user row, an inset divider and
            // the logout row. userName and serverName are vars because blank values get replaced
            // below.
            2 -> {
                val onChangeUser = arg3 as () -> Unit
                val onLogout = arg4 as () -> Unit
                val imageUrl = arg1 as String?
                val imageTag = arg5 as String?
                var userName = arg6 as String?
                var serverName = arg7 as String?
                val changed = rawChanged as Int
                val composer = rawComposer as GapComposer
                // This uses the same skip rule as kind 1: a masked value of 16 allows skipping,
                // and any other value runs the body.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val fullWidth = SizeKt.fillMaxWidth(companion, 1.0f)
                    val surface = MaterialTheme.getColorScheme(composer).surface
                    val rectangle = BrushKt.RectangleShape
                    // The card modifier chain gives full width, a surface background in a
                    // rectangle shape, and 20 dp horizontal with 8 dp vertical padding. It then
                    // adds 24 dp at the bottom only; mask 7 leaves start, top and end at their
                    // zero defaults.
                    val cardModifier = OffsetKt.`padding_qDBjuR0$default`(
                        OffsetKt.padding_VpY3zN4(ImageKt.background_bw27NRU(fullWidth, surface, rectangle), 20.0f, 8.0f),
                        0.0f, 0.0f, 0.0f, 24.0f, 7
                    )
                    // Children of the card are spaced 10 dp apart.
                    val cardArrangement = Arrangement.SpacedAligned(
                        10.0f, true,
                        `ZslControlImpl$$ExternalSyntheticLambda0`(10)
                    )
                    val horizontal = Alignment.Companion.Start
                    val cardPolicy = ColumnKt.columnMeasurePolicy(cardArrangement, horizontal, composer, 6)
                    val cardKeyHash = composer.compositeKeyHashCode.hashCode()
                    val cardLocals = composer.currentCompositionLocalScope()
                    val cardMaterialized = ZIndexModifierKt.materializeModifier(composer, cardModifier)
                    val constructor = ComposeUiNode.Companion.Constructor
                    // This is the first of four nested nodes: card, row, avatar box and names
                    // column. Each startReusableNode is closed by its own composer.end(true), so
                    // the ends must close the box, the names column, the row and then the card in
                    // that order.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
                    Updater.set_impl(composer, cardPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
                    Updater.set_impl(composer, cardLocals, setLocals)
                    val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    Updater.set_impl(composer, cardKeyHash, setKeyHash)
                    val deactivatedAssertion = ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion
                    Updater.reconcile_impl(composer, deactivatedAssertion)
                    val setModifier = ComposeUiNode.Companion.SetModifier
                    Updater.set_impl(composer, cardMaterialized, setModifier)

                    // The row fills the width with 4 dp horizontal and 8 dp vertical padding, and
                    // it centres its children vertically with 14 dp gaps.
                    val rowModifier = OffsetKt.padding_VpY3zN4(SizeKt.fillMaxWidth(companion, 1.0f), 4.0f, 8.0f)
                    val vertical = Alignment.Companion.CenterVertically
                    val rowPolicy = RowKt.rowMeasurePolicy(
                        Arrangement.SpacedAligned(14.0f, true, `ZslControlImpl$$ExternalSyntheticLambda0`(10)),
                        vertical, composer, 54
                    )
                    val rowKeyHash = composer.compositeKeyHashCode.hashCode()
                    val rowLocals = composer.currentCompositionLocalScope()
                    val rowMaterialized = ZIndexModifierKt.materializeModifier(composer, rowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, rowPolicy, setMeasurePolicy)
                    Updater.set_impl(composer, rowLocals, setLocals)
                    `TextFieldImplKt$$ExternalSyntheticOutline0`.m(rowKeyHash, composer, setKeyHash, composer, deactivatedAssertion)
                    Updater.set_impl(composer, rowMaterialized, setModifier)

                    // The avatar is a 58 dp square clipped to a circle and filled with
                    // surfaceContainer, so that color shows wherever the image does not cover the
                    // circle.
                    val avatarModifier = ImageKt.background_bw27NRU(
                        BlurKt.clip(SizeKt.size_3ABfNKs(companion, 58.0f), RoundedCornerShapeKt.CircleShape),
                        MaterialTheme.getColorScheme(composer).surfaceContainer, rectangle
                    )
                    // The box aligns its child to the top start and does not propagate minimum
                    // constraints to it.
                    val boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.TopStart, false)
                    val boxKeyHash = composer.compositeKeyHashCode.hashCode()
                    val boxLocals = composer.currentCompositionLocalScope()
                    val boxMaterialized = ZIndexModifierKt.materializeModifier(composer, avatarModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, boxPolicy, setMeasurePolicy)
                    Updater.set_impl(composer, boxLocals, setLocals)
                    `TextFieldImplKt$$ExternalSyntheticOutline0`.m(boxKeyHash, composer, setKeyHash, composer, deactivatedAssertion)
                    Updater.set_impl(composer, boxMaterialized, setModifier)
                    // The loader fills the whole avatar box and receives the image URL and tag as
                    // given, including nulls.
                    SeverSwitchScreenKt.ProfileImageLoader(
                        384, composer, SizeKt.fillMaxSize(companion, 1.0f), imageUrl,
                        imageTag
                    )
                    // Closes the avatar box, so the next node is its sibling inside the row.
                    composer.end(true)

                    // Weight 1 with fill lets the names column take all the row width left after
                    // the avatar and gaps.
                    val weight = LayoutWeightElement(1.0f, true)
                    val namesPolicy = ColumnKt.columnMeasurePolicy(
                        Arrangement.SpacedAligned(2.0f, true, `ZslControlImpl$$ExternalSyntheticLambda0`(10)),
                        horizontal, composer, 6
                    )
                    val namesKeyHash = composer.compositeKeyHashCode.hashCode()
                    val namesLocals = composer.currentCompositionLocalScope()
                    val namesMaterialized = ZIndexModifierKt.materializeModifier(composer, weight)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, namesPolicy, setMeasurePolicy)
                    Updater.set_impl(composer, namesLocals, setLocals)
                    `TextFieldImplKt$$ExternalSyntheticOutline0`.m(namesKeyHash, composer, setKeyHash, composer, deactivatedAssertion)
                    Updater.set_impl(composer, namesMaterialized, setModifier)
                    // Blank names fall back to the "unknown" labels
                    if (userName == null || userName.isBlank()) {
                        userName = null
                    }
                    // The two branches open replace groups with different keys, which keeps the
                    // stringResource read in the fallback branch apart from the plain branch. For
                    // example, "   " becomes null and shows settings_unknown_user, while "guest"
                    // is shown as it is.
                    if (userName == null) {
                        composer.startReplaceGroup(2145882835)
                        userName = MathKt.stringResource(composer, R.string.settings_unknown_user)
                    } else {
                        composer.startReplaceGroup(2145880727)
                    }
                    // Closes whichever replace group was opened just above.
                    composer.end(false)
                    // The user name uses titleLarge in SemiBold on onSurface; the server line
                    // below uses bodyMedium on onSurfaceVariant.
                    val titleLarge = MaterialTheme.getTypography(composer).titleLarge
                    TextKt.Text_Nvy7gAk(
                        userName, null, MaterialTheme.getColorScheme(composer).onSurface, 0L, null,
                        FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false, 0, 0, titleLarge, composer,
                        1572864, 0, 131002
                    )
                    // The server name follows the same blank-to-fallback rule, with
                    // settings_unknown_server as the fallback.
                    if (serverName == null || serverName.isBlank()) {
                        serverName = null
                    }
                    if (serverName == null) {
                        composer.startReplaceGroup(2145895381)
                        serverName = MathKt.stringResource(composer, R.string.settings_unknown_server)
                    } else {
                        composer.startReplaceGroup(2145893211)
                    }
                    composer.end(false)
                    val bodyMedium = MaterialTheme.getTypography(composer).bodyMedium
                    TextKt.Text_Nvy7gAk(
                        serverName, null, MaterialTheme.getColorScheme(composer).onSurfaceVariant, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, bodyMedium, composer, 0, 0,
                        131066
                    )
                    // The first end closes the names column and the second closes the row, so the
                    // dividers and action rows below become children of the card column.
                    composer.end(true)
                    composer.end(true)

                    // A full-width divider in outlineVariant at 0.7 alpha separates the profile
                    // row from the actions.
                    CardKt.HorizontalDivider_9IZ8Weo(
                        null, 0.0f,
                        Color.`copy_wmQWz5c$default`(
                            MaterialTheme.getColorScheme(composer).outlineVariant, 0.7f,
                            0.0f, 0.0f, 0.0f, 14
                        ),
                        composer, 0, 3
                    )
                    // The change-user row is tinted with the secondary color and uses onChangeUser
                    // as its action. It receives flag where the logout row receives false.
                    DashboardKt.AccountActionRow_T042LqI(
                        UserManagerCompat.getPerson(),
                        MathKt.stringResource(composer, R.string.settings_change_user),
                        MaterialTheme.getColorScheme(composer).secondary, flag, onChangeUser, composer, 0, 0
                    )
                    // The second divider is inset 34 dp from the start and drawn in outlineVariant
                    // at 0.55 alpha.
                    CardKt.HorizontalDivider_9IZ8Weo(
                        OffsetKt.`padding_qDBjuR0$default`(companion, 34.0f, 0.0f, 0.0f, 0.0f, 14), 0.0f,
                        Color.`copy_wmQWz5c$default`(
                            MaterialTheme.getColorScheme(composer).outlineVariant,
                            0.55f, 0.0f, 0.0f, 0.0f, 14
                        ),
                        composer, 6, 2
                    )
                    // Rounded "exit to app" icon, built once and cached
                    var exitIcon = ViewKt._exitToApp
                    // The icon lives in a static field, so the path is built only while that field
                    // is null; after the assignment below, every later composition reuses the
                    // stored instance.
                    if (exitIcon == null) {
                        // The icon has a 24 by 24 default size on a 24 by 24 viewport; the
                        // trailing arguments take the builder's defaults.
                        val builder = ImageVector.Builder(
                            "Rounded.ExitToApp", 24.0f, 24.0f,
                            24.0f, 24.0f, 0L, 0, false, 96
                        )
                        val color = SolidColor(Color.Black)
                        // Two closed subpaths follow: the first starts at (10.79, 16.29), and the
                        // second starts at (19, 3) after moveTo. Relative commands are offsets
                        // from the previous point, so changing one coordinate shifts every later
                        // point up to the next absolute command.
                        val path = `Key$$ExternalSyntheticOutline0`.m(10.79f, 16.29f)
                        path.curveToRelative(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f)
                        path.lineToRelative(3.59f, -3.59f)
                        path.curveToRelative(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f)
                        path.lineTo(12.2f, 7.7f)
                        path.curveToRelative(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f)
                        path.curveToRelative(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f)
                        path.lineTo(12.67f, 11.0f)
                        path.horizontalLineTo(4.0f)
                        path.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f)
                        path.reflectiveCurveToRelative(0.45f, 1.0f, 1.0f, 1.0f)
                        path.horizontalLineToRelative(8.67f)
                        path.lineToRelative(-1.88f, 1.88f)
                        path.curveToRelative(-0.39f, 0.39f, -0.38f, 1.03f, 0.0f, 1.41f)
                        path.close()
                        path.moveTo(19.0f, 3.0f)
                        path.horizontalLineTo(5.0f)
                        path.curveToRelative(-1.11f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                        path.verticalLineToRelative(3.0f)
                        path.curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f)
                        path.reflectiveCurveToRelative(1.0f, -0.45f, 1.0f, -1.0f)
                        path.verticalLineTo(6.0f)
                        path.curveToRelative(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f)
                        path.horizontalLineToRelative(12.0f)
                        path.curveToRelative(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f)
                        path.verticalLineToRelative(12.0f)
                        path.curveToRelative(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f)
                        path.horizontalLineTo(6.0f)
                        path.curveToRelative(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f)
                        path.verticalLineToRelative(-2.0f)
                        path.curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f)
                        path.reflectiveCurveToRelative(-1.0f, 0.45f, -1.0f, 1.0f)
                        path.verticalLineToRelative(3.0f)
                        path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        path.horizontalLineToRelative(14.0f)
                        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        path.verticalLineTo(5.0f)
                        path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                        path.close()
                        // Adds the finished path with the solid black fill; build then produces
                        // the immutable vector.
                        ImageVector.Builder.`addPath_oIyEayM$default`(builder, path.encoders, 0, color)
                        exitIcon = builder.build()
                        // Stores the icon so the null check above fails on later compositions.
                        ViewKt._exitToApp = exitIcon
                    }
                    // The logout row uses the error color and calls onLogout. It passes false
                    // where the change-user row passes flag.
                    DashboardKt.AccountActionRow_T042LqI(
                        exitIcon, MathKt.stringResource(composer, R.string.logout),
                        MaterialTheme.getColorScheme(composer).error, false, onLogout, composer, 0, 8
                    )
                    // Closes the card column, the outermost node of this branch.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Kind 3 forwards to the appearance preferences body. It reads State values from arg1
            // and arg5 and the three preference objects from arg3, arg6 and arg7, matching the
            // eight-argument constructor's order.
            3 -> return AppearancePreferencesScreen.`$r8$lambda$XvLiUaCOGFzdp3jSxV7M3u9CnJA`(
                receiver as PaddingValues,
                arg1 as State<*>,
                arg3 as live.alist.mpv.preferences.AppearancePreferences,
                arg5 as State<*>,
                flag,
                arg6 as live.alist.mpv.preferences.BrowserPreferences,
                arg7 as live.alist.mpv.preferences.GesturePreferences,
                arg4 as Context,
                rawComposer as Composer,
                rawChanged as Int
            )

            else -> {
                // Reached for any kind other than 0 to 3. The casts rely on the eight-argument
                // constructor's order: first is the song list, second the list state, state stays
                // a State, third is a MutableState and fourth is the view model.
                val songs = arg1 as SnapshotStateList<*>
                val listState = arg3 as LazyListState
                val state = arg5 as State<*>
                val mutableState = arg6 as MutableState<*>
                val viewModel = arg7 as MainViewModel
                val context = arg4 as Context
                val padding = receiver as PaddingValues
                var changed = rawChanged as Int
                // When bits 1 and 2 are both clear, the caller gave no change information for
                // padding, so the body asks the composer: 4 means padding changed, 2 means it is
                // the same.
                if ((changed and 6) == 0) {
                    changed = changed or (if ((rawComposer as GapComposer).changed(padding)) 4 else 2)
                }
                val composer = rawComposer as GapComposer
                // For example, incoming bits 16 with unchanged padding become 18; masked with 0x13
                // that stays 18, so the body may skip. With changed padding the bits become 20,
                // which masks to 16, so the body runs.
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    // The column is inset by the PaddingValues receiver.
                    val modifier = OffsetKt.padding(companion, padding)
                    val measurePolicy = ColumnKt.columnMeasurePolicy(
                        OffsetKt.Top,
                        Alignment.Companion.Start, composer, 0
                    )
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalScope()
                    val materialized = ZIndexModifierKt.materializeModifier(composer, modifier)
                    val constructor = ComposeUiNode.Companion.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater.set_impl(composer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    Updater.set_impl(composer, keyHash, ComposeUiNode.Companion.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, materialized, ComposeUiNode.Companion.SetModifier)
                    // The derived state is remembered without keys. It is created once, when the
                    // slot is empty, from the mutableState captured at that time, and later
                    // compositions reuse it.
                    var derived = composer.rememberedValue()
                    if (derived === empty) {
                        derived = Updater.derivedStateOf(`SearchScreenKt$$ExternalSyntheticLambda13`(mutableState, 26))
                        composer.updateRememberedValue(derived)
                    }
                    val derivedState = derived as State<*>
                    // The header appears only for a non-empty list. The empty branch still opens
                    // and closes an empty group under its own key, so the slots after it line up
                    // the same way in both cases.
                    if (!songs.isEmpty()) {
                        composer.startReplaceGroup(595328452)
                        ListHeaderKt.SongListHeader(songs, composer, 6)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(595365931)
                        composer.end(false)
                    }
                    // Weight 1 lets the list take all the height left under the header.
                    val weight = LayoutWeightElement(1.0f, true)
                    // The item content lambda is rebuilt when state, the selecting flag or
                    // mutableState changed by equality, or when viewModel or context changed by
                    // instance. songs and derivedState are captured in it but not compared.
                    val stateChanged = composer.changed(state)
                    val selecting = flag
                    val contentChanged = stateChanged or composer.changed(selecting) or composer.changed(mutableState) or
                        composer.changedInstance(viewModel) or composer.changedInstance(context)
                    var content = composer.rememberedValue()
                    if (contentChanged || content === empty) {
                        content = `BottomSheetKt$$ExternalSyntheticLambda11`(
                            songs, selecting, mutableState, viewModel, context, derivedState,
                            state, 4
                        )
                        composer.updateRememberedValue(content)
                    }
                    // The list scrolls through the caller's listState, so its scroll position is
                    // held outside this lambda; the other parameters stay at LazyColumn's
                    // defaults.
                    ViewKt.LazyColumn(
                        weight, listState, null, null, null, null, false, null, content as Function1<Any?, Unit>,
                        composer, 0, 508
                    )
                    // Closes the column node opened for the song list.
                    composer.end(true)
                } else {
                    // Skipping is allowed and nothing changed, so the header and list emitted
                    // earlier stay as they are.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
