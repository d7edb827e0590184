/*
 * Saves one home-screen snapshot per key as a JSON file written through AtomicFile, and returns it
 * only when the requested key matches the stored one. Every read, merge-and-write and delete runs
 * on the IO dispatcher while holding the shared mutex, so within one instance they never overlap.
 * The persistHomeSnapshot extension reads the current file, fills every argument left null from
 * it, stamps the save time and writes the result back. The class and the extension share the
 * internal mutex, directory, file name and Gson instance.
 */
package com.welsavo.data.datastore

import android.util.AtomicFile
import android.content.Context
import com.google.gson.Gson
import com.welsavo.data.model.BaseItemDto
import com.welsavo.data.model.HomeLibrarySectionData
import com.welsavo.data.model.PersistedHomeSnapshot
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.nio.charset.StandardCharsets

/** Keeps the home snapshot (one JSON file in the app's files) of the account last shown. */
class HomeSnapshotStore(context: Context) {
    /**
     * readSnapshot takes no lock of its own, so it is only called from blocks already holding this
     * mutex.
     */
    internal val mutex = Mutex()
    /**
     * The directory is created once, at construction; the result of mkdirs is not checked.
     */
    internal val snapshotDirectory: File = File(context.applicationContext.filesDir, "welsavo")
        .apply { mkdirs() }
    internal val snapshotFileName = "home_snapshot.json"
    internal val gson = Gson()

    /** The stored snapshot if it belongs to [snapshotKey]. */
    suspend fun load(snapshotKey: String): PersistedHomeSnapshot? = withContext(Dispatchers.IO) {
        // A snapshot saved under a different key is treated the same as a missing or unreadable
        // one, and the file is left in place.
        mutex.withLock { readSnapshot(snapshotDirectory.resolve(snapshotFileName))?.takeIf { it.snapshotKey == snapshotKey } }
    }

    suspend fun clear() = withContext(Dispatchers.IO) {
        // AtomicFile.delete also removes a backup file left by an interrupted write.
        mutex.withLock { AtomicFile(snapshotDirectory.resolve(snapshotFileName)).delete() }
    }

    /** Null when there is no file or it can't be read. */
    internal fun readSnapshot(file: File): PersistedHomeSnapshot? = runCatching {
        String(AtomicFile(file).readFully(), StandardCharsets.UTF_8)
            .let { gson.fromJson(it, PersistedHomeSnapshot::class.java) }
    }.getOrNull()
}

/**
 * Errors come back as Result.failure instead of being thrown. A null argument keeps the stored
 * value, so a field cannot be reset to null here. For example, passing only nextUpItems for the
 * stored key keeps its other lists and profile fields; for a new key, the other lists become empty
 * and the profile fields become null.
 */
internal suspend fun HomeSnapshotStore.persistHomeSnapshot(
    snapshotKey: String,
    featuredHomeItems: List<BaseItemDto>?,
    continueWatchingItems: List<BaseItemDto>?,
    nextUpItems: List<BaseItemDto>?,
    homeLibrarySections: List<HomeLibrarySectionData>?,
    myMediaLibraries: List<BaseItemDto>?,
    username: String?,
    serverName: String?,
    serverUrl: String?,
    profileImageUrl: String?,
    isAdministrator: Boolean?,
    isVideoTranscodingAllowed: Boolean?,
    isAudioTranscodingAllowed: Boolean?
): Result<Unit> = withContext(Dispatchers.IO) {
    mutex.withLock {
        runCatching {
            val snapshotFile = snapshotDirectory.resolve(snapshotFileName)
            // Fields not supplied fall back to the stored snapshot for the same key
            val existing = readSnapshot(snapshotFile)
                ?.takeIf { it.snapshotKey == snapshotKey }

            // savedAtMillis is set to now on every save, even when every argument is null.
            val merged = PersistedHomeSnapshot(
                snapshotKey = snapshotKey,
                savedAtMillis = System.currentTimeMillis(),
                featuredHomeItems = featuredHomeItems
                    ?: existing?.featuredHomeItems
                    ?: emptyList(),
                continueWatchingItems = continueWatchingItems
                    ?: existing?.continueWatchingItems
                    ?: emptyList(),
                nextUpItems = nextUpItems
                    ?: existing?.nextUpItems
                    ?: emptyList(),
                homeLibrarySections = homeLibrarySections
                    ?: existing?.homeLibrarySections
                    ?: emptyList(),
                myMediaLibraries = myMediaLibraries
                    ?: existing?.myMediaLibraries
                    ?: emptyList(),
                username = username ?: existing?.username,
                serverName = serverName ?: existing?.serverName,
                serverUrl = serverUrl ?: existing?.serverUrl,
                profileImageUrl = profileImageUrl ?: existing?.profileImageUrl,
                isAdministrator = isAdministrator ?: existing?.isAdministrator,
                isVideoTranscodingAllowed = isVideoTranscodingAllowed ?: existing?.isVideoTranscodingAllowed,
                isAudioTranscodingAllowed = isAudioTranscodingAllowed ?: existing?.isAudioTranscodingAllowed
            )

            // startWrite writes beside the real file, so the previous snapshot stays readable
            // until finishWrite commits the new one.
            val atomicFile = AtomicFile(snapshotFile)
            var outputStream: FileOutputStream? = null
            try {
                outputStream = atomicFile.startWrite()
                val json = gson.toJson(merged)
                outputStream.write(json.toByteArray(StandardCharsets.UTF_8))
                outputStream.flush()
                atomicFile.finishWrite(outputStream)
            } catch (error: Exception) {
                // outputStream is still null if startWrite itself threw, so there is nothing to
                // discard; the error is rethrown for runCatching to capture.
                outputStream?.let(atomicFile::failWrite)
                throw error
            }
        }
    }
}
