package live.alist.mpv.musicml.ui.xy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil3.compose.AsyncImage

/**
 * An image loaded from [uri] (a URL, a file path or a Uri), cropped to fill its bounds. A null
 * [uri] draws nothing.
 */
@Composable
fun XyImage(
    modifier: Modifier = Modifier,
    uri: Any?,
    contentDescription: String?,
    contentScale: ContentScale = ContentScale.Crop,
) {
    if (uri == null) return
    AsyncImage(
        model = uri,
        contentDescription = contentDescription,
        modifier = modifier,
        contentScale = contentScale,
    )
}

/**
 * An image loaded from [picUrl], or from [fallback] when that fails; [placeholder] shows while it
 * loads, [error] when both fail and [fallback2] when there is nothing to load.
 */
@Composable
fun XyImage(
    modifier: Modifier = Modifier,
    picUrl: Any?,
    fallback: Any? = null,
    placeholder: Painter? = null,
    error: Painter? = null,
    fallback2: Painter? = null,
    name: String?,
    contentScale: ContentScale = ContentScale.Crop,
) {
    var model by remember(picUrl, fallback) { mutableStateOf(picUrl ?: fallback) }
    AsyncImage(
        model = model,
        contentDescription = name,
        modifier = modifier,
        placeholder = placeholder,
        error = error,
        fallback = fallback2,
        onError = { if (fallback != null && model != fallback) model = fallback },
        contentScale = contentScale,
    )
}
