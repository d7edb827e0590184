/*
 * Supplies the content slot of several composables through one three-argument lambda whose
 * `$primaryId` picks the branch. Ids 0, 1 and 2 render, inside a row, a sign-in label, a
 * connect-to-server label or an error-coloured remove label, and each label is swapped for a small
 * CircularProgressIndicator while isLoading is true. Ids 3 to 8 and any other value forward
 * isLoading, the scope, the composer and the change flags unchanged to functions in other
 * packages. Every branch casts its arguments, so a caller must pass the scope type that branch
 * expects, a Composer and an Int.
 */
package com.welsavo.app.ui.screens.auth

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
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
import live.alist.mpv.musicml.ui.components.`bottomMenuRow$lambda$11$lambda$10`
import live.alist.mpv.musicml.ui.components.`settingItemBox$lambda$7`
import live.alist.mpv.ui.browser.networkstreaming.`aniCliRow$lambda$8`
import live.alist.mpv.ui.browser.states.`permissionDeniedColumn$lambda$4`
import live.alist.mpv.ui.player.controls.components.sheets.`frameNavigationRow$lambda$1`
import live.alist.mpv.ui.player.controls.components.sheets.`frameNavigationRowAlt$lambda$4`
import live.alist.mpv.ui.preferences.`customButtonRow$lambda$6`

// Shared content lambda; `$primaryId` selects which button content is drawn.
internal class AuthScreenLambda28(
    val isLoading: Boolean,
    private val `$primaryId`: Int
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * The same instance always takes the branch fixed by `$primaryId` at construction; p1 is the
     * receiver scope, p2 the composer and p3 the packed change flags.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (`$primaryId`) {
        0 -> {
            val scope = p1 as RowScope
            val composer = p2 as Composer
            val changed = p3 as Int
            // The first argument is false just when bit 4 of changed is set and bit 0 is clear.
            // For example, changed = 16 gives 16 and 0x11 = 16, while 17 and 0 both count as
            // changed.
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                if (!isLoading) {
                    // The text and spinner branches use distinct group keys so the composer
                    // replaces the old content when isLoading flips, instead of matching it. These
                    // keys must stay different from each other.
                    composer.startReplaceGroup(-141317002)
                    Text(stringResource(R.string.auth_sign_in))
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-141572504)
                    // A 20 dp spinner coloured onPrimary stands in for the label while loading.
                    CircularProgressIndicator(
                        modifier = Modifier.size(20.dp),
                        color = MaterialTheme.colorScheme.onPrimary,
                        strokeWidth = 2.dp
                    )
                    composer.endReplaceGroup()
                }
            } else {
                // When nothing needs recomposing, the whole group is skipped and the content
                // emitted earlier is kept.
                composer.skipToGroupEnd()
            }
            Unit
        }
        1 -> {
            val scope = p1 as RowScope
            val composer = p2 as Composer
            val changed = p3 as Int
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                if (!isLoading) {
                    composer.startReplaceGroup(-730919815)
                    Text(stringResource(R.string.auth_connect_to_server))
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-731175627)
                    CircularProgressIndicator(
                        modifier = Modifier.size(20.dp),
                        color = MaterialTheme.colorScheme.onPrimary,
                        strokeWidth = 2.dp
                    )
                    composer.endReplaceGroup()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        2 -> {
            val scope = p1 as RowScope
            val composer = p2 as Composer
            val changed = p3 as Int
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                if (!isLoading) {
                    composer.startReplaceGroup(-399008890)
                    // The remove label and its spinner both use the theme's error colour, and this
                    // spinner is 16 dp instead of 20 dp.
                    Text(
                        stringResource(R.string.settings_remove),
                        color = MaterialTheme.colorScheme.error
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-399241328)
                    CircularProgressIndicator(
                        modifier = Modifier.size(16.dp),
                        color = MaterialTheme.colorScheme.error,
                        strokeWidth = 2.dp
                    )
                    composer.endReplaceGroup()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        3 -> {
            val scope = p1 as RowScope
            val composer = p2 as Composer
            val changed = p3 as Int
            // From here on each branch only casts its arguments and passes isLoading straight
            // through, adding no logic of its own.
            `bottomMenuRow$lambda$11$lambda$10`(isLoading, scope, composer, changed)
        }
        4 -> {
            // This branch expects a BoxScope, so a RowScope passed here throws a
            // ClassCastException.
            val scope = p1 as BoxScope
            val composer = p2 as Composer
            val changed = p3 as Int
            `settingItemBox$lambda$7`(isLoading, scope, composer, changed)
        }
        5 -> {
            val scope = p1 as RowScope
            val composer = p2 as Composer
            val changed = p3 as Int
            `aniCliRow$lambda$8`(isLoading, scope, composer, changed)
        }
        6 -> {
            val scope = p1 as ColumnScope
            val composer = p2 as Composer
            val changed = p3 as Int
            `permissionDeniedColumn$lambda$4`(isLoading, scope, composer, changed)
        }
        7 -> {
            val scope = p1 as RowScope
            val composer = p2 as Composer
            val changed = p3 as Int
            `frameNavigationRow$lambda$1`(isLoading, scope, composer, changed)
        }
        8 -> {
            val scope = p1 as RowScope
            val composer = p2 as Composer
            val changed = p3 as Int
            `frameNavigationRowAlt$lambda$4`(isLoading, scope, composer, changed)
        }
        else -> {
            // Any id outside 0 to 8, including negatives, falls through to this delegate.
            val scope = p1 as RowScope
            val composer = p2 as Composer
            val changed = p3 as Int
            `customButtonRow$lambda$6`(isLoading, scope, composer, changed)
        }
    }
}
