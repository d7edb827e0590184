/*
 * Imports fonts from a user-chosen folder into the app. When a folder is set, it raises the
 * loading flag, runs copyFontsFromDirectory on the IO dispatcher and waits for it, then increments
 * the reload trigger and clears the flag.
 */
package live.alist.mpv.ui.preferences

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.github.pelriren.fsaf.FileManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import live.alist.mpv.utils.media.copyFontsFromDirectory

// Copies fonts from the chosen folder off the main thread, then bumps the reload trigger.
internal suspend fun loadFonts(
    context: Context,
    fileManager: FileManager,
    customFontsFolder: State<String>,
    isLoadingFonts: MutableState<Boolean>,
    fontLoadTrigger: MutableIntState,
) {
    // A blank path, such as an empty string or only spaces, skips the whole body, so neither the
    // flag nor the trigger changes.
    if (customFontsFolder.value.isNotBlank()) {
        isLoadingFonts.value = true
        // The copy blocks on file access, so it runs on IO; after it returns, the code continues
        // in the caller's context.
        withContext(Dispatchers.IO) {
            copyFontsFromDirectory(
                context,
                fileManager,
                customFontsFolder.value,
            )
        }
        // The trigger only counts up, for example from 2 to 3, so each finished load gives a new
        // value.
        fontLoadTrigger.intValue = fontLoadTrigger.intValue + 1
        isLoadingFonts.value = false
    }
}
