package live.alist.mpv.preferences

/**
 * How the network browser orders a folder's entries: all together by the sort key, or folders
 * (videos) as their own group first.
 */
enum class NetworkItemOrder {
    Mixed,
    FoldersFirst,
    VideosFirst,
}
