/*
 * Copies one byte stream into two output channels at once, and reloads a song's lyrics under a
 * lock. channelCopy sends each packet from the source to both the process channel and the
 * destination, and closes every channel on failure. updateLyrics clears the lyrics, marks the
 * state as searching, fetches the lyrics, merges translations and sets the offset, then updates
 * progress.
 */
package com.pelmezo

import android.content.Context
import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.close
import io.ktor.utils.io.readRemaining
import io.ktor.utils.io.writePacket
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import remix.myplayer.data.model.audio.Song
import remix.myplayer.lyric.CurrentNextLyricsLine
import remix.myplayer.lyric.LrcParser
import remix.myplayer.lyric.LyricManager
import remix.myplayer.lyric.provider.ILyricsProvider

suspend fun channelCopy(src: ByteReadChannel, dest: ByteChannel, process:ByteWriteChannel) {
    try {
        // 只要还有一个输出端可写就继续复制
        while (!src.isClosedForRead && !(process.isClosedForWrite && dest.isClosedForWrite)) {
            // Reads at most 4096 bytes per pass; peek lets the same packet be written to both
            // outputs.
            src.readRemaining(4096L).use { packet ->
                try {
                    process.writePacket(packet.peek())
                    dest.writePacket(packet.peek())
                } catch (e: Throwable) {
                    src.cancel(e)
                    process.close(e)
                    dest.close(e)
                }
            }
        }
        // A source that closed with an error rethrows it, so the catch passes that cause to both
        // outputs.
        src.closedCause?.let { throw it }
    } catch (e: Throwable) {
        process.close(e)
        dest.cancel(e)
    } finally {
        // This runs on every exit path, including after errors.
        process.flushAndClose()
        dest.flushAndClose()
    }
}


suspend fun updateLyrics(
    scope: CoroutineScope,
    manager: LyricManager,
    song: Song,
    provider: ILyricsProvider
) {
    manager.updateMutex.withLock {
        manager.lyrics = null
        manager._currentNextLyricsLine.value = CurrentNextLyricsLine.SEARCHING
        val (lyrics, offset) = manager.lyricSearcher.getLyricsAndOffset(song, provider)
        // Stops before storing results if the scope was cancelled during the search.
        scope.coroutineContext.ensureActive()
        manager.lyrics = LrcParser.mergeTranslations(lyrics, manager.lyricPrefs.translationEnabled)
        manager.setOffset(offset)
    }
    manager.updateProgress()
}
