/*
 * Wraps one script language as row content. On composition it forwards the language, row scope,
 * Composer and changed flags to one of two row functions.
 */
package live.alist.mpv.ui.preferences

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

// Row content for one script language; variant selects the layout.
class ScriptLanguageRowContent(
    val language: CustomButtonScriptLanguage,
    val variant: Int,
) : (RowScope, Composer, Int) -> Any? {

    override fun invoke(scope: RowScope, composer: Composer, changed: Int): Any? {
        return when (variant) {
            // Only variant 0 picks the first row.
            0 -> firstScriptLanguageRow(language, scope, composer, changed)
            else -> secondScriptLanguageRow(language, scope, composer, changed)
        }
    }
}
