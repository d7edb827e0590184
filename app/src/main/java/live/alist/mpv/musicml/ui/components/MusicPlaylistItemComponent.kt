/*
 * Renders one playlist row with a cover image, title and optional subtitle, handing layout to
 * ItemTrailingContent and adding up to two trailing icon buttons. The raw cover URL is first
 * turned into a primary and a fallback URL, which the row receives. Each trailing button appears
 * only when its callback is non-null, and each keeps its own last-accepted click time, so the two
 * throttle independently.
 */
package live.alist.mpv.musicml.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import live.alist.mpv.musicml.config.image.rememberRawCoverUrls
import live.alist.mpv.musicml.ui.xy.ItemTrailingContent
import live.alist.mpv.musicml.ui.xy.XyIconButton

/**
 * The row is always passed as unselected and not playing, with an empty media value; item, primary
 * and secondary clicks are separate optional callbacks.
 */
@Composable
fun MusicPlaylistItemComponent(
    modifier: Modifier = Modifier,
    title : String,
    subtitle: String? = null,
    coverUrl : String?,
    enabled : Boolean = true,
    containerColor: Color = MaterialTheme.colorScheme.surfaceContainerLowest,
    backgroundBrush : Brush? = Brush.horizontalGradient(listOf(MaterialTheme.colorScheme.primary.copy(0.4f),
        Color.Gray.copy(0.1f)
    )),
    onItemClick : (() -> Unit)? = null,
    onSecondaryClick : (() -> Unit)? = null,
    onPrimaryClick : (() -> Unit)? = null,
) {
    val urls = rememberRawCoverUrls(coverUrl)
    ItemTrailingContent(
        modifier = modifier,
        name = title,
        subtitle = subtitle,
        selected = false,
        primaryUrl = urls.primaryUrl,
        fallbackUrl = urls.fallbackUrl,
        playing = false,
        media = "",
        enabled = enabled,
        backgroundColor = containerColor,
        brush = backgroundBrush,
        onClick = onItemClick,
        trailing = {
            Row(
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if(onPrimaryClick!=null) {
                    // This state is remembered inside the if, so it lasts only while
                    // onPrimaryClick stays non-null; removing and restoring the callback resets it
                    // to 0, which lets the next click through.
                    val lastClickTime = remember { mutableLongStateOf(0L) }
                    XyIconButton(
                        onClick = {
                            // Ignore clicks within 500 ms of the last accepted one
                            val currentTimeMillis = System.currentTimeMillis()
                            if (currentTimeMillis - 500L >= lastClickTime.longValue) {
                                // With a last accepted click at 1000 ms, a click at 1400 gives
                                // 900, below 1000, and is dropped, while a click at 1500 gives
                                // 1000 and runs.
                                onPrimaryClick()
                                // The time is stored only after the callback returns, so a
                                // callback that throws leaves the old timestamp in place.
                                lastClickTime.longValue = currentTimeMillis
                            }
                        },
                        content = {
                            Icon(Icons.Default.Delete,"删除")
                        }
                    )
                }
                if(onSecondaryClick!=null) {
                    // This button uses the same throttle with separate state, so a click on one
                    // button never blocks the other.
                    val lastClickTime = remember { mutableLongStateOf(0L) }
                    XyIconButton(
                        onClick = {
                            // Ignore clicks within 500 ms of the last accepted one
                            val currentTimeMillis = System.currentTimeMillis()
                            if (currentTimeMillis - 500L >= lastClickTime.longValue) {
                                onSecondaryClick()
                                lastClickTime.longValue = currentTimeMillis
                            }
                        },
                        content = {
                            Icon(Icons.Default.Add,"添加")
                        }
                    )
                }
            }
        }
    )
}
