package live.alist.mpv.ui.preferences

import androidx.compose.runtime.Composer

// Composable content bound to a no-argument callback; variant selects the screen.
class CallbackContent(val variant: Int, val callback: Function0<*>) : (Composer, Int) -> Any? {

    override fun invoke(composer: Composer, changed: Int): Any? {
        // Only variant 0 shows the custom button content; every other value shows the folders
        // content.
        return when (variant) {
            0 -> customButtonCallbackContent(callback, composer, changed)
            else -> foldersCallbackContent(callback, composer, changed)
        }
    }
}
