/*
 * Bundles one two-argument lambda over three shared MutableState holders, with `$step` choosing
 * the behaviour. Steps 0 and 1 are identical: they take a String and a nullable String, write them
 * into `$username` and `$server`, and set `$password` to AuthStep.LOGIN. Step 2 and every other
 * value instead treat the arguments as a Composer and flags, and forward all three states to
 * composable functions in other packages.
 */
package com.welsavo.app.ui.screens.auth

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import live.alist.mpv.ui.player.controls.components.panels.`filtersCardContent$lambda$3`
import live.alist.mpv.ui.preferences.LuaScriptEditorScreen

internal class AuthScreenLambda7 : Function2<Any?, Any?, Any?> {
    constructor(
        `$username`: MutableState<Any?>,
        `$server`: MutableState<Any?>,
        `$password`: MutableState<Any?>,
        `$step`: Int
    ) {
        this.`$username` = `$username`
        this.`$server` = `$server`
        this.`$password` = `$password`
        this.`$step` = `$step`
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // This local holds AuthStep.LOGIN, which steps 0 and 1 write into `$password`.
        val password = AuthStep.LOGIN
        return when (this.`$step`) {
            0 -> {
                val name = p1 as String
                val string2 = p2 as String?
                `$username`.value = name
                `$server`.value = string2
                `$password`.value = password
                Unit
            }
            1 -> {
                val name = p1 as String
                val string2 = p2 as String?
                `$username`.value = name
                `$server`.value = string2
                `$password`.value = password
                Unit
            }
            2 -> `filtersCardContent$lambda$3`(`$username`, `$server`, `$password`, p1 as Composer, p2 as Int)
            else -> LuaScriptEditorScreen.`LuaScriptEditorContent$lambda$24`(`$username`, `$server`, `$password`, p1 as Composer, p2 as Int)
        }
    }

    private val `$username`: MutableState<Any?>

    private val `$server`: MutableState<Any?>

    private val `$password`: MutableState<Any?>

    private val `$step`: Int
}
