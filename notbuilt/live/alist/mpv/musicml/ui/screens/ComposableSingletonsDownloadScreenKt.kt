/*
 * Holds the download screen's fixed UI pieces: an empty block, the title bar text, and icons for
 * close, pause, resume, cancel, delete, back and opening the selection function. Each is a val
 * built once with composableLambdaInstance, keyed by its integer and given false as the second
 * argument. Because each is a val in an object, every recomposition gets the same lambda object
 * instead of a new one. No piece reads state, so each always draws the same thing, and any
 * R.string label is looked up when it composes.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.room.util.arrowBack
import androidx.room.util.delete
import coil3.decode.pause
import coil3.util.playlistAddCheck
import com.google.android.gms.internal.measurement.zzxf
import io.ktor.http.close
import kotlin.enums.playCircle
import kotlin.math.stringResource
import live.alist.mpv.R
import live.alist.mpv.musicml.ui.components.TopAppBarTitle

// Shared composable lambdas used by the download screen.
internal object `ComposableSingletons$DownloadScreenKt` {
    /**
     * Emits nothing, so any slot given this lambda stays empty.
     */
    internal val `lambda$_975674825`: Function2<Composer, Int, Any?> =
        composableLambdaInstance(-975674825, false) @Composable {
        }

    internal val `lambda$_1427745446`: Function2<Composer, Int, Any?> =
        composableLambdaInstance(-1427745446, false) @Composable {
            // The label comes from R.string.close, so what a screen reader says follows the app's
            // string resources.
            Icon(
                imageVector = close,
                contentDescription = stringResource(R.string.close)
            )
        }

    internal val `lambda$1080026151`: Function2<Composer, Int, Any?> =
        composableLambdaInstance(1080026151, false) @Composable {
            // This label and the next three are literal strings passed as they are, not looked up
            // in R.string like the other labels here.
            Icon(
                imageVector = pause,
                contentDescription = "Pause selected"
            )
        }

    internal val `lambda$723757392`: Function2<Composer, Int, Any?> =
        composableLambdaInstance(723757392, false) @Composable {
            Icon(
                imageVector = playCircle,
                contentDescription = "Resume selected"
            )
        }

    internal val `lambda$_1762796241`: Function2<Composer, Int, Any?> =
        composableLambdaInstance(-1762796241, false) @Composable {
            // The image comes from zzxf.getCancel(), which is called each time this icon composes.
            Icon(
                imageVector = zzxf.getCancel(),
                contentDescription = "Cancel selected"
            )
        }

    /**
     * Has its own label, distinct from the cancel action, so screen readers announce each button
     * with its own words.
     */
    internal val `lambda$45617422`: Function2<Composer, Int, Any?> =
        composableLambdaInstance(45617422, false) @Composable {
            Icon(
                imageVector = delete,
                contentDescription = "Delete selected"
            )
        }

    internal val `lambda$2144874240`: Function2<Composer, Int, Any?> =
        composableLambdaInstance(2144874240, false) @Composable {
            // The title text is read from R.string.download_list each time this composes and is
            // passed to TopAppBarTitle.
            TopAppBarTitle(
                title = stringResource(R.string.download_list)
            )
        }

    internal val `lambda$_623553793`: Function2<Composer, Int, Any?> =
        composableLambdaInstance(-623553793, false) @Composable {
            // This is the back arrow, labelled from R.string.return_home.
            Icon(
                imageVector = arrowBack,
                contentDescription = stringResource(R.string.return_home)
            )
        }

    internal val `lambda$_880106552`: Function2<Composer, Int, Any?> =
        composableLambdaInstance(-880106552, false) @Composable {
            // The playlistAddCheck image is labelled from R.string.open_selection_function.
            Icon(
                imageVector = playlistAddCheck,
                contentDescription = stringResource(R.string.open_selection_function)
            )
        }
}
