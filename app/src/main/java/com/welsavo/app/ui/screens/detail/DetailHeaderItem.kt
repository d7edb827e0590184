/*
 * Renders the top block of an item detail screen as one column: a poster or title, the season
 * line, a metadata row, a cast status label, codec badges, track pickers, play and download
 * buttons, and then the description, season, cast and similar-item sections. The class receives
 * all values, states and callbacks already built, and invoke only reads them during composition.
 * Reading the MutableState and State values there (poster URL, track labels, cast connection,
 * seasons and similar lists) makes the header recompose when any of them changes. The one state
 * written here is posterTitleState, which the poster image sets to its load result. Most layout
 * choices branch on isCompact, and every click callback is nullable.
 */
package com.welsavo.app.ui.screens.detail

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Star
import androidx.compose.ui.res.stringResource
import live.alist.mpv.R
import com.welsavo.app.cast.CastPlaybackState
import com.welsavo.app.ui.components.common.CastSection
import com.welsavo.data.model.BaseItemDto
import com.welsavo.data.model.MediaStream
import com.welsavo.data.repository.MediaRepository
import com.welsavo.player.preferences.PlayerPreferences
import java.util.Locale

/**
 * Holds everything the detail header needs and renders it as one column through invoke, so a
 * LazyColumn item can call it like a composable.
 */
class DetailHeaderItem(
    private val showPoster: Boolean,
    private val showTitle: Boolean,
    private val colorScheme: ColorScheme,
    private val title: String,
    private val hasSubtitle: Boolean,
    private val seasonName: String?,
    private val isCompact: Boolean,
    private val scrollState: ScrollState,
    private val tagline: String?,
    private val codecBadges: CodecBadgeState,
    private val videoTracks: List<MediaStream>,
    private val audioTracks: List<MediaStream>,
    private val subtitleTracks: List<MediaStream>,
    private val selectedVideoTrack: String?,
    private val onVideoClick: ((String) -> Unit)?,
    private val onAudioClick: ((String) -> Unit)?,
    private val onSubtitleClick: ((String) -> Unit)?,
    private val item: BaseItemDto,
    private val mediaRepository: MediaRepository,
    private val seasonId: String?,
    private val onEpisodeClick: ((BaseItemDto) -> Unit)?,
    private val onCastClick: ((BaseItemDto) -> Unit)?,
    private val hidePosterTitle: Boolean,
    private val context: Context,
    private val posterTitleState: MutableState<Boolean>,
    private val posterUrlState: MutableState<String?>,
    private val playbackState: State<CastPlaybackState>,
    private val videoTrackState: MutableState<String>,
    private val audioTrackState: MutableState<String>,
    private val subtitleTrackState: MutableState<String>,
    private val subtitleList: List<MediaStream>,
    private val playerPreferences: PlayerPreferences,
    private val onPlayClick: ((BaseItemDto, PlayerPreferences) -> Unit)?,
    private val onDownloadClick: ((BaseItemDto, PlayerPreferences) -> Unit)?,
    private val useSecondaryPlay: Boolean,
    private val playProgress: Float,
    private val playLabel: String,
    private val seasonsState: MutableState<List<BaseItemDto>>,
    private val onSeasonClick: ((String, String, Int) -> Unit)?,
    private val similarState: MutableState<List<BaseItemDto>>,
) {
    // Emits one Column for a lazy list item. The column is shifted up 42dp with offset, which
    // moves only where it is drawn and not the space the item reserves, so it overlaps whatever
    // sits above it by 42dp. Every section below is a direct child of this column, so their order
    // here is their top-to-bottom order on screen.
    @Composable
    operator fun invoke(scope: LazyItemScope) = Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 14.dp)
                .offset(y = (-42).dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
            // showPoster wins over showTitle. When both are true only the poster box appears, and
            // when both are false the column starts directly with the season line or spacer.
            if (showPoster) {
                Box(
                    modifier = Modifier
                        .height(78.dp)
                        .fillMaxWidth(),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // The 78dp box is laid out whenever showPoster is true, even with no poster
                    // URL, so the content below keeps the same position either way.
                    if (!posterUrlState.value.isNullOrBlank()) {
                        // The image always gets item.name as its title, but the url is forced to
                        // null while hidePosterTitle is true, even though a URL exists. Width is
                        // 94% of the box, so the end of the row stays free. The load callback is
                        // remembered against the posterTitleState object, so the same lambda is
                        // reused across recompositions and writes only the loaded flag back into
                        // that state.
                        com.welsavo.app.ui.components.JellyfinPosterImage(
                            url = if (hidePosterTitle) null else posterUrlState.value,
                            title = item.name,
                            modifier = Modifier
                                .fillMaxWidth(0.94f)
                                .height(78.dp)
                                .align(Alignment.CenterStart),
                            contentScale = ContentScale.Fit,
                            alignment = Alignment.CenterStart,
                            context = context,
                            onLoadStateChanged = remember(posterTitleState) {
                                { loaded: Boolean -> posterTitleState.value = loaded }
                            },
                        )
                    }
                }
            } else if (showTitle) {
                // No maxLines is set, so a long title wraps over several lines at a 30sp line
                // height instead of being cut off.
                Text(
                    text = title,
                    color = colorScheme.onBackground,
                    fontSize = 26.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 30.sp,
                )
            }

            // The season line needs both hasSubtitle and a non-null seasonName; either one alone
            // shows nothing.
            if (hasSubtitle) {
                seasonName?.let { season ->
                    Text(
                        text = season,
                        color = colorScheme.onSurfaceVariant,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
            }

            // This 8dp gap is always laid out, even when no poster, title or season line was drawn
            // above it.
            Spacer(modifier = Modifier.height(8.dp))

            // In the compact layout the row scrolls sideways with the caller's ScrollState, so
            // items past the edge are reached by swiping instead of being squeezed. Otherwise no
            // scroll is attached and the 12dp spacing still applies between whatever items are
            // present.
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .then(if (isCompact) Modifier.horizontalScroll(scrollState) else Modifier),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A null communityRating drops the star and the number together, so the row never
                // shows a lone icon.
                item.communityRating?.let { rating ->
                    Row(
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The star takes the scheme's error color rather than a fixed color, so it
                        // follows the active theme.
                        Icon(
                            imageVector = Icons.Filled.Star,
                            contentDescription = "Rating",
                            modifier = Modifier.size(17.dp),
                            tint = colorScheme.error,
                        )
                        // Locale.US keeps a dot as the decimal separator on every device locale; a
                        // rating of 7.46 shows as "7.5".
                        Text(
                            text = String.format(Locale.US, "%.1f", rating.toFloat()),
                            color = colorScheme.onSurface,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold,
                            maxLines = 1,
                        )
                    }
                }

                // toString prints the year as a plain integer with no grouping separator, for
                // example 2023 and never 2,023.
                item.productionYear?.let { year ->
                    Text(
                        text = year.toString(),
                        color = colorScheme.onSurface,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        maxLines = 1,
                    )
                }

                // Ticks are converted at ten million per second. For example, 54,000,000,000 ticks
                // gives 5,400 s, then 90 minutes, so hours is 1 and minutes is 30 and the text
                // reads "1h 30m". Exactly 36,000,000,000 ticks gives "1h 0m".
                item.runTimeTicks?.let { ticks ->
                    val totalSeconds = ticks / 10_000_000L
                    val totalMinutes = totalSeconds / 60
                    val hours = totalMinutes / 60
                    // minutes holds only the remainder after whole hours and is used only in the
                    // hours branch; the under-an-hour branch prints totalMinutes instead.
                    val minutes = totalMinutes % 60
                    // Integer division drops leftover seconds, so anything under 60 s shows "0m".
                    // Under an hour only minutes are shown, e.g. 2,700 s gives "45m".
                    val formatted = if (hours > 0) "${hours}h ${minutes}m" else "${totalMinutes}m"

                    Text(
                        text = formatted,
                        color = colorScheme.onSurface,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        maxLines = 1,
                    )
                }

                // The rating badge is always drawn; a null or blank official rating shows "NR".
                val ratingText = item.officialRating?.takeIf { it.isNotBlank() } ?: "NR"
                // A transparent Surface with a 1dp outline border and 5dp corners draws an
                // outlined badge around the text, with no fill behind it.
                Surface(
                    shape = RoundedCornerShape(5.dp),
                    color = Color.Transparent,
                    border = BorderStroke(1.dp, colorScheme.outline),
                ) {
                    Text(
                        text = ratingText,
                        color = colorScheme.onSurface,
                    )
                }

                // In the compact layout the tagline sits inside the scrolling row on one line. The
                // branch below covers the other case, so only one tagline ever appears.
                if (isCompact && !tagline.isNullOrBlank()) {
                    // isNullOrBlank smart-casts tagline to a non-null String inside this branch.
                    // maxLines of 1 with an ellipsis keeps the scrolling row at a single line
                    // height.
                    Text(
                        text = tagline,
                        color = colorScheme.onSurfaceVariant,
                        fontSize = 14.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
            }

            // Outside the compact layout the tagline gets its own full-width line under the
            // metadata row and may take two lines before the ellipsis.
            if (!isCompact && !tagline.isNullOrBlank()) {
                Text(
                    text = tagline,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 6.dp),
                    color = colorScheme.onSurfaceVariant,
                    fontSize = 14.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
            }

            // Reading playbackState.value here makes the header recompose when the cast connection
            // changes; the label shows only while connected.
            if (playbackState.value.isConnected) {
                // The "Casting" text is a fixed English string rather than a string resource, and
                // it sits in a secondary-container pill with 8dp corners.
                Surface(
                    shape = RoundedCornerShape(8.dp),
                    color = colorScheme.secondaryContainer,
                ) {
                    Text(
                        text = "Casting",
                        color = colorScheme.onSecondaryContainer,
                    )
                }
            }

            // This check must list the same flags as the items below, otherwise an empty row with
            // 8dp top padding would be laid out.
            if (codecBadges.has4K || codecBadges.hdrBadgeText.isNotBlank() || codecBadges.hasSpatialAudio ||
                codecBadges.dolbyAudioBadgeText.isNotBlank() ||
                codecBadges.audioChannelBadgeText.isNotBlank()
            ) {
                // Each true flag adds its own lazy item, so the badges always run in a fixed
                // order: 4K, HDR, spatial audio, Dolby audio, then channel layout. A horizontal
                // LazyRow can sit inside this vertical list item because the two scroll on
                // different axes.
                LazyRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp),
                    contentPadding = PaddingValues(0.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    if (codecBadges.has4K) {
                        item { Text(text = "4K", color = colorScheme.onSurface) }
                    }
                    // The HDR, Dolby and channel badges show the text from codecBadges as it is;
                    // only the 4K and spatial audio labels are fixed strings.
                    if (codecBadges.hdrBadgeText.isNotBlank()) {
                        item { Text(text = codecBadges.hdrBadgeText, color = colorScheme.onSurface) }
                    }
                    if (codecBadges.hasSpatialAudio) {
                        item { Text(text = "Spatial Audio", color = colorScheme.onSurface) }
                    }
                    if (codecBadges.dolbyAudioBadgeText.isNotBlank()) {
                        item { Text(text = codecBadges.dolbyAudioBadgeText, color = colorScheme.onSurface) }
                    }
                    if (codecBadges.audioChannelBadgeText.isNotBlank()) {
                        item { Text(text = codecBadges.audioChannelBadgeText, color = colorScheme.onSurface) }
                    }
                }
            }

            // This 8dp gap is laid out whether or not any badges or track fields follow it.
            Spacer(modifier = Modifier.height(8.dp))

            // Video and audio fields appear as soon as their list has even one entry, unlike
            // subtitles, which need at least two.
            val hasVideoTracks = videoTracks.isNotEmpty()
            val hasAudioTracks = audioTracks.isNotEmpty()
            // The subtitle field appears only when there is more than one subtitle track; a single
            // track counts as none here.
            val hasSubtitleTracks = subtitleTracks.size > 1

            // Compact mode puts the track fields side by side in a row. The other mode stacks
            // them, each on its own line.
            if (isCompact) {
                // This branch takes video and audio without subtitles. The else branch handles
                // every other combination that has at least one field.
                if (hasVideoTracks && hasAudioTracks && !hasSubtitleTracks) {
                    // Only video and audio: keep both fields at their natural width
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // TrackField takes positional arguments: the label, the current value from
                        // its state, the track list, a width modifier, a selection, a false flag
                        // and the click callback. Only the video field ever receives
                        // selectedVideoTrack; audio and subtitles pass null there. With two or
                        // more video tracks the field may grow up to 520dp; with one it only wraps
                        // its content.
                        TrackField(
                            "Video",
                            videoTrackState.value,
                            videoTracks,
                            if (videoTracks.size > 1) Modifier.widthIn(max = 520.dp) else Modifier.wrapContentWidth(),
                            selectedVideoTrack,
                            false,
                            onVideoClick,
                        )

                        // With more than one audio track the field is kept between 260dp and 560dp
                        // wide; with a single track it takes its natural width.
                        TrackField(
                            "Audio",
                            audioTrackState.value,
                            audioTracks,
                            if (audioTracks.size > 1) Modifier.widthIn(260.dp, 560.dp) else Modifier.wrapContentWidth(),
                            null,
                            false,
                            onAudioClick,
                        )

                        // The weighted spacer takes the leftover width, so both fields stay at
                        // their own size against the start edge.
                        Spacer(modifier = Modifier.weight(1f))
                    }
                } else if (hasVideoTracks || hasAudioTracks || hasSubtitleTracks) {
                    // Width rules here depend on what is shown. With video, audio and subtitles,
                    // each gets weight 1f, so each takes a third of the row width left after the
                    // two 12dp gaps. A field shown alone fills the whole row.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        if (hasVideoTracks) {
                            TrackField(
                                "Video",
                                videoTrackState.value,
                                videoTracks,
                                when {
                                    // With subtitles shown, every visible field gets weight 1f, so
                                    // they share the row width equally.
                                    hasSubtitleTracks -> Modifier.weight(1f)
                                    hasAudioTracks -> Modifier.widthIn(max = 520.dp)
                                    else -> Modifier.fillMaxWidth()
                                },
                                selectedVideoTrack,
                                false,
                                onVideoClick,
                            )
                        }

                        if (hasAudioTracks) {
                            // Audio fills the row only when it is the sole field. In every other
                            // case it takes weight 1f and shares the width with the other weighted
                            // fields.
                            TrackField(
                                "Audio",
                                audioTrackState.value,
                                audioTracks,
                                if (!hasSubtitleTracks && !hasVideoTracks) Modifier.fillMaxWidth() else Modifier.weight(1f),
                                null,
                                false,
                                onAudioClick,
                            )
                        }

                        if (hasSubtitleTracks) {
                            // Subtitles take the full width when they are the only field, and
                            // otherwise share it by weight like audio.
                            TrackField(
                                "Subtitles",
                                subtitleTrackState.value,
                                subtitleTracks,
                                if (!hasVideoTracks && !hasAudioTracks) Modifier.fillMaxWidth() else Modifier.weight(1f),
                                null,
                                false,
                                onSubtitleClick,
                            )
                        }
                    }
                }
            } else {
                // Outside the compact layout the fields stack vertically at full width, so no
                // width modifier is passed.
                if (hasVideoTracks) {
                    // Passing null as the modifier leaves the field's sizing to TrackField itself.
                    // The stacked fields take the same positional arguments as in the compact row.
                    TrackField(
                        "Video",
                        videoTrackState.value,
                        videoTracks,
                        null,
                        selectedVideoTrack,
                        false,
                        onVideoClick,
                    )
                }
                // The 4dp gap goes between video and audio only when both are shown.
                if (hasVideoTracks && hasAudioTracks) {
                    Spacer(modifier = Modifier.height(4.dp))
                }
                if (hasAudioTracks) {
                    TrackField(
                        "Audio",
                        audioTrackState.value,
                        audioTracks,
                        null,
                        null,
                        false,
                        onAudioClick,
                    )
                }
                if (hasSubtitleTracks) {
                    // The subtitle field always gets the 4dp gap above it, whatever is shown
                    // before it.
                    Spacer(modifier = Modifier.height(4.dp))
                    TrackField(
                        "Subtitles",
                        subtitleTrackState.value,
                        subtitleTracks,
                        null,
                        null,
                        false,
                        onSubtitleClick,
                    )
                }
            }

            // The exact type string "Series" hides the play row; series get the seasons section
            // further down instead.
            if (item.type != "Series") {
                // The play row is laid out only for non-series items and sits 12dp below the track
                // fields, with its children aligned to the top.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // Both buttons share this shape, so play and download get the same 24dp
                    // corners at a 46dp height.
                    val playButtonShape = RoundedCornerShape(24.dp)
                    // The box clips to the same shape as the button, so drawing inside the 46dp
                    // box stays within the rounded outline.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .height(46.dp)
                            .clip(playButtonShape),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // The box's weight of 1f gives play all the width left after the download
                        // button, and the Button fills that box. With a null onPlayClick the
                        // button is still drawn and clickable but does nothing.
                        Button(
                            onClick = { onPlayClick?.invoke(item, playerPreferences) },
                            modifier = Modifier.fillMaxSize(),
                            shape = playButtonShape,
                            colors = ButtonDefaults.buttonColors(
                                containerColor = if (useSecondaryPlay) {
                                    // The container and content colors switch together on
                                    // useSecondaryPlay, so the label always uses the on-color that
                                    // pairs with its background.
                                    colorScheme.secondaryContainer
                                } else {
                                    colorScheme.primary
                                },
                                contentColor = if (useSecondaryPlay) {
                                    colorScheme.onSecondaryContainer
                                } else {
                                    colorScheme.onPrimary
                                },
                            ),
                            contentPadding = PaddingValues(0.dp),
                        ) {
                            // Zero content padding is set on the button, so the label is centered
                            // with no extra inner inset; playLabel is drawn as given.
                            Text(text = playLabel)
                        }
                    }
                    // onDownloadClick is a val, so this null check smart-casts it and the click
                    // lambda can call invoke without a safe call. When it is null the play button
                    // takes the whole row.
                    if (onDownloadClick != null) {
                        Button(
                            onClick = { onDownloadClick.invoke(item, playerPreferences) },
                            modifier = Modifier.height(46.dp),
                            shape = playButtonShape,
                            colors = ButtonDefaults.buttonColors(
                                containerColor = colorScheme.secondaryContainer,
                                contentColor = colorScheme.onSecondaryContainer,
                            ),
                        ) {
                            // The icon has no content description because the text label next to
                            // it already names the action.
                            Icon(Icons.Filled.Download, contentDescription = null)
                            // This label comes from a string resource, so it is localized, and it
                            // keeps a 6dp gap after the icon.
                            Text(text = stringResource(R.string.download), modifier = Modifier.padding(start = 6.dp))
                        }
                    }
                }
            }

            // A null overview skips the section, but a blank one is still passed on. The heading
            // is the fixed string "Description", placed 18dp below the buttons.
            item.overview?.let { overview ->
                OverviewSection(
                    modifier = Modifier.padding(top = 18.dp),
                    overview = overview,
                    title = "Description",
                )
            }

            // The "more from season" list uses the same hasSubtitle flag as the season name, so
            // both appear together.
            if (hasSubtitle) {
                // Reading seasonsState.value here recomposes the header when the list is replaced.
                // The current seasonId and onEpisodeClick go along with it, and the last argument
                // is always null here.
                MoreFromSeasonSection(
                    seasonsState.value,
                    mediaRepository,
                    seasonId,
                    onEpisodeClick,
                    null,
                )
            }

            // This check is the mirror of the one that hides the play row, so any item shows
            // exactly one of the play row or the seasons path.
            if (item.type == "Series") {
                // Seasons load only for a series that has an id; a null id shows no seasons
                // section.
                item.id?.let { seriesId ->
                    SeasonsSection(
                        seriesId = seriesId,
                        mediaRepository = mediaRepository,
                        onSeasonClick = onSeasonClick,
                    )
                }
            }

            // The cast section is called for every item type, always with null as its third
            // argument and onCastClick as the callback.
            CastSection(
                item,
                mediaRepository,
                null,
                onCastClick,
            )

            // Similar items are read from similarState.value, so replacing that list recomposes
            // the header. Taps on them go to the same onEpisodeClick used by the season list.
            SimilarItemsSection(
                similarState.value,
                mediaRepository,
                onEpisodeClick,
                null,
            )
    }
}
