/*
 * Deletes .otf and .ttf files directly inside the fonts folder under filesDir, skipping
 * subfolders, then calls onFontsCleared on the main thread.
 */
package live.alist.mpv.ui.preferences

import android.content.Context
import java.io.File
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun clearFontFiles(context: Context) {
    File("${context.filesDir.path}/fonts").apply {
        // return@apply leaves only the apply block, so onFontsCleared still runs when the folder
        // is missing.
        if (!exists()) return@apply
        listFiles()?.forEach {
            if (!it.isFile) return@forEach
            // Lowercasing first lets names such as Font.TTF match the pattern.
            val fileName = it.name.lowercase()
            // Only .otf and .ttf font files are removed
            val pattern = Pattern.compile(".*\\.[ot]tf$")
            if (pattern.matcher(fileName).matches()) {
                it.delete()
            }
        }
    }

    withContext(Dispatchers.Main) {
        onFontsCleared(context)
    }
}
