/*
 * Wraps a suspend callback as a function of a CoroutineScope that runs the callback and ignores
 * the scope.
 */
package live.alist.mpv.musicml.ui.components

import kotlinx.coroutines.CoroutineScope

internal class ClearFilterOrShortEffect(private val onClearFilterOrShort: suspend () -> Unit) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = onClearFilterOrShort()
}
