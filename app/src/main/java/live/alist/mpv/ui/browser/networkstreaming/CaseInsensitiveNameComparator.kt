/*
 * Orders network files by the wrapped comparator first, falling back to lowercase name order only
 * when the base comparison ties.
 */
package live.alist.mpv.ui.browser.networkstreaming

import live.alist.mpv.domain.network.NetworkFile

class CaseInsensitiveNameComparator(private val base: Comparator<NetworkFile>) : Comparator<NetworkFile> {
    override fun compare(a: NetworkFile, b: NetworkFile): Int {
        val baseCompare = base.compare(a, b)
        if (baseCompare != 0) return baseCompare
        return compareValues(a.name.lowercase(), b.name.lowercase())
    }
}
