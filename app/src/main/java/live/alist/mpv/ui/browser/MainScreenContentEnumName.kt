/*
 * Turns any enum constant into its name string, so FOLDERS becomes "FOLDERS".
 */
package live.alist.mpv.ui.browser

public object MainScreenContentEnumName : Function1<Enum<*>, String> {
  public override fun invoke(it: Enum<*>): String {
    return it.name
  }
}
