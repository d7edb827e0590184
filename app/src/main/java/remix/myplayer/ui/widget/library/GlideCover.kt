/*
 * Loads an audio model's cover through Glide's Compose integration, cropped to fill. The
 * placeholder is read from LocalTheme on each composition, so it follows whichever theme is
 * provided.
 */
package remix.myplayer.ui.widget.library

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import remix.myplayer.data.model.audio.APlayerModel
import remix.myplayer.ui.theme.LocalTheme

/** The cover of [model], round when [circle]; the theme's album placeholder while loading or without one. */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun GlideCover(modifier: Modifier, model: APlayerModel, circle: Boolean, applied: Boolean) {
    val albumPlaceHolder = LocalTheme.current.albumPlaceHolder
    // The model object itself is handed to Glide as the request source. The circle clip is added
    // to the caller's modifier, never in place of it.
    GlideImage(
        model = model,
        contentDescription = null,
        modifier = if (circle) modifier.clip(CircleShape) else modifier,
        contentScale = ContentScale.Crop,
        loading = placeholder(albumPlaceHolder),
        failure = placeholder(albumPlaceHolder),
    )
}
