/*
 * Holds the visited-page list and the search text as ObservableFields for the history screen.
 * start() subscribes to the repository's history stream on the IO scheduler and writes each
 * emission into historyItems. Deletes run as one-off Completables on the same scheduler. Every
 * subscription goes into one CompositeDisposable, which onCleared clears.
 */
package com.cyveDex.ui.main.history

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.cyveDex.data.local.room.entity.HistoryItem
import com.cyveDex.data.repository.HistoryRepositoryImpl
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

/** The visited pages, newest first, with a filter text. */
class HistoryViewModel(private val historyRepository: HistoryRepositoryImpl) : ViewModel() {
    val historyItems = ObservableField<List<HistoryItem>>(emptyList())

    val searchQuery = ObservableField("")

    private val disposables = CompositeDisposable()

    fun start() {
        disposables.clear()
        // There is no observeOn, so historyItems is set from an IO-scheduler thread.
        disposables.add(historyRepository.getAllHistory().subscribeOn(Schedulers.io()).subscribe({ historyItems.set(it) }, {}))
    }

    /**
     * Matches the URL or the title, ignoring case, and a null title never matches. A blank query
     * such as "  " returns the list unchanged.
     */
    fun filtered(items: List<HistoryItem>, query: String): List<HistoryItem> =
        if (query.isBlank()) items
        else items.filter { it.url.contains(query, true) || it.title?.contains(query, true) == true }

    fun deleteHistory(item: HistoryItem) {
        disposables.add(Completable.fromAction { historyRepository.deleteHistory(item) }.subscribeOn(Schedulers.io()).subscribe({}, {}))
    }

    fun deleteAllHistory() {
        disposables.add(Completable.fromAction { historyRepository.deleteAllHistory() }.subscribeOn(Schedulers.io()).subscribe({}, {}))
    }

    override fun onCleared() {
        disposables.clear()
    }
}
