/*
 * Shows the browser's tabs in a swipe-disabled pager whose pages mirror BrowserViewModel.tabs. The
 * view model is scoped to the activity, so tabs added through it elsewhere appear here. A property
 * callback on tabs and currentTab posts a refresh that notifies the adapter and jumps to the
 * current index. The home tab becomes BrowserHomeFragment and every other tab a WebTabFragment for
 * its URL. Back closes the shown web tab, and on the home tab passes the press on.
 */
package com.cyveDex.ui.main.home.browser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.Observable
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cyveDex.ui.main.home.MainActivity
import com.cyveDex.ui.main.home.browser.homeTab.BrowserHomeFragment
import com.cyveDex.ui.main.home.browser.webTab.WebTabFragment
import com.cyveDex.util.AppUtil
import com.cyveDex.util.SharedPrefHelper
import com.cyveDex.util.proxy_utils.CustomProxyController
import com.cyveDex.util.proxy_utils.OkHttpProxyClient
import dagger.android.support.DaggerFragment
import javax.inject.Inject

/** The Browser page: the home tab and the open web tabs, one shown at a time. */
class BrowserFragment : DaggerFragment() {
    companion object {
        fun newInstance() = BrowserFragment()
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var mainActivity: MainActivity

    @Inject
    lateinit var appUtil: AppUtil

    @Inject
    lateinit var proxyController: CustomProxyController

    @Inject
    lateinit var sharedPrefHelper: SharedPrefHelper

    @Inject
    lateinit var okHttpProxyClient: OkHttpProxyClient

    lateinit var browserViewModel: BrowserViewModel

    private lateinit var pager: CustomViewPager2

    /**
     * One callback serves both fields. The refresh is posted to the pager's queue, so it runs on
     * the main thread after the change. openNewTab sets tabs and then currentTab, so two refreshes
     * are queued, and each reads the latest values.
     */
    private val tabsCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            pager.post { showTabs() }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        browserViewModel = ViewModelProvider(mainActivity, viewModelFactory)[BrowserViewModel::class.java]
        pager = CustomViewPager2(inflater.context)
        pager.isUserInputEnabled = false
        pager.viewPager.adapter = object : FragmentStateAdapter(this) {
            // The adapter reads the model's list on every call instead of holding a copy, so after
            // notifyDataSetChanged the count, ids and fragments all come from the new list.
            override fun getItemCount(): Int = browserViewModel.tabs.get()!!.size

            // Stable ids from WebTab.id let FragmentStateAdapter keep each open tab's fragment and
            // drop only closed ones. containsItem must agree with these ids for that to work.
            override fun getItemId(position: Int): Long = browserViewModel.tabs.get()!![position].id

            override fun containsItem(itemId: Long): Boolean = browserViewModel.tabs.get()!!.any { it.id == itemId }

            override fun createFragment(position: Int): Fragment {
                val tab = browserViewModel.tabs.get()!![position]
                // url!! relies on only the home tab having a null URL.
                return if (tab.isHome()) BrowserHomeFragment.newInstance() else WebTabFragment.newInstance(tab.url!!)
            }
        }
        browserViewModel.tabs.addOnPropertyChangedCallback(tabsCallback)
        browserViewModel.currentTab.addOnPropertyChangedCallback(tabsCallback)
        // Registered with viewLifecycleOwner, so it goes away with the view. On the home tab the
        // callback disables itself and dispatches again, so the next callback or the activity's
        // default handles Back, then re-enables.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val tabs = browserViewModel.tabs.get()!!
                // The index comes from the pager, not currentTab, and getOrNull yields null for an
                // index past the end of the list.
                val current = tabs.getOrNull(pager.viewPager.currentItem)
                if (current != null && !current.isHome()) {
                    browserViewModel.closeTab(current)
                } else {
                    isEnabled = false
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                    isEnabled = true
                }
            }
        })
        return pager
    }

    private fun showTabs() {
        @Suppress("NotifyDataSetChanged")
        pager.viewPager.adapter?.notifyDataSetChanged()
        // A null currentTab means the first tab; the jump is made without animation.
        pager.viewPager.setCurrentItem(browserViewModel.currentTab.get() ?: 0, false)
    }

    fun openNewTab(url: String) = browserViewModel.openNewTab(url)

    override fun onDestroyView() {
        // The view model outlives this view, so the callback is removed here; otherwise it would
        // keep posting to this view's pager.
        browserViewModel.tabs.removeOnPropertyChangedCallback(tabsCallback)
        browserViewModel.currentTab.removeOnPropertyChangedCallback(tabsCallback)
        super.onDestroyView()
    }
}
