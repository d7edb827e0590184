package com.cyveDex

import android.content.SharedPreferences
import androidx.work.Configuration
import com.cyveDex.di.component.DaggerAppComponent
import com.cyveDex.util.FileUtil
import com.cyveDex.util.SharedPrefHelper
import com.cyveDex.util.downloaders.generic_downloader.DaggerWorkerFactory
import dagger.android.AndroidInjector
import dagger.android.DaggerApplication
import javax.inject.Inject

/**
 * The downloader's Application: builds the Dagger graph and hands WorkManager the worker factory
 * that injects the download workers.
 */
open class DLApplication : DaggerApplication(), Configuration.Provider {
    @Inject
    lateinit var workerFactory: DaggerWorkerFactory

    @Inject
    lateinit var sharedPrefHelper: SharedPrefHelper

    @Inject
    lateinit var fileUtil: FileUtil

    override fun applicationInjector(): AndroidInjector<out DaggerApplication> =
        DaggerAppComponent.builder().application(this).build()

    private val storageListener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ ->
        fileUtil.storageType = sharedPrefHelper.getStorageType()
    }

    override fun onCreate() {
        super.onCreate()
        fileUtil.init(this)
        fileUtil.storageType = sharedPrefHelper.getStorageType()
        // The storage setting applies to the next download and the Video page at once.
        getSharedPreferences(SharedPrefHelper.PREFS, MODE_PRIVATE).registerOnSharedPreferenceChangeListener(storageListener)
    }

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(workerFactory).build()
}
