/*
 * Provides the close icon and the body of the video settings panel. The body stacks three settings
 * cards in a column, with medium padding around them and medium gaps between them.
 */
package live.alist.mpv.ui.player.controls.components.panels

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import live.alist.mpv.ui.theme.spacing

internal object `ComposableSingletons$VideoSettingsPanelKt` {
    internal val `lambda$1672101322`: @Composable () -> Unit = {
        Icon(Icons.Default.Close, null, Modifier.size(32.dp))
    }

    internal val `lambda$_2089023223`: @Composable () -> Unit = {
        Column(
            modifier = Modifier.padding(MaterialTheme.spacing.medium),
            verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medium),
        ) {
            // Cards appear from top to bottom in call order, so the presets card sits above the
            // filters card and the deband card comes last.
            VideoSettingsFilterPresetsCard()
            VideoSettingsFiltersCard()
            VideoSettingsDebandCard()
        }
    }
}
