/*
 * Shows a rename dialog whose text field starts at initialName and which hands the validated new
 * name to the caller. The caller owns visibility and toggles it through the visible flag; the
 * dialog keeps only its own edit and error state while shown. Both the confirm button and the
 * keyboard Done action run the same check. A successful check calls onConfirm with the text plus
 * any extension, then calls onDismiss.
 */
package live.alist.mpv.ui.browser.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import live.alist.mpv.R

@Composable
fun RenameDialog(
    visible: Boolean,
    onDismiss: () -> Unit,
    onConfirm: (String) -> Unit,
    initialName: String,
    fileName: String,
    extension: String? = null
) {
    // When visible is false nothing is composed, so the remembered state below is discarded and
    // each reopening starts from initialName with no error.
    if (!visible) return
    // Keyed on initialName, so a new initialName while the dialog is open replaces whatever the
    // user typed.
    var tempName by remember(initialName) { mutableStateOf(initialName) }
    var isError by remember { mutableStateOf(false) }
    // Holds text already resolved through the context, because validateAndConfirm runs from click
    // and keyboard callbacks where stringResource cannot be called.
    var errorMessage by remember { mutableStateOf("") }
    val focusRequester = remember { FocusRequester() }
    val context = LocalContext.current
    
    // 首次出现时请求焦点
    LaunchedEffect(Unit) {
        // The Unit key runs this once each time the dialog enters composition, so the field gets
        // focus every time it is shown.
        focusRequester.requestFocus()
    }
    
    // 验证函数
    fun validateAndConfirm() {
        // Blank is checked before slashes: "  " gives the empty-name error, while "a/b" and "a\b"
        // give the slash error.
        if (tempName.isBlank()) {
            isError = true
            errorMessage = context.getString(R.string.rename_dialog_name_cannot_be_empty)
        } else if (tempName.contains("/") || tempName.contains("\\")) {
            isError = true
            errorMessage = context.getString(R.string.rename_dialog_name_cannot_contain_slashes)
        } else {
            // 如果有后缀，自动添加
            val finalName = if (extension != null) {
                "$tempName$extension"
            } else {
                tempName
            }
            // onConfirm runs before onDismiss, and neither runs when validation fails, so the
            // dialog stays open showing the error.
            onConfirm(finalName)
            onDismiss()
        }
    }
    
    // A tap outside the dialog or the back action calls onDismiss directly, without validation or
    // onConfirm. The confirm button is disabled while the text is blank, so the empty-name error
    // can appear only through the keyboard Done action.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = {
            Text(
                text = "${stringResource(R.string.rename_dialog_rename)} $fileName",
                style = MaterialTheme.typography.headlineMedium,
                fontWeight = FontWeight.Bold
            )
        },
        text = {
            Column(
                verticalArrangement = Arrangement.spacedBy(20.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Any edit clears the error, and the supporting text is shown only while an
                    // error is set. The field allows up to five lines but uses the Done action, so
                    // pressing Done submits instead of inserting a newline.
                    OutlinedTextField(
                        value = tempName,
                        onValueChange = { 
                            tempName = it
                            isError = false
                            errorMessage = ""
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .focusRequester(focusRequester),
                        label = { Text(stringResource(R.string.rename_dialog_new_name)) },
                        supportingText = if (isError) {
                            { Text(errorMessage) }
                        } else null,
                        isError = isError,
                        keyboardOptions = KeyboardOptions(
                            imeAction = ImeAction.Done
                        ),
                        keyboardActions = KeyboardActions(
                            onDone = { validateAndConfirm() }
                        ),
                        singleLine = false,
                        maxLines = 5,
                        shape = MaterialTheme.shapes.extraLarge,
                        colors = OutlinedTextFieldDefaults.colors(
                            focusedBorderColor = MaterialTheme.colorScheme.primary,
                            focusedLabelColor = MaterialTheme.colorScheme.primary
                        )
                    )
                }
            }
        },
        confirmButton = {
            Button(
                onClick = { validateAndConfirm() },
                enabled = tempName.isNotBlank(),
                shape = MaterialTheme.shapes.extraLarge,
                colors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.primary
                ),
            ) {
                Text(
                    text = stringResource(R.string.rename_dialog_confirm),
                )
            }
        },
        dismissButton = {
            TextButton(
                onClick = onDismiss,
                shape = MaterialTheme.shapes.extraLarge
            ) {
                // Cancel only closes the dialog and drops the edited text.
                Text(stringResource(R.string.rename_dialog_cancel))
            }
        },
        containerColor = MaterialTheme.colorScheme.surface,
        tonalElevation = 6.dp,
        shape = MaterialTheme.shapes.extraLarge
    )
}
