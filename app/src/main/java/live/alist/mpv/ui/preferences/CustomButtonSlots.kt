package live.alist.mpv.ui.preferences

import kotlinx.serialization.Serializable

/**
 * Stores the layout of the custom-button row: each entry is either a
 * [CustomButton], or null for an empty slot. Defaults to eight empty slots.
 */
@Serializable
data class CustomButtonSlots(
    val slots: List<CustomButton?> = List(8) { null },
)
