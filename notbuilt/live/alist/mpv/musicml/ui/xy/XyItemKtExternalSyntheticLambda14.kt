/*
 * Bundles up to three objects and two flags into a two-argument Compose callback. Three public
 * constructors each reorder their inputs into the private field layout. invoke picks a body by
 * classId: body 0 forwards a map, both flags and two strings to XyItemKt. Bodies 1 to 3 draw
 * inline when the change bits allow, producing a navigation-bar label or one of two text-field
 * containers. The last body renders a folder row. What the flags mean differs per body, so the
 * field order set by each constructor must match the casts in invoke.
 */
package live.alist.mpv.musicml.ui.xy

import androidx.compose.animation.SingleValueAnimationKt
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.NavigationBarItemColors
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TypographyKt
import androidx.compose.material3.internal.ShapeUtilKt
import androidx.compose.material3.tokens.ListTokens
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import remix.myplayer.data.model.audio.Folder
import remix.myplayer.ui.screen.library.FolderScreenKt

/** Shared lambda holder; [classId] selects which body [invoke] runs. */
class XyItemKtExternalSyntheticLambda14 private constructor(
    val classId: Int,
    val first: Any?,
    val firstFlag: Boolean,
    val secondFlag: Boolean,
    val second: Any?,
    val third: Any?) :
    Function2<Any?, Any?, Any?> {
  /**
   * Puts interactionSource in first, colors in second and shape in third, matching the casts in
   * bodies 2 and 3. selected becomes firstFlag and enabled becomes secondFlag.
   */
  constructor(
      selected: Boolean,
      enabled: Boolean,
      interactionSource: InteractionSource,
      colors: TextFieldColors,
      shape: Shape,
      classId: Int
  ) : this(classId, interactionSource, selected, enabled, colors, shape)

  // The trailing Int is accepted but this holder always runs body 4.
  constructor(
      folder: Folder,
      isPlaying: Boolean,
      isMultiSelected: Boolean,
      deleteFolder: Function0<*>,
      onClick: Function0<*>,
      ignored: Int
  ) : this(4, folder, isPlaying, isMultiSelected, deleteFolder, onClick)

  /**
   * In this generic form the two Booleans come last, but they are moved into firstFlag and
   * secondFlag, while p1 and p2 become second and third.
   */
  constructor(
      classId: Int,
      p0: Any?,
      p1: Any?,
      p2: Any?,
      p3: Boolean,
      p4: Boolean
  ) : this(classId, p0, p3, p4, p1, p2)

  override fun invoke(p1: Any?, p2: Any?): Any? {
    when (classId) {
      0 -> {
        val map = first as Map<*, *>
        val text = second as String
        val secondText = third as String
        val composer = p1 as Composer
        val changed = p2 as Int
        return XyItemKt.`$r8$lambda$BBkEpBrR_8mZOv72cmqYpY7GxKI`(
            map, firstFlag, secondFlag, text, secondText, composer, changed)
      }
      1 -> {
        val colors = first as NavigationBarItemColors
        val spec = second as FiniteAnimationSpec<*>
        val content = third as Function2<*, *, *>
        val composer = p1 as Composer
        val changed = p2 as Int
        // Worked trace: changed = 2 gives 2 and 3 = 2, so the flag is false. changed = 0, 1 or 3
        // makes it true.
        val parametersChanged = (changed and 3) != 2
        val gapComposer = composer as GapComposer
        if (gapComposer.shouldExecute(parametersChanged, changed and 1)) {
          val value = TypographyKt.getValue(ListTokens.`LabelTextFont$4`, gapComposer)
          // secondFlag is checked first: when it is false, the disabled colour is used whatever
          // firstFlag holds. Otherwise firstFlag picks the selected colour over the unselected
          // one. animateColorAsState then animates toward that colour using spec.
          ShapeUtilKt.ProvideContentColorTextStyle_3J_VO9M(
              (SingleValueAnimationKt.animateColorAsState_euL9pac(
                  if (!secondFlag) colors.disabledTextColor
                  else if (firstFlag) colors.selectedTextColor
                  else colors.unselectedTextColor,
                  spec, null, gapComposer, 0, 12).value as Color).value,
              value, content, gapComposer, 0)
        } else {
          gapComposer.skipToGroupEnd()
        }
        return Unit
      }
      2 -> {
        // Body 2 needs a MutableInteractionSource in first, while body 3 accepts any
        // InteractionSource. Passing a plain InteractionSource with classId 2 throws
        // ClassCastException.
        val source = first as MutableInteractionSource
        val colors = second as TextFieldColors
        val shape = third as Shape
        val composer = p1 as Composer
        val changed = p2 as Int
        val parametersChanged = (changed and 3) != 2
        val gapComposer = composer as GapComposer
        if (gapComposer.shouldExecute(parametersChanged, changed and 1)) {
          // firstFlag and secondFlag become the first two container arguments, in the order
          // selected then enabled, as the first constructor stores them.
          TabRowDefaults.`INSTANCE$3`.Container_4EFweAY(firstFlag, secondFlag, source, null,
              colors, shape, 0.0f, 0.0f, gapComposer, 100663296, 200)
        } else {
          gapComposer.skipToGroupEnd()
        }
        return Unit
      }
      3 -> {
        val source = first as InteractionSource
        val colors = second as TextFieldColors
        val shape = third as Shape
        val composer = p1 as Composer
        val changed = p2 as Int
        val parametersChanged = (changed and 3) != 2
        val gapComposer = composer as GapComposer
        if (gapComposer.shouldExecute(parametersChanged, changed and 1)) {
          TabRowDefaults.`INSTANCE$4`.Container_4EFweAY_2(firstFlag, secondFlag, source, colors,
              shape, gapComposer, 114822144)
        } else {
          gapComposer.skipToGroupEnd()
        }
        return Unit
      }
      else -> {
        val folder = first as Folder
        val deleteFolder = second as Function0<*>
        val onClick = third as Function0<*>
        val composer = p1 as Composer
        // The incoming Int is never read. FolderItem receives the fixed value from
        // updateChangedFlags(1) instead.
        val updateChangedFlags = Updater.updateChangedFlags(1)
        FolderScreenKt.FolderItem(
            folder,
            firstFlag,
            secondFlag,
            deleteFolder,
            onClick,
            composer,
            updateChangedFlags)
        return Unit
      }
    }
  }
}
