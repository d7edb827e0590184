/*
 * Four orderings for favorites, by name or date, ascending or descending.
 */
package live.alist.mpv.ui.browser.networkstreaming

enum class FavoriteSortType {
    NAME_ASC,
    NAME_DESC,
    DATE_ASC,
    DATE_DESC
}
