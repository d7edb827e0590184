/*
 * Declares one method per main-shell page or overlay, each returning a Fragment.
 * FragmentFactoryImpl implements every method by calling the newInstance of the matching fragment
 * class, so callers depend only on the interface and not on the fragment classes.
 */
package com.cyveDex.util.fragment

import androidx.fragment.app.Fragment
import com.cyveDex.ui.main.help.HelpFragment
import com.cyveDex.ui.main.home.browser.BrowserFragment
import com.cyveDex.ui.main.progress.ProgressFragment
import com.cyveDex.ui.main.settings.SettingsFragment
import com.cyveDex.ui.main.video.VideoFragment

/** Creates the fragments of the main shell: the three pages and the overlays. */
interface FragmentFactory {
    fun createBrowserFragment(): Fragment
    fun createProgressFragment(): Fragment
    fun createVideoFragment(): Fragment
    fun createSettingsFragment(): Fragment
    fun createHelpFragment(): Fragment
}

class FragmentFactoryImpl : FragmentFactory {
    override fun createBrowserFragment(): Fragment = BrowserFragment.newInstance()
    override fun createProgressFragment(): Fragment = ProgressFragment.newInstance()
    override fun createVideoFragment(): Fragment = VideoFragment.newInstance()
    override fun createSettingsFragment(): Fragment = SettingsFragment.newInstance()
    override fun createHelpFragment(): Fragment = HelpFragment.newInstance()
}
