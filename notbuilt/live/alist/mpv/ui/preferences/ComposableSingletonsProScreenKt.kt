/*
 * Builds the Pro screen's non-capturing pieces once and reuses them: a title, a back arrow, a
 * restore button label and a retry button label. Each is held in a `composableLambdaInstance` with
 * a fixed key and `tracked` set to false. The two `Function2` wrappers reach `proTitle` and
 * `backIcon` indirectly through the dispatcher class, using ids 0 and 18. The two `RowScope`
 * wrappers call their label functions directly. Each helper builds a composable lambda and then
 * calls it with the composer and change flags it was given.
 */
package live.alist.mpv.ui.preferences

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import live.alist.mpv.R

/** Shared composable lambdas for the non-capturing composables of the Pro screen. */
internal object ComposableSingletonsProScreenKt {
    /**
     * The key is the name's number with a minus sign. Dispatcher id 0 resolves to `proTitle`.
     */
    internal val lambda_833346081: Function2<Composer, Int, Any?> = composableLambdaInstance(
        -833346081,
        false,
        ComposableSingletonsProScreenKtExternalSyntheticLambda0(0),
    )

    /**
     * Takes a `RowScope` receiver, so it fits a row-shaped content slot such as a button's
     * content, and forwards to `restoreButtonLabel`.
     */
    internal val lambda_605733492: Function3<RowScope, Composer, Int, Any?> =
        composableLambdaInstance(
            605733492,
            false,
        ) { scope: RowScope, composer: Composer, changed: Int
            ->
            restoreButtonLabel(scope, composer, changed)
        }

    /**
     * Dispatcher id 18 resolves to `backIcon`, so this is the back arrow.
     */
    internal val lambda_671235777: Function2<Composer, Int, Any?> = composableLambdaInstance(
        -671235777,
        false,
        ComposableSingletonsProScreenKtExternalSyntheticLambda0(18),
    )

    /**
     * Same shape as the restore wrapper, but forwards to `retryButtonLabel` under its own key.
     */
    internal val lambda_1991392139: Function3<RowScope, Composer, Int, Any?> =
        composableLambdaInstance(
            1991392139,
            false,
        ) { scope: RowScope, composer: Composer, changed: Int
            ->
            retryButtonLabel(scope, composer, changed)
        }

    /**
     * Draws the title from `R.string.pref_pro_title` in the primary color, with extra-bold weight
     * and the `headlineSmall` typography style.
     */
    fun proTitle(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Text(
                text = stringResource(R.string.pref_pro_title),
                color = MaterialTheme.colorScheme.primary,
                fontWeight = FontWeight.ExtraBold,
                style = MaterialTheme.typography.headlineSmall,
            )
        }
        // A composable lambda is invoked with the composer and change flags as trailing arguments.
        (content as (Composer, Int) -> Unit)(composer, changed)
    }

    /**
     * Draws the auto-mirrored back arrow tinted with the secondary color. A null
     * `contentDescription` marks it as decorative for accessibility services.
     */
    fun backIcon(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Icon(
                Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.secondary,
            )
        }
        (content as (Composer, Int) -> Unit)(composer, changed)
    }

    /**
     * Draws the restore label from `R.string.pro_button_restore` at 16 sp bold. The `RowScope` is
     * passed through only to satisfy the call shape; the text does not use it.
     */
    fun restoreButtonLabel(scope: RowScope, composer: Composer, changed: Int) {
        val content: @Composable RowScope.() -> Unit = {
            Text(
                text = stringResource(R.string.pro_button_restore),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )
        }
        (content as (RowScope, Composer, Int) -> Unit)(scope, composer, changed)
    }

    /**
     * Unlike the other three helpers, this label is a hard-coded literal rather than a string
     * resource. It is drawn at 12 sp with default weight.
     */
    fun retryButtonLabel(scope: RowScope, composer: Composer, changed: Int) {
        val content: @Composable RowScope.() -> Unit = {
            Text(
                text = "重新连接",
                fontSize = 12.sp,
            )
        }
        (content as (RowScope, Composer, Int) -> Unit)(scope, composer, changed)
    }
}
