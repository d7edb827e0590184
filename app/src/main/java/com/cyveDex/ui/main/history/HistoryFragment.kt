/*
 * Hosts HistoryScreen in a ComposeView and wires its callbacks to the shell. A fragment-scoped
 * HistoryViewModel is started on each view creation. An activity-scoped BrowserViewModel opens a
 * tapped URL in a new tab after the overlay closes and the shell switches to the Browser page.
 */
package com.cyveDex.ui.main.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import com.cyveDex.ui.main.home.MainActivity
import com.cyveDex.ui.main.home.browser.BrowserViewModel
import dagger.android.support.DaggerFragment
import androidx.compose.material3.MaterialTheme

/** The history overlay: a click opens the page in a new tab. */
class HistoryFragment : DaggerFragment() {
    companion object {
        fun newInstance() = HistoryFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val activity = requireActivity() as MainActivity
        // Scoped to this fragment, so the loaded list and the search text are dropped once the
        // overlay fragment is destroyed.
        val model = ViewModelProvider(this, activity.viewModelFactory)[HistoryViewModel::class.java]
        val browserModel = ViewModelProvider(activity, activity.viewModelFactory)[BrowserViewModel::class.java]
        // start() clears earlier subscriptions first, so recreating the view does not stack
        // duplicate history streams.
        model.start()
        return ComposeView(inflater.context).apply {
            setContent {
                MaterialTheme {
                    HistoryScreen(model, onOpen = { url ->
                        activity.closeOverlay()
                        activity.mainViewModel.currentItem.set(com.cyveDex.ui.main.home.MainViewModel.BROWSER)
                        browserModel.openNewTab(url)
                    }, onBack = { activity.closeOverlay() })
                }
            }
        }
    }
}
