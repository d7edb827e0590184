/*
 * Holds the arguments of one composable call so it can be replayed later as a two-argument
 * callback taking a Composer and an Int. A constructor fills classId, six untyped slots arg0 to
 * arg5 and two flag words. invoke then picks a private method by classId, and that method casts
 * each slot back to the type its target expects before calling it with the stored flags. Slot
 * order differs per target, so a constructor and the method it feeds must agree on which value
 * sits in which slot. A mismatch surfaces only as a ClassCastException when invoke runs.
 */
package androidx.compose.material3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.paging.compose.LazyPagingItems

import kotlinx.collections.immutable.ImmutableList

import live.alist.mpv.musicml.localdata.data.music.XyPlayMusic
import live.alist.mpv.musicml.ui.components.restartLazyVerticalGridComponent
import live.alist.mpv.musicml.ui.components.restartLifecycleEffect
import live.alist.mpv.musicml.ui.components.restartMusicCardComponent
import live.alist.mpv.musicml.ui.components.restartMusicPlayerComponent
import live.alist.mpv.musicml.ui.components.restartSwipeRefreshLazyListComponent
import live.alist.mpv.musicml.ui.components.restartTopAppBarComponent
import live.alist.mpv.musicml.ui.components.lrc.restartLrcViewNewCompose
import live.alist.mpv.musicml.ui.screens.restartProxyConfigScreen
import live.alist.mpv.presentation.components.restartConfirmDialog
import live.alist.mpv.presentation.components.restartExposedTextDropDownMenu
import live.alist.mpv.ui.player.controls.components.restartControlsButton
import live.alist.mpv.ui.player.controls.components.sheets.restartAudioTracksSheet

/**
 * Recomposition callback holding captured arguments; [classId] selects the
 * composable that [invoke] calls with them.
 */
class CardLambda1 : Function2<Any?, Any?, Any?> {
  /**
   * Chooses the branch in invoke: ids 0 to 11 each map to one method. Any other value, such as the
   * 12 set by the ImmutableList constructor, falls through to audioTracksSheet.
   */
  @JvmField val classId: Int
  /**
   * Most targets read a Modifier from arg0, but lifecycleEffect, musicPlayerComponent and
   * proxyConfigScreen read a different type there.
   */
  @JvmField val arg0: Any?
  @JvmField val arg1: Any?
  @JvmField val arg2: Any?
  @JvmField val arg3: Any?
  @JvmField val arg4: Any?
  @JvmField val arg5: Any?
  @JvmField val changedFlags: Int
  /**
   * Every target except card receives changedFlags and defaultFlags unchanged; card sets bit 0 of
   * changedFlags first.
   */
  @JvmField val defaultFlags: Int

  constructor(
      imageVector: ImageVector,
      action: Function0<Unit>,
      modifier: Modifier,
      secondAction: Function0<Unit>,
      text: String,
      color: Color,
      changedFlags: Int,
      defaultFlags: Int,
  ) {
    // Id 11 leads invoke to controlsButton, which reads imageVector from arg1 and the modifier
    // from arg0, the slots used here.
    classId = 11
    arg1 = imageVector
    arg2 = action
    arg0 = modifier
    arg3 = secondAction
    arg4 = text
    arg5 = color
    this.changedFlags = changedFlags
    this.defaultFlags = defaultFlags
  }

  constructor(
      modifier: Modifier,
      action: Function0<Unit>,
      dp: Dp,
      text: String,
      shape: Shape,
      callback: Function1<Any?, Unit>,
      changedFlags: Int,
      defaultFlags: Int,
  ) {
    // Id 3 leads to musicCardComponent, which reads the shape from arg1 and the action from arg2,
    // so the parameter order does not match the slot order.
    classId = 3
    arg0 = modifier
    arg2 = action
    arg3 = dp
    arg4 = text
    arg1 = shape
    arg5 = callback
    this.changedFlags = changedFlags
    this.defaultFlags = defaultFlags
  }

  constructor(
      modifier: Modifier,
      listState: LazyListState,
      pagingItems: LazyPagingItems<*>,
      scopedContent: Function3<Any?, Any?, Any?, Unit>,
      callback: Function1<Any?, Unit>,
      content: Function2<Any?, Any?, Unit>,
      changedFlags: Int,
      defaultFlags: Int,
  ) {
    // Id 5 leads to swipeRefreshLazyListComponent, which passes arg5 before arg3 and arg4, so
    // scopedContent is stored in arg5.
    classId = 5
    arg0 = modifier
    arg1 = listState
    arg2 = pagingItems
    arg5 = scopedContent
    arg3 = callback
    arg4 = content
    this.changedFlags = changedFlags
    this.defaultFlags = defaultFlags
  }

  constructor(
      first: Any?,
      second: Any?,
      third: Any?,
      fourth: Any?,
      fifth: Any?,
      function: Function<*>,
      changedFlags: Int,
      defaultFlags: Int,
      classId: Int,
  ) {
    // In this positional form the slots follow the parameter order and the caller picks classId.
    // The id must name a method that expects these types in arg0 to arg5.
    this.classId = classId
    arg0 = first
    arg1 = second
    arg2 = third
    arg3 = fourth
    arg4 = fifth
    arg5 = function
    this.changedFlags = changedFlags
    this.defaultFlags = defaultFlags
  }

  constructor(
      text: String,
      second: Any?,
      third: Any?,
      function: Function<*>,
      modifier: Modifier,
      content: Function2<Any?, Any?, Unit>,
      changedFlags: Int,
      defaultFlags: Int,
      classId: Int,
  ) {
    // Fits targets that read a String from arg1 and a Modifier from arg0, such as confirmDialog
    // (9) and exposedTextDropDownMenu (10). The modifier arrives fifth here but is stored in arg0.
    this.classId = classId
    arg1 = text
    arg2 = second
    arg3 = third
    arg4 = function
    arg0 = modifier
    arg5 = content
    this.changedFlags = changedFlags
    this.defaultFlags = defaultFlags
  }

  constructor(
      list: ImmutableList<*>,
      callback: Function1<Any?, Unit>,
      firstAction: Function0<Unit>,
      secondAction: Function0<Unit>,
      thirdAction: Function0<Unit>,
      modifier: Modifier,
      changedFlags: Int,
      defaultFlags: Int,
  ) {
    // invoke has no branch of its own for id 12, so it reaches audioTracksSheet through else. That
    // method reads the list from arg1 and the modifier from arg0, as stored here.
    classId = 12
    arg1 = list
    arg2 = callback
    arg3 = firstAction
    arg4 = secondAction
    arg5 = thirdAction
    arg0 = modifier
    this.changedFlags = changedFlags
    this.defaultFlags = defaultFlags
  }

  /**
   * Calls Card itself rather than a restart helper and does not use the incoming f. The flags
   * become updateChangedFlags(changedFlags or 1); for example, stored flags 0x30 are passed in as
   * 0x31. Unit is returned explicitly so invoke has a value to return.
   */
  private fun card(it: Composer, f: Int): Any? {
    Card(
        arg0 as Modifier,
        arg1 as Shape,
        arg2 as CardColors,
        arg3 as CardElevation,
        arg4 as BorderStroke?,
        arg5 as Function3<ColumnScope, Composer, Int, Unit>,
        it,
        updateChangedFlags(changedFlags or 0x0001),
        defaultFlags,
    )
    return Unit
  }

  /**
   * This method and the ones after it cast the slots to the target's parameter types, then forward
   * changedFlags, defaultFlags, the Composer and f, and return whatever the target returns.
   */
  private fun lazyVerticalGridComponent(it: Composer, f: Int): Any? {
    return restartLazyVerticalGridComponent(
        arg0 as Modifier,
        arg1 as LazyPagingItems<*>,
        arg2 as LazyGridState,
        arg3 as Function0<Unit>,
        arg4 as Function0<Unit>,
        arg5 as Function1<Any?, Unit>,
        changedFlags,
        defaultFlags,
        it,
        f,
    )
  }

  private fun lifecycleEffect(it: Composer, f: Int): Any? {
    return restartLifecycleEffect(
        arg0 as Function0<Unit>,
        arg1 as Function0<Unit>,
        arg2 as Function0<Unit>,
        arg3 as Function0<Unit>,
        arg4 as Function0<Unit>,
        arg5 as Function0<Unit>,
        changedFlags,
        defaultFlags,
        it,
        f,
    )
  }

  /**
   * Reads arg2 before arg1, which matches the slots the classId 3 constructor filled.
   */
  private fun musicCardComponent(it: Composer, f: Int): Any? {
    return restartMusicCardComponent(
        arg0 as Modifier,
        arg2 as Function0<Unit>,
        arg3 as Dp,
        arg4 as String,
        arg1 as Shape,
        arg5 as Function1<Any?, Unit>,
        changedFlags,
        defaultFlags,
        it,
        f,
    )
  }

  private fun musicPlayerComponent(it: Composer, f: Int): Any? {
    return restartMusicPlayerComponent(
        arg0 as XyPlayMusic,
        arg1 as ByteArray,
        arg2 as SheetState,
        arg3 as Function0<Unit>,
        arg4 as Function0<Unit>,
        arg5 as Function1<Any?, Unit>,
        changedFlags,
        defaultFlags,
        it,
        f,
    )
  }

  /**
   * The argument order here is arg5, then arg3, then arg4, which differs from the slot numbering.
   */
  private fun swipeRefreshLazyListComponent(it: Composer, f: Int): Any? {
    return restartSwipeRefreshLazyListComponent(
        arg0 as Modifier,
        arg1 as LazyListState,
        arg2 as LazyPagingItems<*>,
        arg5 as Function3<Any?, Any?, Any?, Unit>,
        arg3 as Function1<Any?, Unit>,
        arg4 as Function2<Any?, Any?, Unit>,
        changedFlags,
        defaultFlags,
        it,
        f,
    )
  }

  private fun topAppBarComponent(it: Composer, f: Int): Any? {
    return restartTopAppBarComponent(
        arg0 as Modifier,
        arg1 as TopAppBarColors,
        arg2 as TopAppBarScrollBehavior,
        arg3 as Function2<Any?, Any?, Unit>,
        arg4 as Function2<Any?, Any?, Unit>,
        arg5 as Function3<Any?, Any?, Any?, Unit>,
        changedFlags,
        defaultFlags,
        it,
        f,
    )
  }

  private fun lrcViewNewCompose(it: Composer, f: Int): Any? {
    return restartLrcViewNewCompose(
        arg0 as Modifier,
        arg1 as Function0<Unit>,
        arg2 as Function0<Unit>,
        arg3 as Function1<Any?, Unit>,
        arg4 as Function1<Any?, Unit>,
        arg5 as Function1<Any?, Unit>,
        changedFlags,
        defaultFlags,
        it,
        f,
    )
  }

  private fun proxyConfigScreen(it: Composer, f: Int): Any? {
    return restartProxyConfigScreen(
        arg0 as TextFieldValue,
        arg1 as Function1<Any?, Unit>,
        arg2 as String,
        arg3 as KeyboardOptions,
        arg4 as VisualTransformation,
        arg5 as Function2<Any?, Any?, Unit>,
        changedFlags,
        defaultFlags,
        it,
        f,
    )
  }

  /**
   * The modifier is read from arg0 but passed fifth, after the two strings and the two actions.
   */
  private fun confirmDialog(it: Composer, f: Int): Any? {
    return restartConfirmDialog(
        arg1 as String,
        arg2 as String,
        arg3 as Function0<Unit>,
        arg4 as Function0<Unit>,
        arg0 as Modifier,
        arg5 as Function2<Any?, Any?, Unit>,
        changedFlags,
        defaultFlags,
        it,
        f,
    )
  }

  private fun exposedTextDropDownMenu(it: Composer, f: Int): Any? {
    return restartExposedTextDropDownMenu(
        arg1 as String,
        arg2 as ImmutableList<*>,
        arg3 as String,
        arg4 as Function1<Any?, Unit>,
        arg0 as Modifier,
        arg5 as Function2<Any?, Any?, Unit>,
        changedFlags,
        defaultFlags,
        it,
        f,
    )
  }

  private fun controlsButton(it: Composer, f: Int): Any? {
    return restartControlsButton(
        arg1 as ImageVector,
        arg2 as Function0<Unit>,
        arg0 as Modifier,
        arg3 as Function0<Unit>,
        arg4 as String,
        arg5 as Color,
        changedFlags,
        defaultFlags,
        it,
        f,
    )
  }

  /**
   * This method also handles ids above 11 and negative ids, because it sits in the else branch of
   * invoke.
   */
  private fun audioTracksSheet(it: Composer, f: Int): Any? {
    return restartAudioTracksSheet(
        arg1 as ImmutableList<*>,
        arg2 as Function1<Any?, Unit>,
        arg3 as Function0<Unit>,
        arg4 as Function0<Unit>,
        arg5 as Function0<Unit>,
        arg0 as Modifier,
        changedFlags,
        defaultFlags,
        it,
        f,
    )
  }

  /**
   * p1 must be the Composer and p2 the Int flags passed to the callback. Each branch returns its
   * method's result, which is Unit for card.
   */
  override fun invoke(p1: Any?, p2: Any?): Any? {
    return when (this.classId) {
      0 -> {
        card(p1 as Composer, p2 as Int)
      }
      1 -> {
        lazyVerticalGridComponent(p1 as Composer, p2 as Int)
      }
      2 -> {
        lifecycleEffect(p1 as Composer, p2 as Int)
      }
      3 -> {
        musicCardComponent(p1 as Composer, p2 as Int)
      }
      4 -> {
        musicPlayerComponent(p1 as Composer, p2 as Int)
      }
      5 -> {
        swipeRefreshLazyListComponent(p1 as Composer, p2 as Int)
      }
      6 -> {
        topAppBarComponent(p1 as Composer, p2 as Int)
      }
      7 -> {
        lrcViewNewCompose(p1 as Composer, p2 as Int)
      }
      8 -> {
        proxyConfigScreen(p1 as Composer, p2 as Int)
      }
      9 -> {
        confirmDialog(p1 as Composer, p2 as Int)
      }
      10 -> {
        exposedTextDropDownMenu(p1 as Composer, p2 as Int)
      }
      11 -> {
        controlsButton(p1 as Composer, p2 as Int)
      }
      else -> {
        audioTracksSheet(p1 as Composer, p2 as Int)
      }
    }
  }
}
