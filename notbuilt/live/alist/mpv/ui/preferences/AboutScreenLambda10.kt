/*
 * Routes one callback to one of thirteen bodies chosen by classId. Each body casts the three
 * captured values and the argument to the types it needs. Cases 0, 1, 3 and 5 forward to builders
 * for lazy lists or grids, case 2 handles a picked URI and case 4 toggles a server; the rest run
 * inline. The constructor values and classId must be chosen together, because a mismatch fails
 * with a ClassCastException at the first cast.
 */
package live.alist.mpv.ui.preferences

import android.content.Context
import android.net.Uri
import android.view.Window

import androidx.activity.compose.`BackHandlerKt$BackHandler$lambda$4$0$$inlined$onDispose$1`
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.`Latch$await$2$2`
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.core.view.`MenuHostHelper$$ExternalSyntheticLambda1`
import androidx.lifecycle.LifecycleOwner
import androidx.navigation3.runtime.NavBackStack
import androidx.room.coroutines.`PassthroughConnection$usePrepared$2`

import kotlin.jvm.internal.Ref

import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope

import live.alist.mpv.database.entities.DanmakuServerEntity
import live.alist.mpv.domain.danmu.DanmakuServerRepository
import live.alist.mpv.preferences.AdvancedPreferences
import live.alist.mpv.ui.player.controls.components.sheets.trackListContent
import live.alist.mpv.ui.utils.CodecDetector

import remix.myplayer.di.KoinModulesLambda5
import remix.myplayer.ui.dialog.runWithLoading
import remix.myplayer.ui.screen.CustomSortScreenItemsIndexed3
import remix.myplayer.ui.screen.EQScreenItems3
import remix.myplayer.ui.screen.RemoteScreenItems7
import remix.myplayer.ui.screen.SongChooserScreenItem
import remix.myplayer.ui.screen.crop.ImageCropState
import remix.myplayer.ui.screen.home.HomeScreenLambda6
import remix.myplayer.ui.screen.playing.PlayingScreenOnDispose
import remix.myplayer.ui.screen.setting.logic.library.LibraryLogicItem
import remix.myplayer.viewmodel.LibraryViewModel
import remix.myplayer.viewmodel.PlaybackViewModel
import remix.myplayer.viewmodel.settings.SettingViewModel

import sh.calvin.reorderable.ReorderableLazyGridState
import sh.calvin.reorderable.ReorderableLazyListState

// Shared one-argument lambda with three captured values; classId selects the body.
@Suppress("UNCHECKED_CAST")
class AboutScreenLambda10(val first: Any?, val second: Any?, val third: Any?, val classId: Int) : Function1<Any?, Any?> {
    /**
     * Any classId above 11, or below 0, runs the last body. Bodies that only act return Unit, and
     * the others return whatever their last call builds.
     */
    override fun invoke(arg: Any?): Any? {
        return when (classId) {
            0 -> AboutScreen.codecInfoListContent(first as CodecDetector.DeviceCodecInfo, second as ClipboardManager, third as ColorScheme, arg as LazyListScope)
            1 -> trackListContent(first as ImmutableList<*>, second as Function3<*, *, *, *>, third as Function2<*, *, *>, arg as LazyListScope)
            2 -> AdvancedPreferencesScreen.onUriPicked(first as Context, second as AdvancedPreferences, third as CoroutineScope, arg as Uri)
            3 -> ControlLayoutEditorScreen.controlGridContent(first as MutableState<*>, second as ReorderableLazyGridState, third as MutableState<*>, arg as LazyGridScope)
            4 -> onServerEnabledChange(first as CoroutineScope, second as DanmakuServerRepository, third as DanmakuServerEntity, arg as Boolean)
            5 -> SettingsSearchScreen.searchResultsContent(first as State<*>, second as SoftwareKeyboardController, third as NavBackStack, arg as LazyListScope)
            // A blank or whitespace-only query, such as "  ", starts nothing. Otherwise the view
            // model, the query and the state go to runWithLoading on the captured scope.
            6 -> {
                val scope = first as CoroutineScope
                val model = second as LibraryViewModel
                val state = third as MutableState<*>
                val s = arg as String
                if (!s.isBlank()) {
                    runWithLoading(scope, `PassthroughConnection$usePrepared$2`(model, s, state, null, 2))
                }
                Unit
            }
            // Fills a reorderable list by giving items() the current list size and three functions
            // built around the same list: key, content type, and item content. The item content
            // also gets the reorder state and the context.
            7 -> {
                val list = first as SnapshotStateList<*>
                val state = second as ReorderableLazyListState
                val context = third as Context
                val scope = arg as LazyListScope
                val keyLambda = KoinModulesLambda5(19)
                val size = list.size
                val key = `Latch$await$2$2`(keyLambda, list, 27)
                val contentType = EQScreenItems3(list, 27)
                val content = CustomSortScreenItemsIndexed3(list, state, context, 0)
                // The item content is wrapped as a composable lambda instance so items() can call
                // it per index; case 9 passes the same numeric key.
                val impl = composableLambdaInstance(2039820996, true, content)
                scope.items(
                    size,
                    key as (Int) -> Any,
                    contentType as (Int) -> Any?,
                    impl as @Composable LazyItemScope.(Int) -> Unit
                )
                Unit
            }
            // A non-null URI is stored in uriState before the crop state loads it, so the load
            // reads back the value just written. A null URI runs the captured no-argument function
            // instead.
            8 -> {
                val state = first as ImageCropState
                val function = second as Function0<*>
                val uriState = third as MutableState<Uri?>
                val uri = arg as Uri?
                if (uri != null) {
                    uriState.value = uri
                    state.load(uriState.value!!)
                } else {
                    function.invoke()
                }
                Unit
            }
            // Follows the same items() pattern as case 7, over the list held in the MutableState
            // and read once here. The ArrayList and the other State go only to the item content
            // builder.
            9 -> {
                val state = first as MutableState<*>
                val list = second as ArrayList<*>
                val state1 = third as State<*>
                val scope = arg as LazyListScope
                val value = state.value as List<*>
                val keyLambda = HomeScreenLambda6(8)
                val size = value.size
                val key = SongChooserScreenItem(keyLambda, value, 5)
                val contentType = RemoteScreenItems7(value, 4)
                val content = LibraryLogicItem(value, list, state1, 4)
                val impl = composableLambdaInstance(2039820996, true, content)
                scope.items(
                    size,
                    key as (Int) -> Any,
                    contentType as (Int) -> Any?,
                    impl as @Composable LazyItemScope.(Int) -> Unit
                )
                Unit
            }
            // Flag 128 is added only when the pager is on page 1, keepScreenOn is enabled and a
            // window exists. On every path, the returned PlayingScreenOnDispose receives the
            // window.
            10 -> {
                val state = first as PagerState
                val model = second as PlaybackViewModel
                val window = third as Window?
                if (state.currentPage == 1) {
                    if (model.settingPrefs.keepScreenOn && window != null) {
                        window.addFlags(128)
                    }
                }
                PlayingScreenOnDispose(window, 0)
            }
            // Nothing happens when the chosen source equals ref.element; this body does not update
            // ref.element. Otherwise it saves the preference, updates the settings flow and calls
            // fetchMedia(true) on the library model.
            11 -> {
                val ref = first as Ref.IntRef
                val model = second as SettingViewModel
                val model1 = third as LibraryViewModel
                val integer = arg as Int
                if (ref.element != integer) {
                    model.settingPrefs.downloadSource = integer
                    val flow = model._settingsState
                    // Reads the current state and builds a copy whose cover.downloadSource is
                    // replaced. If another writer changed the flow in between, it retries, so
                    // concurrent updates are not overwritten.
                    do {
                        val state = flow.value
                    } while (!flow.compareAndSet(state, state.copy(cover = state.cover.copy(downloadSource = integer))))
                    model1.fetchMedia(true)
                }
                Unit
            }
            else -> {
                val owner = first as LifecycleOwner
                val context = second as Context
                val state = third as MutableState<*>
                val observer = `MenuHostHelper$$ExternalSyntheticLambda1`(context, state, 5)
                owner.lifecycle.addObserver(observer)
                `BackHandlerKt$BackHandler$lambda$4$0$$inlined$onDispose$1`(owner, observer, 16)
            }
        }
    }
}
