/*
 * Packs several unrelated one-argument callbacks into one class and picks one by classId: dialog
 * list items, text field layout positioning, player brightness and volume gestures, and a video
 * list. The constructors store their arguments in the generic slots f0 to f5, with the Boolean
 * always in f2, and invoke casts the slots back according to classId. The brightness and volume
 * branches follow the same path. Each checks the PlayerState lock, writes the new level into a
 * MutableState, saves it to PlayerPreferences unless the flag is set, applies it to the window or
 * AudioManager, and copies it into a PlayerUiState.
 */
package remix.myplayer.ui.dialog

import android.app.Activity
import android.content.Context
import android.media.AudioManager

import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.HandleState
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.notifyFocusedRect
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.isSelectionHandleInVisibleBound
import androidx.compose.foundation.text.selection.visibleBounds
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.LazyWindowInfo
import androidx.compose.ui.platform.WindowInfo
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue

import com.welsavo.app.ui.screens.player.PlayerUiState
import com.welsavo.player.core.PlayerState
import com.welsavo.player.preferences.PlayerPreferences

import io.ktor.client.engine.`UtilsKt$attachToUserJob$2`

import live.alist.mpv.ui.browser.cards.VideoCardUiConfig
import live.alist.mpv.ui.browser.filesystem.videoListContent

import okio.PriorityQueue

import remix.myplayer.ui.screen.EQScreenItemsLambda3
import remix.myplayer.ui.screen.library.AlbumScreenItemsLambda5

import retrofit2.`OkHttpCall$1`

/**
 * The slot types depend on classId, so a mismatch between the arguments passed and classId fails
 * with a ClassCastException inside invoke, not at construction.
 */
class NormalDialogLambda5(
    val f0: Any?,
    val f1: Any?,
    val f2: Boolean,
    val f3: Any?,
    val f4: Any?,
    val f5: Any?,
    val classId: Int
) : Function1<Any?, Any?> {

    /**
     * Builds the text field layout callback with classId 1, moving the Boolean into f2 and the
     * WindowInfo into f1.
     */
    constructor(
        state: LegacyTextFieldState,
        flag: Boolean,
        info: WindowInfo,
        manager: TextFieldSelectionManager,
        value: TextFieldValue,
        mapping: OffsetMapping
    ) : this(state, info, flag, manager, value, mapping, 1)

    /**
     * Builds the video list content with classId 4, which invoke handles in its final fall-through
     * branch.
     */
    constructor(
        list: List<*>,
        function: Function1<*, *>,
        map: Map<*, *>,
        function1: Function1<*, *>,
        flag: Boolean,
        config: VideoCardUiConfig
    ) : this(list, function, flag, map, function1, config, 4)

    /**
     * Builds the volume gesture handler with classId 3, with preferences in f0 and the
     * AudioManager in f1.
     */
    constructor(
        flag: Boolean,
        preferences: PlayerPreferences,
        manager: AudioManager,
        state: MutableState<*>,
        state1: MutableState<*>,
        state2: MutableState<*>
    ) : this(preferences, manager, flag, state, state1, state2, 3)

    /**
     * The argument's type depends on the branch: a LazyListScope for 0 and 4, LayoutCoordinates
     * for 1, and a Float for 2 and 3.
     */
    override fun invoke(p1: Any?): Any? {
        val i = classId
        var activity: Activity? = null
        val flag = f2
        val unit = Unit
        when (i) {
            0 -> {
                val items = f0 as List<*>
                val itemsCallback = f1 as Function2<*, *, *>
                val state = f3 as DialogState
                val queue = f4 as PriorityQueue
                val call = f5 as `OkHttpCall$1`
                p1 as LazyListScope
                val size = items.size
                // The contentType lambda and the item composable both capture the same list, so
                // the per-index content type and the content stay aligned with size.
                val contentType = EQScreenItemsLambda3(items, 26)
                val itemContent = AlbumScreenItemsLambda5(items, itemsCallback, f2, state, items, queue, call)
                val restartableComposable = ComposableLambdaImpl(2039820996, true, itemContent)
                (p1 as LazyListIntervalContent).items(size, null, contentType, restartableComposable)
                return unit
            }
            1 -> {
                val state1 = f0 as LegacyTextFieldState
                val windowInfo = f1 as WindowInfo
                val textFieldSelectionManager = f3 as TextFieldSelectionManager
                val update = f4 as TextFieldValue
                val textOffsetMapping = f5 as OffsetMapping
                val layoutCoordinates = p1 as LayoutCoordinates
                // The new coordinates are stored before the flag check, so the text layout keeps
                // its position even when the handle and toolbar work below is skipped.
                state1._layoutCoordinates = layoutCoordinates
                val textLayoutState = state1.layoutResult
                if (textLayoutState != null) {
                    textLayoutState.innerTextFieldCoordinates = layoutCoordinates
                }
                // A false flag stops here, before the handle and toolbar updates and before the
                // input service is told the text position.
                if (!flag) {
                    return unit
                }
                val handleState = state1.handleState
                // The toolbar appears only while the floating-toolbar request is set and the
                // window has focus. Otherwise it is hidden, so it never stays over an unfocused
                // window.
                if (handleState == HandleState.Selection) {
                    val showToolbar = state1.showFloatingToolbar
                    if (showToolbar && (windowInfo as LazyWindowInfo).isWindowFocused) {
                        textFieldSelectionManager.showSelectionToolbar()
                    } else {
                        textFieldSelectionManager.hideSelectionToolbar()
                    }
                    val startVisible = isSelectionHandleInVisibleBound(textFieldSelectionManager, true)
                    state1.showSelectionHandleStart = startVisible
                    val endVisible = isSelectionHandleInVisibleBound(textFieldSelectionManager, false)
                    state1.showSelectionHandleEnd = endVisible
                    // With a collapsed selection, for example start 4 and end 4, the cursor handle
                    // is shown in place of the two selection handles.
                    val collapsed = update.selection.collapsed
                    state1.showCursorHandle = collapsed
                } else if (state1.handleState == HandleState.Cursor) {
                    // In cursor mode the cursor handle follows the start handle's visibility
                    // check.
                    state1.showCursorHandle = isSelectionHandleInVisibleBound(textFieldSelectionManager, true)
                }
                // The focused rectangle is reported from the value and offset mapping before the
                // layout push, so the platform sees the caret position first.
                notifyFocusedRect(state1, update, textOffsetMapping)
                val textLayoutState2 = state1.layoutResult
                if (textLayoutState2 != null) {
                    val textInputSession = state1.inputSession
                    // Layout is pushed only for a focused field with a live input session whose
                    // inner coordinates are still attached and whose decoration box is known; any
                    // missing piece skips the update.
                    if (textInputSession != null && state1.hasFocus) {
                        val layoutCoordinates2 = textLayoutState2.innerTextFieldCoordinates
                        if (layoutCoordinates2 != null && layoutCoordinates2.isAttached) {
                            val decorationBoxCoordinates = textLayoutState2.decorationBoxCoordinates
                            if (decorationBoxCoordinates != null) {
                                val textLayoutResult = textLayoutState2.value
                                val lambda = `UtilsKt$attachToUserJob$2`(layoutCoordinates2, 1)
                                val rect = visibleBounds(layoutCoordinates2)
                                val rect2 = layoutCoordinates2.localBoundingBoxOf(decorationBoxCoordinates, false)
                                val textInputService = textInputSession.textInputService
                                val textInputSession2 = textInputService._currentInputSession.get()
                                // Only the currently active session may push layout updates
                                if (textInputSession2 == textInputSession) {
                                    textInputSession.platformTextInputService.updateTextLayoutResult(update, textOffsetMapping, textLayoutResult, lambda, rect, rect2)
                                }
                            }
                        }
                    }
                }
                return unit
            }
            2 -> {
                val context = f0 as Context
                val mutableState = f1 as MutableState<Any?>
                val playerPreferences = f3 as PlayerPreferences
                val mutableState2 = f4 as MutableState<Any?>
                val mutableState3 = f5 as MutableState<Any?>
                val f = p1 as Float
                val value = mutableState.value as PlayerState
                // A locked player ignores the gesture entirely: no state, preference or window
                // change.
                if (!value.isLocked) {
                    if (context is Activity) {
                        activity = context
                    }
                    // Brightness needs a window, so a context that is not an Activity leaves
                    // everything unchanged.
                    if (activity != null) {
                        // The argument is a delta added to the current level and clamped to 0.01
                        // through 1. For example, 0.95 plus 0.1 gives 1.05, which becomes 1.0. The
                        // lower bound keeps the screen from reaching 0.
                        val state = (mutableState2.value as Number).toFloat().plus(f)
                        val coercion = state.coerceIn(0.01f, 1.0f)
                        mutableState2.value = coercion
                        // A true flag applies the change only for this session and does not save
                        // it under player_brightness.
                        if (!flag) {
                            playerPreferences.prefs.edit()
                                .putFloat("player_brightness", coercion.coerceIn(0.01f, 1.0f)).apply()
                        }
                        val window = activity.window
                        val attributes = window.attributes
                        attributes.screenBrightness = coercion
                        val window2 = activity.window
                        // The attributes are assigned back to the window so the new
                        // screenBrightness takes effect.
                        window2.attributes = attributes
                        val uiState = mutableState3.value as PlayerUiState
                        // The UI state is replaced with a copy carrying the new brightness, so
                        // observers recompose with the clamped value.
                        val value2: PlayerUiState = PlayerUiState.`copy$default`(uiState, false, 0L, false, null, coercion, null, null, 1007)
                        mutableState3.value = value2
                    }
                }
                return unit
            }
            3 -> {
                val playerPreferences = f0 as PlayerPreferences
                val audioManager = f1 as AudioManager
                val mutableState = f3 as MutableState<Any?>
                val mutableState2 = f4 as MutableState<Any?>
                val mutableState3 = f5 as MutableState<Any?>
                val f = p1 as Float
                val value = mutableState.value as PlayerState
                if (!value.isLocked) {
                    // Unlike brightness, the argument is an absolute level clamped to 0 through 1,
                    // not a delta.
                    val coercion2 = f.coerceIn(0.0f, 1.0f)
                    mutableState2.value = coercion2
                    if (!flag) {
                        val coercion3 = (mutableState2.value as Number).toFloat()
                        playerPreferences.prefs.edit()
                            .putFloat("player_volume", coercion3.coerceIn(0.0f, 1.0f)).apply()
                    }
                    // Stream 3 is AudioManager.STREAM_MUSIC.
                    val maxVolume = audioManager.getStreamMaxVolume(3)
                    // The fraction is scaled to the device's step range and truncated. For
                    // example, with a maximum of 15, a level of 0.5 gives 7.5, which becomes step
                    // 7. Flags 0 sets the volume without showing system UI.
                    val coercion4 = ((mutableState2.value as Number).toFloat() * maxVolume).toInt().coerceIn(0, maxVolume)
                    audioManager.setStreamVolume(3, coercion4, 0)
                    val uiState = mutableState3.value as PlayerUiState
                    // The UI state keeps the unrounded fraction, not the integer stream step, so
                    // the displayed level can differ slightly from the device volume.
                    val value2: PlayerUiState = PlayerUiState.`copy$default`(uiState, false, 0L, false, (mutableState2.value as Number).toFloat(), null, null, null, 1015)
                    mutableState3.value = value2
                }
                return unit
            }
        }
        // classId 4, and any value not matched above, lands here and builds the video list
        // content.
        val keys = f0 as List<*>
        val key = f1 as Function1<*, *>
        val contentType = f3 as Map<*, *>
        val itemContent = f4 as Function1<*, *>
        val uiConfig = f5 as VideoCardUiConfig
        p1 as LazyListScope
        return videoListContent(keys, key, contentType, itemContent, f2, uiConfig, p1)
    }
}
