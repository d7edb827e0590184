/*
 * Supplies fixed pieces of home-screen UI as ready-made composable values: icons whose content
 * descriptions come from string resources, section header rows, a loading spinner row and an
 * empty-playlist row. Each lambda reads its strings and theme dimensions when it is composed, so
 * language and theme changes are picked up without rebuilding the values. The `LazyItemScope`
 * lambdas wrap `RowScope` content in `XyRow` so that content can be dropped straight into a lazy
 * list. The object keeps no mutable state, but the wrapping lambdas read sibling properties, so
 * declaration order matters.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.AddCircle
import androidx.compose.material.icons.rounded.ChevronRight
import androidx.compose.material.icons.rounded.Download
import androidx.compose.material.icons.rounded.MoreHoriz
import androidx.compose.material.icons.rounded.Refresh
import androidx.compose.material.icons.rounded.Repeat
import androidx.compose.material.icons.rounded.Search
import androidx.compose.material.icons.rounded.Shuffle
import androidx.compose.material.icons.rounded.Warning
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import live.alist.mpv.R
import live.alist.mpv.musicml.ui.theme.XyTheme
import live.alist.mpv.musicml.ui.xy.XyRow
import live.alist.mpv.musicml.ui.xy.XyScreenTitle
import live.alist.mpv.musicml.ui.xy.XyText
import live.alist.mpv.musicml.ui.xy.XyTextSubSmall

// Composable lambdas shared by the home screen, kept as singletons so they are created only once.
@Suppress("UnusedReceiverParameter")
object `ComposableSingletons$HomeScreenKt` {
    /**
     * Screen title content: the localized home label shown through `XyScreenTitle`.
     */
    internal val `lambda$871450001`: @Composable () -> Unit = {
        val value = stringResource(R.string.home)

        XyScreenTitle(text = value)
    }

    /**
     * Uses a drawable resource instead of a vector from `Icons`, so the picture comes from the
     * app's own resources while the description still comes from `R.string`.
     */
    internal val `lambda$_1857362474`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.splitscreen_add_24px),
            contentDescription = stringResource(
                id = R.string.open_add_or_switch_data_sources
            ),
        )
    }

    /**
     * Trailing chevron whose description reuses the add-connection string, so accessibility
     * services read the same label as the circular add icon below.
     */
    internal val `lambda$89617147`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Rounded.ChevronRight,
            contentDescription = stringResource(id = R.string.add_connection),
        )
    }

    /**
     * The icon sits inside a 30 dp box clipped to a circle. Anything drawn behind it, such as a
     * ripple or background, is cut to that circle, and `Alignment.Center` keeps the icon centred
     * inside it.
     */
    internal val `lambda$1660851930`: @Composable () -> Unit = {
        val modifier = Modifier.size(30.dp).clip(CircleShape)

        Box(modifier = modifier, contentAlignment = Alignment.Center) {
            val value2 = stringResource(id = R.string.add_connection)

            Icon(
                imageVector = Icons.Rounded.AddCircle,
                contentDescription = value2,
            )
        }
    }

    /**
     * The red tint marks a failed login visually, and the login-failed description gives the same
     * warning to screen readers.
     */
    internal val `lambda$_718678329`: @Composable () -> Unit = {
        val value2 = stringResource(id = R.string.login_failed)

        Icon(
            imageVector = Icons.Rounded.Warning,
            contentDescription = value2,
            tint = Color.Red,
        )
    }

    /**
     * Refresh icon labelled for retrying the login, not for refreshing playlists as the icon at
     * 262 is.
     */
    internal val `lambda$_1249619879`: @Composable () -> Unit = {
        val value = stringResource(id = R.string.refresh_login)

        Icon(
            imageVector = Icons.Rounded.Refresh,
            contentDescription = value,
        )
    }

    internal val `lambda$200931330`: @Composable () -> Unit = {
        val value = stringResource(id = R.string.search_page_switch_button)

        Icon(
            imageVector = Icons.Rounded.Search,
            contentDescription = value,
        )
    }

    /**
     * Typed with a `BoxScope` receiver so it fits slots that take box content; the body never uses
     * the receiver, which the suppression on the object allows.
     */
    internal val `lambda$_912261285`: @Composable BoxScope.() -> Unit = {
        val value = stringResource(id = R.string.download_list)

        Icon(
            imageVector = Icons.Rounded.Download,
            contentDescription = value,
        )
    }

    /**
     * Section header text padded vertically by `XyTheme.dimens.outerVerticalPadding`, read on each
     * composition so it follows the current theme.
     */
    internal val `lambda$151739661`: @Composable RowScope.() -> Unit = {
        val padding = XyTheme.dimens.outerVerticalPadding
        val value = stringResource(id = R.string.most_played)

        XyText(
            Modifier.padding(
                vertical = padding
            ), value)
    }

    /**
     * Wraps the most-played header in an `XyRow` so it can serve as a lazy list item. It reads
     * `lambda$151739661`, so that property must stay declared above this one: object properties
     * initialize top to bottom, and a later one would still be null when read here.
     */
    internal val `lambda$_1082164081`: @Composable LazyItemScope.() -> Unit = {
        XyRow(content = `lambda$151739661`)
    }

    /**
     * The description joins the random-play string and the section name with no separator. This
     * gives each section's shuffle button its own label, for example random play plus most played
     * here and plus daily recommendations at 181.
     */
    internal val `lambda$_1152375980`: @Composable () -> Unit = {
        val value = stringResource(id = R.string.random_play)
        val value2 = stringResource(id = R.string.most_played)

        Icon(
            imageVector = Icons.Rounded.Shuffle,
            contentDescription = StringBuilder()
                .append(value)
                .append(value2)
                .toString(),
        )
    }

    /**
     * Loop button for the most-played section, labelled as the list-loop string followed by the
     * section name, the same scheme as the shuffle buttons.
     */
    internal val `lambda$1626684221`: @Composable () -> Unit = {
        val value3 = stringResource(id = R.string.list_loop)
        val value4 = stringResource(id = R.string.most_played)

        val value2 = StringBuilder()
            .append(value3)
            .append(value4)
            .toString()

        Icon(
            imageVector = Icons.Rounded.Repeat,
            contentDescription = value2,
        )
    }

    /**
     * Opens the playlist operations popup; the horizontal dots icon only shows the control, and
     * the string carries its meaning.
     */
    internal val `lambda$1643852525`: @Composable () -> Unit = {
        val value2 = stringResource(id = R.string.open_playlist_operations_popup)

        Icon(
            imageVector = Icons.Rounded.MoreHoriz,
            contentDescription = value2,
        )
    }

    /**
     * Loop control for the daily-recommendations section, described as list loop followed by daily
     * recommendations.
     */
    internal val `lambda$_375627108`: @Composable () -> Unit = {
        val value = stringResource(id = R.string.list_loop)
        val value3 = stringResource(id = R.string.daily_recommendations)

        val value2 = StringBuilder()
            .append(value)
            .append(value3)
            .toString()

        Icon(
            imageVector = Icons.Rounded.Repeat,
            contentDescription = value2,
        )
    }

    /**
     * Shuffle control for the daily-recommendations section; the description is random play
     * followed by the section name.
     */
    internal val `lambda$1140279987`: @Composable () -> Unit = {
        val value2 = stringResource(id = R.string.random_play)
        val value5 = stringResource(id = R.string.daily_recommendations)

        val value3 = StringBuilder()
            .append(value2)
            .append(value5)
            .toString()

        Icon(
            imageVector = Icons.Rounded.Shuffle,
            contentDescription = value3,
        )
    }

    /**
     * Plain `XyText` with no padding, unlike the section headers, so it sits inline in whatever
     * row hosts it.
     */
    internal val `lambda$1998184404`: @Composable RowScope.() -> Unit = {
        val value = stringResource(id = R.string.view_more)

        XyText(
            text = value
        )
    }

    /**
     * Latest-albums header, built the same way as the most-played header at 115.
     */
    internal val `lambda$_1826444`: @Composable RowScope.() -> Unit = {
        val padding = XyTheme.dimens.outerVerticalPadding
        val value = stringResource(id = R.string.latest_albums)

        XyText(
            Modifier.padding(
                vertical = padding
            ), value)
    }

    /**
     * Depends on `lambda$_1826444` being declared above it, for the same initialization-order
     * reason as at 125.
     */
    internal val `lambda$_372348810`: @Composable LazyItemScope.() -> Unit = {
        XyRow(content = `lambda$_1826444`)
    }

    /**
     * Recently-played-albums header, padded like the other section headers.
     */
    internal val `lambda$_2004137773`: @Composable RowScope.() -> Unit = {
        val padding = XyTheme.dimens.outerVerticalPadding
        val value = stringResource(id = R.string.recently_played_albums)

        XyText(
            Modifier.padding(
                vertical = padding
            ), value)
    }

    /**
     * Wraps the header above into a list item; moving this property above it would leave `content`
     * null.
     */
    internal val `lambda$1920307157`: @Composable LazyItemScope.() -> Unit = {
        XyRow(content = `lambda$_2004137773`)
    }

    /**
     * Shuffle control for recently played music, labelled random play followed by that section
     * name.
     */
    internal val `lambda$_571686704`: @Composable () -> Unit = {
        val value2 = stringResource(id = R.string.random_play)
        val value5 = stringResource(id = R.string.recently_played_music)

        val value3 = StringBuilder()
            .append(value2)
            .append(value5)
            .toString()

        Icon(
            imageVector = Icons.Rounded.Shuffle,
            contentDescription = value3,
        )
    }

    /**
     * Loop control for recently played music, using the same label scheme as the other loop
     * buttons.
     */
    internal val `lambda$_2087593799`: @Composable () -> Unit = {
        val value = stringResource(id = R.string.list_loop)
        val value3 = stringResource(id = R.string.recently_played_music)

        val value2 = StringBuilder()
            .append(value)
            .append(value3)
            .toString()

        Icon(
            imageVector = Icons.Rounded.Repeat,
            contentDescription = value2,
        )
    }

    /**
     * Refresh icon described as refreshing the playlist, separate from the login refresh at 88.
     */
    internal val `lambda$685025450`: @Composable () -> Unit = {
        val value2 = stringResource(id = R.string.refresh_playlist)

        Icon(
            imageVector = Icons.Rounded.Refresh,
            contentDescription = value2,
        )
    }

    /**
     * Loading spinner: 50 dp, white, with a 2 dp stroke. The circular clip keeps it inside a round
     * 50 dp area.
     */
    internal val `lambda$_1713793135`: @Composable RowScope.() -> Unit = {
        val value = Modifier.size(50.dp).clip(CircleShape)

        CircularProgressIndicator(
            modifier = value,
            color = Color.White,
            strokeWidth = 2.dp,
        )
    }

    /**
     * Centers the spinner horizontally in a full row so it can stand alone as a lazy list item
     * while content loads. It must follow `lambda$_1713793135`.
     */
    internal val `lambda$_2084315501`: @Composable LazyItemScope.() -> Unit = {
        XyRow(horizontalArrangement = Arrangement.Center, content = `lambda$_1713793135`)
    }

    internal val `lambda$578862832`: @Composable RowScope.() -> Unit = {
        val value = stringResource(id = R.string.no_playlists)

        XyTextSubSmall(value)
    }

    /**
     * Empty state: a 40 dp tall centered row showing the no-playlists text in the small sub-text
     * style. It relies on `lambda$578862832` being initialized first.
     */
    internal val `lambda$208340466`: @Composable LazyItemScope.() -> Unit = {
        val value = Modifier.height(40.dp)

        XyRow(modifier = value, horizontalArrangement = Arrangement.Center, content = `lambda$578862832`)
    }
}
