package live.alist.mpv.musicml.ui.screens

/**
 * Turns an index into a key by reading that item from `$items` and passing it to `$key`.
 */
class DownloadItemsKey(
    private val `$key`: Function1<Any, Any>,
    private val `$items`: List<Any>,
) : Function1<Int, Any?> {

    override operator fun invoke(index: Int): Any? {
        return `$key`.invoke(`$items`[index])
    }
}
