/*
 * Builds the browser home tab in Compose inside a fragment: a top bar, a search bar with
 * suggestions and a four-column grid of up to twelve bookmarks. BrowserHomeFragment.onCreateView
 * gets and starts the home view model and hosts BrowserHomeScreen in a ComposeView. The screen
 * reads bookmarks from the main view model and suggestions from the home view model. Typing pushes
 * text into the home view model and analytics. Submitting a query, picking a suggestion or tapping
 * a bookmark all call openNewTab. The more-menu button is a classic view whose clicks go back to
 * the fragment.
 */
package com.cyveDex.ui.main.home.browser.homeTab

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.DockedSearchBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.cyveDex.data.local.room.entity.PageInfo
import com.cyveDex.ui.main.home.MainViewModel
import com.cyveDex.ui.main.home.browser.BaseWebTabFragment
import com.cyveDex.util.AppUtil
import com.cyveDex.util.ext.observeAsState
import com.umeng.analytics.MobclickAgent
import live.alist.mpv.R
import javax.inject.Inject

/**
 * Draws one bookmark cell: a 56dp tinted tile holding a 28dp icon, above a centered title of one
 * line that ends in an ellipsis when too long.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun BookmarkItem(bookmark: PageInfo, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The filtered title is computed again only when the name or link changes, not on every
    // recomposition.
    val title = remember(bookmark.name, bookmark.link) { bookmark.getTitleFiltered() }
    // Keyed on the link alone, so the bitmap is computed again only when the link changes; a null
    // result selects the fallback below.
    val favicon = remember(bookmark.link) { bookmark.faviconBitmap() }

    // clip comes before clickable so the ripple keeps the rounded corners, and padding comes after
    // it so the padded area also takes clicks.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(MaterialTheme.shapes.medium)
            .clickable(onClick = onClick)
            .padding(horizontal = 4.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Surface(
            modifier = Modifier.size(56.dp),
            shape = MaterialTheme.shapes.large,
            color = MaterialTheme.colorScheme.secondaryContainer.copy(alpha = 0.5f),
            tonalElevation = 2.dp
        ) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                // Prefer the stored icon URL, then the cached favicon, then a generic browser icon
                if (bookmark.icon.isNotEmpty()) {
                    GlideImage(
                        model = bookmark.icon,
                        contentDescription = null,
                        modifier = Modifier.size(28.dp),
                        contentScale = ContentScale.Fit
                    )
                } else if (favicon != null) {
                    Image(
                        bitmap = favicon.asImageBitmap(),
                        contentDescription = null,
                        modifier = Modifier.size(28.dp)
                    )
                } else {
                    Icon(
                        painter = painterResource(R.drawable.ic_browser),
                        contentDescription = null,
                        modifier = Modifier.size(28.dp),
                        tint = MaterialTheme.colorScheme.onSecondaryContainer
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(10.dp))
        Text(
            text = title,
            modifier = Modifier.padding(horizontal = 4.dp),
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.labelMedium
        )
    }
}

/**
 * Hosts the top bar and a grid whose first row is the search bar; every open request, from search,
 * suggestion or bookmark, goes through onOpenNewTab.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BrowserHomeScreen(
    model: BrowserHomeViewModel,
    mainModel: MainViewModel,
    onOpenNewTab: (String) -> Unit,
    onNavigationClick: () -> Unit,
    fragment: BrowserHomeFragment,
) {
    // Needed only for the analytics call inside onQueryChange.
    val context = LocalContext.current
    // May be null; the grid treats null as an empty list.
    val bookmarks by mainModel.bookmarksList.observeAsState()
    val suggestionsState by model.listSuggestions.observeAsState()
    // A null suggestion list counts as empty, so the size and emptiness checks below always have a
    // list to work on.
    val suggestions = suggestionsState ?: emptyList()
    var searchText by remember { mutableStateOf("") }
    // Kept as a MutableState object, not only the delegated var, so each SuggestionItemContent can
    // close the list by writing false into it.
    val activeState = remember { mutableStateOf(false) }
    var active by activeState

    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = { Text(text = stringResource(R.string.app_name)) },
                navigationIcon = {
                    IconButton(onClick = onNavigationClick) {
                        Icon(imageVector = Icons.Default.Menu, contentDescription = null)
                    }
                },
                actions = { BrowserMoreMenu(fragment) },
                colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                    containerColor = MaterialTheme.colorScheme.surface,
                    scrolledContainerColor = MaterialTheme.colorScheme.surfaceColorAtElevation(3.dp)
                )
            )
        }
    ) { padding ->
        LazyVerticalGrid(
            columns = GridCells.Fixed(4),
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .padding(horizontal = 16.dp),
            contentPadding = PaddingValues(bottom = 24.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally)
        ) {
            // The search header spans all 4 columns, so bookmarks always start on a fresh row.
            item(span = { GridItemSpan(4) }) {
                Column {
                    Spacer(modifier = Modifier.height(12.dp))
                    // The list opens only while active is true and both suggestions and typed text
                    // are non-empty; clearing either one closes it without touching active.
                    DockedSearchBar(
                        query = searchText,
                        onQueryChange = { query ->
                            searchText = query
                            model.searchTextInput.set(query)
                            // Suggestions are only looked up for text that is not a URL
                            if (!query.startsWith("http://") && !query.startsWith("https://")) {
                                model.showSuggestions()
                            }
                            model.homePublishSubject.onNext(query)
                            // Report the typed text to analytics; failures are ignored
                            if (!query.isBlank()) {
                                // Blank text is never sent; other text is trimmed and cut to 128
                                // characters, so "  cats  " is sent as "cats".
                                val params = hashMapOf<String, Any>("content" to query.trim().take(128))
                                try {
                                    MobclickAgent.onEventObject(context, "download", params)
                                } catch (e: Exception) {
                                }
                            }
                        },
                        onSearch = { query ->
                            if (query.isNotEmpty()) {
                                // Submitting empty text does nothing; other text goes to the
                                // open-tab callback and the suggestion list is closed.
                                onOpenNewTab(query)
                                active = false
                            }
                        },
                        active = active && suggestions.isNotEmpty() && searchText.isNotEmpty(),
                        onActiveChange = { active = it },
                        modifier = Modifier.fillMaxWidth(),
                        placeholder = { Text(text = "Search or type URL") },
                        leadingIcon = { Icon(imageVector = Icons.Default.Search, contentDescription = null) },
                        trailingIcon = {
                            if (searchText.isNotEmpty()) {
                                // Clearing resets the local text, the view model's text and its
                                // suggestions, so the open condition on the search bar becomes
                                // false at once.
                                IconButton(onClick = {
                                    searchText = ""
                                    model.searchTextInput.set("")
                                    model.listSuggestions.set(ArrayList())
                                }) {
                                    Icon(imageVector = Icons.Default.Close, contentDescription = null)
                                }
                            }
                        },
                        shape = SearchBarDefaults.dockedShape,
                    ) {
                        // Each suggestion row uses the same null content type.
                        LazyColumn(modifier = Modifier.fillMaxWidth()) {
                            items(
                                count = suggestions.size,
                                contentType = SuggestionTypeLookup(NullSuggestionContentType, suggestions)
                            ) { index ->
                                SuggestionItemContent(suggestions, index, onOpenNewTab, activeState)
                            }
                        }
                    }
                    Spacer(modifier = Modifier.height(32.dp))
                }
            }

            // Only the first 12 bookmarks are shown, at most three full rows of four; with 15
            // bookmarks, the last 3 are left out.
            val recentBookmarks = (bookmarks ?: emptyList()).take(12)
            if (recentBookmarks.isEmpty()) {
                // The empty message spans the full row, like the search header.
                item(span = { GridItemSpan(4) }) {
                    Text(text = "No bookmarks")
                }
            } else {
                // NullBookmarkContentType yields null for every bookmark, so all cells share one content type.
                items(
                    count = recentBookmarks.size,
                    contentType = BookmarkTypeLookup(NullBookmarkContentType, recentBookmarks)
                ) { index ->
                    BookmarkItemContent(recentBookmarks, index, onOpenNewTab)
                }
            }
        }
    }
}

/**
 * Hosts a classic image view in a 48dp box and tints it with the current content color, so it
 * matches the other top bar icons.
 */
@Composable
fun BrowserMoreMenu(fragment: BrowserHomeFragment) {
    // Read during composition, so update runs again and reapplies the filter whenever the tint
    // changes.
    val tint = LocalContentColor.current
    AndroidView(
        factory = { context ->
            AppCompatImageView(context).apply {
                // The factory runs once when the view is created; tinting is left to update.
                setImageResource(R.drawable.ic_more_24dp)
                scaleType = ImageView.ScaleType.CENTER
                val outValue = TypedValue()
                // Resolves the theme's borderless selection background; passing true follows
                // references so resourceId holds a usable resource.
                context.theme.resolveAttribute(
                    android.R.attr.selectableItemBackgroundBorderless,
                    outValue,
                    true
                )
                setBackgroundResource(outValue.resourceId)
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // The menu is built from the clicked view first and only then shown.
                setOnClickListener { view ->
                    fragment.buildWebTabMenu(view, true)
                    fragment.showPopupMenu()
                }
            }
        },
        modifier = Modifier.size(48.dp),
        update = { view -> view.setColorFilter(tint.toArgb()) }
    )
}

/**
 * The browser's home tab: search-or-URL bar with suggestions, and the bookmarks grid.
 */
class BrowserHomeFragment : BaseWebTabFragment() {
    /**
     * Takes no arguments, so the fragment needs no bundle.
     */
    companion object {
        fun newInstance() = BrowserHomeFragment()
    }

    /**
     * Must be injected before onCreateView, which uses it to build the view model.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var appUtil: AppUtil

    /**
     * Assigned in onCreateView; reading it earlier throws, since it is lateinit.
     */
    lateinit var homeViewModel: BrowserHomeViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Scoped to this fragment, so a recreated view gets the same view model back and start
        // runs again on it.
        homeViewModel = ViewModelProvider(this, viewModelFactory)[BrowserHomeViewModel::class.java]
        homeViewModel.start()
        // The activity's main view model supplies the bookmark list shown in the grid.
        val mainModel = mainActivity.mainViewModel
        return ComposeView(inflater.context).apply {
            setContent {
                MaterialTheme {
                    BrowserHomeScreen(
                        model = homeViewModel,
                        mainModel = mainModel,
                        onOpenNewTab = { query -> openNewTab(query) },
                        onNavigationClick = { mainActivity.showOverlay(com.cyveDex.ui.main.bookmarks.BookmarksFragment.newInstance()) },
                        fragment = this@BrowserHomeFragment,
                    )
                }
            }
        }
    }

    /** Opens the typed URL, or a search for the typed words, in a new web tab. */
    fun openNewTab(query: String) {
        // The keyboard is hidden only while the view exists, and no tab opens if browserFragment
        // is null.
        view?.let { appUtil.hideSoftKeyboard(it) }
        browserFragment?.openNewTab(BrowserHomeViewModel.toUrl(query))
    }
}
