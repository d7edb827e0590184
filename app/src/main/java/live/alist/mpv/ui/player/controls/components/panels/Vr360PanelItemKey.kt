package live.alist.mpv.ui.player.controls.components.panels

// Maps a grid index to the key of the item at that index.
class Vr360PanelItemKey(
  internal val key: Function1<Any?, Any>,
  internal val items: List<Any?>,
) : Function1<Int, Any> {
  /**
   * The key function receives the item, not its index. An index outside items throws
   * IndexOutOfBoundsException.
   */
  override fun invoke(index: Int): Any = key(items[index])
}
