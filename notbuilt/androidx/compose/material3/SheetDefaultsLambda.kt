/*
 * Renders one of a fixed set of composable layouts picked by an integer id, feeding the stored
 * string into each one. Because invoke is an @Composable operator, an instance can be called like
 * a composable lambda. The id never changes for an instance, so every recomposition takes the same
 * branch. Some ids draw identical content: 9, 10 and 12 all show a plain Text; 6 and 8 both use
 * SectionLabel; 14 and 15 both use PrimaryLine. Ids 19 to 28 hand the string to imported
 * composable functions. Any other value falls through to the else branch. Branch 18 reads colors
 * and typography from the nearest MaterialTheme in the composition.
 */
package androidx.compose.material3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.room.util.SQLiteConnectionUtil
import coil3.decode.DecodeUtils
import com.welsavo.app.ui.screens.dashboard.favorites.RowTitle
import com.welsavo.app.ui.screens.dashboard.home.OfflineState
import com.welsavo.app.ui.screens.dashboard.search.EmptySearchState
import com.welsavo.app.ui.screens.dashboard.settings.AboutSectionLabel
import com.welsavo.app.ui.screens.dashboard.settings.SectionLabel
import com.welsavo.app.ui.screens.detail.ExpandableOverviewText
import com.welsavo.app.ui.screens.player.PrimaryLine
import com.welsavo.app.ui.screens.player.SecondaryLine
import com.welsavo.app.ui.screens.player.SectionTitle
import com.cyveDex.ui.main.home.browser.detectedVideos.detectedVideosTabContent1
import com.cyveDex.ui.main.home.browser.detectedVideos.detectedVideosTabContent2
import com.cyveDex.ui.main.home.browser.detectedVideos.detectedVideosTabContent3
import com.cyveDex.ui.main.settings.settingsDialogContent1
import com.cyveDex.ui.main.settings.settingsDialogContent2
import live.alist.mpv.musicml.ui.screens.albumInfoScreenContent1
import live.alist.mpv.musicml.ui.screens.albumInfoScreenContent2
import live.alist.mpv.musicml.ui.screens.connectionScreenContent
import live.alist.mpv.musicml.ui.screens.homeScreenContent
import live.alist.mpv.preferences.appearancePreferencesContent
import live.alist.mpv.presentation.crash.CrashActivity

// Composable content chosen by classId, each variant built around the given text.
internal class SheetDefaultsLambda(private val text: String, private val classId: Int) {

    // The middle argument is ignored.
    constructor(text: String, unused: Int, classId: Int) : this(text, classId)

    /**
     * Calling the instance directly, as in SheetDefaultsLambda(label, 1)(), emits the chosen
     * branch into the caller's composition.
     */
    @Composable
    operator fun invoke() {
        when (classId) {
            // Uses the default text style and color from the surrounding composition locals.
            0 -> {
                Text(text = text)
            }
            1 -> {
                // Builds a chip-like row: a 14dp icon and a 12sp label, 6dp apart and centered on
                // both axes, inside 10dp horizontal and 5dp vertical padding. Both the icon and
                // the label are drawn in slightly translucent white.
                Row(
                    modifier =
                        Modifier.padding(horizontal = 10.dp, vertical = 5.dp),
                    horizontalArrangement = Arrangement.spacedBy(6.dp, Alignment.CenterHorizontally),
                    verticalAlignment = Alignment.CenterVertically,
                    {
                        // The null contentDescription makes the icon decorative, so accessibility
                        // services announce only the label next to it.
                        Icon(
                            imageVector = DecodeUtils.getDevices(),
                            contentDescription = null,
                            modifier = Modifier.size(14.dp),
                            tint = Color.White.copy(alpha = 0.9f),
                        )
                        // With maxLines 1 and Ellipsis, a long string is cut off with a trailing
                        // ellipsis instead of wrapping onto a second line.
                        Text(
                            text = text,
                            color = Color.White.copy(alpha = 0.94f),
                            fontSize = 12.sp,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                    },
                )
            }
            2 -> {
                // The string is used as the row's title.
                RowTitle(title = text)
            }
            3 -> {
                // The string becomes the message shown by the offline state.
                OfflineState(message = text)
            }
            4 -> {
                // The string is passed as the search query shown by the empty-results state.
                EmptySearchState(query = text)
            }
            5 -> {
                AboutSectionLabel(text = text)
            }
            6 -> {
                SectionLabel(text = text)
            }
            7 -> {
                // Same as branch 0, except the font weight is bold.
                Text(text = text, fontWeight = FontWeight.Bold)
            }
            8 -> {
                SectionLabel(text = text)
            }
            9 -> {
                Text(text)
            }
            10 -> {
                Text(text)
            }
            11 -> {
                // The 14dp padding applies to all four sides around the expandable text.
                ExpandableOverviewText(text = text, modifier = Modifier.padding(14.dp))
            }
            12 -> {
                Text(text)
            }
            13 -> {
                // The string is embedded in the accessibility label. For example, text "1.5x"
                // yields "Playback Settings (1.5x)". The icon is 24dp and tinted solid white.
                Icon(
                    imageVector = SQLiteConnectionUtil.getSettings(),
                    contentDescription = "Playback Settings ($text)",
                    modifier = Modifier.size(24.dp),
                    tint = Color.White,
                )
            }
            14 -> {
                PrimaryLine(text = text)
            }
            15 -> {
                PrimaryLine(text = text)
            }
            16 -> {
                SectionTitle(text = text)
            }
            17 -> {
                SecondaryLine(text = text)
            }
            18 -> {
                // Label text with 8dp horizontal and 5dp vertical padding, colored
                // onSurfaceVariant and styled labelMedium from the current theme.
                Text(
                    text = text,
                    modifier =
                        Modifier.padding(horizontal = 8.dp, vertical = 5.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelMedium,
                )
            }
            19 -> {
                // Ids 19 to 28 pass the string unchanged to imported composables, which draw
                // everything themselves.
                detectedVideosTabContent1(text)
            }
            20 -> {
                detectedVideosTabContent2(text)
            }
            21 -> {
                detectedVideosTabContent3(text)
            }
            22 -> {
                settingsDialogContent1(text)
            }
            23 -> {
                settingsDialogContent2(text)
            }
            24 -> {
                albumInfoScreenContent1(text)
            }
            25 -> {
                albumInfoScreenContent2(text)
            }
            26 -> {
                connectionScreenContent(text)
            }
            27 -> {
                homeScreenContent(text)
            }
            28 -> {
                appearancePreferencesContent(text)
            }
            else -> {
                // Reached for any id outside 0 to 28, including negative values.
                CrashActivity.crashActivityContent(text)
            }
        }
    }
}
