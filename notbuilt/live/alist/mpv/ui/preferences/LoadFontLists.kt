package live.alist.mpv.ui.preferences

import android.content.Context
import androidx.compose.runtime.MutableState
import live.alist.mpv.utils.media.CustomFontEntry
import live.alist.mpv.utils.media.loadCustomFontEntries

// Loads the custom font entries and rebuilds the list of selectable font families.
internal suspend fun loadFontLists(
    context: Context,
    customFontEntries: MutableState<List<CustomFontEntry>>,
    availableFonts: MutableState<List<String>>,
) {
    customFontEntries.value = loadCustomFontEntries(context)
    // "Default" always comes first, so the list is never empty, even with no custom fonts. It
    // reads the entries just assigned above.
    availableFonts.value = listOf("Default") + customFontEntries.value.map { it.familyName }
}
