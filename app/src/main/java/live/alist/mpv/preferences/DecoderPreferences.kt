package live.alist.mpv.preferences

import android.content.Context
import live.alist.mpv.preferences.preference.AndroidPreferenceStore
import live.alist.mpv.preferences.preference.getEnum

class DecoderPreferences(context: Context) {
    private val preferenceStore = AndroidPreferenceStore(context)

    /** Decode in hardware when the device can (mpv hwdec auto), else in software. */
    val tryHWDecoding = preferenceStore.getBoolean("try_hw_decoding", true)

    /** Removes colour banding: off, on the CPU (gradfun filter) or on the GPU (mpv deband). */
    val debanding = preferenceStore.getEnum("debanding", Debanding.None)
}

enum class Debanding {
    None,
    CPU,
    GPU,
}
