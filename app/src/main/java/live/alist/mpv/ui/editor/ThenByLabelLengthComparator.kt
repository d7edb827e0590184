/*
 * Adds a tie-breaker to another comparator: only when that comparator returns zero are entries
 * ordered by label length, shorter first.
 */
package live.alist.mpv.ui.editor

public class ThenByLabelLengthComparator(private val comparator: Comparator<MpvAutoCompleteProvider.CompletionDef>) : Comparator<MpvAutoCompleteProvider.CompletionDef> {
    override fun compare(a: MpvAutoCompleteProvider.CompletionDef, b: MpvAutoCompleteProvider.CompletionDef): Int {
        val previous = comparator.compare(a, b)
        if (previous != 0) {
            return previous
        }
        // For example, "vo" sorts before "volume" when their earlier ranks tie.
        return compareValues(a.label.length, b.label.length)
    }
}
