/*
 * The app's typography, which is Material 3's default type scale unchanged.
 */
package live.alist.mpv.ui.theme

import androidx.compose.material3.Typography

val AppTypography = Typography()
