/*
 * Fills buttonSlots from the JSON stored in preferences and always yields exactly eight slots. A
 * blank value leaves the list untouched. The slot-object format is tried first and a plain list of
 * buttons second. If both fail to decode, the list stays as it was.
 */
package live.alist.mpv.ui.preferences

import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import live.alist.mpv.preferences.PlayerPreferences

internal suspend fun loadCustomButtonSlots(
    preferences: PlayerPreferences,
    buttonSlots: SnapshotStateList<CustomButton?>,
) {
    val json = preferences.customButtons.get()
    if (json.isBlank()) return
    runCatching {
        val loaded = Json.decodeFromString<CustomButtonSlots>(json).slots
        // Extra slots are dropped and missing ones are padded with nulls, so five loaded slots
        // gain three empty ones.
        val fixed = loaded.take(8).toMutableList<CustomButton?>()
        while (fixed.size < 8) {
            fixed.add(null)
        }
        // The list is cleared only after decoding has succeeded, so a failed parse never empties
        // it.
        buttonSlots.clear()
        buttonSlots.addAll(fixed)
    }.onFailure {
        // Fall back to a plain list of buttons
        runCatching {
            val oldList = Json.decodeFromString<List<CustomButton>>(json)
            val fixed = MutableList<CustomButton?>(8) { null }
            oldList.forEachIndexed { index, btn -> if (index < 8) fixed[index] = btn }
            buttonSlots.clear()
            buttonSlots.addAll(fixed)
        }
    }
}
