/*
 * Bundles many unrelated two-argument suspend blocks into one class and picks the body by the
 * integer kind fixed at construction. Each body reads its inputs from the fields self and other
 * and casts them to the types that kind expects, so pairing a kind with the wrong arguments fails
 * with a ClassCastException. invoke first calls create, which builds a new instance bound to the
 * given continuation, and then runs invokeSuspend on that copy with a success result. Bodies
 * return Unit, a Boolean, a computed value or null, and every shown body returns or throws without
 * suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package remix.myplayer.lyric

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.foundation.text.input.internal.CursorAnimationState
import androidx.compose.material3.DrawerState
import androidx.compose.material3.`SnackbarHostKt$SnackbarHost$1$1`
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.node.`LayoutNode$$ExternalSyntheticLambda1`
import androidx.datastore.core.Data
import androidx.datastore.core.State
import androidx.datastore.preferences.MIGRATE_ALL_KEYS
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences.Key
import androidx.lifecycle.Lifecycle.State as LifecycleState
import androidx.lifecycle.compose.ComposeLifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation3.scene.DialogScene
import androidx.palette.graphics.Palette
import androidx.palette.graphics.Target
import androidx.room.Room
import androidx.room.support.QueryInterceptorDatabase
import androidx.room.support.QueryInterceptorStatement
import coil3.`RealImageLoader$execute$2`
import com.welsavo.app.ui.screens.dashboard.media.ViewAllViewModel
import com.welsavo.data.repository.AuthRepository
import com.welsavo.data.security.LEGACY_ACCESS_TOKEN_KEY
import com.thegrizzlylabs.sardineandroid.impl.OkHttpSardine
import io.ktor.client.engine.okhttp.`OkHttpEngine$1`
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref.BooleanRef
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.ThreadState
import kotlinx.coroutines.invokeOnCompletion
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import remix.myplayer.data.db.room.entity.History
import remix.myplayer.data.db.room.entity.PlayList
import remix.myplayer.data.db.room.entity.WebDav
import remix.myplayer.data.model.audio.Song
import remix.myplayer.data.model.misc.LyricOrder
import remix.myplayer.repo.usecase.DeleteSongUseCase
import remix.myplayer.service.MusicService
import remix.myplayer.ui.activity.base.BaseActivity
import remix.myplayer.ui.screen.crop.ImageCropState
import remix.myplayer.util.Util
import remix.myplayer.viewmodel.LibraryViewModel
import remix.myplayer.viewmodel.PlaybackViewModel
import remix.myplayer.viewmodel.settings.SettingViewModel
import timber.log.Timber

/**
 * kind selects the body and never changes; self is the main receiver, which create may replace for
 * each invocation; other is a second captured argument carried unchanged into every copy;
 * completion goes to SuspendLambda with arity 2.
 */
class LyricManagerLambda(
    private val kind: Int,
    private var self: Any?,
    private val other: Any?,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Returns a fresh instance instead of changing this one, so the same lambda can be invoked
     * many times. For kind 4, for example, value becomes the MutablePreferences being checked,
     * while kind 0 keeps its captured LyricManager.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // These variants take their receiver from the value passed to create()
        val receiver = when (kind) {
            1, 3, 4, 7, 8, 15, 17 -> value
            else -> self
        }
        return LyricManagerLambda(kind, receiver, other, completion as Continuation<Any?>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p2 must be the continuation, or the cast fails; the value of invokeSuspend is returned
        // directly as the body's result.
        return (create(p1, p2 as Continuation<*>) as LyricManagerLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Rethrows a failure handed in on resumption before any body runs; invoke always passes
        // success.
        result.getOrThrow()
        when (kind) {
            0 -> {
                val manager = self as LyricManager
                val appInForeground = (other as BooleanRef).element
                // Only a change in foreground status triggers ensureDesktopLyric, so repeated
                // reports of the same status do nothing; the BooleanRef is read once, and later
                // changes to it are not seen by this run.
                if (manager.isAppInForeground != appInForeground) {
                    manager.isAppInForeground = appInForeground
                    manager.ensureDesktopLyric()
                }
                return Unit
            }

            1 -> {
                val scope = self as CoroutineScope
                val state = other as CursorAnimationState
                // Takes the previous animation job out of the state before launching, so the
                // launched block receives it and the slot is empty for the new job.
                val previous = state.animationJob.getAndSet(null) as Job?
                val started = scope.launch(
                    block = `SnackbarHostKt$SnackbarHost$1$1`(previous, state, null, 18)
                        as suspend CoroutineScope.() -> Unit,
                    start = CoroutineStart.DEFAULT
                )
                // Returns true if the new job wins the empty slot, and false once some other job
                // is found stored there; it keeps retrying only while the slot reads null but the
                // compareAndSet failed.
                while (true) {
                    if (state.animationJob.compareAndSet(null, started)) {
                        return true
                    }
                    if (state.animationJob.get() != null) {
                        return false
                    }
                }
            }

            2 -> {
                // Focus is requested only while the drawer is open; a closed drawer leaves focus
                // where it is.
                if ((self as DrawerState).isOpen) {
                    (other as FocusRequester).requestFocus()
                }
                return Unit
            }

            3 -> {
                val current = self as State<*>
                // True only when the current state is Data whose version is not newer than
                // other's: versions 3 against 5 give true, 6 against 5 give false, and any
                // non-Data state gives false.
                return current is Data<*> &&
                    (current as Data<*>).version <= (other as Data<*>).version
            }

            4 -> {
                val preferences = self as MutablePreferences
                // Decides whether a migration should run: for stored keys a and b and a requested
                // set {a, c}, c is absent and the result is true; an empty requested set gives
                // false.
                val keys = preferences.asMap().keys
                val names = ArrayList<String>(keys.size)
                for (key in keys) {
                    names.add((key as Key<*>).name)
                }
                val excluded = other as Set<*>
                // Compared by identity, so only that exact set instance means every key, not an
                // equal copy.
                if (excluded === MIGRATE_ALL_KEYS) {
                    return true
                }
                if (excluded.isNotEmpty()) {
                    val iterator = excluded.iterator()
                    while (iterator.hasNext()) {
                        if (!names.contains(iterator.next() as String)) {
                            return true
                        }
                    }
                }
                return false
            }

            5 -> {
                val owner = self as ComposeLifecycleOwner
                // Sets the new cap first and then asks the owner to recompute its lifecycle state.
                owner.maxLifecycleState = other as LifecycleState
                owner.updateLifecycleState()
                return Unit
            }

            6 -> {
                val localStates = self as ArrayList<DialogScene<*>>
                val builderStates = other as SnapshotStateList<DialogScene<*>>
                // Appends to the builder list each local scene it lacks and keeps the existing
                // order; contains uses equals, so a scene repeated in localStates is added once.
                for (state in localStates) {
                    if (!builderStates.contains(state)) {
                        builderStates.add(state)
                    }
                }
                return Unit
            }

            7 -> {
                val scope = self as CoroutineScope
                throw NullPointerException()
            }

            8 -> {
                val dispatcher = (self as CoroutineScope)
                    .coroutineContext[ContinuationInterceptor] as CoroutineDispatcher
                val deferred = CompletableDeferred<Any?>()
                // Started UNDISPATCHED so the block begins on the calling thread up to its first
                // suspension, before the blocking wait below.
                GlobalScope.launch(
                    dispatcher,
                    CoroutineStart.UNDISPATCHED,
                    `RealImageLoader$execute$2`(deferred, other as Function2<*, *, *>, null, 18)
                        as suspend CoroutineScope.() -> Unit
                )
                // Block on the dispatcher until the deferred has a result, retrying on interrupts
                while (!deferred.isCompleted) {
                    // An InterruptedException restarts the wait while the deferred is still
                    // incomplete; once it completes, the loop exits and getCompleted returns its
                    // value or rethrows its exception.
                    try {
                        return runBlocking(
                            dispatcher,
                            `OkHttpEngine$1`(deferred, null, 20) as suspend CoroutineScope.() -> Any?
                        )
                    } catch (interrupted: InterruptedException) {
                        continue
                    }
                }
                return deferred.getCompleted()
            }

            9 -> {
                (self as QueryInterceptorDatabase).queryCallback.onQuery(
                    "INSERT OR REPLACE INTO `Preference` (`key`, `long_value`) VALUES (@key, @long_value)",
                    other as List<Any?>
                )
                return Unit
            }

            10 -> {
                val statement = self as QueryInterceptorStatement
                // Reports the statement's own SQL with the given arguments, unlike kind 9, whose
                // SQL is fixed.
                statement.queryCallback.onQuery(
                    statement.sqlStatement,
                    other as List<Any?>
                )
                return Unit
            }

            11 -> {
                (self as MutableState<Boolean>).value = true
                (other as MutableFloatState).floatValue = 0.0f
                return Unit
            }

            12 -> {
                val seen = other as MutableState<Boolean>
                val visible = self as androidx.compose.runtime.State<Boolean>
                // seen only moves from false to true: once visible has been true, seen stays set
                // even after visible turns false.
                if (visible.value && !seen.value) {
                    seen.value = true
                }
                return Unit
            }

            13 -> {
                (other as MutableIntState).intValue = (self as List<*>).size.coerceAtMost(
                    4
                )
                return Unit
            }

            14 -> {
                val viewModel = self as ViewAllViewModel
                val currentState = viewModel._uiState.value
                // A throwable with a null message gets the fallback text.
                val message = (other as Throwable).message ?: "Unknown error occurred"
                // Copies the state read once above, so only isLoading and error change and all
                // other fields keep their current values.
                viewModel._uiState.value = currentState.copy(
                    isLoading = false,
                    error = message
                )
                return Unit
            }

            15 -> {
                val preferences = self as MutablePreferences
                // Sets the legacy token to an empty string instead of removing the key, then
                // stores other as the saved-servers value in the same edit.
                preferences[LEGACY_ACCESS_TOKEN_KEY] = ""
                preferences[AuthRepository.SAVED_SERVERS_KEY] = other as String
                return Unit
            }

            16 -> {
                Room.findChooserToDeal(self as Context, other as String)
                return Unit
            }

            17 -> {
                val coroutineContext = (self as CoroutineScope).coroutineContext
                val block = other as () -> Any?
                try {
                    val threadState = ThreadState()
                    // Registers threadState on the job with onCancelling set to true, keeping the
                    // handle in cancelHandle, so cancelling the job can reach this thread while
                    // block runs.
                    threadState.cancelHandle = coroutineContext.job.invokeOnCompletion(true, threadState)
                    val updater = ThreadState.`_state$volatile$FU`
                    // Run the block only once the thread state is in a runnable state
                    while (true) {
                        // State 0 is swapped for 0, which leaves it unchanged and only confirms
                        // that no concurrent change happened; states 2 and 3 also proceed, and any
                        // other value goes to invalidState.
                        val state = updater.get(threadState)
                        if (state == 0) {
                            if (updater.compareAndSet(threadState, state, 0)) {
                                break
                            }
                        } else if (state == 2 || state == 3) {
                            break
                        } else {
                            ThreadState.invalidState(state)
                        }
                    }
                    try {
                        return block()
                    } finally {
                        // clearInterrupt runs whether block returns or throws, so the thread's
                        // interrupt handling is settled before leaving.
                        threadState.clearInterrupt()
                    }
                } catch (interrupted: InterruptedException) {
                    // An interrupt during block becomes a CancellationException with the interrupt
                    // as its cause, so callers see cancellation instead of InterruptedException.
                    throw CancellationException("Blocking call was interrupted due to parent cancellation")
                        .initCause(interrupted)
                }
            }

            18 -> {
                (self as LyricManager).lyricSearcher.clearCache(other as Song)
                return Unit
            }

            19 -> {
                // Passes the playlists to getSongsByModels and returns its result unchanged.
                return (self as DeleteSongUseCase).songRepo.getSongsByModels(
                    other as List<PlayList>
                )
            }

            20 -> {
                val playlist = other as PlayList
                // Wraps the single playlist in a one-element list so the same multi-model lookup
                // can be used.
                return (self as MusicService).songRepository.getSongsByModels(
                    listOf(playlist)
                )
            }

            21 -> {
                val onBackClick = self as (String?) -> Unit
                val navBackStackEntry = other as MutableState<*>
                // Passes null when there is no back-stack entry or its destination has no route,
                // so onBackClick must accept null.
                onBackClick(
                    (navBackStackEntry.value as NavBackStackEntry?)
                        ?.destination
                        ?.route
                )
                return Unit
            }

            22 -> {
                val activity = self as BaseActivity
                val imageUri = other as Uri
                try {
                    // The stream is opened twice because the first decode, with
                    // inJustDecodeBounds, only reads the size and consumes the stream; a null
                    // stream from either open skips decoding and ends with null.
                    activity.contentResolver.openInputStream(imageUri)?.use { inputStream ->
                        val options = BitmapFactory.Options().apply {
                            inJustDecodeBounds = true
                        }
                        BitmapFactory.decodeStream(inputStream, null, options)
                        // Halve the sample size until both sides fit within 1024
                        var sampleSize = 1
                        // For a 5000 by 3000 image the halves are 2500 and 1500; sample size 1
                        // passes both checks and doubles to 2, then 1250 and 750 stop the loop, so
                        // the image decodes at about 2500 by 1500.
                        if (options.outHeight > 1024 || options.outWidth > 1024) {
                            val halfHeight = options.outHeight / 2
                            val halfWidth = options.outWidth / 2
                            while (halfHeight / sampleSize >= 1024 &&
                                halfWidth / sampleSize >= 1024
                            ) {
                                sampleSize *= 2
                            }
                        }
                        activity.contentResolver.openInputStream(imageUri)?.use { decodeStream ->
                            options.inJustDecodeBounds = false
                            options.inSampleSize = sampleSize
                            // Returning from inside use closes both streams before the bitmap is
                            // handed back.
                            return BitmapFactory.decodeStream(decodeStream, null, options)
                        }
                    }
                } catch (throwable: Exception) {
                    // Any exception from opening or decoding is logged, and the body falls through
                    // to return null.
                    Timber.e(throwable)
                }
                return null
            }

            23 -> {
                (self as ImageCropState).load(Uri.parse(other as String))
                return Unit
            }

            24 -> {
                // Looks the song up with _id bound to the history entry's audio_id, and returns
                // the first match or null when none exists.
                return (self as LibraryViewModel).songRepo
                    .getSongs(
                        "_id=?",
                        null,
                        *arrayOf<String?>((other as History).audio_id.toString())
                    )
                    .firstOrNull()
            }

            25 -> {
                val bitmap = self as Bitmap
                // Palette generation runs synchronously on the bitmap before any swatch is
                // published.
                val palette = Palette.Builder(bitmap).generate()
                val viewModel = other as PlaybackViewModel
                // Prefers the muted swatch; otherwise it sorts a copy of all swatches with the
                // given comparator and takes the first, falling back to defaultSwatch when the
                // palette produced none.
                viewModel._swatch.value =
                    if (palette.getSwatchForTarget(Target.MUTED) != null) {
                        palette.getSwatchForTarget(Target.MUTED)!!
                    } else {
                        val swatches = ArrayList(
                            java.util.Collections.unmodifiableList(palette.mSwatches)
                        )
                        Collections.sort(
                            swatches,
                            `LayoutNode$$ExternalSyntheticLambda1`(27) as Comparator<Palette.Swatch>
                        )
                        if (swatches.isNotEmpty()) {
                            swatches[0] as Palette.Swatch
                        } else {
                            PlaybackViewModel.defaultSwatch
                        }
                    }
                return Unit
            }

            26 -> {
                // Returns the listing for the server address stored in the given WebDav entry;
                // kind 27 does the same for a raw address string.
                return (self as OkHttpSardine).list(1, (other as WebDav).server)
            }

            27 -> {
                return (self as OkHttpSardine).list(1, other as String)
            }

            else -> {
                val viewModel = self as SettingViewModel
                val lyricPrefs = viewModel.lyricPrefs
                // Remove stored per-song lyric entries and offsets
                val lyricKeys = ArrayList<String>()
                // Collects the matching keys first and removes them afterwards, so the map
                // returned by all is not changed while it is being walked.
                for (key in lyricPrefs.sp.all.keys) {
                    if (key.startsWith("lyric_song_") || key.startsWith("lyric_offset_")) {
                        lyricKeys.add(key)
                    }
                }
                // An editor is opened only when something matches, and commit writes synchronously
                // before the new lyric order is stored.
                if (lyricKeys.isNotEmpty()) {
                    val editor = lyricPrefs.sp.edit()
                    for (key in lyricKeys) {
                        editor.remove(key)
                    }
                    editor.commit()
                }
                // The lyric order list is stored as its JSON encoding.
                lyricPrefs.generalLyricOrder = Json.encodeToString(other as List<LyricOrder>)
                val lyricManager = viewModel.lyricManager
                // The block runs on Dispatchers.IO in lyricManager's scope and is not awaited, so
                // the broadcast below may be sent before it finishes.
                lyricManager.launch(
                    Dispatchers.IO,
                    block = `LyricManager$isPlaying$1`(lyricManager, null, 1)
                        as suspend CoroutineScope.() -> Unit
                )
                // Other components are notified through a local broadcast with action action_lyric
                // and extra_lyric set to 1.
                Util.sendLocalBroadcast(Intent("action_lyric").putExtra("extra_lyric", 1))
                return Unit
            }
        }
    }
}
