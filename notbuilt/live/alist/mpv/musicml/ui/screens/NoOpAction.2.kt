package live.alist.mpv.musicml.ui.screens

// 空操作
internal object NoOpAction : () -> Unit {
    /**
     * A shared stateless object for places that need a click callback but should do nothing.
     */
    override fun invoke() {
        /* do nothing */  // 无操作
    }
}
