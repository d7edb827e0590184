/*
 * Shows a WebDav entry dialog whose four text fields (server, user, password, alias) read from and
 * write to the view model's add-WebDav state flow. Each keystroke is sent to the view model, and
 * the field only changes once the flow emits again and the dialog recomposes. Confirming clears
 * the fields and passes the captured text, plus the entry being edited if any, to the caller's
 * callback. Dismissing goes through the view model's own dismiss update, and the button reads add
 * or update depending on whether an entry is being edited.
 */
package remix.myplayer.ui.dialog

import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import live.alist.mpv.R
import remix.myplayer.viewmodel.LocalWebDavViewModel

@Composable
fun AddWebDavDialog(function: (String, String, String, String, String?) -> Unit) {
        val viewModel = LocalWebDavViewModel.current
        val state = viewModel.addWebDavState.collectAsStateWithLifecycle()
        // These locals are re-read from the collected state on every recomposition, so each field
        // always shows the view model's current value.
        var alias = state.value.alias
        var user = state.value.account
        var pwd = state.value.pwd
        var server = state.value.server
        NormalDialog(
            dialogState = state.value.dialogState,
            title = R.string.webdav,
            confirmText = if (state.value.editWebDav == null) R.string.add else R.string.update,
            onConfirm = remember(viewModel, function, alias, user, pwd, server, state) {
                {
                    // The fields are cleared before the callback runs, but the callback still gets
                    // the typed text. The lambda captured alias, user, pwd and server when it was
                    // remembered, and those values are keys, so any edit builds a fresh lambda
                    // with the latest text.
                    viewModel.updateAddWebDavState("","","","");
                    function(
                        alias, user, pwd, server,state.value.editWebDav
                    )
                }
            },
            onDismiss = remember(viewModel) {
                {
                    // Dismissal is left wholly to the view model, which owns the dialog's
                    // visibility through dialogState.
                    viewModel.updateAddWebDavStateDismiss()
                }
            }
        ) {
            NormalDialogContent {
                OutlinedTextField(
                    value =  server,
                    placeholder = { Text("URL or IP Address") },
                    label = { Text(text = stringResource(id = live.alist.mpv.R.string.server_url)) },
                    onValueChange = remember(viewModel) {
                        {
                            // Only this field's value is passed, by named argument; the others
                            // stay as the view model keeps them.
                            viewModel.updateAddWebDavState(server = it)
                        }
                    },
                )
                OutlinedTextField(
                    value = user,
                    placeholder = { Text("Username") },
                    label = { Text(text = "User") },
                    onValueChange = remember(viewModel) {
                        {
                            viewModel.updateAddWebDavState(account = it)
                        }
                    },
                )
                // The mask below changes only what is drawn; the value stored in the state and
                // handed to the callback is the plain text.
                OutlinedTextField(
                    value = pwd,
                    placeholder = { Text("Password") },
                    label = { Text(text = stringResource(id = R.string.pwd)) },
                    visualTransformation = PasswordVisualTransformation(),
                    onValueChange = remember(viewModel) {
                        {
                            viewModel.updateAddWebDavState(pwd = it)
                        }
                    },
                )
                OutlinedTextField(
                    value = alias,
                    placeholder = { Text("Alias") },
                    label = { Text(text = stringResource(id = R.string.alias)) },
                    onValueChange = remember(viewModel) {
                        {
                            viewModel.updateAddWebDavState(alias = it)
                        }
                    },
                )
            }
        }
    }
