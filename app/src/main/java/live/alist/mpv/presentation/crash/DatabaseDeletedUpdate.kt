/*
 * Sets the Compose state databaseDeleted to newValue; the body never suspends.
 */
package live.alist.mpv.presentation.crash

import androidx.compose.runtime.MutableState

internal suspend fun updateDatabaseDeleted(databaseDeleted: MutableState<Boolean>, newValue: Boolean) {
  databaseDeleted.value = newValue
}
