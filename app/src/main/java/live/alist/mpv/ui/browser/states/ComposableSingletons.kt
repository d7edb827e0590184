/*
 * Holds fixed composable lambdas for the permission-denied screen as properties of nested
 * singleton objects, so each lambda exists as one shared instance. Each lambda draws a single
 * piece: a warning icon, a headline, an info icon, or a label read from string resources, styled
 * by MaterialTheme. The only state is a private cached warning vector that the first lambda builds
 * the first time it runs and reuses afterwards.
 */
package live.alist.mpv.ui.browser.states

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import live.alist.mpv.R

/**
 * Stateless composable lambdas for the browser state composables.
 */
internal object ComposableSingletons {

    /** For `PermissionDeniedState.kt`. */
    internal object PermissionDeniedStateKt {

        /**
         * Null until the warning lambda first runs, then holds the built vector, so later runs
         * skip rebuilding it.
         */
        private var warningVector: ImageVector? = null

        /**
         * Uses the cached vector when present; otherwise it builds one, stores it through also,
         * and draws it inset 28dp and tinted with onErrorContainer.
         */
        internal val lambda615201461: @Composable () -> Unit = {
            val vec = warningVector ?: ImageVector.Builder(
                name = "Outlined.Warning",
                defaultWidth = 24.dp, defaultHeight = 24.dp,
                viewportWidth = 24f, viewportHeight = 24f,
            ).apply {
                // The fill colour is only a base, because the Icon call re-tints the vector with
                // its own colour.
                path(fill = SolidColor(Color.Black)) {
                    // The first subpath is a triangle with corners at (1,21), (23,21) and (12,2)
                    // in the 24-unit viewport.
                    moveTo(1f, 21f); horizontalLineToRelative(22f); lineTo(12f, 2f)
                    lineTo(1f, 21f); close()
                    // This subpath is a 2x2 square spanning x 11 to 13 and y 16 to 18.
                    moveTo(13f, 18f); horizontalLineToRelative(-2f); verticalLineToRelative(-2f)
                    horizontalLineToRelative(2f); verticalLineToRelative(2f); close()
                    // This subpath is a 2x4 bar spanning x 11 to 13 and y 10 to 14, drawn above
                    // the square.
                    moveTo(13f, 14f); horizontalLineToRelative(-2f); verticalLineToRelative(-4f)
                    horizontalLineToRelative(2f); verticalLineToRelative(4f); close()
                }
            }.build().also { warningVector = it }
            Icon(
                vec, null,
                Modifier.padding(28.dp).fillMaxSize(),
                MaterialTheme.colorScheme.onErrorContainer,
            )
        }

        /**
         * The RowScope receiver lets this lambda fill a slot that lays its content out in a row.
         */
        internal val lambda681952684: @Composable RowScope.() -> Unit = {
            Text(
                stringResource(R.string.permission_denied_allow_access),
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleMedium
            )
        }

        /**
         * Tinted with the primary colour and given no content description.
         */
        internal val lambda246791691: @Composable () -> Unit = {
            Icon(Icons.Outlined.Info, null, tint = MaterialTheme.colorScheme.primary)
        }

        internal val lambda701698038: @Composable () -> Unit = {
            Text(
                text = stringResource(R.string.permission_denied_explanation_title),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.headlineSmall
            )
        }

        /**
         * An 18dp info icon, a 6dp gap, then the label, laid out side by side in the row.
         */
        internal val lambda2126844201: @Composable RowScope.() -> Unit = {
            Icon(
                imageVector = Icons.Outlined.Info,
                contentDescription = null,
                modifier = Modifier.size(18.dp)
            )
            Spacer(modifier = Modifier.width(6.dp))
            Text(
                stringResource(R.string.permission_denied_why_see_this),
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.bodyMedium
            )
        }

        /**
         * Shows only the got_it string, with default text styling.
         */
        internal val lambda1434649404: @Composable RowScope.() -> Unit = {
            Text(stringResource(R.string.got_it))
        }
    }
}
