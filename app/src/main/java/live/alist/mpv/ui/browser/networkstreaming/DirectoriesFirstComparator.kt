/*
 * Puts directories before files: false sorts before true, so negating isDirectory ranks
 * directories first.
 */
package live.alist.mpv.ui.browser.networkstreaming

import live.alist.mpv.domain.network.NetworkFile

class DirectoriesFirstComparator : Comparator<NetworkFile> {
    override fun compare(a: NetworkFile, b: NetworkFile): Int =
        compareValues(!a.isDirectory, !b.isDirectory)
}
