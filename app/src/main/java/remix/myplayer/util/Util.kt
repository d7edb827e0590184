package remix.myplayer.util

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import org.koin.java.KoinJavaComponent

object Util {
    /** Sends [intent] to the app's own receivers only (the music service takes its commands this way). */
    fun sendLocalBroadcast(intent: Intent) {
        LocalBroadcastManager.getInstance(KoinJavaComponent.get<Context>(Context::class.java)).sendBroadcast(intent)
    }
}
