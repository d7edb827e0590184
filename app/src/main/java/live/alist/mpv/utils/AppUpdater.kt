/*
 * Fetches a JSON update description with OkHttp, decodes it into CustomData, saves any coupon link
 * to the "app_updates" preferences and passes the APK details to DownloadManager, which starts the
 * download. If any step of customUpdate fails, retryCustomUpdate repeats it against its own
 * default address and, failing again, shows a toast. Cancellation is rethrown in both, so it never
 * triggers the retry or the toast.
 */
package live.alist.mpv.utils

import android.content.Context
import android.widget.Toast
import com.azhon.appupdate.manager.DownloadManager
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.Serializable
import live.alist.mpv.MainActivity
import live.alist.mpv.R
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

object AppUpdater {
    /** The update server asked by default; the "update_url" entry of the "app_updates" preferences replaces it. */
    const val UPDATE_URL = "https://update-server.example/api/updateNeo"

    /**
     * Copies each ForcedUpdate field into the builder, with forced passed as forcedUpgrade, then
     * starts the download at once.
     */
    private fun updateDialog(update: ForcedUpdate, activity: MainActivity) {
        val manager = DownloadManager.Builder(activity)
            .apkUrl(update.apkUrl)
            .apkName(update.apkName)
            .apkVersionName(update.apkVersionName)
            .apkVersionCode(update.apkVersionCode)
            .apkDescription(update.apkDescription)
            .apkSize(update.apkSize)
            .smallIcon(R.mipmap.ic_launcher)
            .forcedUpgrade(update.forced)
            .build()

        manager.apply {
            download()
        }
    }

    suspend fun customUpdate(url: String = UPDATE_URL, activity: MainActivity, client: OkHttpClient) {
        runCatching {
            val request = Request.Builder().url(url).build()
            val call = client.newCall(request)
            // Suspends without blocking a thread until the enqueued call hands its Response to the
            // continuation through ContinuationCallback.
            val response = suspendCancellableCoroutine<Response> { continuation ->
                val callback = ContinuationCallback(call, continuation)
                call.enqueue(callback)
                continuation.invokeOnCancellation(callback)
            }
            val body = response.body.string()
            // A decode failure becomes DecodingException carrying the raw body, which the outer
            // runCatching catches like a network error, so it also leads to the retry.
            val data = runCatching { Serializer.json.decodeFromString(CustomData.serializer(), body) }
                .getOrElse { throw Serializer.DecodingException(body, it) }

            updateRecommend(data.browserRecommend, activity)
            updateDialog(data.update, activity)
        }.onFailure {
            // runCatching also catches CancellationException; rethrowing it keeps coroutine
            // cancellation working instead of starting a retry.
            if (it is CancellationException) throw it
            // Retry through retryCustomUpdate, which reports a failure to the user
            retryCustomUpdate(url, activity, client)
        }
    }

    suspend fun retryCustomUpdate(url: String = "https://pastebin.com/raw/PASTE_ID", activity: MainActivity, client: OkHttpClient) {
        runCatching {
            val request = Request.Builder().url(url).build()
            val call = client.newCall(request)
            val response = suspendCancellableCoroutine<Response> { continuation ->
                val callback = ContinuationCallback(call, continuation)
                call.enqueue(callback)
                continuation.invokeOnCancellation(callback)
            }
            val body = response.body.string()
            val data = runCatching { Serializer.json.decodeFromString(CustomData.serializer(), body) }
                .getOrElse { throw Serializer.DecodingException(body, it) }

            // Unlike customUpdate, the download starts before the coupon is saved, so an exception
            // from updateDialog here skips updateRecommend and goes straight to the toast.
            updateDialog(data.update, activity)
            updateRecommend(data.browserRecommend, activity)
        }.onFailure {
            if (it is CancellationException) throw it
            // A toast must be shown on the main thread, while this code may resume on a background
            // thread.
            activity.runOnUiThread {
                Toast.makeText(activity, "更新失败，请稍后重试", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private val client = OkHttpClient()

    /**
     * Does nothing for a null recommendation or an empty couponUrl; otherwise stores the link
     * under "coupon_url", replacing any earlier value.
     */
    fun updateRecommend(browserRecommend: BrowserRecommend?, activity: MainActivity) {
        browserRecommend?.let {
            if (it.couponUrl.isNotEmpty()) {
                try {
                    val sharedPref = activity.getSharedPreferences("app_updates", Context.MODE_PRIVATE)
                    with(sharedPref.edit()) {
                        putString("coupon_url", it.couponUrl)
                        apply()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * No field has a default, so a response missing any of them fails decoding and triggers the
     * retry.
     */
    @Serializable
    data class ForcedUpdate(
        val apkUrl: String,
        val apkName: String,
        val apkVersionCode: Int,
        val apkVersionName: String,
        val apkSize: String,
        val apkDescription: String,
        val forced: Boolean,
    )

    @Serializable
    data class CustomData(
        val update: ForcedUpdate,
        val browserRecommend: BrowserRecommend?
    )

    @Serializable
    data class BrowserRecommend(
        val couponUrl: String
    )
}
