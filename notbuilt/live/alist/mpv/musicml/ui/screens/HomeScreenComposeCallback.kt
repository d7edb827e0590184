/*
 * Dispatches one three-argument function object to one of several composable bodies, chosen by the
 * integer kind fixed at construction. Each call casts its untyped arguments to a scope or nav
 * entry, the Composer and the change flags. It then either runs an inline body through
 * invokeComposable or passes the arguments to a top-level function. The single MutableState it
 * holds is read as a different type in each branch: a key list, a Boolean, a ViewAllUiState, or
 * the holder itself. The kind and the state's contents must therefore match, or a cast fails at
 * runtime.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation3.runtime.NavEntry
import com.pelmezo.FilesInAppUtil
import live.alist.mpv.R
import com.welsavo.app.ui.screens.dashboard.media.ViewAllUiState
import live.alist.mpv.musicml.ui.components.AlertDialogObject
import live.alist.mpv.ui.player.controls.components.sheets.openSubtitlesRowAction
import live.alist.mpv.ui.player.controls.components.sheets.subtitleRowAction

/**
 * Kinds 0 to 5 each select a fixed body, and any other value falls through to subtitleRowAction,
 * so an unexpected kind never throws at dispatch but renders that row action.
 */
class HomeScreenComposeCallback(
    private val expanded: MutableState<*>,
    private val kind: Int,
) : (Any, Any, Any) -> Any {

    /**
     * Every branch casts p2 to Composer and p3 to Int, so wrong argument types throw
     * ClassCastException before any UI is emitted.
     */
    override fun invoke(p1: Any, p2: Any, p3: Any): Any {
        return when (kind) {
            0 -> homeScreenAlertDialog(expanded, p1 as AlertDialogObject, p2 as Composer, p3 as Int)
            1 -> invokeComposable<NavEntry<*>>(
                { entry ->
                    val activeKeys = expanded.value as List<*>
                    // The predicate is remembered per entry, so the same lambda is reused across
                    // recompositions until the entry changes; it compares each active key with
                    // entry.contentKey using equals.
                    val isActive = remember(entry) { { key: Any? -> key == entry.contentKey } }
                    // Only entries whose key is in the active list may reach RESUMED
                    val lifecycleState = if (activeKeys.any(isActive)) {
                        Lifecycle.State.RESUMED
                    } else {
                        Lifecycle.State.CREATED
                    }
                    // The owner built from lifecycleState is exposed to entry.Content through
                    // LocalLifecycleOwner. Lifecycle-aware code inside the entry therefore sees
                    // the state chosen above: with active keys [A, B], entry B is resumed while
                    // entry C stays created.
                    val lifecycleOwner = FilesInAppUtil.rememberLifecycleOwner(lifecycleState, currentComposer, 2)
                    CompositionLocalProvider(LocalLifecycleOwner provides lifecycleOwner) {
                        entry.Content()
                    }
                },
                p1 as NavEntry<*>,
                p2 as Composer,
                p3 as Int,
            )
            2 -> invokeComposable<RowScope>(
                {
                    // The state is read as a Boolean on every recomposition, so writing it flips
                    // the label between the two fixed English strings.
                    Text(
                        text = if (expanded.value as Boolean) "Show Less" else "Read More",
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                    )
                },
                p1 as RowScope,
                p2 as Composer,
                p3 as Int,
            )
            3 -> invokeComposable<LazyGridItemScope>(
                {
                    // The box is emitted whether or not loading is in progress, so the grid cell
                    // keeps at least its padding height even when it is empty.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(24.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        val state = expanded.value as ViewAllUiState
                        // Only isLoading is consulted; when it is false the box has no content.
                        if (state.isLoading) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(28.dp),
                                color = androidx.compose.material3.MaterialTheme.colorScheme.primary,
                                strokeWidth = 3.dp,
                            )
                        }
                    }
                },
                p1 as LazyGridItemScope,
                p2 as Composer,
                p3 as Int,
            )
            4 -> invokeComposable<RowScope>(
                {
                    // This is the same toggle as kind 2, but it uses localized string resources
                    // and the theme's primary color instead of fixed text.
                    val expandedValue = expanded.value as Boolean
                    Text(
                        text = if (expandedValue) {
                            androidx.compose.ui.res.stringResource(id = R.string.detail_person_read_less)
                        } else {
                            androidx.compose.ui.res.stringResource(id = R.string.detail_person_read_more)
                        },
                        color = androidx.compose.material3.MaterialTheme.colorScheme.primary,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                },
                p1 as RowScope,
                p2 as Composer,
                p3 as Int,
            )
            // Kinds 5 and above pass the state holder itself, uncast, to the row-action functions,
            // leaving its type to them.
            5 -> openSubtitlesRowAction(
                expanded,
                p1 as RowScope,
                p2 as Composer,
                p3 as Int,
            )
            else -> subtitleRowAction(
                expanded,
                p1 as RowScope,
                p2 as Composer,
                p3 as Int,
            )
        }
    }
}

// Runs a composable lambda with an explicit composer and change flags, as a compiled composable expects.
@Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
private fun <T> invokeComposable(content: @Composable (T) -> Unit, arg: T, composer: Composer, changed: Int) {
    (content as (T, Composer, Int) -> Unit).invoke(arg, composer, changed)
}
