package live.alist.mpv.ui.player

import android.content.pm.ActivityInfo

/**
 * The screen orientation of the player; [Video] follows the video's shape (landscape for wide
 * videos), the others map to the platform's orientations.
 */
enum class PlayerOrientation(val requestedOrientation: Int) {
    Free(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR),
    Video(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE),
    Portrait(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT),
    ReversePortrait(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT),
    SensorPortrait(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT),
    Landscape(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE),
    ReverseLandscape(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE),
    SensorLandscape(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE),
}
