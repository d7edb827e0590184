/*
 * Collects Lua and JavaScript file names from a document tree's scripts subfolder, matched
 * case-insensitively, or else from its root. Any exception, including a null tree, becomes a
 * failed Result; a missing root gives an empty list.
 */
package live.alist.mpv.ui.lua

import android.content.Context
import android.net.Uri

import androidx.documentfile.provider.DocumentFile

/** 扫描 `scripts` 目录（不存在时为根目录）下的 `.lua` / `.js`。 */
suspend fun scanLuaScripts(context: Context, storageUri: String): Result<List<String>> = runCatching {
    val scriptFiles = mutableListOf<String>()
    val rootDir = DocumentFile.fromTreeUri(context, Uri.parse(storageUri))!!
    if (rootDir.exists()) {
        val scriptsDir = rootDir.listFiles().firstOrNull { it.isDirectory && it.name.equals("scripts", ignoreCase = true) } ?: rootDir
        val extensions = setOf("lua", "js")
        scriptsDir.listFiles().forEach { file ->
            if (file.isFile) {
                val name = file.name ?: return@forEach
                // Lowercased, so A.LUA matches; a name without a dot yields an empty extension and
                // is dropped.
                val ext = name.substringAfterLast('.', "").lowercase()
                if (ext in extensions) {
                    scriptFiles.add(name)
                }
            }
        }
    }
    scriptFiles.sorted()
}
