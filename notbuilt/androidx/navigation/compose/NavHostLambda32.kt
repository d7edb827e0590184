/*
 * Supplies two composable bodies through one Function4, chosen by classId. With 0 it is the
 * AnimatedContent content of a navigation host; any other value makes it one row of a lazy song
 * list. The five constructor values are untyped, and each branch casts them to the types it needs,
 * so a caller must pass values that match the classId it picks. Both branches drive the
 * GapComposer passed as the third argument, and every group or node they start is ended before
 * invoke returns Unit.
 */
package androidx.navigation.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.`TextFieldImplKt$$ExternalSyntheticOutline0`
import androidx.compose.material3.`MaterialTheme$Values`
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.SheetState
import androidx.compose.runtime.`Composer$Companion`
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.`GapPending$keyMap$2`
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.`Alignment$Companion`
import androidx.compose.ui.`Modifier$Companion`
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.node.`ComposeUiNode$Companion`
import androidx.navigation.NavBackStackEntry
import androidx.tracing.Trace

import coil3.decode.ImageSourceKt

import com.obterel.upnpcast.`DLNACast$castLocalFile$2$1`

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function4
import kotlin.math.MathKt

import kotlinx.coroutines.CoroutineScope

import live.alist.mpv.R

import okhttp3.`MediaType$Companion`

import remix.myplayer.data.model.audio.Song
import remix.myplayer.service.playback.PlaybackUiState
import remix.myplayer.ui.screen.playing.`PlayingControlKt$PlayQueueDialog$1$2$1$2$1$1`
import remix.myplayer.ui.screen.playing.PlayingScreenKt
import remix.myplayer.ui.widget.common.TextKt
import remix.myplayer.util.ext.ComposeExtKt
import remix.myplayer.viewmodel.PlaybackViewModel

/**
 * The names fit branch 0. The list branch reads transitionState as the song list, backStackEntry
 * as a CoroutineScope, saveableStateHolder as a SheetState, inPredictiveBackDelegate as a
 * PlaybackViewModel and visibleEntriesDelegate as a PlaybackUiState.
 */
class `NavHostKt$NavHost$32`(
    val transitionState: Any?,
    val backStackEntry: Any?,
    val saveableStateHolder: Any?,
    val inPredictiveBackDelegate: Any?,
    val visibleEntriesDelegate: Any?,
    val classId: Int
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * p1 is the scope, p2 the entry or the item index, p3 the composer and p4 the changed flags;
     * branch 0 ignores p4.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?
    ): Any? {
        when (classId) {
            0 -> {
                val scope = p1 as AnimatedContentScope
                var entry = p2 as NavBackStackEntry?
                val composer = p3 as GapComposer
                // True when the transition's current state is this host's backStackEntry; in that
                // case, or while predictive back is active, the entry from p2 is used unchanged.
                val areEqual = (transitionState as SeekableTransitionState<*>).`currentState$delegate`.value ==
                        backStackEntry as NavBackStackEntry?
                // Outside predictive back, use the last visible entry equal to this one, if any
                if (!((inPredictiveBackDelegate as MutableState<*>).value as Boolean) && !areEqual) {
                    val entries = (visibleEntriesDelegate as State<*>).value as List<*>
                    // Walks backwards from the end, so the last matching visible entry wins; the
                    // result is an element equal to p2's entry, or null when that entry is not in
                    // the visible list.
                    val iterator = entries.listIterator(entries.size)
                    var candidate: Any? = null
                    while (iterator.hasPrevious()) {
                        val previous = iterator.previous()
                        if (entry == previous as NavBackStackEntry?) {
                            candidate = previous
                            break
                        }
                    }
                    entry = candidate as NavBackStackEntry?
                }
                // Each branch opens a replace group with its own key, so switching between nothing
                // and provided content replaces the group instead of reusing slots laid out for
                // the other branch.
                if (entry == null) {
                    composer.startReplaceGroup(105930796)
                } else {
                    composer.startReplaceGroup(-1520603531)

                    // Passes the entry and the saveable state holder to LocalOwnersProvider, with
                    // a content lambda remembered under a fixed key and built from the entry and
                    // the AnimatedContentScope.
                    ImageSourceKt.LocalOwnersProvider(
                        entry,
                        saveableStateHolder as SaveableStateHolder,
                        Expect_jvmKt.rememberComposableLambda(
                            -1263531443,
                            `DLNACast$castLocalFile$2$1`(entry, scope, 3),
                            composer
                        ),
                        composer,
                        384
                    )
                }

                // Closes whichever replace group was opened just above.
                composer.end(false)
            }

            else -> {
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as GapComposer
                val changed = (p4 as Number).toInt()
                val model = inPredictiveBackDelegate as PlaybackViewModel
                val state = saveableStateHolder as SheetState
                val coroutineScope = backStackEntry as CoroutineScope
                // Builds the dirty mask. Bits in 6 record the scope (4 changed, 2 same) and bits
                // in 0x30 record the index (32 changed, 16 same); the composer is asked only when
                // the caller's changed flags left those bits at zero.
                var dirty = if ((changed and 6) == 0) {
                    (if (composer.changed(scope)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or if (composer.changed(index)) 32 else 16
                }
                // 0x93 is 147, and the body is skipped only when the masked bits equal 146: scope
                // same (2), index same (16), bit 128 set and bit 0 clear. Example: changed 0 with
                // both reported unchanged gives dirty 18, and 18 and 147 is 18, not 146, so the
                // row is composed.
                val shouldRun = (dirty and 0x93) != 146
                if (composer.shouldExecute(shouldRun, dirty and 1)) {
                    // transitionState must hold a Song at every index the list asks for; an index
                    // out of range makes List.get throw.
                    val song = (transitionState as List<*>)[index] as Song
                    composer.startReplaceGroup(-949041754)

                    val vertical = `Alignment$Companion`.CenterVertically
                    val companion = `Modifier$Companion`.`$$INSTANCE`
                    val modifier = SizeKt.height_3ABfNKs(companion, 60f)
                    // Recreate the click handler when the index, scope or sheet state changes
                    val clickChanged =
                        ((((dirty and 0x70) xor 0x30) > 32 && composer.changed(index)) || (dirty and 0x30) == 32) or
                                composer.changedInstance(coroutineScope) or composer.changed(state)
                    var onClick = composer.rememberedValue()
                    val empty = `Composer$Companion`.Empty
                    // On first composition rememberedValue returns Composer.Empty, so a handler is
                    // always built then; afterwards it is rebuilt only on a reported change and
                    // otherwise reused.
                    if (clickChanged || onClick === empty) {
                        onClick = `PlayingControlKt$PlayQueueDialog$1$2$1$2$1$1`(index, coroutineScope, state)
                        composer.updateRememberedValue(onClick)
                    }
                    // clickWithRipple gets the 60-high modifier and the remembered handler.
                    @Suppress("UNCHECKED_CAST")
                    val rowModifier = `MediaType$Companion`.clickWithRipple(
                        modifier, false, false, onClick as Function0<Unit>, composer, 2
                    )

                    // Row node
                    val rowPolicy = RowKt.rowMeasurePolicy(OffsetKt.Start_2, vertical, composer, 48)
                    // The key hash, locals and materialized modifier are read before the node
                    // opens, then written into it by the Updater calls below.
                    val rowKeyHash = composer.compositeKeyHashCode.hashCode()
                    val rowLocals = composer.currentCompositionLocalScope()
                    val rowMaterialized = ZIndexModifierKt.materializeModifier(composer, rowModifier)
                    val constructor = `ComposeUiNode$Companion`.Constructor
                    // Creates a new layout node while inserting and reuses the existing one on
                    // recomposition; the end(true) further down closes this row node.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = `ComposeUiNode$Companion`.SetMeasurePolicy
                    Updater.set_impl(composer, rowPolicy, setMeasurePolicy)
                    val setLocals = `ComposeUiNode$Companion`.SetResolvedCompositionLocals
                    Updater.set_impl(composer, rowLocals, setLocals)
                    val setKeyHash = `ComposeUiNode$Companion`.SetCompositeKeyHash
                    Updater.set_impl(composer, rowKeyHash, setKeyHash)
                    val applyOnDeactivated = `ComposeUiNode$Companion`.ApplyOnDeactivatedNodeAssertion
                    Updater.reconcile_impl(composer, applyOnDeactivated)
                    val setModifier = `ComposeUiNode$Companion`.SetModifier
                    Updater.set_impl(composer, rowMaterialized, setModifier)

                    // Column node with title and artist
                    val center = OffsetKt.Center
                    // 16 of horizontal padding plus weight 1 with fill, so the text column takes
                    // whatever width the row has left.
                    val columnModifier = OffsetKt.`padding_VpY3zN4$default`(companion, 16f, 0f, 2)
                        .then(LayoutWeightElement(1f, true))
                    val columnPolicy = ColumnKt.columnMeasurePolicy(center, `Alignment$Companion`.Start, composer, 6)
                    val columnKeyHash = composer.compositeKeyHashCode.hashCode()
                    val columnLocals = composer.currentCompositionLocalScope()
                    val columnMaterialized = ZIndexModifierKt.materializeModifier(composer, columnModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, columnPolicy, setMeasurePolicy)
                    Updater.set_impl(composer, columnLocals, setLocals)
                    // Receives the same key-hash setter and deactivation assertion that the row
                    // node applies through separate Updater calls.
                    `TextFieldImplKt$$ExternalSyntheticOutline0`.m(
                        columnKeyHash, composer, setKeyHash, composer, applyOnDeactivated
                    )
                    Updater.set_impl(composer, columnMaterialized, setModifier)
                    // A song failing valid() shows only the song_lose_effect string, and further
                    // down it gets no trailing icon.
                    if (!song.valid()) {
                        composer.startReplaceGroup(719545595)

                        TextKt.TextPrimary_X4uTVBE(
                            MathKt.stringResource(composer, R.string.song_lose_effect),
                            null,
                            0L,
                            0,
                            0,
                            null,
                            null,
                            0L,
                            composer,
                            0, 254)

                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(719642129)

                        val title = song.title
                        // The song now playing is shown in the primary color
                        val color: Long
                        // Compared with equals against the song in the PlaybackUiState held in
                        // visibleEntriesDelegate; each color read has its own replace group key,
                        // closed by the shared end(false) after the branch.
                        if (song == (visibleEntriesDelegate as PlaybackUiState).song) {
                            composer.startReplaceGroup(-1223707526)
                            color = (composer.consume(MaterialThemeKt._localMaterialTheme) as `MaterialTheme$Values`)
                                .colorScheme.primary
                        } else {
                            composer.startReplaceGroup(-1223706276)
                            color = (composer.consume(MaterialThemeKt._localMaterialTheme) as `MaterialTheme$Values`)
                                .colorScheme.secondary
                        }
                        composer.end(false)
                        TextKt.TextPrimaryColor_X4uTVBE(
                            title,
                            null,
                            0L,
                            0,
                            0,
                            null,
                            null,
                            color,
                            composer,
                            0
                        )
                        // Artist line, sized by Trace.getSp(12).
                        TextKt.TextSecondary_TNcH0a0(
                            song.artist,
                            null,
                            Trace.getSp(12),
                            0,
                            0,
                            null,
                            null,
                            composer,
                            384,
                            122
                        )

                        // Closes the valid-song group; the end(true) that follows closes the
                        // column node.
                        composer.end(false)
                    }
                    composer.end(true)
                    // valid() is checked again here, so the icon follows the same test as the
                    // text; an invalid song still opens and closes an empty replace group, which
                    // keeps the group keys paired.
                    if (song.valid()) {
                        composer.startReplaceGroup(529960412)

                        // The icon handler is remembered and rebuilt when the model or song
                        // instance changes, or on first composition.
                        val iconClickChanged = composer.changedInstance(model) or composer.changedInstance(song)
                        var iconClick = composer.rememberedValue()
                        if (iconClickChanged || iconClick === empty) {
                            iconClick = `GapPending$keyMap$2`(model, song)
                            composer.updateRememberedValue(iconClick)
                        }
                        // The click target is padded by 8 on all sides and centres the fixed
                        // composable lambda from PlayingScreenKt.
                        @Suppress("UNCHECKED_CAST")
                        ComposeExtKt.CenterInBox(
                            OffsetKt.padding_3ABfNKs(
                                `MediaType$Companion`.clickWithRipple(
                                    companion, false, false, iconClick as Function0<Unit>, composer, 3
                                ),
                                8f
                            ),
                            PlayingScreenKt.`_lambda$_2095471735`,
                            composer,
                            48
                        )

                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(530326553)

                        composer.end(false)
                    }

                    // Closes the row node, then the item's replace group opened before the song
                    // was read.
                    composer.end(true)
                    composer.end(false)
                } else {
                    // When skipped, the row emitted on an earlier pass stays in place unchanged.
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
