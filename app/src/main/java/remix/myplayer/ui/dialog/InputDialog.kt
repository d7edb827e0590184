/*
 * Shows a modal text-input dialog whose visibility and text both belong to the caller. The field
 * displays `text` and reports each edit through onValueChange, so the caller must store the new
 * value and pass it back, or typing will not show. The dialog's visibility comes from
 * state.isOpen, which the dismiss request, cancel and confirm all set to false. Confirm hands the
 * current text to onConfirmCallback. A second overload maps the play list dialogs' parameter names
 * onto the first and leaves cancel and placeholder at their defaults.
 */
package remix.myplayer.ui.dialog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import live.alist.mpv.R
import remix.myplayer.ui.widget.common.TextPrimary

/**
 * Title, message and placeholder are drawn only when non-null. A null confirmText or cancelText
 * hides that button, and if both are null the whole button row is left out. The default button
 * labels are resolved from string resources when the dialog is composed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun InputDialog(
    state: DialogState,
    text: String,
    title: String?,
    message: String? = null,
    placeHolder: String? = null,
    confirmText: String? = stringResource(R.string.confirm),
    cancelText: String? = stringResource(R.string.cancel),
    onDismissCallback: (() -> Unit)? = null,
    onValueChange: (String) -> Unit,
    onConfirmCallback: (String) -> Unit,
) {

    // The dismiss request runs onDismissCallback before it sets state.isOpen to false. So if the
    // callback reopens the dialog, the assignment after it closes the dialog again.
    BaseDialog(state.isOpen, onDismissRequest = {
        onDismissCallback?.invoke()
        state.isOpen = false
    }, {}, fullWidth = true) {

        // All content shares one 16dp inset. Each section after the title adds its own top padding
        // instead of relying on spacers.
        Column(modifier = Modifier.padding(16.dp)) {

            if (title != null) {
                TextPrimary(
                    text = title,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
            }

            // The message gets 16dp of top padding, which separates it from the title above or
            // from the dialog edge when there is no title.
            if (message != null) {
                TextPrimary(
                    text = message,
                    fontSize = 15.sp,
                    modifier = Modifier.padding(top = 16.dp)
                )
            }

            // A single remembered interaction source is handed to both the field and its
            // decoration box. This lets the decoration follow the focus and press state of this
            // exact field. It is kept across recompositions.
            val interactionSource = remember { MutableInteractionSource() }
            // The field is multi-line. The enabled, singleLine and visualTransformation values
            // given to DecorationBox match the field's own values, so the decoration lays out for
            // the same kind of field it wraps.
            BasicTextField(
                value = text,
                onValueChange = onValueChange,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp),
                enabled = true,
                textStyle = TextStyle(fontSize = 15.sp),
                interactionSource = interactionSource,
                singleLine = false,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                visualTransformation = VisualTransformation.None,
                decorationBox = { innerTextField ->
                    TextFieldDefaults.DecorationBox(
                        value = text,
                        innerTextField = innerTextField,
                        enabled = true,
                        singleLine = false,
                        visualTransformation = VisualTransformation.None,
                        interactionSource = interactionSource,
                        placeholder = placeHolder?.let { { Text(it) } }
                    )
                }
            )

            // The inner check below repeats this condition, so the inner Row is composed whenever
            // this outer Row is.
            if (cancelText != null || confirmText != null) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    val buttonFontSize = 15.sp
                    val buttonFontWeight = FontWeight.SemiBold

                    if (cancelText != null || confirmText != null) {
                        // weight(1f) makes the inner Row fill the outer one, and Arrangement.End
                        // pushes the buttons to the right edge.
                        Row(
                            modifier = Modifier.weight(1f),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.End
                        ) {

                            // Cancel invokes onDismissCallback and sets state.isOpen to false,
                            // the same as the dialog's own dismiss request.
                            if (cancelText != null) {
                                // padding(6.dp) comes after clickable, so it enlarges the touch
                                // target around the label rather than sitting outside it.
                                TextPrimary(
                                    text = cancelText,
                                    fontSize = buttonFontSize,
                                    modifier = Modifier
                                        .clickable {
                                            onDismissCallback?.invoke()
                                            state.isOpen = false
                                        }
                                        .padding(6.dp),
                                    fontWeight = buttonFontWeight
                                )
                            }

                            // The confirm label's 12dp start padding is applied before clickable.
                            // That leaves the gap between the two buttons outside both touch
                            // areas.
                            if (confirmText != null) {
                                TextPrimary(
                                    text = confirmText,
                                    fontSize = buttonFontSize,
                                    modifier = Modifier
                                        .padding(start = 12.dp)
                                        .clickable {
                                            // Closing the dialog comes before the callback. A
                                            // callback that sets isOpen back to true, for example
                                            // after rejecting the input, therefore keeps the
                                            // dialog open.
                                            state.isOpen = false
                                            // This passes `text` as it was at this composition,
                                            // which is the caller's latest value that was fed back
                                            // in.
                                            onConfirmCallback(text)
                                        }
                                        .padding(6.dp),
                                    fontWeight = buttonFontWeight
                                )
                            }
                        }
                    }
                }
            }
        }

    }

}

/** [InputDialog] under the names the play list dialogs use; [desc] is the message. */
@Composable
fun InputDialog(
    dialogState: DialogState,
    input: String,
    title: String?,
    desc: String?,
    btnText: String,
    btnColor: Color?,
    onDismissRequest: () -> Unit,
    onValueChange: (String) -> Unit,
    onConfirm: (String) -> Unit,
) = InputDialog(
    state = dialogState,
    text = input,
    title = title,
    message = desc,
    confirmText = btnText,
    onDismissCallback = onDismissRequest,
    onValueChange = onValueChange,
    onConfirmCallback = onConfirm,
)
