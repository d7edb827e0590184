/*
 * Saves a copy of all slots, nulls included, as CustomButtonSlots JSON, which is the format
 * loadCustomButtonSlots tries first.
 */
package live.alist.mpv.ui.preferences

import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import live.alist.mpv.preferences.PlayerPreferences

internal suspend fun saveCustomButtonSlots(
    preferences: PlayerPreferences,
    buttonSlots: SnapshotStateList<CustomButton?>,
) {
    preferences.customButtons.set(
        Json.encodeToString(CustomButtonSlots(buttonSlots.toList()))
    )
}
