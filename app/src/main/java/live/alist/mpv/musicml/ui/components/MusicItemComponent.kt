/*
 * Builds one row of a music list from an XyMusic. The public overload turns the entity into plain
 * values: cover URLs, an artist string and the codec and bit rate. It hands them to a private
 * overload, which works out the subtitle, the media label and the click behaviour. It then draws
 * the row through ItemTrailingContent. A second public row variant takes no playback or selection
 * callbacks, and getMusicMedia formats the codec and bit-rate label.
 */
package live.alist.mpv.musicml.ui.components

import androidx.compose.foundation.layout.offset
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import live.alist.mpv.R
import live.alist.mpv.musicml.config.image.rememberMusicCoverUrls
import live.alist.mpv.musicml.entity.data.music.OnMusicPlayParameter
import live.alist.mpv.musicml.localdata.data.music.XyMusic
import live.alist.mpv.musicml.ui.xy.ItemTrailingContent
import live.alist.mpv.musicml.ui.xy.XyIconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert

/**
 * Entry point for callers that hold an XyMusic; it only unpacks fields and forwards every option
 * unchanged to the private overload.
 */
@Composable
fun MusicItemComponent(
    modifier: Modifier = Modifier,
    music: XyMusic,
    enabled: Boolean = true,
    isPlaying: () -> Boolean,
    selected: Boolean,
    subtitle: String? = null,
    background: Color = Color.Transparent,
    brush: Brush? = null,
    highlighted: Boolean,
    onMusicPlay: (OnMusicPlayParameter) -> Unit,
    icon: ImageVector = Icons.Default.MoreVert,
    showTrailing: Boolean = true,
    showRadio: Boolean = false,
    onCheckedChange: ((Boolean) -> Unit)? = null,
    onMore: () -> Unit,
    isChecked: (() -> Boolean)? = null,
) {
    val coverUrls = rememberMusicCoverUrls(music)
    val itemId = music.itemId
    val itemName = music.name
    val itemAlbum = music.album
    // joinToString uses its default ", " separator; null artists stays null, so the subtitle later
    // falls back to an empty string.
    val itemArtists = music.artists?.joinToString()
    val itemPrimaryUrl = coverUrls.primaryUrl
    val itemFallbackUrl = coverUrls.fallbackUrl
    val itemCodec = music.codec
    val itemBitRate = music.bitRate
    MusicItemComponent(
        modifier = modifier,
        itemId = itemId,
        name = itemName,
        album = itemAlbum,
        artists = itemArtists,
        primaryUrl = itemPrimaryUrl,
        fallbackUrl = itemFallbackUrl,
        codec = itemCodec,
        bitRate = itemBitRate,
        enabled = enabled,
        isPlaying = isPlaying,
        selected = selected,
        subtitle = subtitle,
        background = background,
        brush = brush,
        highlighted = highlighted,
        onMusicPlay = onMusicPlay,
        icon = icon,
        showTrailing = showTrailing,
        showRadio = showRadio,
        onCheckedChange = onCheckedChange,
        onMore = onMore,
        isChecked = isChecked
    )
}


/**
 * Renders the row from plain values; by default the trailing icon's accessibility label is the
 * song name followed by the other-operations suffix resource.
 */
@Composable
private fun MusicItemComponent(
    modifier: Modifier = Modifier,
    itemId: String,
    name: String,
    album: String? = "",
    artists: String? = "",
    primaryUrl: String? = "",
    fallbackUrl: String? = null,
    codec: String? = "",
    bitRate: Int? = 0,
    enabled: Boolean = true,
    isPlaying: () -> Boolean,
    selected: Boolean,
    subtitle: String? = null,
    background: Color = Color.Transparent,
    brush: Brush? = null,
    highlighted: Boolean,
    onMusicPlay: (OnMusicPlayParameter) -> Unit,
    icon: ImageVector = Icons.Default.MoreVert,
    iconDescription: String = name + stringResource(R.string.other_operations_button_suffix),
    showTrailing: Boolean = true,
    showRadio: Boolean = false,
    onCheckedChange: ((Boolean) -> Unit)? = null,
    onMore: () -> Unit,
    isChecked: (() -> Boolean)? = null,
) {
    // An explicit subtitle replaces the artists line
    val subtitleText = subtitle ?: artists ?: ""
    // The lambda is called here during composition, so the row shows the playing state read at
    // this composition.
    val playing = isPlaying()
    val media = getMusicMedia(codec, bitRate)
    // In selection mode a click reports the checked state instead of starting playback
    val onItemClick = remember(onMusicPlay, showRadio, itemId, album, onCheckedChange, isChecked) {
        {
            if (!showRadio) {
                // Only the id and album are sent; the caller decides what to play from them.
                onMusicPlay(OnMusicPlayParameter(itemId, album))
            } else {
                // Passes the current checked value read from isChecked, and a missing isChecked
                // counts as false; the callback owner must work out the new state.
                onCheckedChange?.invoke(isChecked?.invoke() == true)
            }
        }
    }
    ItemTrailingContent(
        modifier,
        name,
        subtitleText,
        playing,
        primaryUrl,
        fallbackUrl,
        media,
        enabled,
        selected,
        highlighted,
        backgroundColor = background,
        brush = brush,
        onClick = onItemClick,
    ) {
        // With showTrailing false no trailing button is drawn, but a click on the row still runs
        // onItemClick.
        if (showTrailing) {
            if (!showRadio) {
                // The 10 dp offset moves the button toward the row's end edge.
                XyIconButton({ onMore() }, Modifier.offset(x = 10.dp)) {
                    Icon(imageVector = icon, contentDescription = iconDescription)
                }
            } else {
                // In selection mode the button, the radio and the row click all send the same
                // checked-state callback.
                XyIconButton(
                    { onCheckedChange?.invoke(isChecked?.invoke() == true) },
                    Modifier.offset(x = 10.dp)
                ) {
                    RadioButton(
                        selected = isChecked?.invoke() == true,
                        onClick = { onCheckedChange?.invoke(isChecked?.invoke() == true) }
                    )
                }
            }
        }
    }
}


/**
 * Draws the same row layout with playing fixed to false and no row click handler. Its only action
 * is the trailing icon button, whose label is always the favorite-button string whatever icon is
 * passed.
 */
@Suppress("UNUSED")
@Composable
fun MusicItemNotClickComponent(
    modifier: Modifier = Modifier,
    music: XyMusic,
    selected: Boolean,
    highlighted: Boolean = false,
    background: Color = MaterialTheme.colorScheme.background,
    size: Float = 62F,
    brush: Brush? = null,
    icon: ImageVector,
    onClick: () -> Unit,
    tint: Color,
) {
    val coverUrls = rememberMusicCoverUrls(music)
    // The imageSize default of 62 is passed as a Float for ItemTrailingContent to size the cover.
    ItemTrailingContent(
        modifier,
        music.name,
        music.artists?.joinToString(),
        false,
        coverUrls.primaryUrl,
        coverUrls.fallbackUrl,
        getMusicMedia(music.codec, music.bitRate),
        selected = selected,
        highlighted = highlighted,
        backgroundColor = background,
        imageSize = size,
        brush = brush,
    ) {
        XyIconButton({ onClick() }, Modifier.offset(x = 10.dp)) {
            Icon(
                imageVector = icon,
                contentDescription = stringResource(R.string.favorite_button),
                tint = tint
            )
        }
    }
}


/**
 * Builds a label such as "flac 1411k" from codec "flac" and bitRate 1411200. The bit rate is
 * divided by 1000 with integer division, so 320500 becomes 320.
 */
fun getMusicMedia(codec: String? = "", bitRate: Int? = 0): String {
    return "$codec ${(bitRate?.div(1000)).toString()}k"
}
