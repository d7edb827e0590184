/*
 * Backs the media queries of tests with one SQLite table named video. addVideo writes a real file
 * and inserts its row through insert. Each later query first checks every row's _data path on disk
 * and deletes the rows whose file is gone, then answers from the table. delete and update act on
 * the single row whose id ends the URI, so a test or the app can remove or change one video by its
 * content URI.
 */
package live.alist.mpv.ui.browser

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQueryBuilder
import android.net.Uri
import android.provider.MediaStore
import java.io.File

/**
 * The media store of the tests: a "media" provider over an in-memory SQLite table holding the
 * MediaStore.Video columns the app reads. Selections, arguments and sort orders run as SQL. Like
 * the platform's, it forgets the row of a file deleted from storage.
 */
class TestMediaStoreProvider : ContentProvider() {
    /**
     * Set in onCreate. Each provider instance owns a fresh database, so rows never outlive the
     * provider a test sets up.
     */
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        // A null path gives an in-memory database.
        db = SQLiteDatabase.create(null)
        db.execSQL(
            "CREATE TABLE video (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, _display_name TEXT, _data TEXT, " +
                "bucket_id TEXT, bucket_display_name TEXT, _size INTEGER, duration INTEGER, date_modified INTEGER, " +
                "date_added INTEGER, mime_type TEXT, width INTEGER, height INTEGER)",
        )
        return true
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
        // Scans every row before answering and deletes those whose file no longer exists, so a
        // file removed by the app is gone from the next query.
        db.query("video", arrayOf("_id", "_data"), null, null, null, null, null).use { rows ->
            while (rows.moveToNext()) {
                if (!File(rows.getString(1)).exists()) db.delete("video", "_id = ?", arrayOf(rows.getLong(0).toString()))
            }
        }
        // The URI is not read: every query goes to the video table, with no grouping or having
        // clause.
        return SQLiteQueryBuilder().apply { tables = "video" }
            .query(db, projection, selection, selectionArgs, null, null, sortOrder)
    }

    /**
     * Returns a video content URI ending in the new row id; when the insert fails, that id is -1.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri =
        ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, db.insert("video", null, values))

    override fun getType(uri: Uri): String = "video/*"

    /**
     * Ignores selection and arguments and deletes only the row whose id ends the URI, returning 0
     * or 1.
     */
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int =
        db.delete("video", "_id = ?", arrayOf(ContentUris.parseId(uri).toString()))

    /** Updates the one row the URI names. */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int =
        db.update("video", values, "_id = ?", arrayOf(ContentUris.parseId(uri).toString()))

    companion object {
        /** Writes a small file at [path] and its media-store row; returns the row's URI. */
        fun addVideo(provider: TestMediaStoreProvider, path: String, durationMs: Long = 90_000): Uri {
            // Creates the parent folders, then writes 2048 zero bytes, so _size is 2048.
            val file = File(path).apply { parentFile?.mkdirs(); writeBytes(ByteArray(2048)) }
            val values = ContentValues().apply {
                put("title", file.nameWithoutExtension)
                put("_display_name", file.name)
                put("_data", file.absolutePath)
                // Files in one folder share this id, the hash of the folder's path, so they group
                // as one bucket named after the folder, such as Movies.
                put("bucket_id", file.parentFile!!.absolutePath.hashCode().toString())
                put("bucket_display_name", file.parentFile!!.name)
                put("_size", file.length())
                put("duration", durationMs)
                // File times are in milliseconds; these columns take seconds.
                put("date_modified", file.lastModified() / 1000)
                put("date_added", file.lastModified() / 1000)
                // Every row gets video/mp4 and 1280 by 720, whatever the file's extension.
                put("mime_type", "video/mp4")
                put("width", 1280)
                put("height", 720)
            }
            return provider.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
        }
    }
}
