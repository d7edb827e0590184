/*
 * When invoked with a Composer and an Int, calls AppNavigation on HideLeftViewOnScrollDelegate
 * with the captured callback, changed flags and default mask, so that screen can be composed again
 * after its first call.
 */
package com.welsavo.app.ui.navigation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

import com.google.android.material.behavior.HideLeftViewOnScrollDelegate

import kotlin.Unit

/** Recomposes AppNavigation with the captured changed flags and default mask. */
class AppNavigationContent(
    val changed: Int,
    val defaultMask: Int,
    val classId: Int,
    val onNavigate: Function1<*, *>
) : Function2<Any?, Any?, Unit> {
    override fun invoke(o: Any?, o1: Any?) {
        return when (classId) {
            0 -> {
                val composer = o as Composer
                o1 as Int
                // The or 1 sets the lowest bit before updateChangedFlags, so captured flags of 6
                // are passed as 7. The Int argument is only cast.
                HideLeftViewOnScrollDelegate.AppNavigation(onNavigate, Updater.updateChangedFlags(changed or 1), composer, defaultMask)
                Unit
            }
            else -> {
                val composer = o as Composer
                o1 as Int
                HideLeftViewOnScrollDelegate.AppNavigation(onNavigate, Updater.updateChangedFlags(changed or 1), composer, defaultMask)
                Unit
            }
        }
    }
}
