/*
 * Logs the old and new tab first, while MainScreen.persistentSelectedTab still holds the old one,
 * and then stores the new tab there.
 */
package live.alist.mpv.ui.browser

import android.util.Log

internal fun persistSelectedTabEffect(selectedTab: MainTab) {
  Log.d("MainScreen", "selectedTab changed to: $selectedTab (was ${MainScreen.persistentSelectedTab})")
  MainScreen.persistentSelectedTab = selectedTab
}
