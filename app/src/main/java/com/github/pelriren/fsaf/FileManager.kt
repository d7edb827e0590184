package com.github.pelriren.fsaf

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import java.io.File
import java.io.InputStream

/**
 * Storage access over the Storage Access Framework: a folder or file chosen by the user (a tree
 * or document URI) or a plain path is read the same way.
 */
class FileManager(private val appContext: Context) {

    /** The folder or file behind [uri] (content tree, content document, file:// or a plain path), or null if it is gone. */
    fun fromUri(uri: Uri): DocumentFile? {
        val file = when {
            uri.scheme.isNullOrEmpty() -> DocumentFile.fromFile(File(uri.toString()))
            uri.scheme == ContentResolver.SCHEME_FILE -> DocumentFile.fromFile(File(requireNotNull(uri.path)))
            DocumentFile.isDocumentUri(appContext, uri) -> DocumentFile.fromSingleUri(appContext, uri)
            else -> DocumentFile.fromTreeUri(appContext, uri)
        }
        return file?.takeIf { it.exists() }
    }

    fun listFiles(dir: DocumentFile): List<DocumentFile> = if (dir.isDirectory) dir.listFiles().toList() else emptyList()

    fun getName(file: DocumentFile): String? = file.name

    fun isFile(file: DocumentFile): Boolean = file.isFile

    fun getInputStream(file: DocumentFile): InputStream? = appContext.contentResolver.openInputStream(file.uri)
}
