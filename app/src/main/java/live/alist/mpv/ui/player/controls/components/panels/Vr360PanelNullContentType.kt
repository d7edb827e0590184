package live.alist.mpv.ui.player.controls.components.panels

// Default content type for grid items: always null.
object Vr360PanelNullContentType : Function1<Any?, Nothing?> {
  /**
   * Returns null for every item, so all items share one content type.
   */
  override fun invoke(it: Any?): Nothing? = null
}
