/*
 * Uses the same dispatch pattern as the other forwarding class, but it carries the font-loading
 * state. That state is the folder path, the loading and downloading flags, the file manager and
 * the reload trigger.
 */
package live.alist.mpv.ui.preferences

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.github.pelriren.fsaf.FileManager
import live.alist.mpv.preferences.SubtitlesPreferences

// Forwards to the lazy item or the column content, chosen by `$r8$classId`.
class SubtitlesPreferencesScreenLambda3(
    val preferences: SubtitlesPreferences,
    val launcher: ManagedActivityResultLauncher<*, *>,
    val customFontsFolder: State<String>,
    val isLoadingFonts: MutableState<Boolean>,
    val context: Context,
    val fileManager: FileManager,
    val isDownloading: MutableState<Boolean>,
    val fontLoadTrigger: MutableIntState,
    val `$r8$classId`: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The mapping is the reverse of the other class: id 0 expects a LazyItemScope and any
        // other id expects a ColumnScope.
        return when (`$r8$classId`) {
            // The same MutableState and MutableIntState objects are passed, not copies, so any
            // writes made by the target are visible to everyone holding them.
            0 -> return SubtitlesPreferencesScreen.`$r8$lambda$ZQySelOp7D546A0sdx5nvjI87dw`(preferences, launcher, customFontsFolder, isLoadingFonts, context, fileManager, isDownloading, fontLoadTrigger, p1 as LazyItemScope?, p2 as Composer?, p3 as Int)
            else -> return SubtitlesPreferencesScreen.`$r8$lambda$DQM3Z_Id5qbWpSkwdUs9oe_wY6U`(preferences, launcher, customFontsFolder, isLoadingFonts, context, fileManager, isDownloading, fontLoadTrigger, p1 as ColumnScope, p2 as Composer?, p3 as Int)
        }
    }
}
