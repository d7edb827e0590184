/*
 * Renders one album card for a lazy row item. It reads the album at the given index and keeps two
 * remembered values across recompositions: an album supplier and a navigation callback. It passes
 * both to the album card component. The supplier is rebuilt only when the album changes, and the
 * callback only when the navigator instance changes.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Dp

import live.alist.mpv.musicml.common.UiConstants
import live.alist.mpv.musicml.localdata.data.album.XyAlbum
import live.alist.mpv.musicml.router.Navigator
import live.alist.mpv.musicml.ui.components.MusicCardComponentKt

class `HomeScreenKt$HomeAlbumItemLazyRow$lambda$0$0$$inlined$items$default$4` (private val `$items`: List<XyAlbum>,
    private val `$navigator`: Navigator) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
  override fun invoke(
    `$this$items`: LazyItemScope,
    index: Int,
    `$composer`: Composer,
    `$changed`: Int,
  ) {
    // Collect which parameters changed so unchanged items can be skipped
    var `$dirty` = `$changed`
    // Bits 0x6 hold the item scope's state; when the caller left them zero, the composer is asked,
    // and 0x4 (changed) or 0x2 (unchanged) is recorded.
    if (`$changed` and 0x6 == 0) `$dirty` = `$dirty` or if (`$composer`.changed(`$this$items`))
        0x4
    else
        0x2
    // Bits 0x30 do the same for the index: 0x20 means changed, 0x10 unchanged.
    if (`$changed` and 0x30 == 0) `$dirty` = `$dirty` or if (`$composer`.changed(index)) 0x20 else 0x10
    // Example: unchanged scope and index give 0x2 or 0x10, which is 0x12. Masked with 0x93, that
    // is 0x12 rather than 0x92, so the first argument is true. Only 0x92 makes it false.
    if (`$composer`.shouldExecute(`$dirty` and 0x93 != 0x92, `$dirty` and 0x1)) {
      val album: XyAlbum = `$items`[index]
      // This group must be closed by endReplaceGroup below; the remembered slots read inside it
      // depend on that pairing.
      `$composer`.startReplaceGroup(980376151)
      val it: Boolean = `$composer`.changed(album)
      var value: Any? = `$composer`.rememberedValue()
      // On the first composition, rememberedValue yields Composer.Empty, so a supplier is always
      // created once.
      if (it || value === Composer.Empty) {
        value = `HomeScreenKt$HomeAlbumItemLazyRow$1$1$2$1$1`(album)
        `$composer`.updateRememberedValue(value)
      }
      val size = Dp(UiConstants.INSTANCE.getMusicCardImageSize_D9Ej5fM())
      val navigatorChanged: Boolean = `$composer`.changedInstance(`$navigator`)
      var onNavigate: Any? = `$composer`.rememberedValue()
      if (navigatorChanged || onNavigate === Composer.Empty) {
        onNavigate = `HomeScreenKt$HomeAlbumItemLazyRow$1$1$2$2$1`(`$navigator`)
        `$composer`.updateRememberedValue(onNavigate)
      }
      // The composer, 0x180 and 0x39 follow the captured values; null and false fill the remaining
      // slots.
      MusicCardComponentKt.MusicAlbumCardComponent_C6SZ4nQ(null,
          (value as Function0<XyAlbum>),
          size,
          null,
          false,
          null,
          onNavigate as Function1<String, Unit>,
          `$composer`, 0x180, 0x39)
      `$composer`.endReplaceGroup()
    } else {
      // Skipping leaves the previously emitted card in place.
      `$composer`.skipToGroupEnd()
    }
  }
}
