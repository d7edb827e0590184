/*
 * Renders square-cover cards for albums, artists, genres and tracks. Each typed wrapper keeps its
 * item with remember, keyed on what its lambda currently returns, and picks a cover, either from
 * the matching remember*CoverUrls helper or from the item itself. It then passes plain strings to
 * MusicCardComponent. MusicCardComponent draws a square Card holding XyImage, with an XyItem title
 * row below it. Both the card and the title row call onRouter with the id, and each has its own
 * 500 ms debounce. When an item is null, its id and name become empty strings.
 */
package live.alist.mpv.musicml.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import live.alist.mpv.R
import live.alist.mpv.musicml.common.UiConstants
import live.alist.mpv.musicml.common.constants.Constants
import live.alist.mpv.musicml.config.image.rememberAlbumCoverUrls
import live.alist.mpv.musicml.config.image.rememberArtistCoverUrls
import live.alist.mpv.musicml.config.image.rememberMusicCoverUrls
import live.alist.mpv.musicml.localdata.data.album.XyAlbum
import live.alist.mpv.musicml.localdata.data.artist.XyArtist
import live.alist.mpv.musicml.localdata.data.genre.XyGenre
import live.alist.mpv.musicml.localdata.data.music.XyMusic
import live.alist.mpv.musicml.ui.xy.XyImage
import live.alist.mpv.musicml.ui.xy.XyItem

/**
 * Generic music card component
 *
 * @param id Item ID
 * @param name Item name
 * @param artists Artist name, may be null for non-music items
 * @param cover Cover image data
 * @param fallback Fallback image
 * @param width Optional width, defaults to UiConstants.musicCardImageSize
 * @param enabled Whether enabled
 * @param shape Shape
 * @param placeholder Placeholder
 * @param error Error placeholder
 * @param fallback2 Fallback placeholder
 * @param onRouter Click callback
 */
@Composable
fun MusicCardComponent(
    modifier: Modifier = Modifier,
    id: String,
    name: String,
    artists: String? = null,
    cover: Any?,
    fallback: Any? = null,
    width: Dp? = null,
    enabled: Boolean = true,
    shape: Shape,
    placeholder: Painter? = painterResource(R.drawable.music_xy_placeholder_foreground),
    error: Painter? = painterResource(R.drawable.music_xy_placeholder_foreground),
    fallback2: Painter? = painterResource(R.drawable.music_xy_placeholder_foreground),
    onRouter: (String) -> Unit,
) {
    // A null width falls back to UiConstants.musicCardImageSize, so every card has a fixed width
    // that the square cover then matches.
    Column(
        modifier = modifier
            .width(width ?: UiConstants.musicCardImageSize),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // The interaction source is remembered so the text row's clickable gets the same source on
        // every recomposition; it is paired with indication = null, so tapping the text shows no
        // ripple.
        val textInteractionSource = remember { MutableInteractionSource() }
        
        // Prevent rapid clicking
        var lastClickTime by remember { mutableLongStateOf(0L) }
        // Both click paths use this window, and both measure it with System.currentTimeMillis.
        val clickDelay = 500L // 500ms delay to prevent duplicate clicks
        
        // The first click passes, because lastClickTime starts at 0. After that, a click routes
        // only when 500 ms or more have passed since the last routed click. For example, a click
        // at 1000 routes, one at 1300 is dropped because only 300 ms have passed, and one at 1500
        // routes.
        val onCardClick: () -> Unit = {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime >= clickDelay) {
                onRouter(id)
                // The time is saved only after a click routes, so dropped clicks do not push the
                // window forward.
                lastClickTime = currentTime
            }
        }
        
        // aspectRatio(1f, false) sets the height equal to the width. The transparent container
        // color leaves the image as the only thing visible in the card.
        Card(
            onClick = onCardClick,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f, false),
            enabled = enabled,
            shape = shape,
            colors = CardDefaults.cardColors(
                containerColor = Color.Transparent,
            )
        ) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // XyImage receives both the primary cover and the fallback, plus three painters
                // for its loading and failure states. Its name is the item name joined with the
                // cover_suffix string.
                XyImage(
                    modifier = Modifier.fillMaxSize(),
                    picUrl = cover,
                    fallback = fallback,
                    placeholder = placeholder,
                    error = error,
                    fallback2 = fallback2,
                    name = name + stringResource(R.string.cover_suffix)
                )
            }
        }
        // A 3 dp gap separates the cover from the title row.
        Spacer(Modifier.height(3f.dp))
        // composed gives this modifier its own remembered state, so the text row's debounce is
        // separate from the card's. A card click at 1000 and a text click at 1100 therefore both
        // call onRouter.
        XyItem(
            modifier = Modifier.fillMaxWidth()
                .composed {
                    // The text area keeps its own debounce state
                    var lastItemClickTime by remember { mutableLongStateOf(0L) }
                    clickable(
                        interactionSource = textInteractionSource, indication = null, enabled = enabled
                    ) {
                        val currentTime = System.currentTimeMillis()
                        if (currentTime - lastItemClickTime >= clickDelay) {
                            onRouter(id)
                            lastItemClickTime = currentTime
                        }
                    }
                },
            title = name,
            subContent = artists ?: ""
        )
    }
}

/**
 * Music album card component.
 */
@Composable
fun MusicAlbumCardComponent(
    modifier: Modifier = Modifier,
    album: () -> XyAlbum?,
    width: Dp? = null,
    cover: String? = album()?.pic,
    enabled: Boolean = true,
    shape: Shape = MaterialTheme.shapes.medium,
    onRouter: (String) -> Unit
) {
    // The item is kept across recompositions and is replaced when album() returns a different
    // value. The cover default is read separately, when
    // the function is called.
    val item = remember(album()) { mutableStateOf(album()) }
    // The primary URL from the helper takes priority over the cover parameter, which is used only
    // when primaryUrl is null. The helper's fallbackUrl becomes the image fallback.
    val coverUrls = rememberAlbumCoverUrls(item.value)
    // A null item gives an empty id and name. A null artists value shows the UNKNOWN_ARTIST string
    // instead.
    return MusicCardComponent(
        modifier = modifier,
        id = item.value?.itemId ?: "",
        name = item.value?.name ?: "",
        artists = item.value?.artists ?: stringResource(Constants.UNKNOWN_ARTIST),
        cover = coverUrls.primaryUrl ?: cover,
        fallback = coverUrls.fallbackUrl,
        width = width,
        enabled = enabled,
        shape = shape,
        onRouter = onRouter
    )
}


/**
 * Music artist card component
 */
@Composable
fun MusicArtistCardComponent(
    modifier: Modifier = Modifier,
    artist: () -> XyArtist?,
    width: Dp? = null,
    enabled: Boolean = true,
    shape: Shape = CircleShape,
    onRouter: (String) -> Unit
) {
    // album() is called again on every recomposition to check the remember key. When it returns an
    // unequal value, a new state is created; otherwise the earlier snapshot is kept.
    val item: State<XyArtist?> = remember(artist()) { mutableStateOf(artist()) }
    val coverUrls = rememberArtistCoverUrls(item.value)
    val name = item.value?.name ?: stringResource(Constants.UNKNOWN_ARTIST)
    // The result of textToBitmap(name) fills in for both the primary cover and the fallback
    // whenever the helper gives no URL. Because name already falls back to UNKNOWN_ARTIST, there
    // is always text to pass in.
    val fallbackPic = textToBitmap(name)
    return MusicCardComponent(
        modifier = modifier,
        id = item.value?.artistId ?: "",
        name = name,
        artists = null,
        cover = coverUrls.primaryUrl ?: fallbackPic,
        fallback = coverUrls.fallbackUrl ?: fallbackPic,
        width = width,
        enabled = enabled,
        shape = shape,
        onRouter = onRouter
    )
}

/**
 * Music genre card component
 */
@Composable
fun MusicGenreCardComponent(
    modifier: Modifier = Modifier,
    genre: () -> XyGenre,
    width: Dp? = null,
    enabled: Boolean = true,
    shape: Shape = MaterialTheme.shapes.medium,
    onRouter: (String) -> Unit
) {
    // The genre type is non-null, so its fields are read without null fallbacks. The cover comes
    // straight from item.value.pic, and no fallback image is given.
    val item: State<XyGenre> = remember(genre()) { mutableStateOf(genre()) }
    return MusicCardComponent(
        modifier = modifier,
        id = item.value.itemId,
        name = item.value.name,
        artists = null,
        cover = item.value.pic,
        fallback = null,
        width = width,
        enabled = enabled,
        shape = shape,
        onRouter = onRouter
    )
}

/**
 * Music track card component
 */
@Composable
fun MusicMusicCardComponent(
    modifier: Modifier = Modifier,
    music: () -> XyMusic?,
    width: Dp? = null,
    cover: String? = music()?.pic,
    shape: Shape = MaterialTheme.shapes.medium,
    onRouter: (String) -> Unit
) {
    // Unlike the other wrappers, enabled is not passed here, so track cards use
    // MusicCardComponent's default of true.
    val item = remember(music()) { mutableStateOf(music()) }
    val coverUrls = rememberMusicCoverUrls(item.value)
    return MusicCardComponent(
        modifier = modifier,
        id = item.value?.itemId ?: "",
        name = item.value?.name ?: "",
        artists = item.value?.artists?.joinToString() ?: stringResource(R.string.unknown_artist),
        cover = coverUrls.primaryUrl ?: cover,
        fallback = coverUrls.fallbackUrl,
        width = width,
        shape = shape,
        onRouter = onRouter
    )
}
