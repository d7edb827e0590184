/*
 * Always returns null for every token string, whatever its value.
 */
package live.alist.mpv.ui.player.controls.components.sheets

object TokenItemDefaultLambda : Function1<String, String?> {
    override fun invoke(token: String): String? = null
}
