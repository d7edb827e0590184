package com.welsavo.data.datastore

import android.util.AtomicFile
import com.welsavo.data.model.BaseItemDto
import com.welsavo.data.model.PersistedHomeSnapshot
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.io.FileOutputStream
import java.nio.charset.StandardCharsets

/**
 * Saves one home snapshot. A null argument keeps the stored value for the same key, while an empty
 * list clears it.
 */
internal suspend fun HomeSnapshotStore.persistHomeSnapshot(
    snapshotKey: String,
    featuredHomeItems: List<BaseItemDto>?,
    continueWatchingItems: List<BaseItemDto>?,
    nextUpItems: List<BaseItemDto>?,
    homeLibrarySections: List<BaseItemDto>?,
    myMediaLibraries: List<BaseItemDto>?,
    username: String?,
    serverName: String?,
    serverUrl: String?,
    profileImageUrl: String?,
    isAdministrator: Boolean?,
    isVideoTranscodingAllowed: Boolean?,
    isAudioTranscodingAllowed: Boolean?
): Result<Unit> = withContext(Dispatchers.IO) {
    // Read, merge and write stay under one lock so two concurrent saves can't drop each other's
    // fields.
    mutex.withLock {
        runCatching {
            val snapshotFile = snapshotDirectory.resolve(snapshotFileName)
            // Fields not supplied fall back to the stored snapshot for the same key
            val existing = readSnapshot(snapshotFile)
                ?.takeIf { it.snapshotKey == snapshotKey }

            // Example: passing only nextUpItems keeps the stored featured and continue-watching
            // lists. A different key starts from empty lists and null fields.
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

            // AtomicFile writes a new file and swaps it in on finishWrite, so readers see the old
            // or the new snapshot, never a partial one.
            val atomicFile = AtomicFile(snapshotFile)
            var outputStream: FileOutputStream? = null
            try {
                outputStream = atomicFile.startWrite()
                val json = gson.toJson(merged)
                outputStream.write(json.toByteArray(StandardCharsets.UTF_8))
                outputStream.flush()
                atomicFile.finishWrite(outputStream)
            } catch (error: Exception) {
                // Discards the partial file. Rethrowing lets runCatching return the error as a
                // failure.
                outputStream?.let(atomicFile::failWrite)
                throw error
            }
        }
    }
}
