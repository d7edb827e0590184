package live.alist.mpv.preferences

import android.content.Context
import live.alist.mpv.domain.anime4k.Anime4KManager
import live.alist.mpv.preferences.preference.AndroidPreferenceStore
import live.alist.mpv.preferences.preference.getEnum

class DecoderPreferences(context: Context) {
    private val preferenceStore = AndroidPreferenceStore(context)

    /** Decode in hardware when the device can (mpv hwdec auto), else in software (hwdec no). */
    val tryHWDecoding = preferenceStore.getBoolean("try_hw_decoding", true)

    /** Render with mpv's gpu-next video output instead of gpu. */
    val gpuNext = preferenceStore.getBoolean("gpu_next", false)

    /** Convert the video to yuv420p before it is shown (fixes colours on some devices). */
    val useYUV420P = preferenceStore.getBoolean("use_yuv420p", true)

    /** Removes colour banding: off, on the CPU (gradfun filter) or on the GPU (mpv deband). */
    val debanding = preferenceStore.getEnum("debanding", Debanding.None)

    /** Smooth motion by interpolating frames to the display rate (mpv interpolation). */
    val videoInterpolation = preferenceStore.getBoolean("video_interpolation", false)

    /** Offer the Anime4K upscaling shaders in the player's More sheet (they need mpv's gpu output). */
    val enableAnime4K = preferenceStore.getBoolean("enable_anime4k", false)

    /** The Anime4K mode last chosen (an Anime4KManager.Mode name) and its quality. */
    val anime4kMode = preferenceStore.getString("anime4k_mode", Anime4KManager.Mode.OFF.name)
    val anime4kQuality = preferenceStore.getEnum("anime4k_quality", Anime4KManager.Quality.BALANCED)
    /** The filter presets the user saved (JSON list of UserFilterPreset). */
    val userFilterPresets = preferenceStore.getString("user_filter_presets", "[]")
}

enum class Debanding {
    None,
    CPU,
    GPU,
}
