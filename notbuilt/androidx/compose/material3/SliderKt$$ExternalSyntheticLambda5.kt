/*
 * Keeps the arguments of one of six calls so the call can be made again with a new composer. Each
 * constructor sets a fixed classId and spreads its arguments over six untyped slots plus enabled
 * and changed. invoke casts the slots back in the layout the matching branch expects. Branches 0
 * to 4 call a slider, a tri-state checkbox, a navigation bar item layout, a docked search bar and
 * zzxf.ColorPicker, each with the stored flags' lowest bit set and passed through
 * Updater.updateChangedFlags. The last branch calls the Lua scripts catalog content.
 */
package androidx.compose.material3

import android.content.Context
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.state.ToggleableState
import com.github.skydoves.colorpicker.compose.ColorPickerController
import com.google.android.gms.internal.measurement.zzxf
import live.alist.mpv.preferences.AdvancedPreferences
import live.alist.mpv.ui.lua.LuaScriptsCatalogState
import live.alist.mpv.ui.player.controls.components.panels.LuaScriptsPanelKt

/** Shared recomposition lambda; [classId] selects which composable is called again. */
public class `SliderKt$$ExternalSyntheticLambda5` : Function2<Composer?, Int, Any?> {
  /**
   * Fixed by the constructor used: 0 is the slider, 1 the checkbox, 2 the navigation item, 3 the
   * search bar and 4 ColorPicker. 5, like any other value, is the Lua catalog content.
   */
  public val classId: Int
  /**
   * Branches 0 to 4 set bit 0x0001 of this value and pass it through updateChangedFlags. The
   * catalog branch passes it unchanged as its first argument.
   */
  public val changed: Int
  /**
   * This slot and the ones after it hold whatever the constructor put there. Only the slider
   * branch uses the names as written.
   */
  public val state: Any?
  public val modifier: Any?
  public val colors: Any?
  public val interactionSource: Any?
  public val enabled: Boolean
  /**
   * Holds the thumb lambda, the third State, the icon, the input field, the third listener or the
   * outline stroke, depending on classId.
   */
  public val thumb: Any?
  public val track: Any?

  public constructor(
      changed: Int,
      catalogState: LuaScriptsCatalogState?,
      preferences: AdvancedPreferences?,
      firstState: State<*>?,
      secondState: State<*>?,
      enabled: Boolean,
      thirdState: State<*>?,
      context: Context?,
  ) {
    // No case in invoke lists 5, so this classId is handled by the else branch.
    classId = 5
    this.changed = changed
    state = catalogState
    modifier = preferences
    colors = firstState
    interactionSource = secondState
    this.enabled = enabled
    thumb = thirdState
    track = context
  }

  /**
   * The only constructor whose field names match its arguments. It feeds branch 0.
   */
  public constructor(
      state: SliderState?,
      modifier: Modifier?,
      enabled: Boolean,
      colors: SliderColors?,
      interactionSource: MutableInteractionSource?,
      thumb: ComposableLambdaImpl?,
      track: Function3<*, *, *, *>?,
      changed: Int,
  ) {
    classId = 0
    this.state = state
    this.modifier = modifier
    this.enabled = enabled
    this.colors = colors
    this.interactionSource = interactionSource
    this.thumb = thumb
    this.track = track
    this.changed = changed
  }

  /**
   * The first progress lambda goes to interactionSource and the second to track. Branch 2 passes
   * them on in that order.
   */
  public constructor(
      icon: ComposableLambdaImpl?,
      label: ComposableLambdaImpl?,
      indicator: ComposableLambdaImpl?,
      content: Function2<*, *, *>?,
      enabled: Boolean,
      firstProgress: Function0<*>?,
      secondProgress: Function0<*>?,
      changed: Int,
  ) {
    classId = 2
    thumb = icon
    state = label
    modifier = indicator
    colors = content
    this.enabled = enabled
    interactionSource = firstProgress
    track = secondProgress
    this.changed = changed
  }

  /**
   * expanded is kept in enabled, the shape in colors and the SearchBarColors in interactionSource.
   * Branch 3 reads them back from those slots.
   */
  public constructor(
      inputField: ComposableLambdaImpl?,
      expanded: Boolean,
      onExpandedChange: Function1<*, *>?,
      modifier: Modifier?,
      shape: Shape?,
      colors: SearchBarColors?,
      content: ComposableLambdaImpl?,
      changed: Int,
  ) {
    classId = 3
    thumb = inputField
    enabled = expanded
    state = onExpandedChange
    this.modifier = modifier
    this.colors = shape
    interactionSource = colors
    track = content
    this.changed = changed
  }

  /**
   * The three listeners fill colors, interactionSource and thumb in that order, and branch 4 reads
   * them back in the same order.
   */
  public constructor(
      modifier: Modifier?,
      controller: ColorPickerController?,
      enabled: Boolean,
      firstListener: Function1<*, *>?,
      secondListener: Function1<*, *>?,
      thirdListener: Function1<*, *>?,
      content: Function2<*, *, *>?,
      changed: Int,
  ) {
    classId = 4
    this.modifier = modifier
    state = controller
    this.enabled = enabled
    colors = firstListener
    interactionSource = secondListener
    thumb = thirdListener
    track = content
    this.changed = changed
  }

  /**
   * onClick goes to colors and the CheckboxColors to track, so branch 1 reads the checkbox colors
   * from track.
   */
  public constructor(
      toggleState: ToggleableState?,
      onClick: Function0<*>?,
      checkmarkStroke: Stroke?,
      outlineStroke: Stroke?,
      modifier: Modifier?,
      enabled: Boolean,
      colors: CheckboxColors?,
      changed: Int,
  ) {
    classId = 1
    state = toggleState
    this.colors = onClick
    interactionSource = checkmarkStroke
    thumb = outlineStroke
    this.modifier = modifier
    this.enabled = enabled
    track = colors
    this.changed = changed
  }

  /**
   * A slot holding the wrong type throws ClassCastException at its cast. A null slot passes every
   * nullable cast, so a missing value only shows inside the called function.
   */
  public override fun invoke(composer: Composer?, changedFlags: Int): Any? {
    return when (classId) {
      0 -> {
        val sliderState = state as SliderState?
        val sliderModifier = modifier as Modifier?
        val sliderColors = colors as SliderColors?
        val source = interactionSource as MutableInteractionSource?
        val thumbLambda = thumb as ComposableLambdaImpl?
        val trackLambda = track as Function3<*, *, *, *>?
        SliderKt.Slider(
          sliderState, sliderModifier, enabled, sliderColors, source, thumbLambda, trackLambda, composer,
          Updater.updateChangedFlags(changed or 0x0001),
        )
        Unit
      }
      1 -> {
        val toggleState = state as ToggleableState?
        val onClick = colors as Function0<*>?
        val checkmarkStroke = interactionSource as Stroke?
        val outlineStroke = thumb as Stroke?
        val checkboxModifier = modifier as Modifier?
        val checkboxColors = track as CheckboxColors?
        CardKt.TriStateCheckbox(
          toggleState, onClick, checkmarkStroke, outlineStroke, checkboxModifier, enabled, checkboxColors, composer,
          Updater.updateChangedFlags(changed or 0x0001),
        )
        Unit
      }
      2 -> {
        val icon = thumb as ComposableLambdaImpl?
        val label = state as ComposableLambdaImpl?
        val indicator = modifier as ComposableLambdaImpl?
        val content = colors as Function2<*, *, *>?
        val firstProgress = interactionSource as Function0<*>?
        val secondProgress = track as Function0<*>?
        NavigationBarKt.NavigationBarItemLayout(
          icon, label, indicator, content, enabled, firstProgress, secondProgress, composer,
          Updater.updateChangedFlags(changed or 0x0001),
        )
        Unit
      }
      3 -> {
        val inputField = thumb as ComposableLambdaImpl?
        val onExpandedChange = state as Function1<*, *>?
        val searchBarModifier = modifier as Modifier?
        val shape = colors as Shape?
        val searchBarColors = interactionSource as SearchBarColors?
        val content = track as ComposableLambdaImpl?
        SearchBarKt.DockedSearchBar_EQC0FA8(
          inputField, enabled, onExpandedChange, searchBarModifier, shape, searchBarColors, content, composer,
          Updater.updateChangedFlags(changed or 0x0001),
        )
        Unit
      }
      4 -> {
        val pickerModifier = modifier as Modifier?
        val controller = state as ColorPickerController?
        val firstListener = colors as Function1<*, *>?
        val secondListener = interactionSource as Function1<*, *>?
        val thirdListener = thumb as Function1<*, *>?
        val content = track as Function2<*, *, *>?
        zzxf.ColorPicker(
          pickerModifier, controller, enabled, firstListener, secondListener, thirdListener, content, composer,
          Updater.updateChangedFlags(changed or 0x0001),
        )
        Unit
      }
      else -> {
        // Unlike the other branches, this one passes flags without changing them. The stored
        // changed value leads the argument list, and the incoming changedFlags goes last.
        val catalogState = state as LuaScriptsCatalogState?
        val preferences = modifier as AdvancedPreferences?
        val firstState = colors as State<*>?
        val secondState = interactionSource as State<*>?
        val thirdState = thumb as State<*>?
        val context = track as Context?
        LuaScriptsPanelKt.luaScriptsCatalogContent(
          changed, catalogState, preferences, firstState, secondState, enabled, thirdState, context, composer,
          changedFlags,
        )
      }
    }
  }
}
