/*
 * Bundles one set of subtitle-screen state as a three-argument function that composable content
 * can call. The stored `$r8$classId` picks which SubtitlesPreferencesScreen method receives the
 * call. Every captured field is passed in its declared order, ahead of the three call arguments,
 * so the field order must match the target's parameters.
 */
package live.alist.mpv.ui.preferences

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import live.alist.mpv.preferences.SubtitlesPreferences

// Forwards to the column or the lazy item content, chosen by `$r8$classId`.
class SubtitlesPreferencesScreenLambda2(
    val preferences: SubtitlesPreferences,
    val launcher: ManagedActivityResultLauncher<*, *>,
    val selectedSubtitleLanguages: State<Set<String>>,
    val enableEmbeddedSubtitles: State<Boolean>,
    val preferOnlineSubtitles: State<Boolean>,
    val useEmbeddedSubtitlesByDefault: State<Boolean>,
    val locationLabel: State<String?>,
    val customFontsFolder: State<String>,
    val context: Context,
    val `$r8$classId`: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Only id 0 treats p1 as a non-null ColumnScope. Every other value, not just 1, treats p1
        // as a LazyItemScope that may be null.
        return when (`$r8$classId`) {
            // p2 is cast to a nullable Composer and p3 to a non-null Int, so a null or non-Int
            // third argument throws.
            0 -> return SubtitlesPreferencesScreen.`$r8$lambda$nE1eM7bywpnVgu_PziOAGcboYFk`(preferences, launcher, selectedSubtitleLanguages, enableEmbeddedSubtitles, preferOnlineSubtitles, useEmbeddedSubtitlesByDefault, locationLabel, customFontsFolder, context, p1 as ColumnScope, p2 as Composer?, p3 as Int)
            else -> return SubtitlesPreferencesScreen.`$r8$lambda$SvP11_09wsR_fk_Hcpz9nSEipww`(preferences, launcher, selectedSubtitleLanguages, enableEmbeddedSubtitles, preferOnlineSubtitles, useEmbeddedSubtitlesByDefault, locationLabel, customFontsFolder, context, p1 as LazyItemScope?, p2 as Composer?, p3 as Int)
        }
    }
}
