/*
 * Wraps Material3 Text with preset typography, weight, colour and overflow for titles, primary
 * lines and secondary lines. Default colours and styles read MaterialTheme when the call runs, so
 * they follow the nearest theme in the composition. The String XyTextSubSmall passes its arguments
 * on to the String XyTextSub, so changes there reach both.
 */
package live.alist.mpv.musicml.ui.xy

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

/**
 * Sets no maxLines or overflow, so a long title wraps over as many lines as it needs.
 */
@Composable
fun XyScreenTitle(
    modifier: Modifier = Modifier,
    text: String,
    weight:FontWeight = FontWeight.Bold,
    color: Color = MaterialTheme.colorScheme.onSurface
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontWeight = weight,
        style = MaterialTheme.typography.titleLarge
    )
}

/**
 * Defaults to one bold bodyMedium line; text that does not fit is cut with an ellipsis.
 */
@Composable
fun XyText(
    modifier: Modifier = Modifier,
    text: String,
    weight:FontWeight = FontWeight.Bold,
    maxLines:Int = 1,
    style: TextStyle = MaterialTheme.typography.bodyMedium,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    color: Color =  MaterialTheme.colorScheme.onSurface
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontWeight = weight,
        overflow = overflow,
        maxLines = maxLines,
        style = style
    )
}

/**
 * Forwards inlineContent so that placeholders in the AnnotatedString can be drawn by the mapped
 * composables; maxLines is left at the Text default, with no line limit.
 */
@Composable
fun XyTextSub(
    modifier: Modifier = Modifier,
    text: AnnotatedString,
    inlineContent: Map<String, InlineTextContent> = emptyMap(),
    style: TextStyle = MaterialTheme.typography.bodySmall,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    align: TextAlign? = null,
    color: Color = MaterialTheme.colorScheme.onSurfaceVariant,
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        textAlign = align,
        overflow = overflow,
        inlineContent = inlineContent,
        style = style
    )
}

/**
 * Because maxLines defaults to Int.MAX_VALUE, the ellipsis shows only when a caller limits the
 * lines or the size constraints clip the text.
 */
@Composable
fun XyTextSub(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle = MaterialTheme.typography.bodySmall,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    align: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    color: Color = MaterialTheme.colorScheme.onSurfaceVariant
){
    Text(
        text = text,
        modifier = modifier,
        color = color,
        textAlign = align,
        overflow = overflow,
        maxLines = maxLines,
        style = style
    )

}

/**
 * Matches the AnnotatedString XyTextSub in style but defaults to onSurface rather than
 * onSurfaceVariant.
 */
@Composable
fun XyTextSubSmall(
    modifier: Modifier = Modifier,
    text: AnnotatedString,
    style: TextStyle = MaterialTheme.typography.bodySmall,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    align: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    color: Color =  MaterialTheme.colorScheme.onSurface
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        textAlign = align,
        overflow = overflow,
        maxLines = maxLines,
        style = style
    )
}
/**
 * Puts text first so a caller can pass it positionally. Style is not exposed and stays bodySmall,
 * and the onSurface default replaces the onSurfaceVariant default of XyTextSub.
 */
@Composable
fun XyTextSubSmall(
    text: String,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    color: Color = MaterialTheme.colorScheme.onSurface,
) {
    XyTextSub(modifier = modifier, text = text, overflow = overflow, maxLines = maxLines, color = color)
}
