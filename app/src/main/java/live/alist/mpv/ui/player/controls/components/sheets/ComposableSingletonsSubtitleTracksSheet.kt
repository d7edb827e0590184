package live.alist.mpv.ui.player.controls.components.sheets

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AvTimer
import androidx.compose.material.icons.filled.CloudDownload
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Palette
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import live.alist.mpv.ui.theme.spacing

/**
 * Holds the composable lambdas of the subtitle tracks sheet that capture no state.
 *
 * These lambdas are created once and stored here so they are shared across recompositions
 * (i.e., they only contain the composable body logic, not the state).
 */
internal object ComposableSingletonsSubtitleTracksSheet {
    /** Lambda 1 — `{ Icon(...) }` for the cloud download icon. */
    internal val `lambda$cloudDownloadIcon` = @Composable {
        // A null contentDescription makes accessibility services skip this icon, so the control it
        // sits in has to supply the label.
        androidx.compose.material3.Icon(
            Icons.Filled.CloudDownload,
            contentDescription = null,
        )
    }

    /** Lambda 2 — `{ Icon(...) }` for the palette icon. */
    internal val `lambda$paletteIcon` = @Composable {
        androidx.compose.material3.Icon(
            Icons.Filled.Palette,
            contentDescription = null,
        )
    }

    /** Lambda 3 — `{ Icon(...) }` for the AV timer icon. */
    internal val `lambda$avTimerIcon` = @Composable {
        androidx.compose.material3.Icon(
            Icons.Filled.AvTimer,
            contentDescription = null,
        )
    }

    /** Lambda 4 — `{ Spacer(...) }` with the theme's medium spacing as height. */
    internal val `lambda$spacer` = @Composable {
        // MaterialTheme.spacing is read when the lambda runs, so the height follows the theme of
        // the composition that invokes it.
        val spacing = MaterialTheme.spacing
        Spacer(
            modifier = Modifier.height(spacing.medium),
        )
    }

    /** Lambda 5 — `{ Icon(...) }` for the delete icon. */
    internal val `lambda$deleteIcon` = @Composable {
        // This icon is also unlabeled, so the enclosing delete action must describe itself.
        androidx.compose.material3.Icon(
            Icons.Filled.Delete,
            contentDescription = null,
        )
    }
}
