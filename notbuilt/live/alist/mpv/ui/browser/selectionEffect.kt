/*
 * Copies MainScreen's shared selection flags and selection manager into Compose state at a fixed
 * interval, so UI that reads these states follows changes made outside composition. It must run in
 * a coroutine, which it occupies until that coroutine is cancelled.
 */
package live.alist.mpv.ui.browser

import android.util.Log

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.delay

import live.alist.mpv.ui.browser.selection.SelectionManager

// Polls the shared selection flags and mirrors them into the given states.
internal suspend fun selectionEffect(
  isInSelectionMode: MutableState<Boolean>,
  hideNavigationBar: MutableState<Boolean>,
  videoSelectionManager: MutableState<SelectionManager<*, *>?>
) {
  // The loop never exits on its own, and cancellation surfaces at delay, which ends it.
  while (true) {
    // Each check writes only on a mismatch, so a steady shared value causes no state write and no
    // log line.
    if (isInSelectionMode.value != MainScreen.isInSelectionModeShared) {
      isInSelectionMode.value = MainScreen.isInSelectionModeShared
      Log.d("MainScreen", "Selection mode changed to: ${MainScreen.isInSelectionModeShared}")
    }

    if (hideNavigationBar.value != MainScreen.shouldHideNavigationBar) {
      hideNavigationBar.value = MainScreen.shouldHideNavigationBar
      Log.d(
        "MainScreen",
        "Navigation bar visibility changed to: ${!MainScreen.shouldHideNavigationBar}, onlyVideosSelected: ${MainScreen.onlyVideosSelected}"
      )
    }

    // as? turns null or a shared value of any other type into null, which clears the state.
    val newManager = MainScreen.sharedVideoSelectionManager as? SelectionManager<*, *>
    if (videoSelectionManager.value != newManager) {
      videoSelectionManager.value = newManager
    }
    // A 16 ms pause gives roughly sixty checks per second.
    delay(16L)
  }
}
