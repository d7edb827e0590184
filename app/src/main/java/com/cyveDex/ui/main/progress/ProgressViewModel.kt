package com.cyveDex.ui.main.progress

import android.content.Context
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.cyveDex.data.local.room.entity.ProgressInfo
import com.cyveDex.data.repository.ProgressRepository
import com.cyveDex.util.FileUtil
import com.cyveDex.util.downloaders.generic_downloader.workers.GenericDownloadWorkerWrapper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

/** The download list of the Progress page, and its Pause / Resume / Cancel actions. */
class ProgressViewModel(
    private val fileUtil: FileUtil,
    private val progressRepository: ProgressRepository,
) : ViewModel() {
    val progressInfos = ObservableField<List<ProgressInfo>>(emptyList())

    private val disposables = CompositeDisposable()

    fun start() {
        disposables.clear()
        disposables.add(
            progressRepository.getProgressInfos().subscribeOn(Schedulers.io())
                .subscribe({ progressInfos.set(it.filter { info -> info.downloadStatus != android.app.DownloadManager.STATUS_SUCCESSFUL }) }, {})
        )
    }

    private fun background(action: () -> Unit) {
        disposables.add(Completable.fromAction(action).subscribeOn(Schedulers.io()).subscribe({}, {}))
    }

    fun pauseDownload(context: Context, info: ProgressInfo) =
        background { GenericDownloadWorkerWrapper.pause(context.applicationContext, progressRepository, info) }

    fun resumeDownload(context: Context, info: ProgressInfo) =
        background { GenericDownloadWorkerWrapper.resume(context.applicationContext, info) }

    fun cancelDownload(context: Context, info: ProgressInfo) =
        background { GenericDownloadWorkerWrapper.cancel(context.applicationContext, progressRepository, fileUtil, info) }

    override fun onCleared() {
        disposables.clear()
    }
}
