/*
 * Provides the text fields of a connection form: address, user name, password and display name.
 * All four are built on one private InputEdit, a full-width, single-line OutlinedTextField with a
 * label, a keyboard type, an optional visual transformation and a trailing button. The text is
 * hoisted, so the caller owns the value, receives every edit through onValueChange, and the field
 * shows whatever is passed back. Each public field remembers its own lastClickTime and passes it
 * with 500L to its trailing button's click handler. The password field also remembers whether its
 * text is visible.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import live.alist.mpv.R

/** The server address of a connection, with a button that clears it. */
@Composable
fun AddressInputEdit(address: String, onValueChange: (String) -> Unit) {
    // A primitive long state starting at 0L. Being remembered, it lasts across recompositions and
    // resets only when the field leaves composition.
    val lastClickTime = remember { mutableLongStateOf(0L) }
    // KeyboardType.Uri only asks the soft keyboard for a URL layout; it does not validate the
    // text.
    InputEdit(address, stringResource(R.string.server_url), onValueChange, KeyboardType.Uri) {
        ClearButton(ConnectionScreenAddressInputClick(500L, lastClickTime, onValueChange))
    }
}

/** The user name of a connection, with a button that clears it. */
@Composable
fun UsernameInputEdit(username: String, onValueChange: (String) -> Unit) {
    val lastClickTime = remember { mutableLongStateOf(0L) }
    InputEdit(username, stringResource(R.string.username), onValueChange) {
        ClearButton(UsernameClearClick(500L, lastClickTime, onValueChange))
    }
}

/** The password of a connection, hidden until its eye button shows it. */
@Composable
fun PasswordInputEdit(password: String, onValueChange: (String) -> Unit) {
    val lastClickTime = remember { mutableLongStateOf(0L) }
    // Starts false, so the password is masked each time the field enters composition.
    val showPassword = remember { mutableStateOf(false) }
    // The transformation changes only how the text is drawn; onValueChange still receives the
    // plain text.
    InputEdit(
        password, stringResource(R.string.password), onValueChange, KeyboardType.Password,
        if (showPassword.value) VisualTransformation.None else PasswordVisualTransformation(),
    ) {
        IconButton(onClick = PasswordToggleClick(500L, lastClickTime, showPassword)) {
            // While the text is shown, the icon offers hiding it, and the other way round.
            Icon(if (showPassword.value) Icons.Default.VisibilityOff else Icons.Default.Visibility, null)
        }
    }
}

/** The name a connection is shown under, with a button that clears it. */
@Composable
fun ConnectionNameInputEdit(connectionName: String, onValueChange: (String) -> Unit) {
    val lastClickTime = remember { mutableLongStateOf(0L) }
    InputEdit(connectionName, stringResource(R.string.connection_name), onValueChange) {
        ClearButton(ConnectionNameInputEditClick(500L, lastClickTime, onValueChange))
    }
}

/**
 * By default the field uses a text keyboard and no transformation. singleLine keeps Enter from
 * adding a newline.
 */
@Composable
private fun InputEdit(
    value: String,
    label: String,
    onValueChange: (String) -> Unit,
    keyboardType: KeyboardType = KeyboardType.Text,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    trailingIcon: @Composable () -> Unit,
) = OutlinedTextField(
    value = value,
    onValueChange = onValueChange,
    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
    label = { Text(label) },
    singleLine = true,
    visualTransformation = visualTransformation,
    keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
    trailingIcon = trailingIcon,
)

@Composable
private fun ClearButton(onClick: () -> Unit) = IconButton(onClick = onClick) {
    // The clear icon is tinted onSurfaceVariant to stay muted beside the text.
    Icon(Icons.Default.Cancel, stringResource(R.string.clear), tint = MaterialTheme.colorScheme.onSurfaceVariant)
}
