package com.cyveDex.ui.main.home.browser.webTab

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.cyveDex.data.local.room.entity.HistoryItem
import com.cyveDex.data.repository.AdBlockHostsRepository
import com.cyveDex.data.repository.HistoryRepository
import com.cyveDex.util.scheduler.BaseSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable

/** One web tab: its address and title, ad-host checks and the history it records. */
class WebTabViewModel(
    private val historyRepository: HistoryRepository,
    private val baseSchedulers: BaseSchedulers,
    private val adBlockHostsRepository: AdBlockHostsRepository,
) : ViewModel() {
    val currentUrl = ObservableField("")

    val currentTitle = ObservableField("")

    val isLoading = ObservableField(false)

    private val disposables = CompositeDisposable()

    fun isAd(url: String): Boolean = adBlockHostsRepository.isAds(url)

    fun saveUrlToHistory(url: String, title: String?) {
        if (url.isBlank() || url == "about:blank") return
        disposables.add(
            Completable.fromAction { historyRepository.saveHistory(HistoryItem(title = title, url = url)) }
                .subscribeOn(baseSchedulers.io).subscribe({}, {})
        )
    }

    override fun onCleared() {
        disposables.clear()
    }
}
