/*
 * Holds two folder-filter flags for media scans, with inverted views and a key string that differs
 * for each of the four combinations.
 */
package live.alist.mpv.utils.storage

data class MediaScanOptions(
    val includeNoMediaFolders: Boolean = false,
    val includeHiddenFolders: Boolean = false,
) {
    val cacheKey: String
        get() = "includeNoMedia=$includeNoMediaFolders,includeHidden=$includeHiddenFolders"

    val excludeHiddenFolders: Boolean
        get() = !includeHiddenFolders

    val excludeNoMediaFolders: Boolean
        get() = !includeNoMediaFolders
}
