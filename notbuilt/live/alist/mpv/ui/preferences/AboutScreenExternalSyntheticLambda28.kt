/*
 * Packs a navigation back stack and a fixed selector into one function that takes a Compose
 * Composer and an Int, so content for many preference screens can be held by one class. On each
 * invoke the selector picks one static function on a screen object. That function receives the
 * stored back stack, then the Composer and the Int exactly as given. Most screens take two
 * neighbouring selectors, but some take one and LuaScriptsScreen takes three. Each call runs the
 * chosen function again, and no result is kept between calls.
 */
package live.alist.mpv.ui.preferences

import androidx.compose.runtime.Composer
import androidx.navigation3.runtime.NavBackStack

// Shared composable holder; classId selects which screen content is composed.
class AboutScreenExternalSyntheticLambda28(
    private val stack: NavBackStack,
    private val classId: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int): Unit =
        when(classId) {
            // These numbers are independent of the back-stack-only callback class. Here 4 means
            // AppearancePreferencesScreen, but there 4 means AdvancedPreferencesScreen, so a
            // selector must be read against this table only.
            0 -> {
                val stack = this.stack
                // p1 and p2 pass through untouched and in the same positions in every branch. This
                // class never reads either value.
                AboutScreen.`$r8$lambda$z8wQVdXaeTjeyN8AuNPXa5YBYb8`(stack, p1, p2)
            }
            1 -> {
                val stack = this.stack
                AboutScreen.`$r8$lambda$vr1NQIPhxKohWp_whHr4p2qZ7mw`(stack, p1, p2)
            }
            2 -> {
                val stack = this.stack
                AdvancedPreferencesScreen.`$r8$lambda$5F6yXbS5n27_z9eOLengGb6X34A`(stack, p1, p2)
            }
            3 -> {
                val stack = this.stack
                AdvancedPreferencesScreen.`$r8$lambda$Go39_3ezjvGH_t1tARaiXBLtxFA`(stack, p1, p2)
            }
            4 -> {
                val stack = this.stack
                AppearancePreferencesScreen.`$r8$lambda$y4qn_zHD7H9dh9jcRrOO0vXW8P8`(stack, p1, p2)
            }
            5 -> {
                val stack = this.stack
                AppearancePreferencesScreen.`$r8$lambda$NLbMz40lgRUpvK_gu9inVx_Vc9c`(stack, p1, p2)
            }
            6 -> {
                val stack = this.stack
                AudioPreferencesScreen.`$r8$lambda$VL_lCsMz4pzqMDrc9bx3S7I2g_Y`(stack, p1, p2)
            }
            7 -> {
                val stack = this.stack
                AudioPreferencesScreen.`$r8$lambda$4ZOXMuE6wCL8_JN9_EjcsLrp8AI`(stack, p1, p2)
            }
            8 -> {
                val stack = this.stack
                ConfigEditorScreen.`$r8$lambda$0YmAa_W8gQ846uUw5Cjg5NAxeLg`(stack, p1, p2)
            }
            9 -> {
                val stack = this.stack
                ControlLayoutEditorScreen.`$r8$lambda$FwwZrtpDSJVDbw5B1pOh02_Ke7I`(stack, p1, p2)
            }
            10 -> {
                val stack = this.stack
                CustomButtonScreen.`$r8$lambda$A25n6mw5_20yQVRVwMttJL8up4c`(stack, p1, p2)
            }
            11 -> {
                val stack = this.stack
                CustomButtonScreen.`$r8$lambda$esejIFgnbEo9msMJsU33Eyvd0K8`(stack, p1, p2)
            }
            12 -> {
                val stack = this.stack
                DanmakuSettingsScreen.`$r8$lambda$o43TaX858VnysHUXmWH0_7sBy_g`(stack, p1, p2)
            }
            13 -> {
                val stack = this.stack
                DanmakuSettingsScreen.`$r8$lambda$eKc_1i7qm4AWPnLmsaACZfqSFtg`(stack, p1, p2)
            }
            14 -> {
                val stack = this.stack
                DecoderPreferencesScreen.`$r8$lambda$WvC72c7r_lMdioMri8vsXLUnirI`(stack, p1, p2)
            }
            15 -> {
                val stack = this.stack
                DecoderPreferencesScreen.`$r8$lambda$y6NUTcD0dtGcUoccJ7EvNF0H4LI`(stack, p1, p2)
            }
            16 -> {
                val stack = this.stack
                GesturePreferencesScreen.`$r8$lambda$z8HGuUpSTKP_2alO2y6ML57TzcQ`(stack, p1, p2)
            }
            17 -> {
                val stack = this.stack
                GesturePreferencesScreen.`$r8$lambda$ZV8Ftza_hD6hR4fKonU0YuA7jCI`(stack, p1, p2)
            }
            18 -> {
                val stack = this.stack
                LibrariesScreen.`$r8$lambda$KzBXx8kcdMXZ65aF38S71_oxYYg`(stack, p1, p2)
            }
            19 -> {
                val stack = this.stack
                LibrariesScreen.`$r8$lambda$TNR75mcoQs4f1jacnXo5YrJnytg`(stack, p1, p2)
            }
            20 -> {
                val stack = this.stack
                // LuaScriptEditorScreen has the single selector 20, while LuaScriptsScreen owns 21
                // through 23. Screens therefore do not map to fixed pairs, and adding content
                // means checking every number that follows.
                LuaScriptEditorScreen.`$r8$lambda$_d3a0TJBfYD1iiyY1Hi8nFR_PPw`(stack, p1, p2)
            }
            21 -> {
                val stack = this.stack
                LuaScriptsScreen.`$r8$lambda$BDjINPfIFC_oT6NENBya0nSBdgM`(stack, p1, p2)
            }
            22 -> {
                val stack = this.stack
                LuaScriptsScreen.`$r8$lambda$tBtun2NmiKuNAAlcfSI_Nw54__Y`(stack, p1, p2)
            }
            23 -> {
                val stack = this.stack
                LuaScriptsScreen.`$r8$lambda$sL1cXFaRIffNKFzaAsvO98y4_Yk`(stack, p1, p2)
            }
            24 -> {
                val stack = this.stack
                PlayerControlsPreferencesScreen.`$r8$lambda$JBDF_dewtKMAjMDk98uXl88xzic`(stack, p1, p2)
            }
            25 -> {
                val stack = this.stack
                PlayerControlsPreferencesScreen.`$r8$lambda$qPGy_CxF_3PHgvwJgZc2a0SkImE`(stack, p1, p2)
            }
            26 -> {
                val stack = this.stack
                PlayerPreferencesScreen.`$r8$lambda$rTAHi95ofoWuD9VYAXwl3prDHKA`(stack, p1, p2)
            }
            27 -> {
                val stack = this.stack
                PlayerPreferencesScreen.`$r8$lambda$GER_azuMc_N121lc7uKR3VfH2lM`(stack, p1, p2)
            }
            28 -> {
                val stack = this.stack
                // Selectors 28 and the fallback both compose PreferencesScreen content.
                PreferencesScreen.`$r8$lambda$_uW3LlrK_WwJ9GvrXNDxqIX_Mnk`(stack, p1, p2)
            }
            else -> {
                // Every selector other than 0 through 28 lands here. For example, 29, 100 and -1
                // all compose this PreferencesScreen content, and nothing reports the unknown
                // value.
                val stack = this.stack
                PreferencesScreen.`$r8$lambda$PTvsNihFTqsl_mZeSkm93GvZBSw`(stack, p1, p2)
            }
        }
}
