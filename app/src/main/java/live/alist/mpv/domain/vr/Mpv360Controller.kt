package live.alist.mpv.domain.vr

import android.content.Context
import `is`.xyz.mpv.MPVLib

/**
 * Drives the mpv360 user shader: adds it to mpv's glsl-shaders list and passes the view
 * (projection, eye mode, yaw, pitch, field of view) as glsl-shader-opts.
 */
class Mpv360Controller(private val context: Context) {
    data class Config(
        val enabled: Boolean = false,
        val projection: Int = 2,
        val eye: Int = 2,
        val yaw: Float = 0f,
        val pitch: Float = 0f,
        val fov: Float = 90f,
    )

    @Volatile
    var config = Config()
        private set

    private var shaderPath: String? = null

    fun enable(path: String) {
        shaderPath = path
        setShaders(shaders().filter { it != path } + path)
        config = config.copy(enabled = true)
        applyOptions()
    }

    fun disable() {
        shaderPath?.let { path -> setShaders(shaders().filter { it != path }) }
        config = config.copy(enabled = false)
    }

    fun setProjection(id: Int) = update(config.copy(projection = id))

    fun setEyeMode(id: Int) = update(config.copy(eye = id))

    fun setFov(fov: Float) = update(config.copy(fov = fov.coerceIn(30f, 150f)))

    fun resetView() = update(config.copy(yaw = 0f, pitch = 0f))

    /** Degrees from the rotation sensor; roll is not used by the shader. */
    fun onGyroscopeInput(yaw: Float, pitch: Float, roll: Float) =
        update(config.copy(yaw = yaw, pitch = pitch.coerceIn(-90f, 90f)))

    fun cleanup() {
        if (config.enabled) disable()
    }

    private fun update(next: Config) {
        config = next
        if (next.enabled) applyOptions()
    }

    private fun applyOptions() {
        val c = config
        MPVLib.setPropertyString(
            "glsl-shader-opts",
            "proj=${c.projection},eye=${c.eye},yaw=${c.yaw},pitch=${c.pitch},fov=${c.fov}",
        )
    }

    // mpv takes a path list; on Android the separator is ':'.
    private fun shaders(): List<String> =
        MPVLib.getPropertyString("glsl-shaders").orEmpty().split(':').filter { it.isNotEmpty() }

    private fun setShaders(list: List<String>) = MPVLib.setPropertyString("glsl-shaders", list.joinToString(":"))
}
