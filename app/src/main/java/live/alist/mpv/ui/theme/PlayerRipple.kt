package live.alist.mpv.ui.theme

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** White ripples for the player's buttons, which sit over the video. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun getPlayerRippleConfiguration(): RippleConfiguration = RippleConfiguration(color = Color.White)
