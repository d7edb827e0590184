/*
 * Wraps one back stack and an integer selector into a no-argument callback, so one class can stand
 * in for many navigation actions. invoke switches on the selector. Some ids push a fixed settings
 * screen key onto the stack and some pop it. The rest pass the stack to navigation helpers and
 * return whatever those helpers return.
 */
package live.alist.mpv.openlist

import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey

import com.welsavo.app.ui.screens.dashboard.settings.wrapper.CacheLimitWrapperScreen
import com.welsavo.app.ui.screens.dashboard.settings.wrapper.CustomApiWrapperScreen
import com.welsavo.app.ui.screens.dashboard.settings.wrapper.MemoryManagementWrapperScreen
import com.welsavo.app.ui.screens.dashboard.settings.wrapper.StreamingQualityWrapperScreen

import live.alist.mpv.musicml.ui.screens.cacheLimitNavigation
import live.alist.mpv.musicml.ui.screens.customApiNavigation
import live.alist.mpv.musicml.ui.screens.memoryManagementNavigation
import live.alist.mpv.musicml.ui.screens.streamingQualityNavigation
import live.alist.mpv.ui.browser.filesystem.fileSystemBrowserNavigation
import live.alist.mpv.ui.browser.filesystem.fileSystemBrowserReturn
import live.alist.mpv.ui.browser.playlist.PlaylistScreen
import live.alist.mpv.ui.browser.recentlyplayed.RecentlyPlayedScreen
import live.alist.mpv.ui.browser.videolist.VideoListScreen
import live.alist.mpv.ui.preferences.PreferencesScreen
import live.alist.mpv.ui.utils.popSafely

// Shared no-argument callback over a back stack; lambdaId selects which action runs.
class OpenListScreenLambda1(val backStack: NavBackStack<NavKey>, val lambdaId: Int) : Function0<Any?> {
  /**
   * The return type is Any? because the helper branches pass their own results through, while the
   * push and pop branches yield Unit.
   */
  override operator fun invoke(): Any? = when (lambdaId) {
    0 -> OpenListScreen.navigateFromOpenList(backStack)
    1 -> {
      backStack.add(CacheLimitWrapperScreen)
      Unit
    }
    2 -> {
      backStack.add(StreamingQualityWrapperScreen)
      Unit
    }
    3 -> {
      backStack.add(MemoryManagementWrapperScreen)
      Unit
    }
    4 -> {
      backStack.add(CustomApiWrapperScreen)
      Unit
    }
    // Ids 5 and 16 behave the same way, both popping the stack through popSafely.
    5 -> {
      backStack.popSafely()
      Unit
    }
    6 -> cacheLimitNavigation(backStack)
    7 -> customApiNavigation(backStack)
    8 -> memoryManagementNavigation(backStack)
    9 -> streamingQualityNavigation(backStack)
    10 -> OpenListScreen.returnFromOpenList(backStack)
    11 -> fileSystemBrowserNavigation(backStack)
    12 -> fileSystemBrowserReturn(backStack)
    13 -> PlaylistScreen.playlistNavigation(backStack)
    14 -> RecentlyPlayedScreen.recentlyPlayedNavigation(backStack)
    15 -> VideoListScreen.videoListNavigation(backStack)
    16 -> {
      backStack.popSafely()
      Unit
    }
    else -> {
      // Any id outside 0 to 16, negatives included, lands here, so an unknown id pushes
      // PreferencesScreen instead of failing.
      backStack.add(PreferencesScreen)
      Unit
    }
  }
}
