/*
 * Adapts one-argument callbacks so a single class can serve many UI events. Each instance pairs a
 * Compose MutableState with an integer id fixed at construction, and invoke uses that id to pick
 * one of thirty handlers. It passes the stored state and the incoming value, cast to the type that
 * handler takes. Text fields supply String and toggles or visibility switches supply Boolean,
 * while the other branches take a TextLayoutResult, a Throwable or a WebView. A null or wrongly
 * typed value fails at the cast before any handler runs, so the id and the value's type must
 * match.
 */
package live.alist.mpv.ui.browser

import android.webkit.WebView
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import live.alist.mpv.musicml.ui.screens.onArtistDescriptionExpandedChange
import live.alist.mpv.musicml.ui.screens.onArtistDescriptionTextLayout
import live.alist.mpv.musicml.ui.screens.onDailyRecommendLoadError
import live.alist.mpv.musicml.ui.screens.onHomeDialogVisibleChange
import live.alist.mpv.musicml.ui.screens.onHomeMenuVisibleChange
import live.alist.mpv.musicml.ui.screens.onHomeSearchQueryChange
import live.alist.mpv.musicml.ui.screens.onInterfaceOptionToggle
import live.alist.mpv.musicml.ui.screens.onSettingToggle
import live.alist.mpv.openlist.OpenListScreen
import live.alist.mpv.ui.browser.dialogs.onAddConnectionDropdownExpandedChange
import live.alist.mpv.ui.browser.dialogs.onAddConnectionHostChange
import live.alist.mpv.ui.browser.dialogs.onAddConnectionNameChange
import live.alist.mpv.ui.browser.dialogs.onAddConnectionPasswordChange
import live.alist.mpv.ui.browser.dialogs.onAddConnectionPasswordVisibleChange
import live.alist.mpv.ui.browser.dialogs.onAddConnectionPathChange
import live.alist.mpv.ui.browser.dialogs.onAddConnectionPortChange
import live.alist.mpv.ui.browser.dialogs.onAddConnectionUsernameChange
import live.alist.mpv.ui.browser.dialogs.onEditConnectionDropdownExpandedChange
import live.alist.mpv.ui.browser.dialogs.onEditConnectionHostChange
import live.alist.mpv.ui.browser.dialogs.onEditConnectionNameChange
import live.alist.mpv.ui.browser.dialogs.onEditConnectionPasswordChange
import live.alist.mpv.ui.browser.dialogs.onEditConnectionPasswordVisibleChange
import live.alist.mpv.ui.browser.dialogs.onEditConnectionPathChange
import live.alist.mpv.ui.browser.dialogs.onEditConnectionPortChange
import live.alist.mpv.ui.browser.dialogs.onEditConnectionUsernameChange
import live.alist.mpv.ui.browser.dialogs.onPlaylistNameChange
import live.alist.mpv.ui.browser.filesystem.onFileSystemDialogVisibleChange
import live.alist.mpv.ui.browser.filesystem.onFileSystemMenuVisibleChange
import live.alist.mpv.ui.browser.filesystem.onFileSystemPathInputChange

// Shared one-argument callback holding a state; lambdaId selects which handler runs.
class MainScreenLambda14(
    @JvmField val state: MutableState<*>,
    @JvmField val lambdaId: Int
) : Function1<Any?, Any?> {

    /**
     * Returns whatever the chosen handler returns, typed Any? to satisfy Function1, so callers
     * receive the handler's result unchanged.
     */
    override fun invoke(value: Any?): Any? {
        // Ids 0 to 28 each map to one handler; any other id, such as 29 or -1, falls to the else
        // branch and runs the file-system menu handler.
        return when (lambdaId) {
            0 -> MainScreen.onQueryChange(state, value as String)
            1 -> onArtistDescriptionTextLayout(state, value as TextLayoutResult)
            2 -> onArtistDescriptionExpandedChange(state, value as Boolean)
            // This is the only branch taking a Throwable, so a load failure hands its exception
            // straight to the handler together with the state.
            3 -> onDailyRecommendLoadError(state, value as Throwable)
            4 -> onHomeSearchQueryChange(state, value as String)
            5 -> onHomeMenuVisibleChange(state, value as Boolean)
            6 -> onHomeDialogVisibleChange(state, value as Boolean)
            7 -> onInterfaceOptionToggle(state, value as Boolean)
            8 -> onSettingToggle(state, value as Boolean)
            // Unlike every other branch, this one passes the value first and the state second,
            // matching the parameter order of OpenListScreen.onWebViewCreated.
            9 -> OpenListScreen.onWebViewCreated(value as WebView, state)
            10 -> onAddConnectionNameChange(state, value as String)
            11 -> onAddConnectionDropdownExpandedChange(state, value as Boolean)
            12 -> onAddConnectionHostChange(state, value as String)
            13 -> onAddConnectionUsernameChange(state, value as String)
            14 -> onAddConnectionPasswordChange(state, value as String)
            15 -> onAddConnectionPasswordVisibleChange(state, value as Boolean)
            16 -> onAddConnectionPathChange(state, value as String)
            17 -> onAddConnectionPortChange(state, value as String)
            18 -> onPlaylistNameChange(state, value as String)
            19 -> onEditConnectionNameChange(state, value as String)
            20 -> onEditConnectionDropdownExpandedChange(state, value as Boolean)
            21 -> onEditConnectionHostChange(state, value as String)
            22 -> onEditConnectionUsernameChange(state, value as String)
            23 -> onEditConnectionPasswordChange(state, value as String)
            24 -> onEditConnectionPasswordVisibleChange(state, value as Boolean)
            25 -> onEditConnectionPathChange(state, value as String)
            26 -> onEditConnectionPortChange(state, value as String)
            27 -> onFileSystemDialogVisibleChange(state, value as Boolean)
            // This is the highest explicit id. A new handler needs a fresh number, because when
            // runs only the first matching branch, so a repeated id would never reach the later
            // branch.
            28 -> onFileSystemPathInputChange(state, value as String)
            else -> onFileSystemMenuVisibleChange(state, value as Boolean)
        }
    }
}
