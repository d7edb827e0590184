/*
 * Always maps any Xunlei result to null and ignores its argument.
 */
package live.alist.mpv.ui.player.controls.components.sheets

import live.alist.mpv.domain.subtitle.XunleiResult

object ResultItemDefaultLambda : Function1<XunleiResult, String?> {
    override fun invoke(result: XunleiResult): String? = null
}
