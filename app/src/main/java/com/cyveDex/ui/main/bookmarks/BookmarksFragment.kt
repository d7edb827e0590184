/*
 * Shows the saved bookmarks as a Compose list inside an overlay fragment. The list comes from
 * MainViewModel.bookmarksList. Tapping a row closes the overlay, switches the shell to the Browser
 * page and opens the link in a new tab of the activity-scoped BrowserViewModel. The trash icon
 * asks MainViewModel to delete that bookmark, and the top-bar back arrow only closes the overlay.
 */
package com.cyveDex.ui.main.bookmarks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import com.cyveDex.data.local.room.entity.PageInfo
import com.cyveDex.ui.main.home.MainActivity
import com.cyveDex.ui.main.home.MainViewModel
import com.cyveDex.ui.main.home.browser.BrowserViewModel
import com.cyveDex.util.ext.observeAsState
import dagger.android.support.DaggerFragment
import live.alist.mpv.R

/** The bookmarks overlay: open or delete a bookmark. */
class BookmarksFragment : DaggerFragment() {
    companion object {
        fun newInstance() = BookmarksFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The cast throws ClassCastException under any other activity; the screen needs
        // MainActivity's factory, view model and overlay methods.
        val activity = requireActivity() as MainActivity
        // The view model is scoped to the activity, not to this fragment, so the tab added here
        // outlives the overlay and lands in an activity-wide BrowserViewModel.
        val browserModel = ViewModelProvider(activity, activity.viewModelFactory)[BrowserViewModel::class.java]
        return ComposeView(inflater.context).apply {
            setContent {
                MaterialTheme {
                    // In onOpen the overlay is popped first, then the page is set to BROWSER, then
                    // the tab is added. openNewTab also moves currentTab to the new last index, so
                    // the new page is the one shown.
                    BookmarksScreen(activity.mainViewModel, onOpen = { url ->
                        activity.closeOverlay()
                        activity.mainViewModel.currentItem.set(MainViewModel.BROWSER)
                        browserModel.openNewTab(url)
                    }, onBack = { activity.closeOverlay() })
                }
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BookmarksScreen(mainModel: MainViewModel, onOpen: (String) -> Unit, onBack: () -> Unit) {
    // Only MainViewModel.start() sets this field, so a delete shows up only when the repository's
    // top-pages stream emits again.
    val bookmarks by mainModel.bookmarksList.observeAsState()
    Scaffold(topBar = {
        TopAppBar(
            title = { Text(stringResource(R.string.menu_bookmarks)) },
            navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) } },
        )
    }) { padding ->
        LazyColumn(Modifier.fillMaxSize().padding(padding)) {
            // A null field reads as an empty list. Rows are keyed by link, so links must be unique
            // in the list, because LazyColumn throws on duplicate keys.
            items(bookmarks ?: emptyList<PageInfo>(), key = { it.link }) { page ->
                ListingsRow(page, onOpen) { mainModel.deleteBookmark(page) }
            }
        }
    }
}

@Composable
fun ListingsRow(page: PageInfo, onOpen: (String) -> Unit, onDelete: () -> Unit) {
    // The whole row opens the link. The trailing IconButton takes its own clicks, so deleting does
    // not also open the page.
    ListItem(
        headlineContent = { Text(page.getTitleFiltered()) },
        supportingContent = { Text(page.link) },
        trailingContent = { IconButton(onClick = onDelete) { Icon(Icons.Default.Delete, null) } },
        modifier = Modifier.clickable { onOpen(page.link) },
    )
}
