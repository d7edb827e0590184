/*
 * Adds a case-insensitive alphabetical tie-breaker after another comparator, which applies only
 * when that comparator returns zero.
 */
package live.alist.mpv.ui.editor

import java.util.Locale

public class ThenByLowercaseLabelComparator(private val comparator: Comparator<MpvAutoCompleteProvider.CompletionDef>) : Comparator<MpvAutoCompleteProvider.CompletionDef> {
    override fun compare(a: MpvAutoCompleteProvider.CompletionDef, b: MpvAutoCompleteProvider.CompletionDef): Int {
        val previous = comparator.compare(a, b)
        if (previous != 0) {
            return previous
        }
        // Locale.ROOT keeps the order the same on every device locale, and labels that differ only
        // in case compare equal.
        return compareValues(a.label.lowercase(Locale.ROOT), b.label.lowercase(Locale.ROOT))
    }
}
