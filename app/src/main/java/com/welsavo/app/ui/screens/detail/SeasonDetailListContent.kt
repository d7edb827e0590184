/*
 * Assembles the season detail screen as a LazyListScope builder: the parameters are captured into
 * a header composable and an episodes section, and the returned lambda emits them in order. The
 * Compose states passed in are read to choose the backdrop, the logo, the episode count and the
 * loading placeholders. They are written only by the image error callbacks. The returned lambda
 * reads isLoading and episodes each time the lazy list runs it. Episode rows and the play button
 * only forward an episode id to onEpisodeClick.
 */
package com.welsavo.app.ui.screens.detail

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import live.alist.mpv.R
import com.welsavo.data.model.BaseItemDto
import com.welsavo.data.repository.MediaRepository

/**
 * Builds the lazy list content of the season detail screen: the header with backdrop,
 * logo and play button, the episodes header and either skeletons or the episode rows.
 */
internal fun seasonDetailListContent(
    seasonImageUrl: String?,
    seasonTitle: String?,
    context: Context,
    scheme: ColorScheme,
    seasonLogoCandidateIndex: MutableIntState,
    seasonLogoLoadFailed: MutableState<Boolean>,
    showSeasonLogo: Boolean,
    seasonImageUrlForLogo: String?,
    seasonLogoUrl: MutableState<String?>,
    showSeasonTextLogo: Boolean,
    seasonTextLogoText: String,
    episodeLogoCandidateIndex: MutableIntState,
    episodeLogoLoadFailed: MutableState<Boolean>,
    episodes: MutableState<List<BaseItemDto>>,
    onEpisodeClick: (String) -> Unit,
    isLoading: MutableState<Boolean>,
    mediaRepository: MediaRepository,
): LazyListScope.() -> Unit {
    // Kept as a composable lambda so the whole header becomes one lazy item; its state reads
    // happen when that item composes, not when seasonDetailListContent is called.
    val seasonHeaderContent: @Composable () -> Unit = {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // With the gradient stops below, about the top 236dp (62%) of this 380dp area is
            // unshaded, shading reaches 58% background alpha near 327dp (86%), and the bottom edge
            // is opaque.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(380.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // Without a URL, a flat surfaceContainerHighest box fills the same area, so the
                // header height does not change.
                if (seasonImageUrl != null) {
                    // The error callback stores the index JellyfinPosterImage reports and raises
                    // seasonLogoLoadFailed; remember with no keys keeps one lambda instance across
                    // recompositions.
                    JellyfinPosterImage(
                        imageUrl = seasonImageUrl,
                        contentDescription = seasonTitle,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop,
                        context = context,
                        onError = remember {
                            { index: Int ->
                                seasonLogoCandidateIndex.intValue = index
                                seasonLogoLoadFailed.value = true
                            }
                        }
                    )
                } else {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(scheme.surfaceContainerHighest)
                    )
                }

                // Fades the backdrop into the screen background towards the bottom
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(
                            brush = Brush.verticalGradient(
                                colorStops = arrayOf(
                                    0.00f to Color.Transparent,
                                    0.62f to Color.Transparent,
                                    0.86f to scheme.background.copy(alpha = 0.58f),
                                    1.00f to scheme.background
                                )
                            )
                        )
                )
            }

            // The negative offset pulls the text block 22dp up onto the faded bottom of the
            // backdrop; offset does not change the measured size, so a 22dp gap remains below the
            // column.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .offset(y = (-22).dp)
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // This slot is always 58dp tall at 86% width, so the title below sits in the same
                // place whether an image logo, a text logo or nothing is shown.
                Box(
                    modifier = Modifier
                        .fillMaxWidth(0.86f)
                        .height(58.dp),
                    contentAlignment = Alignment.CenterStart
                ) {
                    // Branches are checked in order, so showSeasonLogo wins when both flags are
                    // true; with both false the slot stays empty.
                    when {
                        showSeasonLogo -> {
                            // remember is keyed on the seasonLogoUrl holder, not its value, so the
                            // callback is rebuilt only when a different state object is passed; on
                            // error it stores the index, sets episodeLogoLoadFailed and clears
                            // seasonLogoUrl.
                            JellyfinPosterImage(
                                imageUrl = seasonImageUrlForLogo,
                                contentDescription = seasonTitle,
                                modifier = Modifier.fillMaxSize(),
                                contentScale = ContentScale.Fit,
                                alignment = Alignment.CenterStart,
                                context = context,
                                onError = remember(seasonLogoUrl) {
                                    { index: Int ->
                                        episodeLogoCandidateIndex.intValue = index
                                        episodeLogoLoadFailed.value = true
                                        seasonLogoUrl.value = null
                                    }
                                }
                            )
                        }

                        // Two 20sp lines (40sp) with ellipsis keep the text logo inside the 58dp
                        // slot.
                        showSeasonTextLogo -> {
                            Text(
                                text = seasonTextLogoText,
                                fontSize = 17.sp,
                                fontWeight = FontWeight.Bold,
                                color = scheme.onBackground,
                                lineHeight = 20.sp,
                                maxLines = 2,
                                overflow = TextOverflow.Ellipsis
                            )
                        }
                    }
                }

                // Falls back to the literal "Season" when the title is null.
                Text(
                    text = seasonTitle ?: "Season",
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold,
                    color = scheme.onBackground,
                    lineHeight = 18.sp,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )

                // Shows the list size as it stands at composition, so an empty list reads "0
                // episodes".
                Text(
                    text = "${episodes.value.size} episodes",
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium,
                    color = scheme.onSurfaceVariant
                )

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The click lambda reads episodes.value when pressed, so remember does not
                    // freeze an old list; the button is disabled on an empty list, and a first
                    // episode with a null id makes the click do nothing.
                    Button(
                        onClick = remember(onEpisodeClick) {
                            { episodes.value.firstOrNull()?.id?.let(onEpisodeClick) }
                        },
                        modifier = Modifier
                            .weight(1f)
                            .height(46.dp),
                        enabled = episodes.value.isNotEmpty(),
                        shape = RoundedCornerShape(23.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = scheme.primary,
                            contentColor = scheme.onPrimary
                        ),
                        contentPadding = ButtonDefaults.ContentPadding
                    ) {
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Center
                        ) {
                            // Decorative icon: a null contentDescription leaves the "Play" text to
                            // describe the button.
                            Icon(
                                painter = painterResource(id = R.drawable.ic_play_circle),
                                contentDescription = null,
                                modifier = Modifier.size(18.dp)
                            )
                            Spacer(modifier = Modifier.width(10.dp))
                            Text(
                                text = "Play",
                                fontSize = 16.sp,
                                fontWeight = FontWeight.ExtraBold,
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis
                            )
                        }
                    }
                }
            }
        }
    }

    // Built separately so the choice between skeletons and rows is made each time the returned
    // lambda runs in the lazy list scope.
    val episodesSectionItem: LazyListScope.() -> Unit = {
        if (isLoading.value) {
            // Four fixed skeleton rows stand in while isLoading is true, whatever number of
            // episodes later arrives.
            items(4) {
                EpisodeListItemSkeleton()
            }
        } else {
            // No key is passed, so rows are identified by position; an episode with a null id
            // still renders, but its click does nothing.
            items(episodes.value) { episode ->
                EpisodeListItem(
                    episode = episode,
                    mediaRepository = mediaRepository,
                    modifier = Modifier.fillMaxWidth(),
                    onClick = {
                        episode.id?.let(onEpisodeClick)
                    }
                )
            }
        }
    }

    return {
        // Emission order fixes screen order: header, episodes section header, then the skeletons
        // or the episode rows.
        item { seasonHeaderContent() }
        item { EpisodesSectionHeader(scheme) }
        episodesSectionItem()
    }
}
