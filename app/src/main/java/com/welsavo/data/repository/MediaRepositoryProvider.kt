/*
 * Lazily builds the single MediaRepository from the shared AuthRepository, network preferences and
 * a home snapshot store, all on the application context.
 */
package com.welsavo.data.repository

import android.content.Context
import com.welsavo.data.datastore.HomeSnapshotStore
import com.welsavo.data.preferences.NetworkPreferences

/** The process's one MediaRepository, for code that is not injected. */
object MediaRepositoryProvider {
    @Volatile
    private var instance: MediaRepository? = null

    /**
     * Double-checked locking on the volatile field: the second null check inside synchronized
     * stops two threads from each building an instance.
     */
    fun getInstance(context: Context): MediaRepository =
        instance ?: synchronized(this) {
            instance ?: MediaRepository(
                AuthRepositoryProvider.getInstance(context),
                NetworkPreferences(context.applicationContext),
                HomeSnapshotStore(context.applicationContext)
            ).also { instance = it }
        }
}
