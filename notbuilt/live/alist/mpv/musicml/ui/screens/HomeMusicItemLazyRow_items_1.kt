/*
 * Ignores its argument and gives back null every time it is called.
 */
package live.alist.mpv.musicml.ui.screens

object `HomeScreenKt$HomeMusicItemLazyRow$lambda$0$0$$inlined$items$default$1` : Function1<Any?, Void?> {
  override fun invoke(item: Any?): Void? = null
}
