/*
 * Renders one music card for a lazy row item. It reads the extended entry at the given index. It
 * remembers two values: a supplier that returns the entry's track, and a callback that sends the
 * entry with the whole list to the home view model. The dirty bits let the composer skip the body
 * when neither the item scope nor the index changed. The callback is rebuilt when any of the three
 * captured instances changes.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Dp

import live.alist.mpv.musicml.common.UiConstants
import live.alist.mpv.musicml.localdata.data.music.XyMusic
import live.alist.mpv.musicml.localdata.data.music.XyMusicExtend
import live.alist.mpv.musicml.ui.components.MusicCardComponentKt
import live.alist.mpv.musicml.viewmodel.HomeViewModel

class `HomeScreenKt$HomeMusicItemLazyRow$lambda$0$0$$inlined$items$default$4` (private val `$items`: List<XyMusicExtend>,
    private val `$homeViewModel`: HomeViewModel, private val `$musicList`: List<XyMusicExtend>) :
    Function4<LazyItemScope, Int, Composer, Int, Unit> {
  override fun invoke(
    `$this$items`: LazyItemScope,
    index: Int,
    `$composer`: Composer,
    `$changed`: Int,
  ) {
    // Collect which parameters changed so unchanged items can be skipped
    var `$dirty` = `$changed`
    // Scope bits 0x6: when the caller supplied none, record 0x4 if the composer sees a change,
    // else 0x2.
    if (`$changed` and 0x6 == 0) `$dirty` = `$dirty` or if (`$composer`.changed(`$this$items`))
        0x4
    else
        0x2
    // Index bits 0x30: 0x20 when changed, 0x10 when unchanged.
    if (`$changed` and 0x30 == 0) `$dirty` = `$dirty` or if (`$composer`.changed(index)) 0x20 else 0x10
    // Example: unchanged scope (0x2) with a changed index (0x20) gives 0x22. Masked with 0x93,
    // that is 0x02, not 0x92, so the first argument is true.
    if (`$composer`.shouldExecute(`$dirty` and 0x93 != 0x92, `$dirty` and 0x1)) {
      val musicExtend: XyMusicExtend = `$items`[index]
      `$composer`.startReplaceGroup(2734812)
      // The entry is compared by instance here, so a new but equal entry object still rebuilds the
      // supplier.
      val it: Boolean = `$composer`.changedInstance(musicExtend)
      var value: Any? = `$composer`.rememberedValue()
      if (it || value === Composer.Empty) {
        value = `HomeScreenKt$HomeMusicItemLazyRow$1$1$2$1$1`(musicExtend)
        `$composer`.updateRememberedValue(value)
      }
      val size = Dp(UiConstants.INSTANCE.getMusicCardImageSize_D9Ej5fM())
      // Plain or is used rather than ||, so all three changedInstance calls always run; each call
      // reads one slot, and short-circuiting would shift later slots.
      val openSheetChanged: Boolean = `$composer`.changedInstance(`$homeViewModel`) or
          `$composer`.changedInstance(musicExtend) or `$composer`.changedInstance(`$musicList`)
      var onOpenSheet: Any? = `$composer`.rememberedValue()
      if (openSheetChanged || onOpenSheet === Composer.Empty) {
        onOpenSheet = `HomeScreenKt$HomeMusicItemLazyRow$1$1$2$2$1`(`$homeViewModel`, musicExtend, `$musicList`)
        `$composer`.updateRememberedValue(onOpenSheet)
      }
      // The supplier and callback are passed with the composer and the masks 0x180 and 0x19; null
      // fills the other slots.
      MusicCardComponentKt.MusicMusicCardComponent_vtUHdqY(null, (value as Function0<XyMusic>),
          size, null,
          null, onOpenSheet as Function1<String, Unit>,
          `$composer`, 0x180, 0x19)
      // Closes the replace group opened with key 2734812; skipping either call would unbalance the
      // composer's groups.
      `$composer`.endReplaceGroup()
    } else {
      `$composer`.skipToGroupEnd()
    }
  }
}
