/*
 * Holds the fixed composable slot contents for the connection screen: a title, a back-arrow icon,
 * button labels, a loading list item and clear icons. Each is a top-level value built once, so
 * every caller gets the same lambda instance. Receivers show where each fits: RowScope ones fill a
 * row, LazyItemScope ones are list items and plain ones fill an icon or title slot. Strings
 * resolve through stringResource at composition time.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import coil3.util.getKeyboardArrowRight

import com.google.android.gms.internal.measurement.zzxf

import live.alist.mpv.R
import live.alist.mpv.musicml.ui.components.TopAppBarTitle
import live.alist.mpv.musicml.ui.xy.XyLoadingItem
import live.alist.mpv.musicml.ui.xy.XyRow

// Shared composable lambdas used by the server connection screen.

internal val lambda1055551024: @Composable () -> Unit = {
    TopAppBarTitle(stringResource(R.string.server_connection))
}

/**
 * The string resource is the icon's content description, which is what accessibility services read
 * for the back arrow.
 */
internal val lambda778758986: @Composable () -> Unit = {
    Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.return_setting_screen))
}

internal val lambda2518747: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.select_protocol))
}

/**
 * Reuses lambda2518747 as the row content, so editing that label also changes this list item.
 */
internal val lambda1092078813: @Composable LazyItemScope.() -> Unit = {
    XyRow(content = lambda2518747)
}

/**
 * The icon passes null as its description because the Text beside it already names the action; the
 * 18 dp icon and 6 dp gap match lambda1007601944 exactly.
 */
internal val lambda1972514692: @Composable RowScope.() -> Unit = {
    Icon(getKeyboardArrowRight(), null, Modifier.size(18.dp))
    Spacer(Modifier.width(6.dp))
    Text(stringResource(R.string.connect), fontWeight = FontWeight.SemiBold)
}

internal val lambda1187082660: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.reselect))
}

/**
 * The fixed 200 dp height keeps room for the loading item in the list while resources are fetched.
 */
internal val lambda368692064: @Composable LazyItemScope.() -> Unit = {
    XyLoadingItem(
        modifier = Modifier.height(200.dp),
        text = stringResource(R.string.fetching_resources),
    )
}

/**
 * The tint comes from the theme's onSurfaceVariant colour, so it follows theme changes;
 * lambda1936915403 and lambda610366456 have the same body.
 */
internal val lambda749777909: @Composable () -> Unit = {
    Icon(
        zzxf.getCancel(),
        stringResource(R.string.clear),
        tint = MaterialTheme.colorScheme.onSurfaceVariant,
    )
}

internal val lambda919974509: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.back_to_input_credentials))
}

internal val lambda1007601944: @Composable RowScope.() -> Unit = {
    Icon(getKeyboardArrowRight(), null, Modifier.size(18.dp))
    Spacer(Modifier.width(6.dp))
    Text(stringResource(R.string.connect), fontWeight = FontWeight.SemiBold)
}

internal val lambda1649022246: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.reconnect))
}

/**
 * Uses the same icon, gap and weight as the connect labels, but the text is enter_page.
 */
internal val lambda1611851197: @Composable RowScope.() -> Unit = {
    Icon(getKeyboardArrowRight(), null, Modifier.size(18.dp))
    Spacer(Modifier.width(6.dp))
    Text(stringResource(R.string.enter_page), fontWeight = FontWeight.SemiBold)
}

internal val lambda1936915403: @Composable () -> Unit = {
    Icon(
        zzxf.getCancel(),
        stringResource(R.string.clear),
        tint = MaterialTheme.colorScheme.onSurfaceVariant,
    )
}

internal val lambda610366456: @Composable () -> Unit = {
    Icon(
        zzxf.getCancel(),
        stringResource(R.string.clear),
        tint = MaterialTheme.colorScheme.onSurfaceVariant,
    )
}
