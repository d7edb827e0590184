/*
 * Orders completion entries by their match rank against the query, ascending, so entries with
 * lower rank values sort first.
 */
package live.alist.mpv.ui.editor

public class ByMatchRankComparator(private val query: String) : Comparator<MpvAutoCompleteProvider.CompletionDef> {
    override fun compare(a: MpvAutoCompleteProvider.CompletionDef, b: MpvAutoCompleteProvider.CompletionDef): Int =
        compareValues(
            MpvAutoCompleteProvider.matchRank(a, query),
            MpvAutoCompleteProvider.matchRank(b, query),
        )
}
