/*
 * Builds two settings rows that let the user edit colours through dialogs: one for a two-colour
 * gradient and one for a single colour. Each row keeps remembered MutableState holders for its
 * working colour and its "#AARRGGBB" text. A click seeds these holders from the caller's supplier
 * lambdas and then shows an AlertDialogObject with HsvColorPicker views. The pickers' change
 * callbacks write into the holders, and the confirm and reset actions receive the holders or the
 * suppliers, so they see the values current when they run. The row's swatch always draws from the
 * suppliers, not from the working state. The small internal functions at the end only write or
 * read those holders.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.github.skydoves.colorpicker.compose.HsvColorPicker
import com.github.skydoves.colorpicker.compose.rememberColorPickerController
import live.alist.mpv.R
import live.alist.mpv.musicml.ui.components.AlertDialogObject
import live.alist.mpv.musicml.ui.components.show
import live.alist.mpv.musicml.ui.theme.XyTheme

/**
 * One screen's gradient in the interface settings: [title] beside its top and bottom colours. A
 * click opens a picker for each; confirming saves both through [onSetColors].
 */
@Composable
fun BrashColorConfigItem(
    title: String,
    onTopColor: () -> Color,
    onBottomColor: () -> Color,
    onSetColors: (List<String>, List<Color>) -> Unit,
) {
    // Color.Unspecified and the empty string are placeholders; each click overwrites all four
    // holders before the dialog appears.
    val topColor = remember { mutableStateOf(Color.Unspecified) }
    val topColorStr = remember { mutableStateOf("") }
    val bottomColor = remember { mutableStateOf(Color.Unspecified) }
    val bottomColorStr = remember { mutableStateOf("") }
    ListItem(
        modifier = Modifier.clickable {
            topColor.value = onTopColor()
            // toArgb gives a packed Int, and %08X prints it as eight zero-padded upper-case hex
            // digits. An opaque red therefore becomes "#FFFF0000", since a negative Int is printed
            // as its unsigned bits.
            topColorStr.value = String.format("#%08X", topColor.value.toArgb())
            bottomColor.value = onBottomColor()
            bottomColorStr.value = String.format("#%08X", bottomColor.value.toArgb())
            // The dialog is pushed from the click event. Its content lambda is composed later, and
            // the pickers read the holders at that point.
            show(AlertDialogObject(
                title = title,
                content = {
                    Row {
                        // Each picker gets its own controller, remembered inside the dialog
                        // content, and starts from the seeded colour.
                        HsvColorPicker(
                            Modifier.weight(1f).aspectRatio(1f),
                            rememberColorPickerController(),
                            onColorChanged = BrashTopColorChanged(topColor, topColorStr),
                            initialColor = topColor.value,
                        )
                        HsvColorPicker(
                            Modifier.weight(1f).aspectRatio(1f),
                            rememberColorPickerController(),
                            onColorChanged = BrashBottomColorChanged(bottomColor, bottomColorStr),
                            initialColor = bottomColor.value,
                        )
                    }
                },
                ifShowNoButton = true,
                confirmButtonOnPressed = BrashColorConfigItemSetColors(onSetColors, topColorStr, bottomColorStr, topColor, bottomColor),
            ))
        },
        colors = ListItemDefaults.colors(containerColor = Color.Transparent),
        headlineContent = { Text(title) },
        trailingContent = {
            Box(
                Modifier.size(48.dp, 32.dp).clip(RoundedCornerShape(XyTheme.dimens.corner))
                    .background(Brush.verticalGradient(listOf(onTopColor(), onBottomColor())))
            )
        },
    )
}

/**
 * One colour in the interface settings: [title] beside the colour. A click opens a picker; confirming
 * saves the colour through [onSetColor], and the dialog's reset saves [onDefaultColor] instead.
 */
@Composable
fun ColorConfigItem(
    title: String,
    onColor: () -> Color,
    onDefaultColor: () -> Color,
    onSetColor: (String, Color) -> Unit,
) {
    val tmpColor = remember { mutableStateOf(Color.Unspecified) }
    val tmpColorStr = remember { mutableStateOf("") }
    // Resolved during the row's composition and captured by the dialog content as a plain string.
    val reset = stringResource(R.string.reset)
    ListItem(
        modifier = Modifier.clickable {
            // The colour is set first because the next line formats tmpColor.value; swapping the
            // two lines would format the previous colour.
            setTmpColor(tmpColor, onColor())
            setTmpColorStr(tmpColorStr, String.format("#%08X", tmpColor.value.toArgb()))
            // Declared lateinit because the content lambda passes the dialog to its own reset
            // action before the constructor has returned. It is assigned before show runs, so the
            // lambda finds it set when it composes.
            lateinit var dialog: AlertDialogObject
            dialog = AlertDialogObject(
                title = title,
                content = {
                    Column {
                        HsvColorPicker(
                            Modifier.fillMaxWidth().aspectRatio(1f),
                            rememberColorPickerController(),
                            onColorChanged = ColorConfigItemOnColorChange(tmpColor, tmpColorStr),
                            initialColor = tmpColor.value,
                        )
                        // The reset action gets the setter, the default-colour supplier and this
                        // dialog object, not the working state.
                        TextButton(onClick = ResetColorAction(onSetColor, onDefaultColor, dialog)) { Text(reset) }
                    }
                },
                ifShowNoButton = true,
                confirmButtonOnPressed = ConfirmColorAction(onSetColor, tmpColorStr, tmpColor),
            )
            show(dialog)
        },
        colors = ListItemDefaults.colors(containerColor = Color.Transparent),
        headlineContent = { Text(title) },
        trailingContent = {
            Box(Modifier.size(48.dp, 32.dp).clip(RoundedCornerShape(XyTheme.dimens.corner)).background(onColor()))
        },
    )
}

/**
 * Writing a MutableState schedules recomposition of anything that read it, including the picker's
 * initial colour on the next dialog.
 */
internal fun setTmpColor(tmpColorState: MutableState<Color>, color: Color) {
    tmpColorState.value = color
}

internal fun setTmpColorStr(tmpColorStrState: MutableState<String>, colorStr: String) {
    tmpColorStrState.value = colorStr
}

/**
 * These readers return the value current at the moment of the call, not a snapshot taken when the
 * dialog opened.
 */
internal fun readTopColorStr(topColorStrState: MutableState<String>): String = topColorStrState.value

internal fun readBottomColorStr(bottomColorStrState: MutableState<String>): String = bottomColorStrState.value

internal fun readTopColor(topColorState: MutableState<Color>): Color = topColorState.value

internal fun readBottomColor(bottomColorState: MutableState<Color>): Color = bottomColorState.value
