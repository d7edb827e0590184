/*
 * Gives screens the NavHostController; reading it with none provided throws.
 */
package remix.myplayer.ui.nav

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.navigation.NavHostController

val LocalNavController = staticCompositionLocalOf<NavHostController> { error("No NavController provided") }
