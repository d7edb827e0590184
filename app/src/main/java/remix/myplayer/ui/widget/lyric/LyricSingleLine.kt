package remix.myplayer.ui.widget.lyric

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import remix.myplayer.lyric.LyricLine

/**
 * One lyric line; the sung part ([progress] of it, from the left) in [currentColor], the rest in
 * [otherColor]. Without a progress the whole line is in [currentColor]; [multiLine] lets it wrap.
 */
@Composable
fun LyricSingleLine(
    currentColor: Color,
    otherColor: Color,
    fontSize: TextUnit,
    multiLine: Boolean,
    progress: Double?,
    line: LyricLine?,
) {
    val split = progress?.toFloat()?.coerceIn(0f, 1f)
    Text(
        text = line?.content.orEmpty(),
        style = if (split == null) TextStyle(color = currentColor) else TextStyle(
            brush = Brush.horizontalGradient(
                0f to currentColor, split to currentColor, split to otherColor, 1f to otherColor
            )
        ),
        fontSize = fontSize,
        textAlign = TextAlign.Center,
        maxLines = if (multiLine) Int.MAX_VALUE else 1,
        overflow = TextOverflow.Ellipsis
    )
}
