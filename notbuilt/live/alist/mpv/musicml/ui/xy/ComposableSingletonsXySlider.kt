/*
 * Provides two identical slider track lambdas, each passing the given SliderPositions to
 * SliderDefaults.Track.
 */
package live.alist.mpv.musicml.ui.xy

import androidx.compose.runtime.Composable

internal val sliderTrack: @Composable (SliderPositions) -> Unit = {
    SliderDefaults.Track(it)
}

internal val secondSliderTrack: @Composable (SliderPositions) -> Unit = {
    SliderDefaults.Track(it)
}
