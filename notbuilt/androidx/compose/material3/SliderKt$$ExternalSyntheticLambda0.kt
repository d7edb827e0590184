/*
 * Packs several unrelated three-argument callbacks into one class. A constructor stores up to two
 * untyped values, a Boolean and a branch number, and invoke casts those fields back to the types
 * the chosen branch expects before running it. Branch 0 draws the default slider thumb, branch 1
 * builds a scrolling modifier for a text field inside a replace group, and branch 2 measures a
 * child at sizes held in two int states. The remaining branches pass the composer and change
 * flags, which arrive as the second and third arguments, to screen content functions. Each classId
 * must be paired with the field layout its branch reads.
 */
package androidx.compose.material3

import androidx.compose.foundation.`ScrollState$$ExternalSyntheticLambda2`
import androidx.compose.foundation.gestures.DefaultScrollableState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableKt
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.`TextFieldScrollKt$textFieldScrollable$2$wrappedScrollableState$1$1`
import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.runtime.Composer
import androidx.compose.runtime.`Composer$Companion`
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.Updater
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.ConstraintsKt
import androidx.compose.ui.unit.LayoutDirection
import live.alist.mpv.presentation.crash.CrashActivity
import live.alist.mpv.ui.player.controls.components.sheets.OnlineSubtitleItem
import live.alist.mpv.ui.player.controls.components.sheets.OnlineSubtitleSearchSheetKt
import live.alist.mpv.ui.preferences.CustomButtonScreenKt

/** Shared lambda class; [classId] selects which body [invoke] runs. */
public class `SliderKt$$ExternalSyntheticLambda0` : Function3<Any?, Any?, Any?, Any?> {
  /**
   * Chooses the branch in invoke. Values 0 to 4 have their own cases, and every other value falls
   * to the last one, the custom button column.
   */
  public val classId: Int
  /**
   * Untyped slot: it holds the slider colors in branch 0, the text field scroller position in
   * branch 1 and the height state in branch 2. In the later branches it holds a string or a
   * callback.
   */
  public val colors: Any?
  public val enabled: Boolean
  /**
   * Untyped slot: it holds the interaction source in branches 0 and 1 and the width state in
   * branch 2. In the later branches it holds the activity, the item callback or the first text.
   */
  public val interactionSource: Any?

  public constructor(
      position: TextFieldScrollerPosition?,
      enabled: Boolean,
      source: MutableInteractionSource?,
  ) {
    // This constructor always selects branch 1 and stores the scroller position in colors, which
    // is where that branch reads it.
    classId = 1
    colors = position
    this.enabled = enabled
    interactionSource = source
  }

  /**
   * Takes the interaction-source slot first and the Boolean third. The next overload takes the
   * Boolean first, so the two signatures stay distinct while filling the same fields.
   */
  public constructor(interactionSource: Any?, colors: Any?, enabled: Boolean, classId: Int) {
    this.classId = classId
    this.interactionSource = interactionSource
    this.colors = colors
    this.enabled = enabled
  }

  public constructor(enabled: Boolean, interactionSource: Any?, colors: Any?, classId: Int) {
    this.classId = classId
    this.enabled = enabled
    this.interactionSource = interactionSource
    this.colors = colors
  }

  /**
   * Branches 0 and 1 read only p2, as the composer. Branch 2 reads a measure scope, a measurable
   * and constraints. The other branches need p3 to be a non-null Int, or the cast throws.
   */
  public override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
    return when (classId) {
      0 -> {
        val source = interactionSource as MutableInteractionSource?
        val sliderColors = colors as SliderColors?
        val composer = p2 as Composer?
        SliderDefaults.INSTANCE.Thumb_9LiSoMs(source, null, sliderColors, enabled, 0L, composer, 196608)
        // Branch 0 yields Unit. Branch 1 returns the scrolling modifier and branch 2 returns the
        // result of layout.
        Unit
      }
      1 -> {
        val position = colors as TextFieldScrollerPosition
        val orientationState = position.`orientation$delegate`
        val source = interactionSource as MutableInteractionSource?
        val composer = p2 as GapComposer
        // The group opened here is closed by composer.end(false) at the end of this branch, and
        // every remembered value read in between belongs to it.
        composer.startReplaceGroup(-2137546592)
        val isRtl = composer.consume(CompositionLocalsKt.LocalLayoutDirection) == LayoutDirection.Rtl
        // Vertical scrolling is always reversed, and horizontal scrolling is reversed only outside
        // right-to-left layouts. For example, horizontal with Rtl gives false || false = false,
        // while horizontal with Ltr gives true.
        val reverseDirection = orientationState.value as Orientation == Orientation.Vertical || !isRtl
        val positionChanged = composer.changed(position)
        var onScroll = composer.rememberedValue()
        val empty = `Composer$Companion`.Empty
        // On first composition the slot holds the Empty sentinel, so the scroll callback is built
        // then and rebuilt whenever the position object changes.
        if (positionChanged || onScroll === empty) {
          onScroll = `ScrollState$$ExternalSyntheticLambda2`(position, 14)
          composer.updateRememberedValue(onScroll)
        }
        // Holding the callback in an updated state lets the scrollable state, created once below,
        // always reach the latest callback without being rebuilt.
        val onScrollState = Updater.rememberUpdatedState(onScroll as Function1<*, *>, composer)
        var rememberedState = composer.rememberedValue()
        // Only the Empty check guards this slot, so the DefaultScrollableState is created once and
        // kept across recompositions.
        if (rememberedState === empty) {
          val onDelta = `TooltipKt$$ExternalSyntheticLambda7`(onScrollState, 2)
          val created = DefaultScrollableState(onDelta)
          composer.updateRememberedValue(created)
          rememberedState = created
        }
        val scrollableState = rememberedState as ScrollableState
        // The non-short-circuit or makes both changed calls run on every composition, so the
        // composer reads the same sequence of slots each time.
        val wrappedChanged = composer.changed(scrollableState) or composer.changed(position)
        var wrapped = composer.rememberedValue()
        if (wrappedChanged || wrapped === empty) {
          wrapped = `TextFieldScrollKt$textFieldScrollable$2$wrappedScrollableState$1$1`(scrollableState, position)
          composer.updateRememberedValue(wrapped)
        }
        // Scrolling is only enabled when requested and there is something to scroll.
        val scrollableModifier = ScrollableKt.`scrollable$default`(
          wrapped as `TextFieldScrollKt$textFieldScrollable$2$wrappedScrollableState$1$1`,
          orientationState.value as Orientation,
          enabled && position.`maximum$delegate`.floatValue != 0.0F,
          reverseDirection,
          source,
        )
        // Ends the replace group before the modifier is returned.
        composer.end(false)
        scrollableModifier
      }
      2 -> {
        val widthState = interactionSource as MutableIntState
        val heightState = colors as MutableIntState
        val scope = p1 as MeasureScope
        val measurable = p2 as Measurable
        val constraints = p3 as Constraints
        // Clamps the stored width into the incoming bounds. For example, a stored width of 500
        // with a maximum of 300 yields 300.
        val width = ConstraintsKt.constrainWidth_K40F9xA(
          (widthState as ParcelableSnapshotMutableIntState).intValue, constraints.value)
        val height = ConstraintsKt.constrainHeight_K40F9xA(
          (heightState as ParcelableSnapshotMutableIntState).intValue, constraints.value)
        // When enabled, the minimum and maximum width are both the clamped width, so the child
        // gets an exact width. When disabled, the incoming width range is kept.
        val minWidth = if (enabled) width else Constraints.getMinWidth_impl(constraints.value)
        val maxWidth = if (!enabled) Constraints.getMaxWidth_impl(constraints.value) else width
        val placeable = measurable.measure_BRTryo0(
          Constraints.`copy_Zbe2FdA$default`(minWidth, constraints.value, maxWidth, 0, height, 4))
        val placeBlock = `BadgeKt$$ExternalSyntheticLambda4`(placeable, 13)
        // Reports the placeable's measured size with no alignment lines and places the child
        // through the block built above.
        scope.layout(placeable.width, placeable.height, emptyMap(), placeBlock)
      }
      3 -> {
        // This branch and the two after it only unpack fields and arguments and hand them on.
        // Their Boolean is the enabled field, whatever role the callee gives it.
        val activity = interactionSource as CrashActivity?
        val text = colors as String?
        val padding = p1 as PaddingValues?
        val composer = p2 as Composer?
        val changedFlags = p3 as Int
        CrashActivity.crashScreenContent(enabled, activity, text, padding, composer, changedFlags)
      }
      4 -> {
        val itemCallback = interactionSource as Function1<*, *>?
        val callback = colors as Function0<*>?
        val item = p1 as OnlineSubtitleItem?
        val composer = p2 as Composer?
        val changedFlags = p3 as Int
        OnlineSubtitleSearchSheetKt.subtitleItemContent(itemCallback, callback, enabled, item, composer, changedFlags)
      }
      else -> {
        // Reached for any classId other than 0 to 4.
        val firstText = interactionSource as String?
        val secondText = colors as String?
        val scope = p1 as ColumnScope?
        val composer = p2 as Composer?
        val changedFlags = p3 as Int
        CustomButtonScreenKt.customButtonColumnContent(enabled, firstText, secondText, scope, composer, changedFlags)
      }
    }
  }
}
