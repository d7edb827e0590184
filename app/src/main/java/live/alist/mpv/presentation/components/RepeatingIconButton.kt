package live.alist.mpv.presentation.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import kotlinx.coroutines.delay

/**
 * An icon button that repeats [onClick] while held: once on press, again after 400 ms, then every
 * 100 ms.
 */
@Composable
fun RepeatingIconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: @Composable () -> Unit,
) {
    val interactionSource = remember { MutableInteractionSource() }
    val pressed by interactionSource.collectIsPressedAsState()
    val currentOnClick by rememberUpdatedState(onClick)
    var firedByPress by remember { mutableStateOf(false) }
    LaunchedEffect(pressed, enabled) {
        if (!pressed) firedByPress = false
        if (!pressed || !enabled) return@LaunchedEffect
        firedByPress = true
        currentOnClick()
        delay(400)
        while (true) {
            currentOnClick()
            delay(100)
        }
    }
    // A press already handled by the loop above is not counted again on release, so a tap calls onClick once.
    IconButton(
        onClick = {
            if (!firedByPress) currentOnClick()
            firedByPress = false
        },
        modifier = modifier,
        enabled = enabled,
        interactionSource = interactionSource,
        content = content,
    )
}
