/*
 * Hosts the Compose HelpScreen in the ComposeView of the inflated help layout, inside
 * MaterialTheme, and returns the layout root. Navigating back closes the overlay through
 * MainActivity. The as? cast makes it do nothing when the fragment has no activity or another
 * host.
 */
package com.cyveDex.ui.main.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
import com.cyveDex.ui.main.home.MainActivity
import dagger.android.support.DaggerFragment
import live.alist.mpv.databinding.FragmentHelpBinding

/** The help page, shown over the shell from the overflow menu. */
class HelpFragment : DaggerFragment() {
    companion object {
        fun newInstance() = HelpFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentHelpBinding.inflate(inflater, container, false)
        binding.composeView.setContent {
            MaterialTheme {
                HelpScreen(onNavigateBack = { (activity as? MainActivity)?.closeOverlay() })
            }
        }
        return binding.root
    }
}
