/*
 * Replaces the mpv config text held in Compose state.
 */
package live.alist.mpv.ui.preferences

import androidx.compose.runtime.MutableState

internal fun setMpvConf(content: String, mpvConf: MutableState<String>) {
    mpvConf.value = content
}
