/*
 * Picks one of two Compose control groups from an orientation State and hands it the same player
 * state and callbacks. Each piece of player state arrives as a State holder and is unwrapped by
 * delegation inside invoke. Because of that, reads happen during composition, and a change to any
 * holder recomposes this content. The portrait path gets portraitBottomButtons, and the landscape
 * path gets bottomRightButtons plus tvButtonSize; every other argument is the same in both. Its
 * function type lets an instance be passed where AnimatedVisibility content is expected.
 */
package live.alist.mpv.ui.player.controls

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.unit.Dp
import live.alist.mpv.preferences.PlayerButton
import live.alist.mpv.ui.player.Decoder
import live.alist.mpv.ui.player.PlayerActivity
import live.alist.mpv.ui.player.PlayerViewModel
import live.alist.mpv.ui.player.VideoAspect

/**
 * Bottom player control buttons: a full-width bar in portrait, the bottom right group in landscape
 */
private class BottomControls(
    private val portraitBottomButtons: List<PlayerButton>,
    private val onBackPress: () -> Unit,
    private val onOpenSheet: (Sheets) -> Unit,
    private val onOpenPanel: (Panels) -> Unit,
    private val viewModel: PlayerViewModel,
    private val activity: PlayerActivity,
    private val bottomRightButtons: List<PlayerButton>,
    private val tvButtonSize: Dp,
    private val isPortraitDelegate: State<Boolean>,
    private val chaptersDelegate: State<List<Chapter>?>,
    private val currentChapterDelegate: State<Int?>,
    private val isSpeedNonOneDelegate: State<Boolean>,
    private val currentZoomDelegate: State<Float>,
    private val aspectDelegate: State<VideoAspect>,
    private val mediaTitleDelegate: State<String?>,
    private val hideBackgroundDelegate: State<Boolean>,
    private val decoderDelegate: State<Decoder>,
    private val playbackSpeedDelegate: State<Float?>,
) : @Composable (AnimatedVisibilityScope.() -> Unit) {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        // Orientation is read before anything else. Flipping it swaps which composable is emitted,
        // so remembered state inside the branch that was left is discarded.
        val isPortrait by isPortraitDelegate
        if (isPortrait) {
            val chapters by chaptersDelegate
            val currentChapter by currentChapterDelegate
            val isSpeedNonOne by isSpeedNonOneDelegate
            val currentZoom by currentZoomDelegate
            val aspect by aspectDelegate
            val mediaTitle by mediaTitleDelegate
            val hideBackground by hideBackgroundDelegate
            val decoder by decoderDelegate
            val speed by playbackSpeedDelegate

            // A null playback speed is passed as 1f, so the controls show normal speed until a
            // value exists; 1.5f passes through unchanged.
            BottomPlayerControlsPortrait(
                buttons = portraitBottomButtons,
                chapters = chapters,
                currentChapter = currentChapter,
                isSpeedNonOne = isSpeedNonOne,
                currentZoom = currentZoom,
                aspect = aspect,
                mediaTitle = mediaTitle,
                hideBackground = hideBackground,
                decoder = decoder,
                speed = speed ?: 1f,
                onBackPress = onBackPress,
                onOpenSheet = onOpenSheet,
                onOpenPanel = onOpenPanel,
                viewModel = viewModel,
                activity = activity
            )
        } else {

            // These reads mirror the portrait branch, so any delegate added or removed must be
            // changed in both branches to keep the layouts consistent.
            val chapters by chaptersDelegate
            val currentChapter by currentChapterDelegate
            val isSpeedNonOne by isSpeedNonOneDelegate
            val currentZoom by currentZoomDelegate
            val aspect by aspectDelegate
            val mediaTitle by mediaTitleDelegate
            val hideBackground by hideBackgroundDelegate
            val decoder by decoderDelegate
            val speed by playbackSpeedDelegate

            // Only this path receives tvButtonSize, and it takes bottomRightButtons rather than
            // the portrait list.
            BottomRightPlayerControlsLandscape(
                buttons = bottomRightButtons,
                chapters = chapters,
                currentChapter = currentChapter,
                isSpeedNonOne = isSpeedNonOne,
                currentZoom = currentZoom,
                aspect = aspect,
                mediaTitle = mediaTitle,
                hideBackground = hideBackground,
                decoder = decoder,
                speed = speed ?: 1f,
                onBackPress = onBackPress,
                onOpenSheet = onOpenSheet,
                onOpenPanel = onOpenPanel,
                viewModel = viewModel,
                activity = activity,
                tvButtonSize = tvButtonSize
            )
        }
    }

}
