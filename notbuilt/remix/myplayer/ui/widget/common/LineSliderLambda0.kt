/*
 * Holds two composable bodies behind one three-argument function, and classId picks which one
 * runs: 0 draws a slider thumb, and any other value lays out a padded column with a song list. The
 * three constructor fields carry the captured values, while the invoke arguments bring the
 * per-call value, the Composer and the changed-flags Int. Each body first checks the flags with
 * shouldExecute and then either emits content or calls skipToGroupEnd. Remembered slots are read
 * back in the order they were written, so reordering the remember steps would hand one slot's
 * value to another.
 */
package remix.myplayer.ui.widget.common

import androidx.compose.animation.core.AnimateAsStateKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.IndicationKt
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.RippleKt
import androidx.compose.material3.`SliderKt$Thumb$1$1`
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.`Composer$Companion`
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.`Alignment$Companion`
import androidx.compose.ui.`Modifier$Companion`
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.draw.BlurKt
import androidx.compose.ui.node.`ComposeUiNode$Companion`
import androidx.core.view.ViewKt
import live.alist.mpv.ui.preferences.`AboutScreen$$ExternalSyntheticLambda10`
import remix.myplayer.ui.theme.AppTheme
import remix.myplayer.ui.widget.library.ListHeaderKt

/**
 * Composable lambda bodies sharing one class; [classId] selects the body that runs.
 */
class LineSliderLambda0(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val classId: Int
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Every branch returns Unit. p2 must be a GapComposer and p3 an Int, or the casts throw
     * ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val unit = Unit
        val empty = `Composer$Companion`.Empty
        val companion = `Modifier$Companion`.`$$INSTANCE`
        when (classId) {
            0 -> {
                // Slider thumb: grows while the interaction source reports active interactions
                val source = first as MutableInteractionSource
                val properties = second as LineSliderProperties
                val theme = third as AppTheme
                p1 as SliderState
                val composer = p2 as Composer
                val changed = p3 as Int
                // Bits 0x11 of changed are compared with 16. For changed = 16 the result is false,
                // so shouldExecute may skip unless the low bit in flags forces a run. Values such
                // as 0 or 17 give true.
                val parametersChanged = (changed and 0x11) != 16
                val flags = changed and 1
                val gapComposer = composer as GapComposer
                if (gapComposer.shouldExecute(parametersChanged, flags)) {
                    // The first remembered slot holds the interactions list. It is created only
                    // when the slot reads as Empty, which happens on first composition, and it is
                    // kept across recompositions.
                    var remembered = gapComposer.rememberedValue()
                    if (remembered === empty) {
                        remembered = SnapshotStateList<Any?>()
                        gapComposer.updateRememberedValue(remembered)
                    }
                    val interactions = remembered as SnapshotStateList<*>
                    // The effect built from source and interactions is rebuilt only when source
                    // changes. LaunchedEffect is also keyed on source, so swapping the source
                    // cancels the running effect and starts the new one.
                    val sourceChanged = gapComposer.changed(source)
                    var effect = gapComposer.rememberedValue()
                    if (sourceChanged || effect === empty) {
                        effect = `SliderKt$Thumb$1$1`(source, interactions, null, 1)
                        gapComposer.updateRememberedValue(effect)
                    }
                    Updater.LaunchedEffect(gapComposer, source, effect as Function2<*, *, *>)
                    // The target scale is 1.3 while interactions holds any entry and 1.0 when it
                    // is empty, so the thumb animates to 30% larger and back.
                    val scaleState = AnimateAsStateKt.animateFloatAsState(if (!interactions.isEmpty()) 1.3f else 1.0f, null, null,
                            gapComposer, 0, 30)
                    // The thumb fills the available height and is centred in it, then sized to
                    // thumbWidth by thumbHeight.
                    val modifier = SizeKt.height_3ABfNKs(SizeKt.width_3ABfNKs(SizeKt.`wrapContentSize$default`(SizeKt.fillMaxHeight(companion,
                            1.0f), `Alignment$Companion`.Center, 2), properties.thumbWidth), properties.thumbHeight)
                    val scale = (scaleState.value as Number).toFloat()
                    // The animated scale is applied to the sized box. An unbounded ripple coloured
                    // by theme.getRipple and hover tracking both report to the same source.
                    BoxKt.Box(ImageKt.background_bw27NRU(ImageKt.`hoverable$default`(IndicationKt.indication(BlurKt.scale(modifier,
                            scale, scale), source,
                            RippleKt.`ripple_Ou1YvPQ$default`(false, 0.0f, theme.getRipple(gapComposer), null, 250)),
                            source), properties.thumbColor, properties.thumbShape), gapComposer, 0)
                } else {
                    // When nothing changed and skipping is allowed, the previously emitted thumb
                    // is kept.
                    gapComposer.skipToGroupEnd()
                }
                return unit
            }
            else -> {
                // Padded column: optional song list header above a weighted lazy list
                val songs = first as ArrayList<*>
                val mutableState = second as MutableState<*>
                val state = third as State<*>
                val paddingValues = p1 as PaddingValues
                val composer = p2 as Composer
                var changed = p3 as Int
                // If the caller left the two low bits of changed at 0, they are filled by
                // comparing paddingValues with the last call: 4 when it differs, 2 when it is
                // equal.
                if ((changed and 6) == 0) {
                    changed = changed or if ((composer as GapComposer).changed(paddingValues)) 4 else 2
                }
                // Masked with 0x13, the flags equal 18 only when padding was marked equal (2), bit
                // 16 is set and bit 1 is clear. For example, changed = 2 gives 2, not 18, so the
                // body runs.
                val parametersChanged = (changed and 0x13) != 18
                val flags = changed and 1
                val gapComposer = composer as GapComposer
                if (gapComposer.shouldExecute(parametersChanged, flags)) {
                    val modifier = OffsetKt.padding(companion, paddingValues)
                    val measurePolicy = ColumnKt.columnMeasurePolicy(OffsetKt.Top,
                            `Alignment$Companion`.Start, gapComposer, 0)
                    val compositeKeyHash = gapComposer.compositeKeyHashCode.hashCode()
                    val localMap = gapComposer.currentCompositionLocalScope()
                    val materializedModifier = ZIndexModifierKt.materializeModifier(gapComposer, modifier)
                    val constructor = `ComposeUiNode$Companion`.Constructor
                    // Node setup follows a fixed order. A reusable node is started, then created
                    // when inserting or reused otherwise. After that the measure policy, locals,
                    // key hash and modifier are set, and end(true) closes the node.
                    gapComposer.startReusableNode()
                    if (gapComposer.inserting) {
                        gapComposer.createNode(constructor)
                    } else {
                        gapComposer.useNode()
                    }
                    Updater.set_impl(gapComposer, measurePolicy, `ComposeUiNode$Companion`.SetMeasurePolicy)
                    Updater.set_impl(gapComposer, localMap, `ComposeUiNode$Companion`.SetResolvedCompositionLocals)
                    Updater.set_impl(gapComposer, compositeKeyHash, `ComposeUiNode$Companion`.SetCompositeKeyHash)
                    Updater.reconcile_impl(gapComposer, `ComposeUiNode$Companion`.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(gapComposer, materializedModifier, `ComposeUiNode$Companion`.SetModifier)
                    // The header appears only for a non-empty list. The empty branch still opens
                    // and closes its own replace group, so both branches keep a group in the same
                    // position.
                    if (!songs.isEmpty()) {
                        gapComposer.startReplaceGroup(-463698382)
                        ListHeaderKt.SongListHeader(songs, gapComposer, 0)
                        gapComposer.end(false)
                    } else {
                        gapComposer.startReplaceGroup(-463660903)
                        gapComposer.end(false)
                    }
                    // A weight of 1 with fill = true lets the list take all the height left under
                    // the header.
                    val weightElement = LayoutWeightElement(1.0f, true)
                    // The content lambda is rebuilt only when mutableState, state or the songs
                    // instance changes. changedInstance compares by identity, so a mutated but
                    // identical ArrayList reuses the old lambda.
                    val invalid = gapComposer.changed(mutableState) or gapComposer.changed(state) or
                            gapComposer.changedInstance(songs)
                    var content = gapComposer.rememberedValue()
                    if (invalid || content === empty) {
                        content = `AboutScreen$$ExternalSyntheticLambda10`(mutableState, songs, state, 9)
                        gapComposer.updateRememberedValue(content)
                    }
                    ViewKt.LazyColumn(weightElement, null, null, null, null, null, false, null, content as Function1<*, *>, gapComposer,
                            0, 510)
                    gapComposer.end(true)
                } else {
                    gapComposer.skipToGroupEnd()
                }
                return unit
            }
        }
    }
}
