/*
 * Routes a (Composer, Int) call to one of thirty composable bodies spread over four singleton
 * objects, choosing by the integer id fixed at construction. A ComposableLambda built with
 * LuaScriptsScreenLambda0(n) ends up in invoke whenever it is drawn. The when then forwards the
 * composer and change flags unchanged to the body for n. The ids have meaning only through this
 * table, so each construction site and its branch must agree: LuaScriptEditorScreenSingletons
 * builds saveIconLambda with 4, and branch 4 calls saveIcon.
 */
package live.alist.mpv.ui.preferences

import androidx.compose.runtime.Composer

/** Shared (Composer, Int) lambda that runs the composable body selected by [classId]. */
class LuaScriptsScreenLambda0(val classId: Int) : Function2<Composer, Int, Unit> {

    /**
     * No id is rejected: any value not matched by 0 to 28, including negatives, falls to the else
     * branch and draws that body.
     */
    override fun invoke(composer: Composer, changed: Int): Unit =
        when (classId) {
            0 -> LuaScriptsScreenSingletons.lambda_nv_16m852Oy2gcD6IYkIF_ITeCg(composer, changed)
            // Ids 1 to 4 give back, share, delete and save, which differs from the field order in
            // LuaScriptEditorScreenSingletons; only the numbers link the fields to these branches.
            1 -> LuaScriptEditorScreenSingletons.backIcon(composer, changed)
            2 -> LuaScriptEditorScreenSingletons.shareIcon(composer, changed)
            3 -> LuaScriptEditorScreenSingletons.deleteIcon(composer, changed)
            4 -> LuaScriptEditorScreenSingletons.saveIcon(composer, changed)
            5 -> LuaScriptsScreenSingletons.lambda_OND_l0zaHF1S3tCNxsO6oDQ_vnY(composer, changed)
            6 -> LuaScriptsScreenSingletons.lambda_Ktyzdb9YbQdFePfvrb09rfIi4dg(composer, changed)
            7 -> LuaScriptsScreenSingletons.lambda_18_oF4VlAbKZfJxsHphgjIFXigw(composer, changed)
            8 -> LuaScriptsScreenSingletons.lambda_Qnx2IazBl_1Kog_rWcgu3v57oE0(composer, changed)
            // Ids 9 to 15 go to PlayerControlsPreferencesScreenSingletons, and ids 16 onward go to
            // PlayerPreferencesScreenSingletons.
            9 -> PlayerControlsPreferencesScreenSingletons.lambda_jc_yawuD11Z6VXmA5SqnYS_u1qg(composer, changed)
            10 -> PlayerControlsPreferencesScreenSingletons.lambda_XNeyQYmssMxXGRApYimGa5_cMZ0(composer, changed)
            11 -> PlayerControlsPreferencesScreenSingletons.lambda_4kpP6ySKQ1I050Alu0DTJxJbeXg(composer, changed)
            12 -> PlayerControlsPreferencesScreenSingletons.lambda_8NHnltHg6Ba_6a_vJjXtTdhnpd4(composer, changed)
            13 -> PlayerControlsPreferencesScreenSingletons.lambda_CcDZDsTiERSNsjdOx28F40dLMv8(composer, changed)
            14 -> PlayerControlsPreferencesScreenSingletons.lambda_6aRnbC7VR2tKd01O_xmYapD_n9c(composer, changed)
            15 -> PlayerControlsPreferencesScreenSingletons.lambda_V7mUhK6Fea34gmg9XCItAQr_4ME(composer, changed)
            16 -> PlayerPreferencesScreenSingletons.lambda_uzaqrS5gjKG__cJ4zPMlJ41b_bo(composer, changed)
            17 -> PlayerPreferencesScreenSingletons.lambda_yrBC_ba9HxTUt3GccbW_dnZ65Y0(composer, changed)
            18 -> PlayerPreferencesScreenSingletons.lambda_KOgKE4dTWF7yqmvOAkYXDWeNKoA(composer, changed)
            19 -> PlayerPreferencesScreenSingletons.lambda_f8FrKu00fEp6HpPPndLPoHUT2zE(composer, changed)
            20 -> PlayerPreferencesScreenSingletons.lambda_kTVYXNv6ZMKu0bnO9MUcyUpNKX4(composer, changed)
            21 -> PlayerPreferencesScreenSingletons.lambda_i0L5BzjTHByguLcU5bPls9EJjy0(composer, changed)
            22 -> PlayerPreferencesScreenSingletons.lambda_RDTLTYwXkpNw2ssgzQpiituIhEw(composer, changed)
            23 -> PlayerPreferencesScreenSingletons.lambda_vfiAD7A1UVxDqPauUHdWe_oLBZM(composer, changed)
            24 -> PlayerPreferencesScreenSingletons.lambda_ffRPmaOZ3mdgGcxReS0D_nj1Aew(composer, changed)
            25 -> PlayerPreferencesScreenSingletons.lambda_FAkazjS8X9WipOPV0fmyaa6_2DA(composer, changed)
            26 -> PlayerPreferencesScreenSingletons.lambda__CkpqFWdPfbTtesb9o3PMObHD48(composer, changed)
            27 -> PlayerPreferencesScreenSingletons.lambda_oc6dRdpBBNBtCrTbrP_ve_Hvmsk(composer, changed)
            // With 28 as the last explicit id, 29 and every other unmatched value share the else
            // body below.
            28 -> PlayerPreferencesScreenSingletons.lambda_Bfde7JdZdZS23XsRcoez6l9aS5M(composer, changed)
            else -> PlayerPreferencesScreenSingletons.lambda_DElB7mBbv__Me_NCm5EhGVvw_Hg(composer, changed)
        }
}
