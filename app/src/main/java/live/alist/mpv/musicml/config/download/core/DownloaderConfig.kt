/*
 * Holds the downloader's concurrency limit and output directory, made through a fluent Builder
 * that starts from defaults and lets callers override either value before build().
 */
package live.alist.mpv.musicml.config.download.core

import android.content.Context
import android.os.Environment
import java.io.File

class DownloaderConfig(
    val maxConcurrentDownloads: Int,
    val finalDirectory: String
) {

    class Builder(context: Context) {
        private var finalDirectory: String
        /**
         * Three parallel downloads unless setMaxConcurrentDownloads changes it.
         */
        private var maxConcurrentDownloads: Int = 3

        init {
            val externalDownloadDir =
                context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)

            // getExternalFilesDir can return null when external storage is unavailable, so a
            // downloads folder in internal files storage is used instead.
            val baseDir = externalDownloadDir ?: File(context.filesDir, "downloads")

            finalDirectory = baseDir.absolutePath
        }

        fun build(): DownloaderConfig {
            return DownloaderConfig(maxConcurrentDownloads, finalDirectory)
        }

        fun setFinalDirectory(dirPath: String): Builder {
            this.finalDirectory = dirPath
            return this
        }

        fun setMaxConcurrentDownloads(count: Int): Builder {
            this.maxConcurrentDownloads = count
            return this
        }
    }
}
