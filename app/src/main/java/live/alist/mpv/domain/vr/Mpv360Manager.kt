/*
 * Prepares the mpv360 shader in the app's files directory and links gyroscope readings to an
 * Mpv360Controller. The init block forwards each orientation change to the controller only while
 * its config is enabled, and cleanup stops the sensor before cleaning up the controller.
 */
package live.alist.mpv.domain.vr

import android.content.Context
import android.util.Log
import java.io.File
import java.io.FileOutputStream

class Mpv360Manager(private val context: Context) {
    private companion object {
        const val TAG = "Mpv360Manager"
        const val TARGET_DIR = "shaders/vr"
    }

    private var initialized = false
    
    val controller = Mpv360Controller(context)
    val gyroscopeManager = GyroscopeManager(context)
    
    init {
        gyroscopeManager.onOrientationChanged = { yaw, pitch, roll ->
            if (controller.config.enabled) {
                controller.onGyroscopeInput(yaw, pitch, roll)
            }
        }
    }

    private fun copyShaderFromAssets() {
        val shaderPath = "shaders/vr/mpv360.glsl"
        val targetFile = File(context.filesDir, shaderPath)
        targetFile.parentFile?.mkdirs()

        // Overwrites any existing file with the asset's bytes; a missing asset or write error
        // throws, which initialize catches.
        context.assets.open(shaderPath).use { input ->
            FileOutputStream(targetFile).use { output ->
                input.copyTo(output)
            }
        }
    }

    private fun shaderExists(): Boolean {
        val target = File(context.filesDir, "shaders/vr/mpv360.glsl")
        return target.exists() && target.length() > 0
    }

    fun cleanup() {
        stopGyroscope()
        controller.cleanup()
    }

    fun initialize(): Boolean {
        synchronized(this) {
            // The fast path needs both the flag and a non-empty file, so a shader deleted after
            // setup is copied again.
            if (initialized && shaderExists()) return true
            return runCatching {
                File(context.filesDir, TARGET_DIR).mkdirs()
                copyShaderFromAssets()
                // Success is judged by the file on disk, not only by the copy finishing without an
                // exception.
                initialized = shaderExists()
                initialized
            }.onFailure { cause ->
                initialized = false
                Log.w(TAG, "Failed to initialize mpv360 shader", cause)
            }.getOrDefault(false)
        }
    }
    
    fun startGyroscope(): Boolean = gyroscopeManager.start()
    fun stopGyroscope() = gyroscopeManager.stop()
    fun resetGyroscopeView() = gyroscopeManager.resetView()
    fun isGyroscopeAvailable(): Boolean = gyroscopeManager.isAvailable()
}
