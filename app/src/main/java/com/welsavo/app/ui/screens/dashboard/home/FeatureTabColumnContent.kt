/*
 * Draws a featured item's hero card inside a column. It layers a cropped backdrop, an optional
 * sharper backdrop that fades in over it, three scrims, and a bottom-anchored block with a logo or
 * placeholder bar above a metadata row. The caller owns every animation value and the
 * showHeroBackdrop flag. The flag is written from the base backdrop's load state and read back to
 * gate the hero layer, so the hero image is only requested after the base image has loaded.
 */
package com.welsavo.app.ui.screens.dashboard.home

import android.content.Context
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import coil3.compose.AsyncImagePainter
import coil3.compose.rememberAsyncImagePainter
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.request.allowHardware
import coil3.request.allowRgb565
import coil3.request.crossfade
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import com.welsavo.data.model.BaseItemDto
import live.alist.mpv.R

/**
 * Children of the Box paint in declaration order, so each later layer draws over the ones before
 * it. The badge and meta values are applied as-is, and this function never animates them itself.
 */
@Composable
internal fun ColumnScope.FeatureTabColumnContent(
  backdropUrl: String?,
  context: Context,
  showHeroBackdrop: MutableState<Boolean>,
  backdropOffsetY: Float,
  title: String,
  colorScheme: ColorScheme,
  heroBackdropUrl: String?,
  badgeScale: Float,
  badgeAlpha: Float,
  badgeTranslationY: Float,
  logoUrl: String?,
  item: BaseItemDto,
  logoAlpha: State<Float>,
  metaAlpha: State<Float>,
  metaOffsetY: State<Float>,
) {
  Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
    // A null or blank backdropUrl skips the image and the load-state effect, and draws a flat
    // background instead, so showHeroBackdrop keeps whatever value it last had.
    if (!backdropUrl.isNullOrBlank()) {
      // allowRgb565(false) keeps full 32-bit colour, and hardware bitmaps are permitted because
      // the image is only drawn, never read back.
      val backdropPainter =
        rememberAsyncImagePainter(
          model =
            ImageRequest.Builder(context)
              .data(backdropUrl)
              .memoryCachePolicy(CachePolicy.ENABLED)
              .diskCachePolicy(CachePolicy.ENABLED)
              .networkCachePolicy(CachePolicy.ENABLED)
              .crossfade(true)
              .allowHardware(true)
              .allowRgb565(false)
              .build()
        )
      // The painter exposes its load state as a flow, and collecting it as Compose state lets a
      // change in load state recompose this block and restart the effect below.
      val backdropState by backdropPainter.state.collectAsState()
      // The higher resolution backdrop is only layered on once the base backdrop has loaded.
      LaunchedEffect(backdropState) {
        // Loading, Error and Empty all resolve to false, so a failed or reloading base backdrop
        // also removes the hero layer.
        showHeroBackdrop.value = backdropState is AsyncImagePainter.State.Success
      }

      // Scaling by 1.14 about the centre adds 7% of the height above and below, so on an
      // 800px-tall box a backdropOffsetY of up to 56px in either direction still leaves no bare
      // edge.
      Image(
        painter = backdropPainter,
        contentDescription = title,
        modifier =
          Modifier.fillMaxSize()
            .graphicsLayer(scaleX = 1.14f, scaleY = 1.14f, translationY = backdropOffsetY),
        contentScale = ContentScale.Crop,
      )
    } else {
      Box(modifier = Modifier.fillMaxSize().background(colorScheme.background))
    }

    // Both a usable URL and a loaded base backdrop are required before the hero painter is even
    // created.
    if (!heroBackdropUrl.isNullOrBlank() && showHeroBackdrop.value) {
      val heroBackdropPainter =
        rememberAsyncImagePainter(
          model =
            ImageRequest.Builder(context)
              .data(heroBackdropUrl)
              .memoryCachePolicy(CachePolicy.ENABLED)
              .diskCachePolicy(CachePolicy.ENABLED)
              .networkCachePolicy(CachePolicy.ENABLED)
              .crossfade(true)
              .allowHardware(true)
              .allowRgb565(false)
              .build()
        )
      // The target stays 0 until the hero image succeeds, so the layer is invisible while loading
      // or after an error.
      val popupTargetAlpha =
        if (heroBackdropPainter.state.collectAsState().value is AsyncImagePainter.State.Success) 1f
        else 0f
      // On first composition the animation starts at the current target, 0, and then eases to 1
      // once the image arrives.
      val animatedPopupAlpha by
        animateFloatAsState(targetValue = popupTargetAlpha, label = "hero_backdrop_high_alpha")

      // This layer uses the same scale, crop and offset as the base backdrop so the two images
      // line up exactly as the hero fades in.
      Image(
        painter = heroBackdropPainter,
        contentDescription = title,
        modifier =
          Modifier.fillMaxSize()
            .graphicsLayer(
              scaleX = 1.14f,
              scaleY = 1.14f,
              alpha = animatedPopupAlpha,
              translationY = backdropOffsetY,
            ),
        contentScale = ContentScale.Crop,
      )
    }

    // The top gets a light tint, 0.4 to 0.65 of the height stays clear, and the bottom darkens to
    // 0.95 alpha behind the logo and metadata.
    Box(
      modifier =
        Modifier.fillMaxSize()
          .background(
            Brush.verticalGradient(
              *arrayOf(
                0f to colorScheme.background.copy(alpha = 0.15f),
                0.4f to Color.Transparent,
                0.65f to Color.Transparent,
                0.85f to colorScheme.background.copy(alpha = 0.65f),
                1f to colorScheme.background.copy(alpha = 0.95f),
              )
            )
          )
    )

    // A further 64dp band deepens the very bottom edge to 0.92 alpha on top of the full-height
    // scrim.
    Box(
      modifier =
        Modifier.align(Alignment.BottomCenter)
          .fillMaxWidth()
          .height(64.dp)
          .background(
            Brush.verticalGradient(
              colors = listOf(Color.Transparent, colorScheme.background.copy(alpha = 0.92f))
            )
          )
    )

    // drawWithCache rebuilds the radial brush only when the size or the colours read here change.
    // The brush uses its default centre and radius, so it darkens toward the edges.
    Box(
      modifier =
        Modifier.fillMaxSize().drawWithCache {
          val vignette =
            Brush.radialGradient(
              colors = listOf(Color.Transparent, colorScheme.background.copy(alpha = 0.5f))
            )
          onDrawBehind { drawRect(vignette) }
        }
    )

    // One graphics layer applies the badge transforms to the logo and metadata together, scaling
    // about the column's own centre.
    Column(
      modifier =
        Modifier.align(Alignment.BottomCenter)
          .fillMaxWidth()
          .padding(horizontal = 18.dp, vertical = 18.dp)
          .graphicsLayer(
            scaleX = badgeScale,
            scaleY = badgeScale,
            alpha = badgeAlpha,
            translationY = badgeTranslationY,
          ),
      verticalArrangement = Arrangement.spacedBy(8.dp),
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      if (!logoUrl.isNullOrBlank()) {
        // crossfade(0) turns off Coil's fade here because visibility is driven by logoAlpha
        // instead.
        val logoRequest =
          ImageRequest.Builder(context)
            .data(logoUrl)
            .memoryCachePolicy(CachePolicy.ENABLED)
            .diskCachePolicy(CachePolicy.ENABLED)
            .networkCachePolicy(CachePolicy.ENABLED)
            .crossfade(0)
            .allowHardware(true)
            .allowRgb565(false)
            .build()
        // With Fit inside the 320dp by 80dp caps, a wide logo is limited by width and a tall one
        // by height, and its aspect ratio is kept in both cases.
        AsyncImage(
          model = logoRequest,
          contentDescription = stringResource(R.string.feature_logo_content_description, title),
          modifier =
            Modifier.wrapContentSize(Alignment.Center)
              .widthIn(max = 320.dp)
              .heightIn(max = 80.dp)
              .graphicsLayer(alpha = logoAlpha.value),
          contentScale = ContentScale.Fit,
        )
      } else {
        // A placeholder bar stands in for a missing logo so the block keeps a similar height.
        Box(
          modifier =
            Modifier.fillMaxWidth(0.72f)
              .height(30.dp)
              .background(
                colorScheme.background.copy(alpha = 0.6f),
                RoundedCornerShape(4.dp),
              )
        )
      }

      // One decimal in the default locale, so 7.0 becomes "7.0", and some locales use a comma.
      val rating = item.communityRating?.toFloat()?.let { String.format("%.1f", it) }
      // productionYear wins. Otherwise the first four characters of premiereDate are parsed, so
      // "2019-05-03" gives 2019, and a non-numeric prefix gives null.
      val year = item.productionYear ?: item.premiereDate?.take(4)?.toIntOrNull()
      // At most three genres are kept, and a null list becomes empty.
      val genres = item.genres?.take(3).orEmpty()
      val maturity = item.officialRating?.takeIf { it.isNotBlank() }

      // The whole row is skipped when every field is absent, so no empty spaced row is laid out.
      if (rating != null || year != null || genres.isNotEmpty() || maturity != null) {
        // Reading metaAlpha and metaOffsetY here means each animation frame recomposes this row.
        Row(
          modifier =
            Modifier.graphicsLayer(alpha = metaAlpha.value, translationY = metaOffsetY.value),
          horizontalArrangement = Arrangement.spacedBy(10.dp),
          verticalAlignment = Alignment.CenterVertically,
        ) {
          if (rating != null) {
            Row(
              horizontalArrangement = Arrangement.spacedBy(4.dp),
              verticalAlignment = Alignment.CenterVertically,
            ) {
              // The star is decorative, so it has no content description, and its tint comes from
              // the error colour.
              Icon(
                imageVector = Icons.Filled.Star,
                contentDescription = null,
                modifier = Modifier.size(12.dp),
                tint = colorScheme.error,
              )
              Text(
                text = rating,
                color = colorScheme.onSurface,
                fontSize = 10.sp,
                fontWeight = FontWeight.SemiBold,
              )
            }
          }

          if (year != null) {
            Text(
              text = year.toString(),
              color = colorScheme.onSurface,
              fontSize = 10.sp,
              fontWeight = FontWeight.Medium,
            )
          }

          if (genres.isNotEmpty()) {
            // For example, ["Action", "Drama"] is shown as "Action/Drama" on one line, with an
            // ellipsis when it is too long.
            Text(
              text = genres.joinToString("/"),
              color = colorScheme.onSurfaceVariant,
              fontSize = 10.sp,
              fontWeight = FontWeight.Medium,
              maxLines = 1,
              overflow = androidx.compose.ui.text.style.TextOverflow.Ellipsis,
            )
          }

          if (maturity != null) {
            // The maturity rating is drawn as a small chip with a 1dp outline and a clip on
            // matching rounded corners.
            Box(
              modifier =
                Modifier.clip(RoundedCornerShape(5.dp))
                  .border(1.dp, colorScheme.outline, RoundedCornerShape(5.dp))
                  .padding(horizontal = 6.dp, vertical = 1.dp),
              contentAlignment = Alignment.TopStart,
            ) {
              Text(
                text = maturity,
                color = colorScheme.onSurface,
                fontSize = 8.sp,
                fontWeight = FontWeight.SemiBold,
              )
            }
          }
        }
      }
    }
  }
}
