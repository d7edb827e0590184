/*
 * Shell state held as ObservableFields for data binding and Compose: the current page index, an
 * offscreen page limit and the bookmark list. start() subscribes to the repository's top pages on
 * the IO scheduler and copies each emission into bookmarksList. Saving and deleting run as
 * fire-and-forget Completables. Every subscription sits in one CompositeDisposable, which
 * onCleared clears.
 */
package com.cyveDex.ui.main.home

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.cyveDex.data.local.room.entity.PageInfo
import com.cyveDex.data.repository.TopPagesRepository
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

/** The shell's state: the page shown (Browser / Progress / Video) and the bookmarks. */
class MainViewModel(private val topPagesRepository: TopPagesRepository) : ViewModel() {
    companion object {
        /**
         * These must match the adapter positions in MainActivity and the bottom-bar items, which
         * compare against them.
         */
        const val BROWSER = 0
        const val PROGRESS = 1
        const val VIDEO = 2
    }

    /**
     * On a three-page pager, a limit of 2 keeps every other page loaded from any position.
     */
    val offScreenPageLimit = ObservableField(2)

    val currentItem = ObservableField(BROWSER)

    val bookmarksList = ObservableField<List<PageInfo>>(emptyList())

    private val disposables = CompositeDisposable()

    fun start() {
        disposables.clear()
        disposables.add(
            topPagesRepository.getTopPages()
                .subscribeOn(Schedulers.io())
                .subscribe({ bookmarksList.set(it) }, { })
        )
    }

    fun saveBookmark(pageInfo: PageInfo) {
        disposables.add(
            io.reactivex.rxjava3.core.Completable.fromAction { topPagesRepository.saveTopPage(pageInfo) }
                .subscribeOn(Schedulers.io()).subscribe({}, {})
        )
    }

    /**
     * The repository call runs inside fromAction on an IO thread. The list changes only when
     * getTopPages emits again.
     */
    fun deleteBookmark(pageInfo: PageInfo) {
        disposables.add(
            io.reactivex.rxjava3.core.Completable.fromAction { topPagesRepository.deletePageInfo(pageInfo) }
                .subscribeOn(Schedulers.io()).subscribe({}, {})
        )
    }

    override fun onCleared() {
        disposables.clear()
    }
}
