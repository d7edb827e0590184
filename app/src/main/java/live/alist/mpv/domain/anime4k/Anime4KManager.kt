package live.alist.mpv.domain.anime4k

import android.content.Context
import androidx.annotation.StringRes
import java.io.File
import live.alist.mpv.R

/**
 * The Anime4K upscaling shaders (assets shaders/anime4k): copies them where mpv can read them and
 * gives the glsl-shaders list of a mode at a quality.
 */
class Anime4KManager(private val context: Context) {
    /** A chain of shader stages; OFF runs none. */
    enum class Mode(@StringRes val titleRes: Int, val stages: List<String>) {
        OFF(R.string.anime4k_mode_off, emptyList()),
        A(R.string.anime4k_mode_a, listOf("Restore_CNN", "Upscale_CNN_x2")),
        B(R.string.anime4k_mode_b, listOf("Restore_CNN_Soft", "Upscale_CNN_x2")),
        C(R.string.anime4k_mode_c, listOf("Upscale_Denoise_CNN_x2")),
    }

    /** The size of each stage's network: the file suffix. */
    enum class Quality(@StringRes val titleRes: Int, val suffix: String) {
        FAST(R.string.anime4k_quality_fast, "S"),
        BALANCED(R.string.anime4k_quality_balanced, "M"),
        HIGH(R.string.anime4k_quality_high, "L"),
    }

    private val shaderDir = File(context.filesDir, "shaders/anime4k")

    /** Copies the shaders out of the assets (once); false when they can't be read. */
    fun initialize(): Boolean = runCatching {
        shaderDir.mkdirs()
        context.assets.list(ASSET_DIR).orEmpty().forEach { name ->
            val target = File(shaderDir, name)
            if (!target.exists()) {
                context.assets.open("$ASSET_DIR/$name").use { input -> target.outputStream().use { input.copyTo(it) } }
            }
        }
    }.isSuccess

    /** The shader files of [mode] at [quality] as mpv's path list; empty for OFF. */
    fun getShaderChain(mode: Mode, quality: Quality): String =
        mode.stages.joinToString(":") { File(shaderDir, "Anime4K_${it}_${quality.suffix}.glsl").path }

    private companion object {
        const val ASSET_DIR = "shaders/anime4k"
    }
}
