/*
 * Holds fixed Compose content blocks for the decoder and interpolation preferences: headings,
 * titles, muted summaries, section headers, a back-arrow icon, button labels and a warning body.
 * Each block is a val in a nested object, so it is built once when that object first loads and
 * every reference gets the same lambda instance. Text is looked up from string resources when a
 * block is composed, so it follows the current locale and MaterialTheme. One block,
 * `lambda$_1857821022`, embeds another, `lambda$_1211446479`, as the content of an error-colored
 * card.
 */
package live.alist.mpv.ui.preferences

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import live.alist.mpv.R

object ComposableSingletons {
    /**
     * None of these blocks takes parameters, so what they show depends only on string resources
     * and the active MaterialTheme.
     */
    object DecoderPreferencesScreenKt {

        /**
         * Heading style: extra-bold headlineSmall in the primary color, visually heavier than the
         * plain Text titles further down.
         */
        internal val `lambda$_1170574905`: @Composable () -> Unit = {
            Text(
                text = stringResource(id = R.string.pref_decoder),
                color = MaterialTheme.colorScheme.primary,
                fontWeight = FontWeight.ExtraBold,
                style = MaterialTheme.typography.headlineSmall
            )
        }

        /**
         * contentDescription is null, so the arrow carries no spoken label of its own. Its
         * secondary tint sets it apart from the primary-colored heading.
         */
        internal val `lambda$_22158041`: @Composable () -> Unit = {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.secondary
            )
        }

        /**
         * The LazyItemScope receiver lets this block be passed as a lazy list item's content. It
         * reuses the pref_decoder string that the heading also shows.
         */
        internal val `lambda$_1843361324`: @Composable LazyItemScope.() -> Unit = {
            PreferenceSectionHeader(stringResource(id = R.string.pref_decoder))
        }

        internal val `lambda$1011691421`: @Composable () -> Unit = {
            Text(text = stringResource(id = R.string.pref_decoder_profile_title))
        }

        internal val `lambda$1233933234`: @Composable () -> Unit = {
            Text(text = stringResource(id = R.string.pref_decoder_try_hw_dec_title))
        }

        internal val `lambda$_1139761751`: @Composable () -> Unit = {
            Text(text = stringResource(id = R.string.pref_decoder_gpu_next_title))
        }

        /**
         * Summaries use the outline color so they render muted under their titles. The yuv420p and
         * interpolation summaries follow the same pattern.
         */
        internal val `lambda$54823341`: @Composable () -> Unit = {
            Text(
                text = stringResource(id = R.string.pref_decoder_gpu_next_summary),
                color = MaterialTheme.colorScheme.outline
            )
        }

        /**
         * The RowScope receiver matches content slots laid out as a row, such as a button's
         * content. The cancel label below has the same shape.
         */
        internal val `lambda$_1621293609`: @Composable RowScope.() -> Unit = {
            Text(
                text = stringResource(id = R.string.pref_decoder_gpu_next_enable_anyway)
            )
        }

        internal val `lambda$_1364686104`: @Composable RowScope.() -> Unit = {
            Text(text = stringResource(id = R.string.generic_cancel))
        }

        internal val `lambda$_730444477`: @Composable () -> Unit = {
            Text(text = stringResource(id = R.string.pref_decoder_gpu_next_enable_title))
        }

        /**
         * Card body: the 8.dp padding keeps the text off the card edge. onErrorContainer is the
         * color paired with the errorContainer fill of the Surface that hosts this block. The
         * first line is titleSmall and the second bodySmall, which gives the message a heading and
         * a detail line.
         */
        internal val `lambda$_1211446479`: @Composable () -> Unit = {
            Column(
                modifier = Modifier.padding(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.pref_anime4k_incompatibility),
                    color = MaterialTheme.colorScheme.onErrorContainer,
                    style = MaterialTheme.typography.titleSmall
                )
                Text(
                    text = stringResource(R.string.pref_anime4k_gpu_next_error),
                    color = MaterialTheme.colorScheme.onErrorContainer,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }

        /**
         * Dialog body: spacedBy(8.dp) puts 8dp between the two paragraphs and the card, and all
         * three stay left-aligned.
         */
        internal val `lambda$_1857821022`: @Composable () -> Unit = {
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.pref_decoder_gpu_next_warning)
                )
                // This paragraph sits between the general warning and the incompatibility card.
                Text(
                    text = stringResource(R.string.pref_decoder_gpu_next_purple_screen_fix)
                )
                // Anime4K incompatibility notice on an error-colored card
                Surface(
                    shape = MaterialTheme.shapes.small,
                    color = MaterialTheme.colorScheme.errorContainer,
                    content = `lambda$_1211446479`
                )
            }
        }

        /**
         * The suffix is appended after the resource lookup and is not itself a resource. A title
         * resource reading "Vulkan" therefore shows as "Vulkan (Experimental)", with the suffix in
         * English under every locale.
         */
        internal val `lambda$660032426`: @Composable () -> Unit = {
            Text(
                text = stringResource(R.string.pref_decoder_vulkan_title) +
                        " (Experimental)"
            )
        }

        internal val `lambda$34220756`: @Composable () -> Unit = {
            Text(
                text = stringResource(id = R.string.pref_decoder_debanding_title)
            )
        }

        internal val `lambda$_1835140693`: @Composable () -> Unit = {
            Text(text = stringResource(id = R.string.pref_decoder_yuv420p_title))
        }

        internal val `lambda$_640555601`: @Composable () -> Unit = {
            Text(
                text = stringResource(id = R.string.pref_decoder_yuv420p_summary),
                color = MaterialTheme.colorScheme.outline
            )
        }

        internal val `lambda$_35346516`: @Composable () -> Unit = {
            Text(text = stringResource(id = R.string.pref_anime4k_title))
        }

        /**
         * Header for the interpolation group, built the same way as the decoder header above.
         */
        internal val `lambda$525644556`: @Composable LazyItemScope.() -> Unit = {
            PreferenceSectionHeader(stringResource(id = R.string.pref_interpolation_section))
        }

        internal val `lambda$826909748`: @Composable () -> Unit = {
            Text(text = stringResource(id = R.string.pref_interpolation_title))
        }

        /**
         * Same muted outline color as the other summaries, shown under the interpolation title.
         */
        internal val `lambda$2110832952`: @Composable () -> Unit = {
            Text(
                text = stringResource(id = R.string.pref_interpolation_summary),
                color = MaterialTheme.colorScheme.outline
            )
        }

        /**
         * The mode title and the fps-limit title below have no summary block here, unlike the
         * interpolation title above.
         */
        internal val `lambda$604667935`: @Composable () -> Unit = {
            Text(
                text = stringResource(id = R.string.pref_interpolation_mode_title)
            )
        }

        internal val `lambda$_1162897885`: @Composable () -> Unit = {
            Text(
                text = stringResource(id = R.string.pref_interpolation_fps_limit_title)
            )
        }
    }
}
