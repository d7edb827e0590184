/*
 * Routes a (scope, Composer, Int) call to one of thirty scoped composable bodies on seven
 * singleton objects, picked by the integer id fixed at construction. The scope arrives as Any? so
 * that one class can serve bodies whose receiver is LazyItemScope, RowScope or ColumnScope. Each
 * branch casts the scope back to the type its body takes and forwards the composer and change
 * flags unchanged. These ids are numbered separately from LuaScriptsScreenLambda0, so id 0 selects
 * a different LuaScriptsScreenSingletons body here than it does there.
 */
package live.alist.mpv.ui.preferences

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

/** Shared (scope, Composer, Int) lambda that runs the scoped composable body selected by [classId]. */
class LuaScriptsScreenLambda3(val classId: Int) : Function3<Any?, Composer, Int, Unit> {

    /**
     * Each cast is a checked cast to a non-null type, so a ClassCastException is thrown for a null
     * scope, or for an id whose body expects a different receiver than the caller supplies. For
     * example, a RowScope passed with id 0 fails at the LazyItemScope cast. Any id outside 0 to 28
     * falls to the else branch.
     */
    override fun invoke(scope: Any?, composer: Composer, changed: Int): Unit =
        when (classId) {
            // Id 0 is the only LuaScriptsScreenSingletons body before the run of other objects;
            // ids 22 to 24 hold the rest of that object's bodies here.
            0 ->
                LuaScriptsScreenSingletons.lambda_X0Ru0JfXWfkBGqpBArygbSESQ94(
                    scope as LazyItemScope,
                    composer,
                    changed,
                )
            // Id 1 is the sole CustomButtonScreenSingletons body and takes a RowScope.
            1 ->
                CustomButtonScreenSingletons.lambda_KRRp71ng9oDVxz9GEsBjtXh7iE8(
                    scope as RowScope,
                    composer,
                    changed,
                )
            // Ids 2 to 8 all go to DanmakuSettingsScreenSingletons, and together they use all
            // three receiver types.
            2 ->
                DanmakuSettingsScreenSingletons.lambda_xq5tTozkILkunU0GSMGnF_IatNw(
                    scope as LazyItemScope,
                    composer,
                    changed,
                )
            3 ->
                DanmakuSettingsScreenSingletons.lambda_NDh0xWIbr8RttuJf_W0lYeAJKq4(
                    scope as LazyItemScope,
                    composer,
                    changed,
                )
            4 ->
                DanmakuSettingsScreenSingletons.lambda_unTlv48Ou8L2m5kV9iDw9JsWc8Y(
                    scope as LazyItemScope,
                    composer,
                    changed,
                )
            // This is the first ColumnScope body; the only other one is id 14.
            5 ->
                DanmakuSettingsScreenSingletons.lambda_GNgNWfhomJXJBU_DKCa4A1ZvJUs(
                    scope as ColumnScope,
                    composer,
                    changed,
                )
            6 ->
                DanmakuSettingsScreenSingletons.lambda_UN_lEq3bt_ke6Fn1xIYnYx1mpzw(
                    scope as LazyItemScope,
                    composer,
                    changed,
                )
            7 ->
                DanmakuSettingsScreenSingletons.lambda_UHrmKY_mS7XKDQPmpsrBcDQClWw(
                    scope as RowScope,
                    composer,
                    changed,
                )
            // Ids 7 and 8 are the two RowScope bodies of the DanmakuSettingsScreenSingletons
            // group.
            8 ->
                DanmakuSettingsScreenSingletons.lambda_rDHBPJyGJ2lgBmWnrJNRK_EVKiU(
                    scope as RowScope,
                    composer,
                    changed,
                )
            // Ids 9 to 12 go to DecoderPreferencesScreenSingletons.
            9 ->
                DecoderPreferencesScreenSingletons.lambda_oHMP_cs3mOECTFSGzjirAMmkeNk(
                    scope as LazyItemScope,
                    composer,
                    changed,
                )
            10 ->
                DecoderPreferencesScreenSingletons.lambda_HFVQfJsaFArfynTe7wczJhy3m98(
                    scope as RowScope,
                    composer,
                    changed,
                )
            11 ->
                DecoderPreferencesScreenSingletons.lambda_0xnZOTV6KpSYUvt_QPjpiQkAAL0(
                    scope as RowScope,
                    composer,
                    changed,
                )
            12 ->
                DecoderPreferencesScreenSingletons.lambda_KdPXwt0QRUhoF_wCen_nKBkMqJ8(
                    scope as LazyItemScope,
                    composer,
                    changed,
                )
            // Ids 13 to 17 go to FoldersPreferencesScreenSingletons, and all of them take RowScope
            // except id 14.
            13 ->
                FoldersPreferencesScreenSingletons.lambda_ID_8arnQcW_HFqBNd8ct2ORThO0(
                    scope as RowScope,
                    composer,
                    changed,
                )
            14 ->
                FoldersPreferencesScreenSingletons.lambda_TG7Oty5iRHiWqzbjucBeB0H1fVo(
                    scope as ColumnScope,
                    composer,
                    changed,
                )
            15 ->
                FoldersPreferencesScreenSingletons.lambda_wKsb1qGiSVWK06P6mskrKaTk_g0(
                    scope as RowScope,
                    composer,
                    changed,
                )
            16 ->
                FoldersPreferencesScreenSingletons.lambda_1oz4YY_bFg_5QdHim2UC6Vxu10M(
                    scope as RowScope,
                    composer,
                    changed,
                )
            17 ->
                FoldersPreferencesScreenSingletons.lambda_pMbFlp2yN23EATR9_0OCWHUFomQ(
                    scope as RowScope,
                    composer,
                    changed,
                )
            // Ids 18 to 21 go to GesturePreferencesScreenSingletons.
            18 ->
                GesturePreferencesScreenSingletons.lambda_Y3_ze4bLeEVBGd_C7bx8uFWXmOE(
                    scope as LazyItemScope,
                    composer,
                    changed,
                )
            19 ->
                GesturePreferencesScreenSingletons.lambda_JYIVyhk7UPGxTHQULzGS1MojQto(
                    scope as RowScope,
                    composer,
                    changed,
                )
            20 ->
                GesturePreferencesScreenSingletons.lambda_EofuGZXy24_dj2e6bTPKAImO768(
                    scope as RowScope,
                    composer,
                    changed,
                )
            21 ->
                GesturePreferencesScreenSingletons.lambda_RsA36OVz9Wwt_u7760LFQJd6sO8(
                    scope as LazyItemScope,
                    composer,
                    changed,
                )
            // Like id 0, these three LuaScriptsScreenSingletons bodies all take LazyItemScope.
            22 ->
                LuaScriptsScreenSingletons.lambda_Ff0piHa6ocgqhHdNZqd_8Ny1l1k(
                    scope as LazyItemScope,
                    composer,
                    changed,
                )
            23 ->
                LuaScriptsScreenSingletons.lambda_1onG9VyRHGtjN5Yd_aHXedxQP2E(
                    scope as LazyItemScope,
                    composer,
                    changed,
                )
            24 ->
                LuaScriptsScreenSingletons.lambda_ASB2KRA8hsCVk62ztQeJaWaKLQM(
                    scope as LazyItemScope,
                    composer,
                    changed,
                )
            // Ids 25 to 28 and the else branch go to PlayerControlsPreferencesScreenSingletons;
            // the first two take RowScope and the rest take LazyItemScope.
            25 ->
                PlayerControlsPreferencesScreenSingletons.lambda_uIkpbSSSMoSqFNUWbgM0gI6glKs(
                    scope as RowScope,
                    composer,
                    changed,
                )
            26 ->
                PlayerControlsPreferencesScreenSingletons.lambda_FlxEvu9lS4FC_rKCYKmnAa8juXU(
                    scope as RowScope,
                    composer,
                    changed,
                )
            27 ->
                PlayerControlsPreferencesScreenSingletons.lambda_WJjY3QCgwtQbXjM5BpqjmeGMDRg(
                    scope as LazyItemScope,
                    composer,
                    changed,
                )
            // 28 is the last explicit id, so 29 and every other unmatched value share the else
            // body and its LazyItemScope cast.
            28 ->
                PlayerControlsPreferencesScreenSingletons.lambda_cq0V6R9WmyY2urdGuY845w_Qqoc(
                    scope as LazyItemScope,
                    composer,
                    changed,
                )
            else ->
                PlayerControlsPreferencesScreenSingletons.lambda_LQThSppl5_DVDdNQeOsO_fVp6oE(
                    scope as LazyItemScope,
                    composer,
                    changed,
                )
        }
}
