/*
 * Bundles the top bars and navigation icons of several settings screens into one two-argument
 * function over a NavBackStack, chosen by an integer selector. invoke receives the Composer and
 * changed-flags Int that Compose passes to composable lambdas. Most cases forward them, with the
 * stack, to a named helper. Cases 1, 2 and 11 and the fallback build their content inline with the
 * skip-or-execute pattern. Case 1 builds a TopAppBar whose navigation icon is another instance of
 * this class with selector 2, and case 11 nests selector 12 the same way, so one stack is shared
 * down the chain.
 */
package live.alist.mpv.openlist

import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.navigation3.runtime.NavBackStack

import com.welsavo.app.ui.screens.dashboard.settings.mediaInterfaceSettingsTitle
import com.welsavo.app.ui.screens.dashboard.settings.mediaInterfaceSettingsBackIcon

import live.alist.mpv.musicml.ui.screens.cacheLimitTopBar
import live.alist.mpv.musicml.ui.screens.cacheLimitNavigationIcon
import live.alist.mpv.musicml.ui.screens.customApiTopBar
import live.alist.mpv.musicml.ui.screens.memoryManagementTopBar
import live.alist.mpv.musicml.ui.screens.memoryManagementNavigationIcon
import live.alist.mpv.musicml.ui.screens.streamingQualityTopBar
import live.alist.mpv.musicml.ui.screens.streamingQualityNavigationIcon

import remix.myplayer.ui.screen.setting.musicSettingTitle
import remix.myplayer.ui.screen.setting.musicSettingBackIcon

/** Shared composable lambda over a [NavBackStack]; [classId] selects which content is emitted. */
class OpenListScreenLambda5 : Function2<Any?, Any?, Any?> {

    /**
     * Every branch uses this back stack. In case 2 and the fallback it is wrapped in an
     * OpenListScreenLambda1 and given to IconButton as its Function0.
     */
    val stack: NavBackStack

    /**
     * Values 0 to 11 have their own branch; any other value emits the music settings back icon in
     * the fallback.
     */
    val classId: Int

    constructor(stack: NavBackStack, classId: Int) {
        this.classId = classId
        this.stack = stack
    }

    /**
     * Every inline branch returns Unit, while the forwarding branches return their helper's
     * result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val id = this.classId
        val stack = this.stack
        val unit = Unit
        when (id) {
            0 -> return OpenListScreen.openListTopBar(stack, p1 as Composer, p2 as Int)
            1 -> {
                val composer = p1 as Composer
                val changedFlags = p2 as Int
                // Recomposition can be skipped when the parameters are unchanged.
                val parametersChanged = (changedFlags and 3) != 2
                // The cast throws ClassCastException if the Composer handed in is not a
                // GapComposer.
                val gapComposer = composer as GapComposer
                // Example: with changedFlags 2, (2 and 3) is 2, so parametersChanged is false and
                // the second argument is 0, letting the composer skip. With 3 instead,
                // parametersChanged is true and the body runs.
                if (gapComposer.shouldExecute(parametersChanged, changedFlags and 1)) {
                    // rememberComposableLambda keeps one lambda across recompositions under this
                    // key. Its body is branch 2 of this class over the same stack.
                    val navigationIcon = rememberComposableLambda(-705176970, OpenListScreenLambda5(stack, 2), gapComposer)
                    TopAppBar(mediaInterfaceSettingsTitle, null, navigationIcon, null, 0.0f, null, null, null, null, gapComposer, 390, 506)
                } else {
                    // The group opened for this call still has to be closed when skipping, so the
                    // content emitted last time stays in place.
                    gapComposer.skipToGroupEnd()
                }
                return unit
            }
            2 -> {
                val composer2 = p1 as Composer
                val changedFlags = p2 as Int
                val parametersChanged = (changedFlags and 3) != 2
                val gapComposer2 = composer2 as GapComposer
                if (gapComposer2.shouldExecute(parametersChanged, changedFlags and 1)) {
                    // The callback is rebuilt only when the stack instance changed or the slot is
                    // still empty. Recompositions with the same stack therefore reuse one
                    // OpenListScreenLambda1 object.
                    val changedInstance = gapComposer2.changedInstance(stack)
                    var rememberedValue = gapComposer2.rememberedValue()
                    if (changedInstance || rememberedValue === Composer.Empty) {
                        rememberedValue = OpenListScreenLambda1(stack, 5)
                        // Writing it to the slot table lets the next recomposition read it back
                        // through rememberedValue instead of allocating again.
                        gapComposer2.updateRememberedValue(rememberedValue)
                    }
                    // The remembered value is cast to Function0 for IconButton, next to the back
                    // icon content.
                    IconButton(1572864, 62, null, null, gapComposer2, null, null, rememberedValue as Function0<*>, mediaInterfaceSettingsBackIcon, false)
                } else {
                    gapComposer2.skipToGroupEnd()
                }
                return unit
            }
            // Cases 3 to 10 pass the stack, composer and flags unchanged to per-screen helpers.
            3 -> return cacheLimitTopBar(stack, p1 as Composer, p2 as Int)
            4 -> return cacheLimitNavigationIcon(stack, p1 as Composer, p2 as Int)
            5 -> return customApiTopBar(stack, p1 as Composer, p2 as Int)
            6 -> return memoryManagementTopBar(stack, p1 as Composer, p2 as Int)
            7 -> return memoryManagementNavigationIcon(stack, p1 as Composer, p2 as Int)
            8 -> return streamingQualityTopBar(stack, p1 as Composer, p2 as Int)
            9 -> return streamingQualityNavigationIcon(stack, p1 as Composer, p2 as Int)
            10 -> return OpenListScreen.openListNavigationIcon(stack, p1 as Composer, p2 as Int)
            11 -> {
                val composer3 = p1 as Composer
                val changedFlags = p2 as Int
                val parametersChanged = (changedFlags and 3) != 2
                val gapComposer3 = composer3 as GapComposer
                if (gapComposer3.shouldExecute(parametersChanged, changedFlags and 1)) {
                    // This is the music settings counterpart of case 1. Selector 12 has no named
                    // branch, so the nested icon is drawn by the fallback.
                    val navigationIcon = rememberComposableLambda(655356847, OpenListScreenLambda5(stack, 12), gapComposer3)
                    TopAppBar(musicSettingTitle, null, navigationIcon, null, 0.0f, null, null, null, null, gapComposer3, 390, 506)
                } else {
                    gapComposer3.skipToGroupEnd()
                }
                return unit
            }
            else -> {
                val composer4 = p1 as Composer
                val changedFlags = p2 as Int
                val parametersChanged = (changedFlags and 3) != 2
                val gapComposer4 = composer4 as GapComposer
                if (gapComposer4.shouldExecute(parametersChanged, changedFlags and 1)) {
                    val changedInstance3 = gapComposer4.changedInstance(stack)
                    var rememberedValue3 = gapComposer4.rememberedValue()
                    if (changedInstance3 || rememberedValue3 === Composer.Empty) {
                        // The callback is rebuilt under the same conditions as in case 2, with
                        // selector 16 in place of 5.
                        rememberedValue3 = OpenListScreenLambda1(stack, 16)
                        gapComposer4.updateRememberedValue(rememberedValue3)
                    }
                    IconButton(1572864, 62, null, null, gapComposer4, null, null, rememberedValue3 as Function0<*>, musicSettingBackIcon, false)
                } else {
                    gapComposer4.skipToGroupEnd()
                }
                return unit
            }
        }
    }
}
