/*
 * Two overloads of a themed text input wrap BasicTextField in a rounded row tinted with
 * containerColor, with an optional placeholder and icons. The caller owns the state: the value
 * passed in is the only text shown, and each edit goes back through onValueChange. The caller must
 * store that edit and pass it back, or typed characters vanish. One overload works on a plain
 * String. The other works on TextFieldValue, so the caller also controls the selection and the
 * composition.
 */
package live.alist.mpv.musicml.ui.xy

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import live.alist.mpv.musicml.ui.theme.XyTheme

/**
 * String overload. The default textStyle is bodyMedium, the same style the placeholder uses, so
 * typed text and placeholder match in size.
 */
@Composable
fun XyEdit(
    text: String,//显示的文本内容
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    containerColor: Color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.1f),
    placeholder: String? = null,
    placeholderColor: Color = MaterialTheme.colorScheme.onSurfaceVariant,
    enabled: Boolean = false,//为true时输入框只读
    contentPadding: PaddingValues = PaddingValues(
        horizontal = XyTheme.dimens.innerHorizontalPadding,
        vertical = XyTheme.dimens.innerVerticalPadding
    ),//内容边距
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    contentAlignment: Alignment = Alignment.TopStart,
    textStyle: TextStyle = MaterialTheme.typography.bodyMedium.copy(color = MaterialTheme.colorScheme.onSurface),
    visualTransformation: VisualTransformation = VisualTransformation.None,
    trailingIcon :@Composable (() -> Unit)? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
) {
    // contentPadding goes on the field's own modifier, outside the decoration Row. That means the
    // padded margin is not filled by containerColor, and the spacing inside the tint comes only
    // from the XyTheme.dimens.contentPadding spacers.
    BasicTextField(
        value = text,
        onValueChange = onValueChange,
        modifier = modifier.padding(contentPadding),
        readOnly = enabled,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        visualTransformation = visualTransformation,
        cursorBrush = SolidColor(MaterialTheme.colorScheme.primary),
        decorationBox = { innerTextField ->
            Row(
                modifier = Modifier.fillMaxWidth()
                    .clip(RoundedCornerShape(XyTheme.dimens.corner))
                    .background(containerColor),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
               Spacer(Modifier.width(XyTheme.dimens.contentPadding))
                leadingIcon?.invoke()
                // Both spacers around leadingIcon are always emitted. When leadingIcon is null,
                // the text therefore starts two contentPadding widths from the left edge of the
                // tint.
                Spacer(Modifier.width(XyTheme.dimens.contentPadding))

                // weight(1f) gives this box all the width the spacers and icons leave free, which
                // pushes trailingIcon to the end of the row.
                Box(
                    modifier = Modifier.weight(1f)
                        .padding(horizontal = 0.dp, vertical = XyTheme.dimens.contentPadding),
                    contentAlignment = contentAlignment
                ) {
                    // The placeholder is drawn after innerTextField in the same Box, so it
                    // overlays the text area using the same contentAlignment. It shows only while
                    // text is exactly empty: "" shows it, but a single space hides it.
                    innerTextField()
                    if (placeholder != null && text.isEmpty()) {
                        XyTextSub(text = placeholder,
                            color = placeholderColor,
                            style = MaterialTheme.typography.bodyMedium)
                    }
                }
                // A trailing spacer follows here whether or not trailingIcon is null.
                trailingIcon?.invoke()
                Spacer(Modifier.width(XyTheme.dimens.contentPadding))
            }
        }
    )
}

/**
 * TextFieldValue overload. It has no leadingIcon, and its default textStyle is labelSmall while
 * the placeholder stays bodyMedium, so by default the placeholder can render larger than typed
 * text.
 */
@Composable
fun XyEdit(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    containerColor: Color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.1f),
    placeholder: String? = null,
    placeholderColor: Color = MaterialTheme.colorScheme.onSurfaceVariant,
    enabled: Boolean = false,//为true时输入框只读
    contentPadding: PaddingValues = PaddingValues(
        horizontal = XyTheme.dimens.innerHorizontalPadding,
        vertical = XyTheme.dimens.innerVerticalPadding
    ),//内容边距
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    contentAlignment: Alignment = Alignment.TopStart,
    textStyle: TextStyle = MaterialTheme.typography.labelSmall.copy(color = MaterialTheme.colorScheme.onSurface),
    visualTransformation: VisualTransformation = VisualTransformation.None,
    trailingIcon :@Composable (() -> Unit)? = null
) {
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.padding(contentPadding),
        readOnly = enabled,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        visualTransformation = visualTransformation,
        cursorBrush = SolidColor(MaterialTheme.colorScheme.primary),
        decorationBox = { innerTextField ->
            Row(
                modifier = Modifier.fillMaxWidth()
                    .clip(RoundedCornerShape(XyTheme.dimens.corner))
                    .background(containerColor),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {

                Spacer(Modifier.width(XyTheme.dimens.contentPadding))
                Box(
                    modifier = Modifier.weight(1f)
                        .padding(horizontal = 0.dp, vertical = XyTheme.dimens.contentPadding),
                    contentAlignment = contentAlignment
                ) {
                    innerTextField()
                    // Emptiness is tested on the annotated string's plain text, so a selection or
                    // composition range on an empty value still shows the placeholder.
                    if (placeholder != null && value.annotatedString.text.isEmpty()) {
                        XyTextSub(text = placeholder,
                            color = placeholderColor,
                            style = MaterialTheme.typography.bodyMedium)
                    }
                }
                // This overload adds the end spacer only when there is no trailing icon, so a
                // supplied icon sits flush against the end of the rounded background. The String
                // overload differs here: it always adds the spacer after the icon.
                if (trailingIcon != null){
                    trailingIcon()
                }else{
                    Spacer(Modifier.width(XyTheme.dimens.contentPadding))
                }
            }
        }
    )
}
