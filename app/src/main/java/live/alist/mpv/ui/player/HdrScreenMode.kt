package live.alist.mpv.ui.player

import androidx.annotation.StringRes
import live.alist.mpv.R

/**
 * What the player sends to the screen for HDR videos (the HDR screen output panel).
 */
enum class HdrScreenMode(@StringRes val title: Int, @StringRes val summary: Int) {
    /** mpv's own tone mapping to the screen. */
    OFF(R.string.hdr_mode_off, R.string.hdr_mode_off_summary),

    /** The hdr-toys shaders tone-map the picture to SDR. */
    HDR_TOYS(R.string.hdr_mode_hdr_toys, R.string.hdr_mode_hdr_toys_summary),

    /** HDR10 to an HDR screen: PQ with BT.2020 primaries, and mpv tells the screen so. */
    PASSTHROUGH(R.string.hdr_mode_passthrough, R.string.hdr_mode_passthrough_summary),
}
