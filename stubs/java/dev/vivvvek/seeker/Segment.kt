// Stand-in for dev.vivvvek.seeker.Segment of the Seeker Compose library
// (io.github.2307vivek:seeker), which the Maven registry here does not serve: a named section of
// the seek bar starting at [start] (seconds), as the player's chapters use it.
package dev.vivvvek.seeker

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class Segment(
    val name: String,
    val start: Float,
    val color: Color = Color.Unspecified,
)
