package live.alist.mpv.ui.browser.playlist

class PlaylistItemAction(
    private val onItemClick: (PlaylistVideoItem) -> Unit,
    private val item: PlaylistVideoItem,
    private val classId: Int
) : Function0<Unit> {

    // classId only tells the call sites apart; each of them hands the item to its callback.
    override fun invoke() {
        // classId is never read here, so every instance behaves identically.
        onItemClick(item)
    }
}
