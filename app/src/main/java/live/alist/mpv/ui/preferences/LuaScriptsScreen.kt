/*
 * Defines the Lua scripts settings screen's pieces as composable lambdas: the title text, the
 * toolbar and action icons, and the list-item content for the loading, empty and footnote states.
 * Each is a top-level val, so callers pass in one shared lambda instance rather than building a
 * new one on each recomposition. Item content takes a LazyItemScope receiver and so can only run
 * inside a lazy list item.
 */
package live.alist.mpv.ui.preferences

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material.icons.outlined.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource

import live.alist.mpv.R
import live.alist.mpv.ui.lua.LuaScriptsEmptyState
import live.alist.mpv.ui.lua.LuaScriptsLoadingState
import live.alist.mpv.ui.lua.LuaSelectionFootnote
import live.alist.mpv.ui.theme.spacing

/**
 * The text comes from stringResource, which is read during composition, so it follows the current
 * locale and configuration.
 */
internal val luaScriptsTitle: @Composable () -> Unit = {
    Text(
        text = stringResource(id = R.string.lua_scripts_title),
        style = MaterialTheme.typography.headlineSmall
    )
}

internal val backIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = stringResource(id = R.string.back)
    )
}

/**
 * Tinted onPrimary, so it is only legible on a primary-coloured background.
 */
internal val addIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Add,
        contentDescription = stringResource(id = R.string.create_new_script_content_description),
        tint = MaterialTheme.colorScheme.onPrimary
    )
}

internal val loadingState: @Composable LazyItemScope.() -> Unit = {
    LuaScriptsLoadingState()
}

/**
 * Differs from noScriptsEmptyState only in which title and summary string resources it passes to
 * LuaScriptsEmptyState.
 */
internal val noFolderEmptyState: @Composable LazyItemScope.() -> Unit = {
    LuaScriptsEmptyState(
        title = stringResource(id = R.string.lua_empty_no_folder_title),
        summary = stringResource(id = R.string.lua_empty_no_folder_summary)
    )
}

internal val noScriptsEmptyState: @Composable LazyItemScope.() -> Unit = {
    LuaScriptsEmptyState(
        title = stringResource(id = R.string.lua_empty_no_scripts_title),
        summary = stringResource(id = R.string.lua_empty_no_scripts_summary)
    )
}

/**
 * The share and edit icons use the muted onSurfaceVariant tint, unlike the onPrimary tint on
 * addIcon.
 */
internal val shareIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Outlined.Share,
        contentDescription = stringResource(id = R.string.share_content_description),
        tint = MaterialTheme.colorScheme.onSurfaceVariant
    )
}

internal val editIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Outlined.Edit,
        contentDescription = stringResource(id = R.string.edit_content_description),
        tint = MaterialTheme.colorScheme.onSurfaceVariant
    )
}

/**
 * With only one child, spacedBy adds no gap; the small theme spacing applies only once more
 * children sit in the Column.
 */
internal val selectionFootnoteColumn: @Composable LazyItemScope.() -> Unit = {
    Column(
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small),
        horizontalAlignment = Alignment.Start
    ) {
        LuaSelectionFootnote()
    }
}
