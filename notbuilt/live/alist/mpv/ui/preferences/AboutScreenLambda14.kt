/*
 * Maps classId to one of thirteen label or content functions for the about, appearance, audio,
 * gesture, player-controls and player preference screens. Each call gets the captured context, the
 * cast first argument, the composer and the int. Ids 0 and 1 expect a ColumnScope, 10 an Int and
 * 11 a PlayerOrientation. Any id outside 0 to 11 reaches the String label, so a wrong id shows up
 * only as a cast failure on the first argument.
 */
package live.alist.mpv.ui.preferences

import android.content.Context

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer

import live.alist.mpv.preferences.AudioChannels
import live.alist.mpv.ui.browser.MainTab
import live.alist.mpv.ui.player.PlayerOrientation
import live.alist.mpv.ui.player.SingleActionGesture

// Shared composable lambda with a captured context; classId selects the body.
class AboutScreenLambda14(val context: Context, val classId: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (classId) {
            0 -> AboutScreen.aboutInfoContent(context, p1 as ColumnScope, p2 as Composer, p3 as Int)
            1 -> AboutScreen.aboutLinksContent(context, p1 as ColumnScope, p2 as Composer, p3 as Int)
            2 -> AppearancePreferencesScreen.mainTabLabel(context, p1 as MainTab, p2 as Composer, p3 as Int)
            3 -> AudioPreferencesScreen.audioChannelsLabel(context, p1 as AudioChannels, p2 as Composer, p3 as Int)
            // Ids 4 to 9 all take a SingleActionGesture and differ only in which
            // GesturePreferencesScreen function renders it.
            4 -> GesturePreferencesScreen.gestureLabel(context, p1 as SingleActionGesture, p2 as Composer, p3 as Int)
            5 -> GesturePreferencesScreen.gestureOptionLabel(context, p1 as SingleActionGesture, p2 as Composer, p3 as Int)
            6 -> GesturePreferencesScreen.gestureChoiceLabel(context, p1 as SingleActionGesture, p2 as Composer, p3 as Int)
            7 -> GesturePreferencesScreen.gestureItemLabel(context, p1 as SingleActionGesture, p2 as Composer, p3 as Int)
            8 -> GesturePreferencesScreen.gestureValueLabel(context, p1 as SingleActionGesture, p2 as Composer, p3 as Int)
            9 -> GesturePreferencesScreen.gestureEntryLabel(context, p1 as SingleActionGesture, p2 as Composer, p3 as Int)
            10 -> PlayerControlsPreferencesScreen.controlsValueLabel(context, p1 as Int, p2 as Composer, p3 as Int)
            11 -> PlayerPreferencesScreen.orientationLabel(context, p1 as PlayerOrientation, p2 as Composer, p3 as Int)
            else -> PlayerPreferencesScreen.optionTextLabel(context, p1 as String, p2 as Composer, p3 as Int)
        }
    }
}
