/*
 * Composable label for one Anime4K quality option, showing that quality's title string resource as
 * plain text, resolved from resources during composition.
 */
package live.alist.mpv.ui.player.controls.components.sheets

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import live.alist.mpv.domain.anime4k.Anime4KManager

internal class MoreSheetAnime4KQualityLabel(private val quality: Anime4KManager.Quality) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(stringResource(quality.titleRes))
    }
}
