/*
 * Keeps fixed playlist-dialog content as composable lambdas in object properties, so each is built
 * once and every read returns the same instance. Most of these take a RowScope receiver and hold a
 * label, some with a leading icon. The rest hold titles, an empty-list placeholder and a field
 * label. All text comes from string resources and is resolved during composition through
 * stringResource, so it follows the current locale.
 */
package live.alist.mpv.ui.browser.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.PlaylistAdd
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import live.alist.mpv.R

/**
 * Because this is an object, its properties are set up on first access, so callers that pass these
 * lambdas to Compose hand over the same reference each time.
 */
internal object `ComposableSingletons$AddToPlaylistDialogKt` {

    /**
     * With a RowScope receiver, this can only go into a row-scoped content slot, such as the
     * content of a Material3 button.
     */
    val `lambda$_2104049242`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.add_to_playlist_done),
            fontWeight = FontWeight.Bold
        )
    }

    /**
     * This has the same text and weight as the later lambda that uses the same cancel string, but
     * the two are separate instances.
     */
    val `lambda$11482229`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.add_to_playlist_cancel),
            fontWeight = FontWeight.Medium
        )
    }

    /**
     * The explicit fontWeight is applied on top of headlineMedium, so the title is bold whatever
     * weight the theme's style sets.
     */
    val `lambda$_101972806`: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.add_to_playlist_title),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.headlineMedium
        )
    }

    /**
     * A null contentDescription keeps the icon out of accessibility, so only the label is read;
     * the 20dp icon and 8dp spacer come before the label.
     */
    val `lambda$_835713693`: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Default.Add,
            contentDescription = null,
            modifier = Modifier.size(20.dp)
        )
        Spacer(Modifier.width(8.dp))
        Text(
            text = stringResource(R.string.add_to_playlist_create_new),
            fontWeight = FontWeight.Medium
        )
    }

    // Placeholder shown when there are no playlists yet
    val `lambda$_1866029338`: @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier.fillMaxWidth().padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This 48dp decorative icon uses the same onSurfaceVariant tint as both texts below,
            // so the whole empty-state block looks muted, and spacedBy puts 8dp between each of
            // the three children.
            Icon(
                imageVector = Icons.AutoMirrored.Filled.PlaylistAdd,
                contentDescription = null,
                modifier = Modifier.size(48.dp),
                tint = MaterialTheme.colorScheme.onSurfaceVariant
            )
            Text(
                text = stringResource(R.string.add_to_playlist_empty_title),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium,
            )
            Text(
                text = stringResource(R.string.add_to_playlist_empty_message),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }

    val `lambda$_1832768578`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.add_to_playlist_create_button),
            fontWeight = FontWeight.Bold
        )
    }

    val `lambda$_919161457`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.add_to_playlist_cancel),
            fontWeight = FontWeight.Medium
        )
    }

    /**
     * headlineSmall makes this title one step smaller than the headlineMedium title above.
     */
    val `lambda$_984439766`: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.add_to_playlist_create_title),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.headlineSmall
        )
    }

    /**
     * No style is passed, so the text takes whatever LocalTextStyle the enclosing slot provides.
     */
    val `lambda$_1633455761`: @Composable () -> Unit = {
        Text(stringResource(R.string.add_to_playlist_name_label))
    }
}
