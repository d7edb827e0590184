/*
 * Draws the lock-state icon for a slide-to-unlock control as a white 28 dp icon.
 */
package live.alist.mpv.ui.player.controls.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.outlined.LockOpen
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun SlideToUnlock(unlocked: Boolean) {
  // Locked shows the filled lock and unlocked shows the outlined open lock. The content
  // description is the same in both states.
  val icon = if (unlocked) Icons.Outlined.LockOpen else Icons.Default.Lock
  Icon(
    imageVector = icon,
    contentDescription = "Slide to unlock",
    modifier = Modifier.size(28.dp),
    tint = Color.White,
  )
}
