/*
 * Holds reusable composable slot contents, mostly Material icons plus three text labels, kept as
 * top-level values so a top bar can hand them to its navigation, action or menu slots. Each value
 * is initialized once, so every caller receives the same lambda instance instead of a new one per
 * composition. The icons follow one pattern: a vector, a content description for accessibility, a
 * fixed size, and a theme color read at composition time so that theme changes apply. Nothing here
 * holds state, and using these values needs only a composition that provides MaterialTheme.
 */
package live.alist.mpv.ui.browser.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Block
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Cloud
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.PlaylistAdd
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.ViewComfy
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import live.alist.mpv.R

/**
 * Empty RowScope content for action slots that require a lambda but should show nothing.
 */
val emptyRowScopeLambda: @Composable RowScope.() -> Unit = {}

/**
 * The arrow comes from the auto-mirrored set, so it flips in right-to-left layouts, and its label
 * is a string resource, so it is localized.
 */
@Suppress("DEPRECATION")
val backIconLambda: @Composable () -> Unit = {
    Icon(
        Icons.AutoMirrored.Default.ArrowBack,
        stringResource(R.string.back),
        Modifier.size(24.dp),
        MaterialTheme.colorScheme.secondary,
    )
}

val searchIconLambda: @Composable () -> Unit = {
    Icon(
        Icons.Default.Search,
        "Search",
        Modifier.size(24.dp),
        MaterialTheme.colorScheme.secondary,
    )
}

val sortIconLambda: @Composable () -> Unit = {
    Icon(
        Icons.Default.ViewComfy,
        stringResource(R.string.sort),
        Modifier.size(24.dp),
        MaterialTheme.colorScheme.secondary,
    )
}

/**
 * Download, cloud, close, play and add-to-playlist are drawn at 28 dp, while the other icons here
 * use 24 dp.
 */
val downloadIconLambda: @Composable () -> Unit = {
    Icon(
        Icons.Default.Download,
        "Download",
        Modifier.size(28.dp),
        MaterialTheme.colorScheme.secondary,
    )
}

val cloudIconLambda: @Composable () -> Unit = {
    Icon(
        Icons.Default.Cloud,
        "OpenList",
        Modifier.size(28.dp),
        MaterialTheme.colorScheme.secondary,
    )
}

val settingsIconLambda: @Composable () -> Unit = {
    Icon(
        Icons.Default.Settings,
        stringResource(R.string.settings),
        Modifier.size(24.dp),
        MaterialTheme.colorScheme.secondary,
    )
}

/**
 * The select-all, invert and deselect labels resolve their strings at composition, so they follow
 * the current locale.
 */
val selectAllTextLambda: @Composable () -> Unit = {
    Text(stringResource(R.string.select_all))
}

val invertSelectionTextLambda: @Composable () -> Unit = {
    Text(stringResource(R.string.invert_selection))
}

val deselectAllTextLambda: @Composable () -> Unit = {
    Text(stringResource(R.string.deselect_all))
}

@Suppress("DEPRECATION")
val closeIconLambda: @Composable () -> Unit = {
    Icon(
        Icons.Default.Close,
        stringResource(R.string.generic_cancel),
        Modifier.size(28.dp),
        MaterialTheme.colorScheme.secondary,
    )
}

val shareIconLambda: @Composable () -> Unit = {
    Icon(
        Icons.Default.Share,
        stringResource(R.string.generic_share),
        Modifier.size(24.dp),
        MaterialTheme.colorScheme.secondary,
    )
}

/**
 * Play is the only icon here tinted with the primary color; every other icon uses secondary.
 */
@Suppress("DEPRECATION")
val playIconLambda: @Composable () -> Unit = {
    Icon(
        Icons.Default.PlayArrow,
        "Play",
        Modifier.size(28.dp),
        MaterialTheme.colorScheme.primary,
    )
}

@Suppress("DEPRECATION")
val addToPlaylistIconLambda: @Composable () -> Unit = {
    Icon(
        Icons.Default.PlaylistAdd,
        "Add to Playlist",
        Modifier.size(28.dp),
        MaterialTheme.colorScheme.secondary,
    )
}

/**
 * The content description reuses the folder blacklist preference string, so this icon's spoken
 * label matches that setting's name.
 */
val blockIconLambda: @Composable () -> Unit = {
    Icon(
        Icons.Default.Block,
        stringResource(R.string.pref_folders_blacklist),
        Modifier.size(24.dp),
        MaterialTheme.colorScheme.secondary,
    )
}
