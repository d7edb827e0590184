package live.alist.mpv.musicml.ui.xy

import androidx.compose.runtime.Composable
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
