/*
 * Packs seven composable bodies into one three-argument function object. The lambdaId chosen at
 * construction picks the body, and flag, first, second and third carry the captured values that
 * the body casts back to their real types. The secondary constructors only reorder their arguments
 * into these slots, so each body must read its values from the slot its constructor stored them
 * in. At call time the three arguments are a scope or content lambda, the Composer and the change
 * bitmask. Ids 0, 4, 5 and the fallback pass them straight to another function, id 3 checks for a
 * skip first, and ids 1 and 2 build their UI inline.
 */
package live.alist.mpv.openlist

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.IconKt
import androidx.compose.material3.`ScrimKt$$ExternalSyntheticLambda3`
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.`TimePickerKt$$ExternalSyntheticLambda26`
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

import com.google.android.gms.internal.measurement.zzxf
import com.welsavo.app.ui.screens.detail.PersonScreenKt
import com.welsavo.data.model.BaseItemDto
import com.welsavo.data.repository.MediaRepository
import com.pelmezo.ToastMgr

import io.ktor.http.cio.MultipartEvent

import kotlin.math.MathKt

import live.alist.mpv.R
import live.alist.mpv.musicml.config.select.SelectControl
import live.alist.mpv.musicml.entity.data.LrcEntryData
import live.alist.mpv.musicml.ui.components.lrc.LrcViewNewComposeKt
import live.alist.mpv.musicml.ui.screens.ArtistInfoScreenKt
import live.alist.mpv.ui.preferences.FoldersPreferencesScreenKt

// Shared composable lambda; lambdaId selects which body runs.
@Suppress("UNCHECKED_CAST")
class OpenListScreenExternalSyntheticLambda6 private constructor(
    val lambdaId: Int,
    val flag: Boolean,
    val first: Any?,
    val second: Any?,
    val third: Any?,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Always selects body 4, storing the two states in first and second and the LrcEntryData in
     * third, which is why body 4 reads data from third.
     */
    constructor(data: LrcEntryData, flag: Boolean, state: State<*>, state1: State<*>) :
        this(4, flag, state, state1, data)

    /**
     * Keeps the argument order in the slots and takes the id last. It differs from the
     * boolean-first constructor only in where flag appears.
     */
    constructor(first: Any?, flag: Boolean, second: Any?, third: Any?, lambdaId: Int) :
        this(lambdaId, flag, first, second, third)

    /**
     * Puts the BaseItemDto in first and the function in third, the layout that bodies 2 and 3 cast
     * from, though the lambdaId passed decides which body reads them.
     */
    constructor(dto: BaseItemDto, second: Any?, flag: Boolean, function: Function0<*>, lambdaId: Int) :
        this(lambdaId, flag, dto, second, function)

    constructor(flag: Boolean, first: Any?, second: Any?, third: Any?, lambdaId: Int) :
        this(lambdaId, flag, first, second, third)

    /**
     * The arguments arrive untyped and each body casts them, as well as its captured slots. A call
     * whose values do not match the kinds its lambdaId expects fails with ClassCastException.
     */
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (lambdaId) {
            0 -> {
                val state = first as State<Any?>
                val state1 = second as State<Any?>
                val state2 = third as MutableState<Any?>
                return OpenListScreen.scaffoldContent(
                    flag, state, state1, state2,
                    scopeArg as PaddingValues, composerArg as Composer, changedArg as Int
                )
            }
            1 -> {
                val value = first as TextFieldValue
                val source = second as MutableInteractionSource
                val colors = third as TextFieldColors
                val innerTextField = scopeArg as Function2<Composer, Int, Unit>
                val composer = composerArg as GapComposer
                var changed = changedArg as Int
                // If bits 1 and 2 of changed are both clear, the caller did not say whether
                // innerTextField changed, so the composer is asked. For example, 0 becomes 4 when
                // the instance changed, or 2 when it is the same.
                if ((changed and 6) == 0) {
                    changed = changed or if (!composer.changedInstance(innerTextField)) 2 else 4
                }
                // Running may be skipped only when changed masked by 0x13 is exactly 18, meaning
                // bits 1 and 4 are set and bit 0 is clear. For example, 0x12 gives 18, so the body
                // can skip, while 2 gives 2, so it runs.
                val shouldRun = (changed and 0x13) != 18
                if (composer.shouldExecute(shouldRun, changed and 1)) {
                    val defaults = TabRowDefaults.`INSTANCE$3`
                    val text = value.annotatedString.text
                    val contentPadding = PaddingValuesImpl(0.0f, 0.0f, 0.0f, 0.0f)
                    // The container slot is a lambda built from flag, source and colors and
                    // remembered under a fixed key, so recompositions reuse one instance instead
                    // of building a new one each time.
                    val container = Expect_jvmKt.rememberComposableLambda(
                        769667466,
                        `TimePickerKt$$ExternalSyntheticLambda26`(flag, source, colors, 0),
                        composer
                    )
                    // The last masks shift the caller's change bits for innerTextField left by
                    // three into the 0x70 field and OR in fixed bits. For example, changed 4
                    // becomes 0x20, then 0x36da0.
                    defaults.DecorationBox(
                        text, innerTextField, true, true, VisualTransformation.Companion.None, source,
                        !flag, null, null, null, null, null, null, colors, contentPadding, container, composer,
                        (changed shl 3) and 0x70 or 0x36d80, 14352384, 16256
                    )
                } else {
                    // When nothing relevant changed, the existing group is kept as it is.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val dto = first as BaseItemDto
                val scheme = second as ColorScheme
                val onPlay = third as Function0<Unit>
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                // The body is skipped only when bit 4 is set and bit 0 is clear. For example,
                // changed 16 skips, while 17 or 0 runs.
                val shouldRun = (changed and 0x11) != 16
                if (composer.shouldExecute(shouldRun, changed and 1)) {
                    val companion = Modifier.Companion
                    val boxModifier = companion.fillMaxSize(1.0f)
                    val policy = maybeCachedBoxMeasurePolicy(Alignment.Companion.TopStart, false)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalScope()
                    val materialized = composer.materializeModifier(boxModifier)
                    val constructor = ComposeUiNode.Companion.Constructor
                    // The node must be created on first insertion or reused on recomposition
                    // before any Updater call, because those calls write to the current node.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // The outer Box gets its measure policy, composition locals, key hash and
                    // modifier written one after another in this order. The same sequence is
                    // repeated below for the inner button node.
                    val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
                    Updater.set_impl(composer, policy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
                    Updater.set_impl(composer, localMap, setLocals)
                    val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    Updater.set_impl(composer, hashCode, setKeyHash)
                    val deactivatedAssertion = ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion
                    Updater.reconcile_impl(composer, deactivatedAssertion)
                    val setModifier = ComposeUiNode.Companion.SetModifier
                    Updater.set_impl(composer, materialized, setModifier)
                    // The image is loaded from a URL remembered for dto.id and fills the box,
                    // clipped to 20dp rounded corners. It sits underneath the overlay drawn next.
                    ToastMgr.LazyImageLoader(
                        MultipartEvent.rememberImageUrl(dto.id, null, null, null, composer, 48, 252),
                        dto.name,
                        companion.fillMaxSize(1.0f).clip(RoundedCornerShape(20.dp)),
                        20, false, false, composer, 27648
                    )
                    // A full-size layer of the scheme's scrim color at alpha 0.15 is drawn over
                    // the image, darkening it slightly.
                    BoxKt.Box(
                        companion.fillMaxSize(1.0f).background(scheme.scrim.copy(alpha = 0.15f), RectangleShape),
                        composer, 0
                    )
                    // flag decides whether the play button appears. Each branch opens a replace
                    // group with its own key, so switching flag replaces the group rather than
                    // reusing the other branch's slots.
                    if (flag) {
                        composer.startReplaceGroup(1401822825)
                        val alignment = Alignment.Companion.TopEnd
                        // The button sits at the top-end corner of the outer Box, inset by 16dp
                        // from the top and end, and is 60dp square.
                        val buttonModifier = with(BoxScopeInstance) { companion.align(alignment) }
                            .padding(top = 16.dp, end = 16.dp)
                            .size(60.dp)
                        // The circular background is a radial gradient from primaryContainer at
                        // 0.95 alpha to primary at 0.85 alpha, with a radius of 50.
                        val gradientColors = listOf(
                            scheme.primaryContainer.copy(alpha = 0.95f),
                            scheme.primary.copy(alpha = 0.85f),
                        )
                        val backgroundModifier = buttonModifier.background(
                            Brush.radialGradient(gradientColors, radius = 50.0f),
                            CircleShape
                        )
                        // The click lambda is rebuilt only when onPlay changes or nothing has been
                        // remembered yet. Otherwise the stored instance is reused, so the
                        // clickable modifier receives the same onClick on each recomposition.
                        val functionChanged = composer.changed(onPlay)
                        var onClick = composer.rememberedValue()
                        if (functionChanged || onClick === Composer.Companion.Empty) {
                            onClick = `ScrimKt$$ExternalSyntheticLambda3`(17, onPlay)
                            composer.updateRememberedValue(onClick)
                        }
                        val clickableModifier = backgroundModifier.clickable(onClick = onClick as Function0<Unit>)
                        // The inner node centers its content, which is the icon.
                        val innerPolicy = maybeCachedBoxMeasurePolicy(Alignment.Companion.Center, false)
                        val innerHashCode = composer.compositeKeyHashCode.hashCode()
                        val innerLocalMap = composer.currentCompositionLocalScope()
                        val innerMaterialized = composer.materializeModifier(clickableModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        Updater.set_impl(composer, innerPolicy, setMeasurePolicy)
                        Updater.set_impl(composer, innerLocalMap, setLocals)
                        Updater.set_impl(composer, innerHashCode, setKeyHash)
                        Updater.reconcile_impl(composer, deactivatedAssertion)
                        Updater.set_impl(composer, innerMaterialized, setModifier)
                        // The icon from zzxf.getPlayArrow() is drawn at 24dp, tinted
                        // onPrimaryContainer, and labelled with the play string resource for
                        // accessibility.
                        val playArrow = zzxf.getPlayArrow()
                        val description = MathKt.stringResource(composer, R.string.play)
                        val onPrimaryContainer = scheme.onPrimaryContainer
                        IconKt.Icon_ww6aTOc_2(
                            playArrow, description, companion.size(24.dp),
                            onPrimaryContainer, composer, 384, 0
                        )
                        // Closes the inner button node and then the replace group opened for the
                        // true branch, matching the start calls in reverse order.
                        composer.end(true)
                        composer.end(false)
                    } else {
                        // An empty group is still opened and closed when flag is false, so the
                        // slot layout stays balanced for either value of flag.
                        composer.startReplaceGroup(1403043295)
                        composer.end(false)
                    }
                    // Closes the outer Box node started by the first startReusableNode.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val dto = first as BaseItemDto
                val repository = second as MediaRepository
                val onClick = third as Function0<Unit>
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                // This uses the same skip test as body 2, because only bits 0 and 4 of changed are
                // consulted.
                val shouldRun = (changed and 0x11) != 16
                if (composer.shouldExecute(shouldRun, changed and 1)) {
                    PersonScreenKt.PersonHero(dto, repository, flag, onClick, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                // The data comes from third because the LrcEntryData constructor stores it there.
                val data = third as LrcEntryData
                val state = first as State<Any?>
                val state1 = second as State<Any?>
                return LrcViewNewComposeKt.lrcEntryColumnContent(
                    data, flag, state, state1,
                    scopeArg as ColumnScope, composerArg as Composer, changedArg as Int
                )
            }
            5 -> {
                val control = first as SelectControl
                val onDismiss = second as Function0<Unit>
                val content = third as Function2<Composer, Int, Unit>
                return ArtistInfoScreenKt.selectControlRowContent(
                    flag, control, onDismiss, content,
                    scopeArg as RowScope, composerArg as Composer, changedArg as Int
                )
            }
            else -> {
                // The fallback runs for any lambdaId other than 0 to 5, including negative ones.
                val onAdd = first as Function1<Any?, Unit>
                val text = second as String
                val text1 = third as String
                return FoldersPreferencesScreenKt.AddItem(
                    onAdd, flag, text, text1,
                    scopeArg as ColumnScope, composerArg as Composer, changedArg as Int
                )
            }
        }
    }
}
