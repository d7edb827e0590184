package com.cyveDex.ui.main.home.browser

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

/** One browser tab: the home tab has no URL. */
data class WebTab(val url: String?, val id: Long = nextId++) {
    companion object {
        private var nextId = 1L
    }

    fun isHome(): Boolean = url == null
}

/** The open tabs of the browser and the one shown. */
class BrowserViewModel : ViewModel() {
    val tabs = ObservableField(listOf(WebTab(null)))

    val currentTab = ObservableField(0)

    fun openNewTab(url: String) {
        val list = tabs.get()!! + WebTab(url)
        tabs.set(list)
        currentTab.set(list.size - 1)
    }

    fun closeTab(tab: WebTab) {
        val list = tabs.get()!!.filter { it.id != tab.id || it.isHome() }
        tabs.set(list)
        currentTab.set(minOf(currentTab.get() ?: 0, list.size - 1))
    }
}
