/*
 * Draws a lock-screen player page in Compose: album cover, title, artist, transport icons and a
 * two-line lyric view, all tinted by colors taken from the cover. Position and duration are
 * collected from MusicStateSource and smoothed, then shifted by the lyric manager's offset to find
 * how far playback is through the current lyric line. The cover-load callback stores the bitmap as
 * a full-screen backdrop and runs Palette on it, and the resulting swatch sets every text color. A
 * horizontal drag slides the whole page, and releasing past a third of the screen width slides it
 * off and finishes the hosting Activity when the context is one.
 */
package remix.myplayer.ui.activity

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material.icons.filled.SkipPrevious
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.palette.graphics.Palette
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import live.alist.mpv.R
import remix.myplayer.glide.AudioFileCoverUtils
import remix.myplayer.lyric.CurrentNextLyricsLine
import remix.myplayer.lyric.LyricManager
import remix.myplayer.service.playback.MusicStateSource
import remix.myplayer.service.playback.PlaybackUiState
import remix.myplayer.ui.theme.LocalTheme
import remix.myplayer.ui.widget.lyric.LyricSingleLine
import remix.myplayer.util.ext.clickableWithoutRipple

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun LockScreen(state: PlaybackUiState, line: CurrentNextLyricsLine, manager: LyricManager) {
    val context = LocalContext.current
    val density = LocalDensity.current
    // The width is converted to pixels because the drag offset and each dragAmount are in pixels,
    // so the dismiss threshold and the slide-off target use the same unit.
    val width = with(density) {
        LocalConfiguration.current.screenWidthDp.dp.toPx()
    }
    // Holds the page's horizontal offset in pixels, where 0 is the resting position; remember
    // keeps it across recompositions so a drag is not reset mid-gesture.
    val animatable = remember {
        Animatable(0f)
    }
    val scope = rememberCoroutineScope()
    val playbackState =
        MusicStateSource.playbackUiState.collectAsStateWithLifecycle()
    val progressState = MusicStateSource.progressState.collectAsStateWithLifecycle()
    // The smoothed position is derived from the latest collected position and duration together
    // with the isPlaying flag and speed, and it is the time base for lyric progress below.
    val progress =
        rememberSmoothPosition(
            progressState.value.position,
            progressState.value.duration,
            playbackState.value.isPlaying,
            playbackState.value.speed
        )

    // Swipe horizontally to move the whole screen; releasing decides whether to dismiss or snap back
    val modifier = Modifier
        .fillMaxSize()
        .background(Color.White, RectangleShape)
        .offset(with(density) { animatable.value.toDp() }, 0.dp)
        .pointerInput(Unit) {
            detectHorizontalDragGestures(
                onDragStart = {
                    scope.launch {
                        // Stopping any running snap-back or slide-off lets the finger take over
                        // from wherever the page currently is.
                        animatable.stop()
                    }
                },
                onDragEnd = {
                    scope.launch {
                        // For example, a 360dp-wide screen at density 3 gives a width of 1080px
                        // and a threshold of 360px. Releasing at 400px animates to 1080 and then
                        // finishes, while releasing at 300px animates back to 0.
                        if (animatable.value > width / 3) {
                            // The slide-off animation is awaited inside the coroutine, so finish
                            // runs only after the page has fully left the screen.
                            animatable.animateTo(width)
                            (context as? Activity)?.finish()
                        } else {
                            animatable.animateTo(0f)
                        }
                    }
                },
                onHorizontalDrag = { change, dragAmount ->
                    val newOffset = animatable.value + dragAmount
                    scope.launch {
                        // Offsets are clamped at 0, so dragging left never moves the page past its
                        // resting position and only rightward swipes can dismiss.
                        animatable.snapTo(newOffset.coerceAtLeast(0f))
                    }
                },
            )
        }

    // Children are stacked in order, so the stretched backdrop bitmap is drawn first and the
    // centered column sits on top of it.
    Box(modifier = modifier) {
        // The fallback artwork is decoded only once per composition lifetime and is reused
        // whenever the cover callback delivers no bitmap.
        val image = remember {
            BitmapFactory.decodeResource(context.resources, R.drawable.album_empty_bg_night)
        }
        val albumBitmap = remember {
            mutableStateOf<Bitmap?>(null)
        }
        // This gray swatch with a population of 100 colors the text until a cover has been
        // analysed. If Palette finds no dominant swatch, the previous value stays.
        val swatch = remember {
            mutableStateOf(Palette.Swatch(Color.Gray.toArgb(), 100))
        }

        // Nothing is drawn here until the first cover callback fires. After that the bitmap is
        // stretched with FillBounds to the full box, ignoring its aspect ratio.
        albumBitmap.value?.apply {
            Image(
                bitmap = this.asImageBitmap(),
                contentDescription = "",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds,
            )
        }
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val song = state.song
            GlideImage(
                model = song,
                contentDescription = "LockScreenCover",
                modifier = Modifier
                    .background(Color.White, RectangleShape)
                    .size(210.dp)
                    .padding(1.5.dp),
                loading = placeholder(LocalTheme.current.albumPlaceHolder),
                failure = placeholder(LocalTheme.current.albumPlaceHolder),
                requestBuilderTransform = {
                    AudioFileCoverUtils.addBitmapListener(it) { bitmap: Bitmap? ->
                        // Fall back to the default background when no cover could be loaded
                        val cover = bitmap ?: image
                        // Palette generation scans the bitmap's pixels, so it is launched on the
                        // IO dispatcher rather than on the composition's main thread.
                        scope.launch(Dispatchers.IO) {
                            albumBitmap.value = cover
                            Palette.from(cover).generate().dominantSwatch?.let { generated ->
                                swatch.value = generated
                            }
                        }
                    }
                }
            )
            // The title uses the swatch's body text color, while the artist line below uses its
            // title text color; both are cut to one line with an ellipsis.
            Text(
                text = song.title,
                modifier = Modifier
                    .padding(top = 40.dp)
                    .padding(horizontal = 10.dp),
                color = Color(swatch.value.bodyTextColor),
                fontSize = 20.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Text(
                text = song.artist,
                modifier = Modifier
                    .padding(top = 12.dp)
                    .padding(horizontal = 10.dp),
                color = Color(swatch.value.titleTextColor),
                fontSize = 14.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Row(
                modifier = Modifier.padding(30.dp),
                horizontalArrangement = Arrangement.spacedBy(30.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = Icons.Default.SkipPrevious,
                    contentDescription = "LockScreenPlay",
                    modifier = Modifier.clickableWithoutRipple {
                    },
                )
                // The icon follows the passed-in state, showing Pause while playing and PlayArrow
                // otherwise.
                Icon(
                    imageVector = if (state.isPlaying) Icons.Default.Pause else Icons.Default.PlayArrow,
                    contentDescription = "LockScreenPlay",
                    modifier = Modifier.clickableWithoutRipple {
                    },
                )
                Icon(
                    imageVector = Icons.Default.SkipNext,
                    contentDescription = "LockScreenPlay",
                    modifier = Modifier.clickableWithoutRipple {
                    },
                )
            }
            Column(
                modifier = Modifier
                    .padding(top = 40.dp)
                    .padding(12.dp)
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                val current = line.currentLine
                val next = line.nextLine
                val currentColor = Color(swatch.value.bodyTextColor)
                // Lines other than the active one use the same body color at 45% alpha, so they
                // stay readable but recede behind the current line.
                val otherColor = Color(swatch.value.bodyTextColor).copy(alpha = 0.45f)
                val fontSize = 16.sp
                // The current line ends where the next one starts, or at the end of the song
                val lineProgress = if (current != null) {
                    // The position is shifted by manager.offset before comparison. For example,
                    // with an offset of 500 and a smoothed position of 10000, 10500 is passed, and
                    // with a next line at 12000 the end is 12000. On the last line the end is
                    // duration plus the offset instead.
                    LyricManager.computeLineProgress(
                        current,
                        progress + manager.offset,
                        next?.time ?: (progressState.value.duration + manager.offset)
                    )
                } else {
                    null
                }
                LyricSingleLine(currentColor, otherColor, fontSize, false, lineProgress, current)
                Spacer(Modifier.height(8.dp))
                // The second row prefers the current line's translation when it is not blank.
                // Otherwise it previews the next line's content, and it shows an empty string when
                // neither exists or the next line has no content.
                val translation = if (current?.translation?.isNotBlank() == true) {
                    current.translation!!
                } else if (next != null) {
                    next.content ?: ""
                } else {
                    ""
                }
                Text(
                    text = translation,
                    color = Color(swatch.value.bodyTextColor).copy(alpha = 0.85f),
                    fontSize = 16.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    }
}
