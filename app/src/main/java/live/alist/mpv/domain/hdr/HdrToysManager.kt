package live.alist.mpv.domain.hdr

import android.content.Context
import `is`.xyz.mpv.MPVLib
import java.io.File
import live.alist.mpv.ui.player.HdrScreenMode

/**
 * HDR screen output: the hdr-toys tone-mapping shaders (assets shaders/hdr-toys, copied where mpv
 * reads them) or HDR passthrough with mpv's target options.
 */
class HdrToysManager(private val context: Context) {
    private val shaderDir = File(context.filesDir, "shaders/hdr-toys")
    private var current = HdrScreenMode.OFF

    /** Copies the shaders out of the assets; false when they can't be read. */
    fun initialize(): Boolean = runCatching {
        shaderDir.mkdirs()
        context.assets.list(ASSET_DIR).orEmpty().forEach { name ->
            context.assets.open("$ASSET_DIR/$name").use { input -> File(shaderDir, name).outputStream().use { input.copyTo(it) } }
        }
    }.isSuccess

    /** The hdr-toys shader files, in the order they run, as mpv's path list. */
    fun shaderChain(): String = SHADERS.joinToString(":") { File(shaderDir, it).path }

    /** Sets mpv's shaders and target for [mode]; false when the shaders could not be copied. */
    fun apply(mode: HdrScreenMode): Boolean {
        if (mode == HdrScreenMode.HDR_TOYS && !initialize()) return false
        val passthrough = mode == HdrScreenMode.PASSTHROUGH
        // Other effects' shaders stay unless hdr-toys comes on or goes off.
        if (HdrScreenMode.HDR_TOYS in setOf(mode, current)) {
            MPVLib.setPropertyString("glsl-shaders", if (mode == HdrScreenMode.HDR_TOYS) shaderChain() else "")
        }
        current = mode
        MPVLib.setPropertyString("target-colorspace-hint", if (passthrough) "yes" else "no")
        MPVLib.setPropertyString("target-prim", if (passthrough) "bt.2020" else "auto")
        MPVLib.setPropertyString("target-trc", if (passthrough) "pq" else "auto")
        // hdr-toys does the tone mapping itself: mpv's own must not run on top of it.
        MPVLib.setPropertyString("tone-mapping", if (mode == HdrScreenMode.HDR_TOYS) "clip" else "auto")
        return true
    }

    private companion object {
        const val ASSET_DIR = "shaders/hdr-toys"
        val SHADERS = listOf("linearize.glsl", "tone-mapping.glsl", "delinearize.glsl")
    }
}
