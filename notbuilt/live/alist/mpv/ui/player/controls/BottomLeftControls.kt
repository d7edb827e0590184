/*
 * Hands the bottom-left landscape button list, tvButtonSize, the callbacks and nine pieces of
 * player state to BottomLeftPlayerControlsLandscape. Each piece of state arrives as a Compose
 * State and is unwrapped by delegation inside invoke. Reading it during composition subscribes
 * this content, so updating any holder recomposes it with fresh values. Its function type matches
 * AnimatedVisibilityScope content, so an instance can be given directly to an animated visibility
 * block.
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
 * Bottom left player control buttons
 */
private class BottomLeftControls(
    private val bottomLeftButtons: List<PlayerButton>,
    private val onBackPress: () -> Unit,
    private val onOpenSheet: (Sheets) -> Unit,
    private val onOpenPanel: (Panels) -> Unit,
    private val viewModel: PlayerViewModel,
    private val activity: PlayerActivity,
    private val tvButtonSize: Dp,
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
        // Every delegate is read on each composition, so a change in any one of them triggers
        // recomposition here.
        val chapters by chaptersDelegate
        val currentChapter by currentChapterDelegate
        val isSpeedNonOne by isSpeedNonOneDelegate
        val currentZoom by currentZoomDelegate
        val aspect by aspectDelegate
        val mediaTitle by mediaTitleDelegate
        val hideBackground by hideBackgroundDelegate
        val decoder by decoderDelegate
        val speed by playbackSpeedDelegate

        // A null speed is replaced with 1f, so a missing value reads as normal playback; 0.5f
        // passes through unchanged.
        BottomLeftPlayerControlsLandscape(
            buttons = bottomLeftButtons,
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
