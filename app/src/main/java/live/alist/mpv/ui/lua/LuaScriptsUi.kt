/*
 * Three stateless composables for the Lua scripts screen: a centred spinner, a centred title with
 * summary, and a muted footnote read from a string resource. None of them holds state, so the
 * caller decides which one to show. All three take their padding from the theme's spacing.
 */
package live.alist.mpv.ui.lua

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import live.alist.mpv.R
import live.alist.mpv.ui.theme.spacing

/** Shown while the scripts folder is read. */
@Composable
fun LuaScriptsLoadingState() {
    // The full width and centre alignment keep the spinner in the middle of the row, whatever
    // width the parent has.
    Box(Modifier.fillMaxWidth().padding(MaterialTheme.spacing.larger), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

/** Shown in place of the list when there is nothing to list. */
@Composable
fun LuaScriptsEmptyState(title: String, summary: String) {
    // The 8.dp gap separates title and summary; both lines are centred on their own as well as in
    // the column.
    Column(
        modifier = Modifier.fillMaxWidth().padding(MaterialTheme.spacing.larger),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(title, style = MaterialTheme.typography.titleMedium, textAlign = TextAlign.Center)
        // The outline colour gives the summary less weight than the title.
        Text(summary, color = MaterialTheme.colorScheme.outline, textAlign = TextAlign.Center)
    }
}

/** Explains what the checkboxes of the list do. */
@Composable
fun LuaSelectionFootnote() {
    // Only horizontal padding is set, so the footnote lines up with the list sides without extra
    // space above or below.
    Text(
        text = stringResource(R.string.lua_selection_footnote),
        modifier = Modifier.padding(horizontal = MaterialTheme.spacing.medium),
        color = MaterialTheme.colorScheme.outline,
        style = MaterialTheme.typography.bodySmall,
    )
}
