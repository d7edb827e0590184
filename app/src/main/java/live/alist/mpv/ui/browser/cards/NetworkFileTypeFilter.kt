package live.alist.mpv.ui.browser.cards

/**
 * Kinds of non-directory network files, for the network browser's type filter and card icons.
 */
enum class NetworkFileTypeFilter {
    Video,
    Audio,
    Image,
    Subtitle,
    Document,
    Other,
}
