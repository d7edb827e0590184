package com.cyveDex.util

import android.content.Context
import android.net.Uri
import android.os.Environment
import com.cyveDex.data.local.model.LocalVideo
import com.cyveDex.ui.main.settings.StorageType
import java.io.File

/** The download folder and the files in it. */
class FileUtil {
    companion object {
        const val FOLDER_NAME = "Download"

        /** The pieces CustomFileDownloader keeps while a download runs: "<name>.partN". */
        private val PART_FILE = Regex("\\.part\\d+$")
    }

    private var appFolder: File? = null
    var storageType: StorageType = StorageType.SD

    /** Called once the application exists (DLApplication): the app-specific external folder, else its files dir. */
    fun init(context: Context) {
        appFolder = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            ?: File(context.filesDir, FOLDER_NAME)
    }

    val folderDir: File
        get() {
            val dir = when (storageType) {
                StorageType.SD -> appFolder ?: File(System.getProperty("java.io.tmpdir"), FOLDER_NAME)
                StorageType.HIDDEN_SD -> File(appFolder?.parentFile ?: File(System.getProperty("java.io.tmpdir")), ".downloads")
            }
            if (!dir.exists()) dir.mkdirs()
            return dir
        }

    fun listFiles(): List<LocalVideo> = (folderDir.listFiles()?.toList() ?: emptyList())
        .filter { it.isFile && !it.name.endsWith(".tmp") && !it.name.endsWith(".segments") && !PART_FILE.containsMatchIn(it.name) }
        .sortedByDescending { it.lastModified() }
        .mapIndexed { index, file -> LocalVideo(index.toLong(), Uri.fromFile(file), file.name, file.length(), file) }

    /** Renames a file inside its folder, keeping its extension when the new name has none. */
    fun renameFile(file: File, newName: String): File? {
        val ext = file.extension
        val name = if (ext.isNotEmpty() && !newName.contains('.')) "$newName.$ext" else newName
        val target = File(file.parentFile, name)
        if (target.exists()) return null
        return if (file.renameTo(target)) target else null
    }

    fun deleteFile(file: File): Boolean = file.delete()
}
