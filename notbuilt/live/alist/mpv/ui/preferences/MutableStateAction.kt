/*
 * Sends a single mutable state to one of thirty state actions spread across several preferences
 * screens and top-level functions, with variant as the index.
 */
package live.alist.mpv.ui.preferences

import androidx.compose.runtime.MutableState

// Shared callback class: variant selects which screen's state action runs.
class MutableStateAction(val state: MutableState<*>, val variant: Int) : () -> Any? {

    override fun invoke(): Any? {
        // Variants 0 to 28 each map to one named action. Any other value, negative or above 28,
        // runs the gestures screen action, so a wrong variant reaches that screen instead of
        // failing.
        return when (variant) {
            0 -> firstCustomButtonStateAction(state)
            // Variants 1 to 10 go to the advanced screen in order, first through tenth.
            1 -> AdvancedPreferencesScreen.firstStateAction(state)
            2 -> AdvancedPreferencesScreen.secondStateAction(state)
            3 -> AdvancedPreferencesScreen.thirdStateAction(state)
            4 -> AdvancedPreferencesScreen.fourthStateAction(state)
            5 -> AdvancedPreferencesScreen.fifthStateAction(state)
            6 -> AdvancedPreferencesScreen.sixthStateAction(state)
            7 -> AdvancedPreferencesScreen.seventhStateAction(state)
            8 -> AdvancedPreferencesScreen.eighthStateAction(state)
            9 -> AdvancedPreferencesScreen.ninthStateAction(state)
            10 -> AdvancedPreferencesScreen.tenthStateAction(state)
            11 -> AppearancePreferencesScreen.stateAction(state)
            // 12 and 13 target the layout editor, while 14 goes back to a top-level custom-button
            // action like the one at 0.
            12 -> ControlLayoutEditorScreen.firstStateAction(state)
            13 -> ControlLayoutEditorScreen.secondStateAction(state)
            14 -> secondCustomButtonStateAction(state)
            15 -> DanmakuSettingsScreen.stateAction(state)
            // 16 to 18 are top-level danmaku actions, separate from the danmaku settings screen
            // action at 15.
            16 -> firstDanmakuStateAction(state)
            17 -> secondDanmakuStateAction(state)
            18 -> thirdDanmakuStateAction(state)
            19 -> DecoderPreferencesScreen.firstStateAction(state)
            20 -> DecoderPreferencesScreen.secondStateAction(state)
            // 21 to 26 call folders screen members, while 27 and 28 call top-level folder
            // functions.
            21 -> FoldersPreferencesScreen.firstStateAction(state)
            22 -> FoldersPreferencesScreen.secondStateAction(state)
            23 -> FoldersPreferencesScreen.thirdStateAction(state)
            24 -> FoldersPreferencesScreen.fourthStateAction(state)
            25 -> FoldersPreferencesScreen.fifthStateAction(state)
            26 -> FoldersPreferencesScreen.sixthStateAction(state)
            27 -> firstFoldersStateAction(state)
            28 -> secondFoldersStateAction(state)
            else -> GesturePreferencesScreen.stateAction(state)
        }
    }
}
