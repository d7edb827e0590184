/*
 * Wraps one MutableState in a one-argument callback. Invoke casts the incoming value to the type
 * the chosen body expects, which depending on the id is an Int, Boolean, String, Float,
 * CustomButtonScriptLanguage or DanmakuConfigData. It then passes the value with the stored state
 * to one of sixteen bodies across several preference screens.
 */
package live.alist.mpv.ui.preferences

import androidx.compose.runtime.MutableState

// Dispatches to the state-updating lambda body selected by the class id.
class `CustomButtonScreen$$ExternalSyntheticLambda7`(state: MutableState<*>, classId: Int) : Function1<Any?, Any?> {
    @JvmField
    val `$r8$classId`: Int = classId

    /**
     * Shared by every call on this instance, so repeated invocations all act on the same state
     * object.
     */
    @JvmField
    val `f$0`: MutableState<*> = state

    override fun invoke(argument: Any?): Any? {
        // Ids 15 and up, and negative ids, fall to the settings-search body, which takes a String;
        // any other argument type throws at the cast.
        return when (`$r8$classId`) {
            0 -> CustomButtonScreen.`$r8$lambda$ccaulg86bbbQO31jIl63g1lFii4`(`f$0`, argument as Int)
            1 -> ControlLayoutEditorScreen.`$r8$lambda$Ro8e79fJgSb_UYDVrdgiVZJKMZY`(`f$0`, argument as Int)
            2 -> CustomButtonScreenKt.`$r8$lambda$XzxVlhsG8RgF2kqZnKDTBUyb3_I`(`f$0`, argument as Boolean)
            3 -> CustomButtonScreenKt.`$r8$lambda$f6M_otOvtdEQ0BxRUzu_jkDjlzo`(`f$0`, argument as CustomButtonScriptLanguage)
            4 -> CustomButtonScreenKt.`$r8$lambda$lF_YGhqDC88PS1cGST1vWIaGhgk`(`f$0`, argument as String)
            5 -> CustomButtonScreenKt.`$r8$lambda$MIZou2jcwq8VsOXW2BPosGUyhsQ`(`f$0`, argument as String)
            6 -> DanmakuSettingsScreen.`$r8$lambda$pkbub1iV2WI8h0oCWNFJbXaMHIc`(`f$0`, argument as Boolean)
            // Ids 7 and 8 both take DanmakuConfigData but reach different bodies, so swapping
            // these ids changes behaviour without any type error.
            7 -> DanmakuSettingsScreen.`$r8$lambda$xsP4duy2_it5d8SyPu_V07WBPAA`(`f$0`, argument as DanmakuConfigData)
            8 -> DanmakuSettingsScreen.`$r8$lambda$b5XfELXyqFMZcMJF80jVV8emV3c`(`f$0`, argument as DanmakuConfigData)
            9 -> DanmakuSettingsScreenKt.`$r8$lambda$c27LYyJVLyFLr9WDDZFaKPH1Tp0`(`f$0`, argument as Float)
            10 -> DanmakuSettingsScreenKt.`$r8$lambda$h1wVxRgrcD1M5E2Bjt9Drk0fxh8`(`f$0`, argument as Float)
            11 -> DanmakuSettingsScreenKt.`$r8$lambda$hWCc7MV_zHaSFZV8Y5pv7zEltOg`(`f$0`, argument as String)
            12 -> DanmakuSettingsScreenKt.`$r8$lambda$Ed_BI0RoMEnH20xLjUpAu1Uplq0`(`f$0`, argument as String)
            13 -> GesturePreferencesScreen.`$r8$lambda$_6gt8ehyk5gW89lPcSHfj9M7zbw`(`f$0`, argument as String)
            14 -> PlayerControlsPreferencesScreen.`$r8$lambda$9i3FDNp6f_ED55gLQ_blChaJ9sw`(`f$0`, argument as String)
            else -> SettingsSearchScreen.`$r8$lambda$ytrkeYkXcVCdk69zOlF_LoAXWMQ`(`f$0`, argument as String)
        }
    }
}
