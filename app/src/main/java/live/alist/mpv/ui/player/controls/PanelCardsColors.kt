package live.alist.mpv.ui.player.controls

import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/** The colours of the player's panels: a slightly see-through surface over the video. */
@Composable
fun panelCardsColors(): CardColors = CardDefaults.cardColors(
    containerColor = MaterialTheme.colorScheme.surfaceContainer.copy(alpha = 0.85f),
    contentColor = MaterialTheme.colorScheme.onSurface,
)
