/*
 * Holds ready-made composable lambdas for an artist info screen as fields of one object. Each
 * lambda is created once, so the same instance can be passed to slots such as a sheet drag handle,
 * icon buttons or a grid footer. None takes parameters or keeps state. The icon and footer lambdas
 * look up their text in string resources each time they compose, so they follow the current
 * locale.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.PlaylistAddCheck
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import live.alist.mpv.R
import live.alist.mpv.musicml.ui.components.LazyLoadingAndStatus

internal object ComposableSingletonsArtistInfoScreen {
    /**
     * Draws the standard bottom sheet drag handle at only 2 dp tall; the opt-in is required
     * because BottomSheetDefaults belongs to the experimental Material 3 API.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    val thinDragHandle: @Composable () -> Unit = {
         BottomSheetDefaults.DragHandle(height = 2.dp)
    }

    /**
     * Draws nothing, for a slot that must be filled but should stay empty.
     */
    val emptyContent: @Composable () -> Unit = {
    }

    val closeSelectionIcon: @Composable () -> Unit = {
         Icon(
            imageVector = Icons.Default.Close,
            contentDescription = stringResource(R.string.close_selection)
        )
    }

    val selectIcon: @Composable () -> Unit = {
         Icon(
            imageVector = Icons.Default.PlaylistAddCheck,
            contentDescription = stringResource(R.string.select)
        )
    }

    val returnHomeIcon: @Composable () -> Unit = {
         Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = stringResource(R.string.return_home)
        )
    }

    val otherEmptyContent: @Composable () -> Unit = {
    }

    /**
     * Has LazyGridItemScope as its receiver, so it can only be used as grid item content; it
     * passes false as the second argument to LazyLoadingAndStatus.
     */
    val reachedBottomItem: @Composable LazyGridItemScope.() -> Unit = {
         LazyLoadingAndStatus(stringResource(R.string.reached_bottom), false)
    }
}
