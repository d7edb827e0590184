/*
 * Runs one of many coroutine bodies, chosen by the integer `kind` fixed at construction: the
 * selector loop of an ActorSelectorManager, TLS handshake reading and record writing, shared-flow
 * sharing control, remote renderer volume and playback calls, and several UI tasks such as genre
 * filtering, search, scrolling, multi-selection and tag-edit loading. Each body reads its inputs
 * from the untyped slots first, second, third and receiver and casts them to the types that kind
 * expects. Kinds that consume a stream item or a producer scope also read the invoke argument.
 * Kind 9 builds a kind-8 instance through the Flow constructor and passes it to collectLatest, so
 * the two work together for sharing strategies other than Eagerly and Lazily. Callers must pair
 * each kind with slot values of matching types, or the casts throw ClassCastException.
 */
package io.ktor.network.selector

import android.util.Log
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.SheetState
import androidx.compose.runtime.`Latch$await$2$2`
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.AndroidImageBitmap
import androidx.paging.`FlowExtKt$simpleScan$1$1`
import coil3.util.writeRecord
import coil3.util.writeTLSHandshakeType
import com.google.android.gms.internal.ads.zzfh
import com.welsavo.data.repository.MediaRepository
import com.pelmezo.`ThreadTool$runOnUI$1`
import com.obterel.upnpcast.internal.core.CacheManager
import com.obterel.upnpcast.internal.discovery.RemoteDevice
import io.ktor.client.plugins.`HttpCallValidatorKt$HttpCallValidator$2$1`
import io.ktor.network.tls.TLSClientHandshake
import io.ktor.network.tls.TLSHandshake
import io.ktor.network.tls.TLSHandshakeType
import io.ktor.network.tls.TLSRecord
import io.ktor.network.tls.TLSRecordType
import io.ktor.util.getController
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.core.ByteReadPacketEmpty
import io.ktor.utils.io.core.remaining
import io.ktor.utils.io.core.writeFully
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ActorCoroutine
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.`FlowKt__ShareKt$launchSharing$1$1`
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.NO_VALUE
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.internal.DONE
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.io.Buffer
import kotlinx.io.readByteArray
import org.jaudiotagger.tag.FieldKey
import org.jaudiotagger.tag.Tag
import remix.myplayer.data.model.audio.APlayerModel
import remix.myplayer.data.model.audio.Song
import remix.myplayer.service.playback.PlaybackUiState
import remix.myplayer.ui.screen.`SearchScreenKt$SearchScreen$4$1$result$1`
import remix.myplayer.ui.screen.detail.`DetailScreenKt$DetailScreen$4$1$result$1`
import remix.myplayer.ui.widget.app.`MultiSelectBarKt$MultiSelectBar$3$1$1$1$songs$1`
import remix.myplayer.util.`ImageUtil$extractAlbumArt$2`
import remix.myplayer.viewmodel.LibraryViewModel
import remix.myplayer.viewmodel.MainViewModel
import remix.myplayer.viewmodel.MultiSelectState
import remix.myplayer.viewmodel.PlaybackViewModel
import remix.myplayer.viewmodel.TagEditState
import remix.myplayer.viewmodel.TagEditViewModel
import remix.myplayer.viewmodel.`TagEditViewModel$loadTagEditData$1$tag$1`
import remix.myplayer.viewmodel.settings.SettingViewModel
import java.io.File
import kotlin.jvm.internal.Ref

// Several unrelated coroutine bodies share this class; `kind` selects which one runs.
@Suppress("UNCHECKED_CAST")
class ActorSelectorManager1 private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val receiver: Any?,
) : suspend (Any?) -> Any? {

    /**
     * Takes kind as the last parameter and forwards it first to the primary constructor, so every
     * slot lands where the matching branch reads it.
     */
    constructor(first: Any?, second: Any?, third: Any?, receiver: Any?, kind: Int) :
        this(kind, first, second, third, receiver)

    /**
     * Leaves first and second null, which fits kinds that read only third and receiver, such as 3
     * and 6.
     */
    constructor(third: Any?, receiver: Any?, kind: Int) : this(kind, null, null, third, receiver)

    /**
     * Fills only receiver, which fits kinds that read nothing else, such as 0, 2 and 5.
     */
    constructor(receiver: Any?, kind: Int) : this(kind, null, null, null, receiver)

    /**
     * Always builds kind 8: upstream goes to second, shared to third and initialValue to receiver,
     * which are exactly the slots the kind-8 branch reads.
     */
    constructor(upstream: Flow<*>, shared: MutableSharedFlow<*>, initialValue: Any?) :
        this(8, null, upstream, shared, initialValue)

    /**
     * Kind 2 returns the Result produced inside its lock; the other branches that finish end with
     * Unit.
     */
    override suspend fun invoke(argument: Any?): Any? {
        when (kind) {
            0 -> {
                val manager = receiver as ActorSelectorManager
                // A null selector throws before anything is stored, so selectorRef is only ever
                // set to an opened selector.
                val selector = manager.provider.openSelector()
                    ?: throw IllegalStateException("openSelector() = null")
                // Publishing the selector lets other code reach it while the loop runs; the
                // finally block clears it again.
                manager.selectorRef = selector
                // `use` closes the selector after the loop has ended and the queue has been
                // drained.
                selector.use {
                    try {
                        // Runs until process returns or throws, consuming registrations from
                        // selectionQueue.
                        manager.process(manager.selectionQueue, selector)
                    } catch (e: Throwable) {
                        // On failure the manager is marked closed and the queue is closed before
                        // suspensions are cancelled with the cause, so waiters see the error.
                        manager.closed = true
                        manager.selectionQueue.close()
                        ActorSelectorManager.cancelAllSuspensions(selector, e)
                    } finally {
                        // Runs on both the normal and the failure path, so the manager always ends
                        // closed, with its queue shut and its selector reference cleared.
                        manager.closed = true
                        manager.selectionQueue.close()
                        manager.selectorRef = null
                        ActorSelectorManager.cancelAllSuspensions(selector, null)
                    }
                    // Fail every registration still waiting in the queue
                    while (true) {
                        // removeFirstOrNull yields null once the queue is empty, which ends the
                        // drain; each remaining entry is treated as a SelectableBase.
                        val base = manager.selectionQueue.removeFirstOrNull() as SelectableBase? ?: break
                        // Each registration that never reached the selector is woken with
                        // ClosedSendChannelException.
                        ActorSelectorManager.cancelAllSuspensions(
                            base,
                            ClosedSendChannelException("Failed to apply interest: selector closed")
                        )
                    }
                }
                return Unit
            }
            1 -> {
                // A null filter clears the list without calling the repository.
                val genres = receiver as MutableState<List<String>>
                val filter = first as String?
                if (filter == null) {
                    genres.value = emptyList()
                    return Unit
                }
                // third is passed as the first argument and the filter as the second.
                val result = (second as MediaRepository).getFilteredGenres(third as String, filter)
                // A failed result leaves an empty list instead of rethrowing.
                if (result.exceptionOrNull() == null) {
                    // Names are trimmed, and null or blank names are dropped; for example "  Rock
                    // " becomes "Rock" and "   " is removed.
                    genres.value = result.getOrThrow().mapNotNull { dto ->
                        dto.name?.trim()?.takeIf { it.isNotEmpty() }
                    }
                } else {
                    genres.value = emptyList()
                }
                return Unit
            }
            2 -> {
                val store = receiver as zzfh
                // The mutex serializes this delete with other holders of the same lock, and
                // runCatching turns any exception into a failed Result for the caller.
                return (store.zzc as Mutex).withLock {
                    runCatching {
                        // The name is resolved against the directory held in zza_2.
                        val file = (store.zza_2 as File).resolve(store.zzd as String)
                        // A missing file still counts as success, and the boolean from delete is
                        // ignored.
                        if (file.exists()) {
                            file.delete()
                        }
                        Unit
                    }
                }
            }
            3 -> {
                try {
                    // Both queries go through one controller, and each response is turned into a
                    // value by the parser passed with it.
                    val controller = getController(third as RemoteDevice)
                    val volume = controller.executeRenderingControl(
                        "GetVolume",
                        parser = controller::parseVolumeFromResponse
                    ) as Int?
                    val muted = controller.executeRenderingControl(
                        "GetMute",
                        parser = controller::parseMuteFromResponse
                    ) as Boolean?
                    if (volume != null) {
                        // The cache changes only when a volume came back; a null mute reading is
                        // stored as false.
                        val cache = receiver as CacheManager
                        cache.cachedVolume = volume
                        cache.cachedMuted = muted ?: false
                        // Records when this refresh happened.
                        cache.lastVolumeUpdate = System.currentTimeMillis()
                    }
                } catch (e: Exception) {
                    // Any Exception is logged and swallowed, so the cache keeps its previous
                    // values.
                    Log.e("CacheManager", "Failed to refresh volume cache async: ${e.message}")
                }
                return Unit
            }
            4 -> {
                val callback = receiver as `Latch$await$2$2`
                try {
                    // first names the device; second and third are handed to playMediaDirect in
                    // that order.
                    val controller = getController(first as RemoteDevice)
                    val success = controller.playMediaDirect(second as String, third as String) as Boolean
                    // The outcome is delivered to the callback on the Main dispatcher.
                    withContext(
                        Dispatchers.Main,
                        `HttpCallValidatorKt$HttpCallValidator$2$1`(callback, success, null)
                            as suspend CoroutineScope.() -> Any?
                    )
                } catch (e: Exception) {
                    // On failure the same callback is still invoked on Main through a different
                    // wrapper, so the caller hears back on both paths.
                    Log.e("CoreManager", "Failed to play media: ${e.message}")
                    withContext(
                        Dispatchers.Main,
                        `ThreadTool$runOnUI$1`(callback, null, 9) as suspend CoroutineScope.() -> Any?
                    )
                }
                return Unit
            }
            5 -> {
                val handshake = receiver as TLSClientHandshake
                // Each parsed handshake message is sent through this producer scope.
                val scope = argument as ProducerScope<TLSHandshake>
                while (true) {
                    // Suspends until the next record arrives; receiving from a closed channel
                    // throws.
                    val record: TLSRecord = handshake.input.receive()
                    val packet = record.packet
                    // Any other record type closes its packet and then fails the handshake.
                    if (record.type != TLSRecordType.Handshake) {
                        packet.close()
                        throw IllegalStateException("TLS handshake expected, got " + record.type)
                    }
                    // One record may carry several handshake messages, so parsing continues until
                    // the packet is empty.
                    while (!packet.exhausted()) {
                        // These defaults are overwritten once the header is read.
                        val message = TLSHandshake()
                        message.type = TLSHandshakeType.HelloRequest
                        message.packet = ByteReadPacketEmpty
                        // High byte holds the message type, the low 24 bits the body length
                        val header = packet.readInt()
                        // ushr keeps the sign bit from spreading; for header 0x0200004A the type
                        // code is 2 and the body length is 0x4A, or 74 bytes.
                        val typeCode = header ushr 24
                        // A code with no entry in byCode throws instead of producing a message.
                        val type = (if (typeCode in 0 until 256) TLSHandshakeType.byCode[typeCode] else null)
                            ?: throw IllegalArgumentException("Invalid TLS handshake type code: $typeCode")
                        message.type = type
                        val body = Buffer()
                        // Reads exactly the declared body length and throws if the packet holds
                        // fewer bytes.
                        val bytes = packet.readByteArray(header and 0xffffff)
                        body.writeFully(bytes, 0, bytes.size)
                        message.packet = body
                        // HelloRequest messages are neither added to the digest nor sent on.
                        if (message.type == TLSHandshakeType.HelloRequest) {
                            continue
                        }
                        // Every message except Finished is added to the digest as a re-encoded
                        // header followed by its body.
                        if (message.type != TLSHandshakeType.Finished) {
                            val digest = handshake.digest
                            val messageType = message.type
                            check(messageType != TLSHandshakeType.HelloRequest)
                            val digestInput = Buffer()
                            // The body is copied through peek, so message.packet stays unread for
                            // whoever receives the message.
                            writeTLSHandshakeType(digestInput, messageType, message.packet.remaining.toInt())
                            if (message.packet.remaining > 0L) {
                                digestInput.transferFrom(message.packet.peek())
                            }
                            // Locking the digest keeps this append from interleaving with other
                            // code that synchronizes on the same object.
                            synchronized(digest) {
                                if (!digestInput.exhausted()) {
                                    digest.transferFrom(digestInput.peek())
                                }
                            }
                        }
                        // May suspend until the consumer has room.
                        scope.send(message)
                        // Finished ends reading, and closing the packet discards any bytes left in
                        // the record.
                        if (message.type == TLSHandshakeType.Finished) {
                            packet.close()
                            return Unit
                        }
                    }
                }
            }
            6 -> {
                val handshake = third as TLSClientHandshake
                // Records arrive through the actor's mailbox, and iteration ends when the mailbox
                // is closed.
                val actor = argument as ActorCoroutine<TLSRecord>
                val iterator = actor.iterator()
                while (iterator.hasNext()) {
                    val record = iterator.next()
                    try {
                        // The cipher decision is made before the flag flips, so the
                        // ChangeCipherSpec record goes out plain and only later records are
                        // encrypted.
                        val output = if (handshake.useCipher) handshake.cipher.encrypt(record) else record
                        if (record.type == TLSRecordType.ChangeCipherSpec) {
                            handshake.useCipher = true
                        }
                        // Written to the channel held in receiver.
                        writeRecord(receiver as ByteWriteChannel, output)
                    } catch (e: Throwable) {
                        // A failure closes the actor with its cause, so later sends fail, and the
                        // loop stops.
                        actor.close(e)
                        return Unit
                    }
                }
                return Unit
            }
            7 -> {
                // lastValue holds the most recent element between calls.
                val channelResult = argument as ChannelResult<Any?>
                val lastValue = third as Ref.ObjectRef<Any?>
                val failed = channelResult.isFailure
                // A successful result overwrites the stored element, so only the latest one is
                // kept.
                if (!failed) {
                    lastValue.element = channelResult.getOrNull()
                }
                if (failed) {
                    // A close that carries a cause rethrows that cause.
                    channelResult.exceptionOrNull()?.let { throw it }
                    // A normal close emits the last stored element, if there is one, with the NULL
                    // marker turned back into a real null; if a and then b arrived before the
                    // close, b is emitted once.
                    val element = lastValue.element
                    if (element != null) {
                        (receiver as FlowCollector<Any?>).emit(if (element === NULL) null else element)
                    }
                    // DONE marks that the stream has finished.
                    lastValue.element = DONE
                }
                return Unit
            }
            8 -> {
                val shared = third as MutableSharedFlow<Any?>
                // START collects upstream into shared until collectLatest cancels it when a new
                // command arrives, which is what stops sharing on STOP.
                when (argument as SharingCommand) {
                    SharingCommand.START -> (second as Flow<Any?>).collect(shared)
                    SharingCommand.STOP -> {}
                    SharingCommand.STOP_AND_RESET_REPLAY_CACHE ->
                        if (receiver === NO_VALUE) {
                            shared.resetReplayCache()
                        } else {
                            shared.tryEmit(receiver)
                        }
                }
                return Unit
            }
            9 -> {
                val started = first as SharingStarted
                val upstream = second as Flow<Any?>
                val shared = third as MutableSharedFlow<Any?>
                // Eagerly collects at once, with no regard to subscribers.
                if (started === SharingStarted.Eagerly) {
                    upstream.collect(shared)
                    return Unit
                }
                if (started !== SharingStarted.Lazily) {
                    // distinctUntilChanged drops repeated commands, for example START, START, STOP
                    // becomes START, STOP, and each command runs in a fresh kind-8 instance that
                    // gets receiver as its initial value.
                    started.command(shared.subscriptionCount).distinctUntilChanged()
                        .collectLatest(
                            ActorSelectorManager1(upstream, shared, receiver) as suspend (SharingCommand) -> Unit
                        )
                    return Unit
                }
                // Lazily: wait for the first subscriber before collecting
                shared.subscriptionCount.first(
                    `FlowKt__ShareKt$launchSharing$1$1`(2, 0, null) as suspend (Int) -> Boolean
                )
                // Collection starts only after the wait above is satisfied.
                upstream.collect(shared)
                return Unit
            }
            10 -> {
                val query = first as MutableState<String>
                val results = second as MutableState<List<Any?>>
                val loading = third as MutableState<Boolean>
                // An empty query clears results and loading right away, without the delay.
                if (query.value.length == 0) {
                    results.value = emptyList()
                    loading.value = false
                    return Unit
                }
                // Loading is shown from the start of the debounce.
                loading.value = true
                // Debounce typing before searching
                delay(300L)
                // The search runs on IO with the library view model and the query state, and its
                // list is stored back once it returns.
                val found = withContext(
                    Dispatchers.IO,
                    `SearchScreenKt$SearchScreen$4$1$result$1`(receiver as LibraryViewModel, query, null, 0)
                        as suspend CoroutineScope.() -> Any?
                )
                results.value = found as List<Any?>
                loading.value = false
                return Unit
            }
            11 -> {
                // A null flow ends the branch without collecting anything.
                val flow = first as SharedFlow<Any?>? ?: return Unit
                // Suspends while the flow is active; a SharedFlow never completes normally.
                flow.collect(
                    `FlowExtKt$simpleScan$1$1`(
                        second as LibraryViewModel,
                        third as LazyListState,
                        receiver as State<*>,
                        11
                    )
                )
            }
            12 -> {
                // Scrolling happens only while the sheet is visible.
                if ((first as SheetState).isVisible) {
                    val songs = (third as State<List<Song>>).value
                    val playback = receiver as State<PlaybackUiState>
                    // Songs are matched by id; -1 means the current song is not in the list, so
                    // nothing scrolls.
                    val index = songs.indexOfFirst { it.id == playback.value.song.id }
                    if (index != -1) {
                        (second as LazyListState).scrollToItem(index, 0)
                    }
                }
                return Unit
            }
            13 -> {
                (first as MainViewModel).closeMultiSelect()
                val songs = withContext(
                    Dispatchers.IO,
                    `MultiSelectBarKt$MultiSelectBar$3$1$1$1$songs$1`(
                        third as LibraryViewModel,
                        receiver as MultiSelectState,
                        null,
                        0
                    ) as suspend CoroutineScope.() -> Any?
                ) as List<Song>
                // An empty selection shows no dialog; otherwise the dialog gets an empty string
                // and the song ids.
                if (!songs.isEmpty()) {
                    (second as SettingViewModel).showAddSongToPlayListDialog("", songs.map { it.id })
                }
                return Unit
            }
            14 -> {
                (first as MainViewModel).closeMultiSelect()
                // Same loader as kind 13, but with variant 1.
                val songs = withContext(
                    Dispatchers.IO,
                    `MultiSelectBarKt$MultiSelectBar$3$1$1$1$songs$1`(
                        third as LibraryViewModel,
                        receiver as MultiSelectState,
                        null,
                        1
                    ) as suspend CoroutineScope.() -> Any?
                ) as List<Song>
                // An empty result leaves the queue unchanged.
                if (!songs.isEmpty()) {
                    (second as PlaybackViewModel).insertToQueue(songs)
                }
                return Unit
            }
            15 -> {
                val model = first as MainViewModel
                val library = second as LibraryViewModel
                // Ordinals 1 to 6 select all entries from lists the library view model already
                // holds.
                when (model.multiSelectState.value.where.ordinal) {
                    1 -> model.updateMultiSelectModelsAll(library.songs.value)
                    2 -> model.updateMultiSelectModelsAll(library.albums.value)
                    3 -> model.updateMultiSelectModelsAll(library.artists.value)
                    4 -> model.updateMultiSelectModelsAll(library.genres.value)
                    5 -> model.updateMultiSelectModelsAll(library.playLists.value)
                    6 -> model.updateMultiSelectModelsAll(library.folders.value)
                    7 -> {
                        // Ordinal 7 loads its models on IO, using the model in receiver.
                        val models = withContext(
                            Dispatchers.IO,
                            `DetailScreenKt$DetailScreen$4$1$result$1`(library, receiver as APlayerModel, null, 1)
                                as suspend CoroutineScope.() -> Any?
                        ) as List<APlayerModel>
                        model.updateMultiSelectModelsAll(models)
                    }
                    // Ordinals 8 and 9 only call the optional callback in third, or do nothing if
                    // it is null; any other ordinal, including 0, throws.
                    8, 9 -> (third as (() -> Any?)?)?.invoke()
                    else -> throw Exception("unknown type")
                }
                return Unit
            }
            else -> {
                // Tag, text and album art are read one after another on IO; the tag and the bitmap
                // may be null.
                val song = third as Song
                val tag = withContext(
                    Dispatchers.IO,
                    `TagEditViewModel$loadTagEditData$1$tag$1`(song, null, 0) as suspend CoroutineScope.() -> Any?
                ) as Tag?
                val text = withContext(
                    Dispatchers.IO,
                    `TagEditViewModel$loadTagEditData$1$tag$1`(song, null, 1) as suspend CoroutineScope.() -> Any?
                ) as String
                val bitmap = withContext(
                    Dispatchers.IO,
                    `ImageUtil$extractAlbumArt$2`(song, null, 0) as suspend CoroutineScope.() -> Any?
                ) as AndroidImageBitmap?
                val model = receiver as TagEditViewModel
                // update may run the lambda more than once under contention, so the lambda only
                // derives a new state from the one it is given.
                model._tagEditState.update { state ->
                    val current = state.song
                    // If another song was selected meanwhile, the state is left as it is and the
                    // loaded data is dropped.
                    if (current != null && current.id == song.id) {
                        // Keep the user's edits; otherwise fill the form from the file's tag
                        val tagFormState = if (state.hasEdited) {
                            state.tagFormState
                        } else {
                            // A missing tag leaves every field as an empty string.
                            TagEditState.TagFormState(
                                tag?.getFirst(FieldKey.TITLE) ?: "",
                                tag?.getFirst(FieldKey.ALBUM) ?: "",
                                tag?.getFirst(FieldKey.ARTIST) ?: "",
                                tag?.getFirst(FieldKey.ALBUM_ARTIST) ?: "",
                                tag?.getFirst(FieldKey.COMPOSER) ?: "",
                                tag?.getFirst(FieldKey.YEAR) ?: "",
                                tag?.getFirst(FieldKey.TRACK) ?: "",
                                tag?.getFirst(FieldKey.DISC_NO) ?: "",
                                tag?.getFirst(FieldKey.GENRE) ?: "",
                                text
                            )
                        }
                        var albumArtState = state.albumArtState
                        val isCleared = albumArtState.isCleared
                        // Extracted art fills the slot only when art was not cleared, no bitmap
                        // was picked and no art is present, so a picked image is kept.
                        if (!isCleared && model.tagEditPickedBitmap == null && albumArtState.albumArt == null) {
                            albumArtState = TagEditState.AlbumArtState(bitmap, isCleared)
                        }
                        // copy keeps every other field of the state unchanged.
                        state.copy(tagFormState = tagFormState, albumArtState = albumArtState)
                    } else {
                        state
                    }
                }
                return Unit
            }
        }
    }
}
