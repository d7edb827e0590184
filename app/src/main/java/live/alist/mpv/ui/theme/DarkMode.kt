/*
 * The three dark mode choices, each carrying the string resource used as its title.
 */
package live.alist.mpv.ui.theme

import androidx.annotation.StringRes
import live.alist.mpv.R

enum class DarkMode(
  @param:StringRes val titleRes: Int,
) {
  Dark(R.string.pref_appearance_darkmode_dark),
  Light(R.string.pref_appearance_darkmode_light),
  System(R.string.pref_appearance_darkmode_system),
}
