/*
 * Renders one suggestion row with a search icon and the suggestion's text. Tapping the row opens
 * that text through the open-tab callback, then closes the suggestion list by writing false into
 * the shared active state. The click action is kept across recompositions for the same callback
 * and suggestion.
 */
package com.cyveDex.ui.main.home.browser.homeTab

import androidx.compose.foundation.clickable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.cyveDex.data.local.model.Suggestion

@Composable
internal fun SuggestionItemContent(
    items: List<Suggestion>,
    index: Int,
    onOpenNewTab: (String) -> Unit,
    active: MutableState<Boolean>
) {
    val item = items[index]
    // Not keyed on active, since the caller passes the same remembered state object each time.
    val onClick = remember(onOpenNewTab, item) {
        SuggestionOpenAction(onOpenNewTab, item, active)
    }

    ListItem(
        headlineContent = { SuggestionTextContent(item) },
        modifier = Modifier.clickable(onClick = onClick),
        leadingContent = { Icon(imageVector = Icons.Default.Search, contentDescription = null) }
    )
}
