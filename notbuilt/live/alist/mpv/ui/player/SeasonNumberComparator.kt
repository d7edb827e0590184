/*
 * Orders WyzieSeason values in ascending season_number order using compareValues, which ranks a
 * null before any non-null value.
 */
package live.alist.mpv.ui.player

import kotlin.comparisons.compareValues

import java.util.Comparator

import live.alist.mpv.repository.wyzie.WyzieSeason

class SeasonNumberComparator : Comparator<WyzieSeason> {
    override fun compare(first: WyzieSeason, second: WyzieSeason): Int {
        return compareValues(first.season_number, second.season_number)
    }
}
