package live.alist.mpv.utils.media

import android.content.Context
import android.net.Uri
import com.github.pelriren.fsaf.FileManager
import java.io.File

/**
 * Copies the font files (.ttf, .otf) of the folder [folder] (a tree URI or a path) into the app's
 * fonts folder, where the player reads them. Other files and subfolders are left alone.
 */
fun copyFontsFromDirectory(context: Context, fileManager: FileManager, folder: String) {
    val dir = fileManager.fromUri(Uri.parse(folder)) ?: return
    val fontsDir = File(context.filesDir, "fonts").apply { mkdirs() }
    for (file in fileManager.listFiles(dir)) {
        val name = fileManager.getName(file) ?: continue
        if (!fileManager.isFile(file) || !name.lowercase().matches(Regex(".*\\.[ot]tf$"))) continue
        fileManager.getInputStream(file)?.use { input ->
            File(fontsDir, name).outputStream().use { input.copyTo(it) }
        }
    }
}
