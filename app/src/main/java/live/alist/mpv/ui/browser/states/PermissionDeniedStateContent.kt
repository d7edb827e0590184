/*
 * Fills the screen with a prompt for missing media access: a circled icon, a title, a button that
 * hands off to onRequestPermission and a text button that opens an explanation dialog. The
 * dialog's visibility is remembered local state, so it resets when this composable leaves the
 * composition. The fixed content for the icon, the button labels and the dialog's icon and title
 * comes from the ComposableSingletons holder.
 */
package live.alist.mpv.ui.browser.states

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import live.alist.mpv.R

/**
 * Shown instead of a library screen while media access is not granted: asks for it, and explains
 * why in a dialog.
 */
@Composable
fun PermissionDeniedState(
    onRequestPermission: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Set by the text button and cleared by either dismissing or confirming the dialog.
    var showExplanation by remember { mutableStateOf(false) }
    val singletons = ComposableSingletons.PermissionDeniedStateKt
    Column(
        modifier = modifier.fillMaxSize().padding(32.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A 120 dp circle on errorContainer whose content comes from the singletons lambda below.
        Box(Modifier.size(120.dp).background(MaterialTheme.colorScheme.errorContainer, CircleShape)) {
            singletons.lambda615201461()
        }
        Text(
            stringResource(R.string.permission_denied_title),
            style = MaterialTheme.typography.headlineSmall,
            textAlign = TextAlign.Center,
        )
        // Only the callback is passed on; nothing here observes whether access was granted.
        Button(onClick = onRequestPermission, content = singletons.lambda681952684)
        TextButton(onClick = { showExplanation = true }, content = singletons.lambda2126844201)
    }
    // Only the description text is built inline here. Dismissing and confirming both just hide the
    // dialog.
    if (showExplanation) {
        AlertDialog(
            onDismissRequest = { showExplanation = false },
            icon = singletons.lambda246791691,
            title = singletons.lambda701698038,
            text = { Text(stringResource(R.string.permission_denied_description)) },
            confirmButton = { TextButton(onClick = { showExplanation = false }, content = singletons.lambda1434649404) },
        )
    }
}
