/*
 * Serializable enum of screen regions; kotlinx.serialization stores each value by its name.
 */
package live.alist.mpv.ui.preferences

import kotlinx.serialization.Serializable

@Serializable
enum class ControlRegion {
	TOP_RIGHT,
	BOTTOM_RIGHT,
	BOTTOM_LEFT,
	PORTRAIT_BOTTOM,
}
