package live.alist.mpv.musicml.ui.screens

/**
 * Key function that returns null for every item, whatever its value.
 */
object DownloadItemsDefaultKey : Function1<Any?, Nothing?> {

    override operator fun invoke(item: Any?): Nothing? {
        return null
    }
}
