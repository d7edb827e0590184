/*
 * Wraps one navigation back stack and a fixed integer selector into a single no-argument callback,
 * so many screen actions can share one class. Each call to invoke reads the stored selector and
 * passes the same back stack to exactly one static handler on the matching screen object. Nothing
 * is stored or changed after construction, so a given instance runs the same handler every time it
 * is called.
 */
package live.alist.mpv.ui.preferences

import androidx.navigation3.runtime.NavBackStack

// Shared callback holder; classId selects which screen callback receives the back stack.
class AboutScreenExternalSyntheticLambda26(
    private val stack: NavBackStack,
    private val classId: Int,
) : Function0<Unit> {
    /**
     * The result is Unit once the chosen handler returns. No branch catches anything, so an
     * exception thrown by a handler reaches the caller unchanged. Every branch passes the same
     * captured stack, so instances differ only in which handler runs.
     */
    override fun invoke(): Unit =
        when(classId) {
            // Selectors are grouped by screen: 0 and 1 go to AboutScreen,
            // AdvancedPreferencesScreen takes 2 through 6, and PlayerControlsPreferencesScreen
            // takes 20 through 24.
            0 -> {
                // The local only shadows the field, so the handler receives the same back stack
                // reference the constructor stored.
                val stack = this.stack
                AboutScreen.`$r8$lambda$4WXUULsaGeNJs0HII7y6qmHEruw`(stack)
            }
            1 -> {
                val stack = this.stack
                AboutScreen.`$r8$lambda$B6S6fbAdqs0qKnAJuVErF3oZhbI`(stack)
            }
            2 -> {
                val stack = this.stack
                AdvancedPreferencesScreen.`$r8$lambda$tb6DnlcbWNSl35yPuT8alDUpUVA`(stack)
            }
            3 -> {
                val stack = this.stack
                AdvancedPreferencesScreen.`$r8$lambda$hMJqGti4RRXmTaXQM1zyfHSxNeQ`(stack)
            }
            4 -> {
                val stack = this.stack
                AdvancedPreferencesScreen.`$r8$lambda$haiKAUZSHXLbA73Yt7yQ1CmrJs4`(stack)
            }
            5 -> {
                val stack = this.stack
                AdvancedPreferencesScreen.`$r8$lambda$IYqL0FyZD9sW20KmRc2zYBbUCd4`(stack)
            }
            6 -> {
                val stack = this.stack
                AdvancedPreferencesScreen.`$r8$lambda$CgC54huSxee7zhPZyhDj11VM6EM`(stack)
            }
            7 -> {
                val stack = this.stack
                AppearancePreferencesScreen.`$r8$lambda$ZVxpKBJWlPrA5af_4Ten5_B1_YI`(stack)
            }
            8 -> {
                val stack = this.stack
                AudioPreferencesScreen.`$r8$lambda$cqHZzmmBol4qhgcHc5Bl4jxjkak`(stack)
            }
            9 -> {
                val stack = this.stack
                ConfigEditorScreen.`$r8$lambda$j3KsK0cpFTPs_ZME4qAe_TItjqo`(stack)
            }
            10 -> {
                val stack = this.stack
                ControlLayoutEditorScreen.`$r8$lambda$oEMQ0HpOuxRABFFw0zG_yGiQbcE`(stack)
            }
            11 -> {
                val stack = this.stack
                CustomButtonScreen.`$r8$lambda$r_88d824xwlwqOplrnPmyFqhpKk`(stack)
            }
            12 -> {
                val stack = this.stack
                DanmakuSettingsScreen.`$r8$lambda$L2XpYV_7m_tqSkRWmoJkxK7qJVE`(stack)
            }
            13 -> {
                val stack = this.stack
                DecoderPreferencesScreen.`$r8$lambda$7wpwDd7N1KFPUkkOGnCNNtOrOxk`(stack)
            }
            14 -> {
                val stack = this.stack
                FoldersPreferencesScreen.`$r8$lambda$pzF2XvN1vgvwg4XE9OuQyUsHT7c`(stack)
            }
            15 -> {
                val stack = this.stack
                GesturePreferencesScreen.`$r8$lambda$lQ9GP1_fPwGgyKzFfpR0CNRrxkU`(stack)
            }
            16 -> {
                val stack = this.stack
                LibrariesScreen.`$r8$lambda$CL__4cwXnggS2TgB1M9jYdvtIek`(stack)
            }
            17 -> {
                val stack = this.stack
                LuaScriptEditorScreen.`$r8$lambda$VVdCn9MUqge1OrH6gX_2FnfCM_g`(stack)
            }
            18 -> {
                val stack = this.stack
                LuaScriptsScreen.`$r8$lambda$MLBDELupPBG_KamoH8i5UAw2018`(stack)
            }
            // LuaScriptsScreen owns both 18 and 19. A stored selector reaches its handler only
            // through this number, so renumbering existing branches would send old numbers to
            // different handlers.
            19 -> {
                val stack = this.stack
                LuaScriptsScreen.`$r8$lambda$ipkXITp5RXAbVgdZAZg0ROLLknE`(stack)
            }
            20 -> {
                val stack = this.stack
                PlayerControlsPreferencesScreen.`$r8$lambda$bMqgJCy_f0sN3I4K1PCLbETGDBE`(stack)
            }
            21 -> {
                val stack = this.stack
                PlayerControlsPreferencesScreen.`$r8$lambda$FPH10DXzWpqYJRHTqAVU98HQt0g`(stack)
            }
            22 -> {
                val stack = this.stack
                PlayerControlsPreferencesScreen.`$r8$lambda$rYoYrAfXrBtS7iiOIj81nT_t7Z0`(stack)
            }
            23 -> {
                val stack = this.stack
                PlayerControlsPreferencesScreen.`$r8$lambda$EWdQt92kWS8U_Neat2hEns4_EqY`(stack)
            }
            24 -> {
                val stack = this.stack
                PlayerControlsPreferencesScreen.`$r8$lambda$6A9gEB7Q446_GYGxKBEAjI9s0Qc`(stack)
            }
            25 -> {
                val stack = this.stack
                PlayerPreferencesScreen.`$r8$lambda$zkvakEh_B39wZMc8Gy0ipVooAVU`(stack)
            }
            26 -> {
                val stack = this.stack
                // Selectors 26 through 28 and the fallback all target PreferencesScreen, so four
                // PreferencesScreen actions share this one class.
                PreferencesScreen.`$r8$lambda$KN9Cez5WZnWnGMY7yPLol1kI8kw`(stack)
            }
            27 -> {
                val stack = this.stack
                PreferencesScreen.`$r8$lambda$_JgkJkLDKj4OT1VyDCUCJHXCM2A`(stack)
            }
            28 -> {
                val stack = this.stack
                PreferencesScreen.`$r8$lambda$9dXafQ8y2ok42M7vpFR11tXjo3s`(stack)
            }
            else -> {
                // Any selector outside 0 to 28 lands here, including negative values and 29 or
                // more. For example, classId 29 and classId -1 both run this PreferencesScreen
                // handler, and no error reports the unknown value.
                val stack = this.stack
                PreferencesScreen.`$r8$lambda$WXVR12KymeDlyTcOodu8q2RB1qs`(stack)
            }
        }
}
