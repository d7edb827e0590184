package live.alist.mpv.preferences

import android.content.Context
import live.alist.mpv.preferences.preference.AndroidPreferenceStore

class GesturePreferences(context: Context) {
    private val preferenceStore = AndroidPreferenceStore(context)

    /** Seconds a double tap on the left or right side seeks. */
    val doubleTapToSeekDuration = preferenceStore.getInt("double_tap_to_seek_duration", 10)

    /** Seek by swiping sideways over the video. */
    val horizontalSwipeToSeek = preferenceStore.getBoolean("horizontal_swipe_to_seek", true)

    /** Seconds moved per pixel of a seek swipe. */
    val horizontalSwipeSensitivity = preferenceStore.getFloat("horizontal_swipe_sensitivity", 0.05f)

    /** A single tap in the centre plays / pauses instead of toggling the controls. */
    val useSingleTapForCenter = preferenceStore.getBoolean("use_single_tap_for_center", false)

    /** Taps keep working while a panel is open, instead of closing it first. */
    val allowGesturesInPanels = preferenceStore.getBoolean("allow_gestures_in_panels", false)

    /** Two fingers zoom (pinch) and move (drag) the video. */
    val pinchToZoomGesture = preferenceStore.getBoolean("pinch_to_zoom_gesture", true)
}
