// Stand-in for DownloadManager of the appupdate library (io.github.azhon:appupdate), which the
// Maven registry does not serve. Only the members AppUpdater calls: the Builder setters, build()
// and download(). download() offers the update when its version code is above the installed one
// and, when accepted, downloads the APK to the app's cache (the library would then install it).
package com.azhon.appupdate.manager

import android.app.Activity
import android.app.AlertDialog
import android.util.Log
import androidx.core.content.pm.PackageInfoCompat
import java.io.File
import java.net.URL
import kotlin.concurrent.thread

class DownloadManager private constructor(private val builder: Builder) {

    class Builder(internal val activity: Activity) {
        internal var apkUrl = ""
        internal var apkName = "update.apk"
        internal var apkVersionName = ""
        internal var apkVersionCode = Int.MIN_VALUE
        internal var apkDescription = ""
        internal var apkSize = ""
        internal var smallIcon = 0
        internal var forcedUpgrade = false

        fun apkUrl(apkUrl: String) = apply { this.apkUrl = apkUrl }
        fun apkName(apkName: String) = apply { this.apkName = apkName }
        fun apkVersionName(apkVersionName: String) = apply { this.apkVersionName = apkVersionName }
        fun apkVersionCode(apkVersionCode: Int) = apply { this.apkVersionCode = apkVersionCode }
        fun apkDescription(apkDescription: String) = apply { this.apkDescription = apkDescription }
        fun apkSize(apkSize: String) = apply { this.apkSize = apkSize }
        fun smallIcon(smallIcon: Int) = apply { this.smallIcon = smallIcon }
        fun forcedUpgrade(forcedUpgrade: Boolean) = apply { this.forcedUpgrade = forcedUpgrade }
        fun build() = DownloadManager(this)
    }

    /** The downloaded APK, once [download] has been accepted and finished. */
    val apkFile: File
        get() = File(builder.activity.externalCacheDir ?: builder.activity.cacheDir, builder.apkName)

    fun download() {
        val activity = builder.activity
        val installed = PackageInfoCompat.getLongVersionCode(
            activity.packageManager.getPackageInfo(activity.packageName, 0)
        )
        if (builder.apkVersionCode <= installed) return
        activity.runOnUiThread {
            AlertDialog.Builder(activity)
                .setTitle("${builder.apkVersionName} (${builder.apkSize})")
                .setMessage(builder.apkDescription)
                .setCancelable(!builder.forcedUpgrade)
                .setPositiveButton(android.R.string.ok) { _, _ -> fetchApk() }
                .apply { if (!builder.forcedUpgrade) setNegativeButton(android.R.string.cancel, null) }
                .show()
        }
    }

    private fun fetchApk() {
        thread(name = "appupdate-download") {
            try {
                URL(builder.apkUrl).openStream().use { input ->
                    apkFile.outputStream().use { input.copyTo(it) }
                }
            } catch (e: Exception) {
                Log.e("DownloadManager", "Download of ${builder.apkUrl} failed", e)
            }
        }
    }
}
