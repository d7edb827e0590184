/*
 * Wraps Material 3's ModalBottomSheet, passing the caller's dismiss callback, modifier and column
 * content straight through with a sheet state remembered for this composition.
 */
package live.alist.mpv.presentation.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The bottom sheet the player's sheets are drawn in; fully expanded, closed by [onDismissRequest].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PlayerSheet(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    // With skipPartiallyExpanded set, the sheet opens at full height, and dragging it down hides
    // it rather than stopping half open.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        content = content,
    )
}
