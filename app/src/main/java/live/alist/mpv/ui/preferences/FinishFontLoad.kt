package live.alist.mpv.ui.preferences

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

// Bumps the reload trigger and clears the loading flag.
internal fun finishFontLoad(
    fontLoadTrigger: MutableIntState,
    isLoadingFonts: MutableState<Boolean>,
) {
    // Same order as in loadFonts: the trigger is bumped before the loading flag clears.
    fontLoadTrigger.intValue = fontLoadTrigger.intValue + 1
    isLoadingFonts.value = false
}
