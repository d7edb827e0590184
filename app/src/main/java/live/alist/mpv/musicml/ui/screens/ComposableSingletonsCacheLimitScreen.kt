/*
 * Keeps the fixed composable pieces of a music cache limit settings screen: a back icon, a list
 * section header, a large headline and a plain title. All but the icon show the same cache-limit
 * title string. Each lambda is a single shared instance held as an object field, ready to pass
 * into a slot.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import live.alist.mpv.R
import live.alist.mpv.ui.preferences.PreferenceSectionHeader

internal object ComposableSingletonsCacheLimitScreen {
    /**
     * Uses the outlined auto-mirrored arrow and tints it with the theme's secondary colour instead
     * of the default icon tint.
     */
    val returnSettingIcon: @Composable () -> Unit = {
         Icon(
            Icons.AutoMirrored.Outlined.ArrowBack,
            contentDescription = stringResource(R.string.return_setting_screen),
            tint = MaterialTheme.colorScheme.secondary
        )
    }

    /**
     * Has LazyItemScope as its receiver, so it fits inside a lazy list item block rather than a
     * general slot.
     */
    val cacheLimitHeader: @Composable LazyItemScope.() -> Unit = {
         PreferenceSectionHeader(text = stringResource(R.string.music_cache_limit_title))
    }

    /**
     * Starts from the headlineSmall style; the explicit primary colour and extra-bold weight take
     * precedence over the style's own values.
     */
    val cacheLimitHeadline: @Composable () -> Unit = {
         Text(
                        text = stringResource(R.string.music_cache_limit_title),
                        color = MaterialTheme.colorScheme.primary,
                        fontWeight = FontWeight.ExtraBold,
                        style = MaterialTheme.typography.headlineSmall
                    )
    }

    /**
     * Same string as the headline but with the surrounding default text style.
     */
    val cacheLimitTitleText: @Composable () -> Unit = {
         Text(stringResource(R.string.music_cache_limit_title))
    }
}
