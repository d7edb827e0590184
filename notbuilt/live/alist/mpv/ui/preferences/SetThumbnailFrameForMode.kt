/*
 * Converts the OneThird and Halfway thumbnail modes into FrameAtPosition with the matching frame
 * position and leaves every other mode alone.
 */
package live.alist.mpv.ui.preferences

import androidx.compose.runtime.State

import live.alist.mpv.preferences.BrowserPreferences
import live.alist.mpv.preferences.ThumbnailMode

// Turns the fixed one-third and halfway modes into a frame position.
internal fun setThumbnailFrameForMode(browserPreferences: BrowserPreferences, state: State<ThumbnailMode>) {
    // The mode is read once, from the passed state rather than from browserPreferences; a state
    // that already reads FrameAtPosition changes nothing.
    when (state.value) {
        ThumbnailMode.OneThird -> {
            // For OneThird, the position becomes 33.0 and the mode becomes FrameAtPosition; both
            // branches write the position before the mode.
            browserPreferences.thumbnailFramePosition.set(33.0f)
            browserPreferences.thumbnailMode.set(ThumbnailMode.FrameAtPosition)
        }
        ThumbnailMode.Halfway -> {
            browserPreferences.thumbnailFramePosition.set(50.0f)
            browserPreferences.thumbnailMode.set(ThumbnailMode.FrameAtPosition)
        }
        else -> {}
    }
}
