package com.ralnetra.android.alistlite

import com.cyveDex.DLApplication
import com.ralnetra.android.alistlite.model.Alist

/**
 * Base application of the file-server part. It points the server core at this app's data folder.
 * Its own base builds the downloader's Dagger graph and hands WorkManager its configuration
 * (read by subclasses through [workManagerConfiguration]).
 */
open class AlistLiteApplication : DLApplication() {

    override fun onCreate() {
        super.onCreate()
        Alist.getInstance().init(this)
    }
}
