/*
 * Compose UI for the history overlay: a top bar with back and clear-all, a search field as the
 * first list item, then one row per visited page. Items and query both come from HistoryViewModel
 * fields. Typing writes the query back to the model, and each recomposition filters through
 * model.filtered. Row taps hand the URL to onOpen, and row trash icons delete single entries.
 */
package com.cyveDex.ui.main.history

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.cyveDex.data.local.room.entity.HistoryItem
import com.cyveDex.util.ext.observeAsState
import live.alist.mpv.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HistoryScreen(model: HistoryViewModel, onOpen: (String) -> Unit, onBack: () -> Unit) {
    // Null values from either field are read below as an empty list and an empty query.
    val items by model.historyItems.observeAsState()
    val query by model.searchQuery.observeAsState()
    // The actions icon clears all history at once, with no confirmation; the list empties only
    // when the repository stream emits again.
    Scaffold(topBar = {
        TopAppBar(
            title = { Text(stringResource(R.string.menu_history)) },
            navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) } },
            actions = { IconButton(onClick = { model.deleteAllHistory() }) { Icon(Icons.Default.Delete, null) } },
        )
    }) { padding ->
        LazyColumn(Modifier.fillMaxSize().padding(padding)) {
            // The search field is a list item, so it scrolls away with the rows rather than
            // staying pinned.
            item {
                // Each keystroke sets searchQuery. That recomposes the screen and refilters, and
                // the field always shows the model's value.
                OutlinedTextField(
                    value = query ?: "",
                    onValueChange = { model.searchQuery.set(it) },
                    modifier = Modifier.fillMaxWidth().padding(8.dp),
                    placeholder = { Text(stringResource(R.string.search)) },
                )
            }
            // Filtering runs on the full list during composition. For example, the query "news"
            // keeps rows whose URL or title contains it, ignoring case.
            historyItems(model.filtered(items ?: emptyList(), query ?: ""), onOpen, model)
        }
    }
}

/**
 * An extension on LazyListScope, so the rows share the LazyColumn with the search field. Rows are
 * keyed by id. The headline falls back to the URL when the title is null, and both lines are cut
 * to one with an ellipsis.
 */
fun LazyListScope.historyItems(items: List<HistoryItem>, onOpen: (String) -> Unit, model: HistoryViewModel) {
    items(items, key = { it.id }) { item ->
        ListItem(
            headlineContent = { Text(item.title ?: item.url, maxLines = 1, overflow = TextOverflow.Ellipsis) },
            supportingContent = { Text(item.url, maxLines = 1, overflow = TextOverflow.Ellipsis) },
            trailingContent = { IconButton(onClick = { model.deleteHistory(item) }) { Icon(Icons.Default.Delete, null) } },
            modifier = Modifier.clickable { onOpen(item.url) },
        )
    }
}
