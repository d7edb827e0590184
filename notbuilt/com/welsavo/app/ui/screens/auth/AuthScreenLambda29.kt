/*
 * Provides two content lambdas, and the branch is chosen by which constructor was used, since both
 * constructors take the same code and isWaiting values in swapped order. Label 0 draws a row that
 * shows a 16 dp spinner while waiting with no code, the formatted quick-connect code whenever one
 * exists, and the plain quick-connect label otherwise. Any other label passes code, isWaiting, a
 * BoxWithConstraintsScope, the composer and the flags to a delegate in another package.
 */
package com.welsavo.app.ui.screens.auth

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import live.alist.mpv.R
import live.alist.mpv.musicml.ui.components.`swipeRefreshContent$lambda$3`

internal class AuthScreenLambda29 : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Putting code first is what selects label 1, the delegating branch.
     */
    constructor(code: String?, isWaiting: Boolean) {
        this.label = 1
        this.code = code
        this.isWaiting = isWaiting
    }

    /**
     * Putting the Boolean first selects label 0, the row content.
     */
    constructor(isWaiting: Boolean, code: String?) {
        this.label = 0
        this.isWaiting = isWaiting
        this.code = code
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (label) {
        0 -> {
            val remainingMs = code
            val userId = isWaiting
            val scope = p1 as RowScope
            val composer = p2 as Composer
            val changed = p3 as Int
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                // With isWaiting true and code null, this draws the spinner. A non-null code gives
                // its formatted text whatever isWaiting is, and isWaiting false with code null
                // gives the quick-connect label.
                if (userId && remainingMs == null) {
                    composer.startReplaceGroup(286583103)
                    CircularProgressIndicator(
                        modifier = Modifier.size(16.dp),
                        color = MaterialTheme.colorScheme.primary,
                        strokeWidth = 2.dp
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(286871527)
                    var text: String?
                    if (remainingMs == null) {
                        // An empty group with its own key keeps the group structure of the two
                        // code branches distinct, so the composer can tell which one ran last.
                        composer.startReplaceGroup(286948437)
                        composer.endReplaceGroup()
                        text = null
                    } else {
                        composer.startReplaceGroup(286948438)
                        text = stringResource(R.string.auth_quick_connect_code, remainingMs)
                        composer.endReplaceGroup()
                    }
                    // Without a code, show either the generating or the idle label.
                    if (text == null) {
                        if (userId) {
                            composer.startReplaceGroup(287105825)
                            text = stringResource(R.string.auth_generating_code)
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(287227779)
                            text = stringResource(R.string.auth_quick_connect)
                            composer.endReplaceGroup()
                        }
                    }
                    Text(text, color = MaterialTheme.colorScheme.onSurface)
                    composer.endReplaceGroup()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        else -> {
            // This branch needs a BoxWithConstraintsScope rather than a RowScope, and a mismatched
            // scope type throws here.
            val scope = p1 as BoxWithConstraintsScope
            val composer = p2 as Composer
            val changed = p3 as Int
            `swipeRefreshContent$lambda$3`(code, isWaiting, scope, composer, changed)
        }
    }

    private val code: String?

    private val isWaiting: Boolean

    private val label: Int
}
