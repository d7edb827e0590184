/*
 * Parses a stored name back into a MainTab constant, falling back to the default given at
 * construction when no constant matches.
 */
package live.alist.mpv.ui.browser

public class MainScreenContentEnumValueOf(private val defaultValue: Enum<*>) : Function1<String,
    Enum<*>> {
  public override fun invoke(it: String): Enum<*> {
    // valueOf matches names exactly and throws IllegalArgumentException on any mismatch, so
    // "folders" or an empty string both yield defaultValue.
    return try {
      MainTab.valueOf(it)
    } catch (_: IllegalArgumentException) {
      defaultValue
    }
  }
}
