/*
 * Provides a shared no-op action for callers that require a parameterless callback.
 */
package live.alist.mpv.musicml.ui.screens

internal object BrashColorConfigItemEmpty : () -> Unit {

  override fun invoke() {
  }

}
