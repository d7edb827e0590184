// Stand-in for is.xyz.mpv.BaseMPVView, the native mpv library's SurfaceView that mpv renders
// into. Nothing is rendered here: it starts and stops the stand-in MPVLib, lets the subclass set
// options and observe properties, and hands playFile to mpv as a loadfile command.
package `is`.xyz.mpv

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceView

abstract class BaseMPVView(context: Context, attrs: AttributeSet?) : SurfaceView(context, attrs) {
    /** Starts mpv with [configDir] (mpv.conf, scripts) and [cacheDir]. */
    fun initialize(configDir: String, cacheDir: String) {
        MPVLib.create(context)
        MPVLib.setOptionString("config", "yes")
        MPVLib.setOptionString("config-dir", configDir)
        MPVLib.setOptionString("gpu-shader-cache-dir", cacheDir)
        MPVLib.setOptionString("icc-cache-dir", cacheDir)
        initOptions()
        MPVLib.init()
        postInitOptions()
        observeProperties()
    }

    fun destroy() {
        MPVLib.destroy()
    }

    fun playFile(filePath: String) {
        MPVLib.command("loadfile", filePath)
    }

    /** Options set before mpv starts. */
    protected abstract fun initOptions()

    /** Options set once mpv runs. */
    protected abstract fun postInitOptions()

    /** The properties whose changes observers receive. */
    protected abstract fun observeProperties()
}
