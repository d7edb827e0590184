/*
 * Adapts a modifier and a content lambda into a function of Composer and Int, so that calling it
 * renders the content through one fixed wrapper.
 */
package com.welsavo.app.ui.components.common

import androidx.compose.foundation.text.selection.SimpleLayoutKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.room.util.DBUtil

/**
 * Composable wrapper picked by [kind]: 0 is ScreenWrapper, 1 is SelectionContainer,
 * anything else is SimpleLayout. The [changed] argument is not read.
 */
class ContentWrapperLambda(
    private val modifier: Modifier,
    private val content: ComposableLambdaImpl,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    private val kind: Int
) : Function2<Composer?, Int, Unit> {
    /**
     * p2 is ignored; each branch passes its own constant through Updater.updateChangedFlags
     * instead, and p1 goes on unchanged, even when null.
     */
    override fun invoke(p1: Composer?, p2: Int) {
        when (kind) {
            0 -> DBUtil.ScreenWrapper(modifier, content, p1, Updater.updateChangedFlags(391))
            1 -> SimpleLayoutKt.SelectionContainer(modifier, content, p1, Updater.updateChangedFlags(49))
            else -> SimpleLayoutKt.SimpleLayout(modifier, content, p1, Updater.updateChangedFlags(49))
        }
    }
}
