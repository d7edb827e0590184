/*
 * Shared base for the browser's tab fragments; it builds their overflow PopupMenu. buildWebTabMenu
 * must run before showPopupMenu, which does nothing while no menu is stored. Subclasses override
 * onAddBookmark. The other menu choices open MainActivity overlays.
 */
package com.cyveDex.ui.main.home.browser

import android.view.View
import android.widget.PopupMenu
import com.cyveDex.ui.main.home.MainActivity
import com.cyveDex.util.SharedPrefHelper
import dagger.android.support.DaggerFragment
import live.alist.mpv.R
import javax.inject.Inject

/** Base of the browser's tabs (home tab and web tabs): the shared overflow menu. */
abstract class BaseWebTabFragment : DaggerFragment() {
    @Inject
    lateinit var mainActivity: MainActivity

    @Inject
    lateinit var sharedPrefHelper: SharedPrefHelper

    private var popupMenu: PopupMenu? = null

    /**
     * Prefers the direct parent. Otherwise it searches the activity's top-level fragments and
     * returns null when no BrowserFragment is found.
     */
    val browserFragment: BrowserFragment?
        get() = parentFragment as? BrowserFragment
            ?: mainActivity.supportFragmentManager.fragments.filterIsInstance<BrowserFragment>().firstOrNull()

    /** Builds the overflow menu against the clicked view; the home tab has no page to bookmark. */
    open fun buildWebTabMenu(view: View, isHomeTab: Boolean) {
        val menu = PopupMenu(view.context, view)
        // The home tab gets no Add bookmark item, so onAddBookmark cannot be reached from it. The
        // order arguments 0 to 4 fix the display order.
        if (!isHomeTab) menu.menu.add(0, R.id.menu_add_bookmark, 0, R.string.menu_add_bookmark)
        menu.menu.add(0, R.id.menu_bookmarks, 1, R.string.menu_bookmarks)
        menu.menu.add(0, R.id.menu_history, 2, R.string.menu_history)
        menu.menu.add(0, R.id.menu_settings, 3, R.string.title_settings)
        menu.menu.add(0, R.id.menu_help, 4, R.string.help)
        menu.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.menu_add_bookmark -> onAddBookmark()
                R.id.menu_bookmarks -> mainActivity.showOverlay(com.cyveDex.ui.main.bookmarks.BookmarksFragment.newInstance())
                R.id.menu_history -> mainActivity.showOverlay(com.cyveDex.ui.main.history.HistoryFragment.newInstance())
                R.id.menu_settings -> mainActivity.showSettings()
                R.id.menu_help -> mainActivity.showHelp()
            }
            // Returns true for every click, including ids that match no branch, so each one counts
            // as handled.
            true
        }
        // Stored for showPopupMenu; each call replaces the previous menu.
        popupMenu = menu
    }

    fun showPopupMenu() {
        popupMenu?.show()
    }

    open fun onAddBookmark() {}
}
