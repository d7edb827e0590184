/*
 * Hosts the three main pages and the overlays. onCreate builds MainViewModel and inflates the
 * data-bound layout with a three-page ViewPager2. It then wraps that view in a Compose Scaffold
 * whose bottom NavigationBar writes MainViewModel.currentItem. MainViewModel.start() loads the
 * bookmarks, and an IO coroutine runs the first-start downloads and the ad-block host setup.
 * Overlays go into a separate container through the fragment back stack, and Back pops them before
 * the default handling.
 */
package com.cyveDex.ui.main.home

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cyveDex.data.repository.AdBlockHostsRepository
import com.cyveDex.data.repository.ConfigRepository
import com.cyveDex.data.repository.TopPagesRepository
import com.cyveDex.util.SharedPrefHelper
import com.cyveDex.util.ext.observeAsState
import com.cyveDex.util.fragment.FragmentFactory
import com.cyveDex.util.scheduler.BaseSchedulers
import dagger.android.support.DaggerAppCompatActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import live.alist.mpv.R
import live.alist.mpv.databinding.ActivityMainBinding
import javax.inject.Inject

/**
 * The downloader's shell: a ViewPager2 with the Browser, Progress and Video pages under a bottom
 * navigation bar, and an overlay container for Settings, Help, History and Bookmarks.
 */
class MainActivity : DaggerAppCompatActivity() {
    /**
     * Creates the page fragments for the adapter and the Settings and Help overlays, so this class
     * never constructs those fragments itself.
     */
    @Inject
    lateinit var fragmentFactory: FragmentFactory

    /**
     * The Bookmarks and History fragments also read this factory to get view models scoped to this
     * activity.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var baseSchedulers: BaseSchedulers

    @Inject
    lateinit var adBlockHostsRepository: AdBlockHostsRepository

    @Inject
    lateinit var sharedPrefHelper: SharedPrefHelper

    @Inject
    lateinit var topPagesRepository: TopPagesRepository

    /** Set by the app component with the other fields. */
    lateinit var configRepository: ConfigRepository

    /**
     * Public so overlays and tabs can switch pages through its currentItem. It is assigned in
     * onCreate right after super.onCreate.
     */
    lateinit var mainViewModel: MainViewModel

    /**
     * Kept as a field because showOverlay and closeOverlay set the overlay container's visibility
     * through it.
     */
    lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate, so the window and the views inflated afterwards
        // use it. DayNight follows the system dark mode, and NoActionBar leaves out the action
        // bar.
        setTheme(androidx.appcompat.R.style.Theme_AppCompat_DayNight_NoActionBar)
        super.onCreate(savedInstanceState)
        mainViewModel = ViewModelProvider(this, viewModelFactory)[MainViewModel::class.java]

        binding = ActivityMainBinding.inflate(layoutInflater)
        binding.viewModel = mainViewModel
        // The user cannot swipe between pages, so page changes must come from code.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            // Fixed at three, matching BROWSER, PROGRESS and VIDEO (0, 1 and 2). Any other
            // position falls to the else branch, so position 0 yields the Browser fragment.
            override fun getItemCount(): Int = 3

            override fun createFragment(position: Int): Fragment = when (position) {
                MainViewModel.PROGRESS -> fragmentFactory.createProgressFragment()
                MainViewModel.VIDEO -> fragmentFactory.createVideoFragment()
                else -> fragmentFactory.createBrowserFragment()
            }
        }

        // binding.root was only inflated, never set as the content view. It appears through the
        // AndroidView below, padded by the Scaffold so it sits above the bottom bar.
        setContent {
            MaterialTheme {
                // current decides which item is highlighted, and each onClick writes its constant
                // back, so the selection and the model stay in step.
                val current by mainViewModel.currentItem.observeAsState()
                Scaffold(
                    bottomBar = {
                        NavigationBar {
                            NavigationBarItem(
                                selected = current == MainViewModel.BROWSER,
                                onClick = { mainViewModel.currentItem.set(MainViewModel.BROWSER) },
                                icon = ComposableSingletonsMainActivity.tabGroupIcon,
                                label = ComposableSingletonsMainActivity.browserLabel,
                            )
                            NavigationBarItem(
                                selected = current == MainViewModel.PROGRESS,
                                onClick = { mainViewModel.currentItem.set(MainViewModel.PROGRESS) },
                                icon = ComposableSingletonsMainActivity.downloadingIcon,
                                label = ComposableSingletonsMainActivity.progressLabel,
                            )
                            NavigationBarItem(
                                selected = current == MainViewModel.VIDEO,
                                onClick = { mainViewModel.currentItem.set(MainViewModel.VIDEO) },
                                icon = ComposableSingletonsMainActivity.videoLibraryIcon,
                                label = ComposableSingletonsMainActivity.videoLabel,
                            )
                        }
                    }
                ) { padding ->
                    AndroidView(factory = { binding.root }, modifier = Modifier.fillMaxSize().padding(padding))
                }
            }
        }

        // Clears and rebuilds the bookmarks subscription on each onCreate, including after
        // rotation, because the view model survives recreation.
        mainViewModel.start()
        // Runs off the main thread. On first start the top pages and the supported pages are
        // fetched. The first-start flag is cleared only after both finish without an exception, so
        // otherwise they run again on the next launch. blockingFirst(emptyList()) waits for the
        // first item, or yields the empty list if the stream completes without one. The ad-block
        // setup runs on every launch, whatever the first-start step did.
        lifecycleScope.launch(Dispatchers.IO) {
            if (sharedPrefHelper.isFirstStart()) {
                try {
                    topPagesRepository.updateTopPagesFromRemote()
                    configRepository.getSupportedPages().blockingFirst(emptyList())
                    sharedPrefHelper.setIsFirstStart(false)
                } catch (e: Exception) {
                }
            }
            try {
                adBlockHostsRepository.initialize(false)
            } catch (e: Exception) {
            }
        }
    }

    /** Shows a fragment (Settings, Help, History, Bookmarks) over the pages; Back closes it. */
    fun showOverlay(fragment: Fragment) {
        // The container is made visible before the transaction. replace swaps out any overlay
        // already shown, and addToBackStack lets closeOverlay's popBackStack undo it.
        binding.fragmentContainerOverlay.visibility = android.view.View.VISIBLE
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container_overlay, fragment)
            .addToBackStack(null)
            .commit()
    }

    fun closeOverlay() {
        // popBackStack is asynchronous and runs later, while the container is hidden at once.
        supportFragmentManager.popBackStack()
        binding.fragmentContainerOverlay.visibility = android.view.View.GONE
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // A back-stack entry means an overlay is open, so Back closes it. Otherwise super hands
        // the press to the OnBackPressedDispatcher, where callbacks such as BrowserFragment's tab
        // closing get their turn.
        if (supportFragmentManager.backStackEntryCount > 0) {
            closeOverlay()
        } else {
            @Suppress("DEPRECATION")
            super.onBackPressed()
        }
    }

    /**
     * Settings and Help come from fragmentFactory, while BaseWebTabFragment builds Bookmarks and
     * History with newInstance; all four go through showOverlay.
     */
    fun showSettings() = showOverlay(fragmentFactory.createSettingsFragment())

    fun showHelp() = showOverlay(fragmentFactory.createHelpFragment())
}
