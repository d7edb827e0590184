/*
 * Lists three video aspect modes, each tied to a string resource for its on-screen title.
 */
package live.alist.mpv.ui.player

import androidx.annotation.StringRes
import live.alist.mpv.R

enum class VideoAspect(
    @StringRes val titleRes: Int,
) {
    Crop(R.string.player_aspect_crop),
    Fit(R.string.player_aspect_fit),
    Stretch(R.string.player_aspect_stretch),
}
