package com.welsavo.app.ui.components

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil3.compose.AsyncImage
import coil3.request.ImageRequest

/**
 * A server image (poster, logo) loaded by Coil; [onLoadStateChanged] hears true once it shows and
 * false when it fails. A null [url] draws nothing.
 */
@Composable
fun JellyfinPosterImage(
    url: String?,
    title: String?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Crop,
    alignment: Alignment = Alignment.Center,
    context: Context,
    onLoadStateChanged: (Boolean) -> Unit = {},
) {
    if (url == null) return
    AsyncImage(
        model = ImageRequest.Builder(context).data(url).build(),
        contentDescription = title,
        modifier = modifier,
        contentScale = contentScale,
        alignment = alignment,
        onSuccess = { onLoadStateChanged(true) },
        onError = { onLoadStateChanged(false) },
    )
}
