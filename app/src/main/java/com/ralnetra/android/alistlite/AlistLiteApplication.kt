package com.ralnetra.android.alistlite

import android.app.Application
import androidx.work.Configuration
import com.ralnetra.android.alistlite.model.Alist

/**
 * Base application of the file-server part. It points the server core at this app's data folder
 * and hands WorkManager its configuration (read by subclasses through [workManagerConfiguration]).
 */
open class AlistLiteApplication : Application(), Configuration.Provider {

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()

    override fun onCreate() {
        super.onCreate()
        Alist.getInstance().init(this)
    }
}
