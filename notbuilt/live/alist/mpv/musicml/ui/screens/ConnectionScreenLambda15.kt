/*
 * Builds a Modifier from a captured onClick and enabled flag. It acts as a three-argument modifier
 * factory that receives the incoming Modifier, the Composer and a changed bitmask. classId 0
 * delegates to enabledActionModifier, and ids other than 0 and 1 delegate to
 * managementActionModifier. Id 1 builds a cached draw block inline.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.drawWithCache
import live.alist.mpv.musicml.localdata.dao.proxy.XyProxyConfigDaoImplDrawBlock

/** Shared modifier lambda; [classId] selects which modifier is built. */
class ConnectionScreenLambda15 : (Any?, Any?, Any?) -> Any? {
    val classId: Int
    val onClick: Function0<*>
    val enabled: Boolean

    constructor(onClick: Function0<*>, enabled: Boolean) {
        // The two-argument constructor always selects the inline drawWithCache branch.
        this.classId = 1
        this.onClick = onClick
        this.enabled = enabled
    }

    @OptIn(InternalComposeApi::class)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val modifier = p1 as Modifier
        val composer = p2 as Composer
        val changed = p3 as Int
        return when (classId) {
            0 -> enabledActionModifier(enabled, onClick, modifier, composer, changed)
            1 -> {
                // The replace group brackets the remembered slot so it stays at a stable position.
                // endReplaceGroup must run before the result is returned.
                composer.startReplaceGroup(-196777734)
                val handleColor = composer.consume(LocalTextSelectionColors).handleColor
                // The draw block is rebuilt when the selection handle colour, onClick or enabled
                // has changed since the last composition. It is also built when nothing has been
                // remembered yet (Composer.Empty). Otherwise the stored block is reused, so
                // drawWithCache keeps the same lambda.
                val invalid = composer.changed(handleColor) or composer.changed(onClick) or composer.changed(enabled)
                var drawBlock = composer.rememberedValue()
                if (invalid || drawBlock === Composer.Empty) {
                    drawBlock = XyProxyConfigDaoImplDrawBlock(handleColor, onClick, enabled)
                    composer.updateRememberedValue(drawBlock)
                }
                @Suppress("UNCHECKED_CAST")
                val result = modifier.drawWithCache(drawBlock as CacheDrawScope.() -> DrawResult)
                composer.endReplaceGroup()
                result
            }
            else -> managementActionModifier(enabled, onClick, modifier, composer, changed)
        }
    }

    constructor(enabled: Boolean, onClick: Function0<*>, classId: Int) {
        this.classId = classId
        this.enabled = enabled
        this.onClick = onClick
    }
}
