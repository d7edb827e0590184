/*
 * Routes one three-argument Compose content call to one of thirty handlers, chosen by the classId
 * fixed when the instance is built. Each instance is a Function3, so it can be passed wherever a
 * lambda taking (scope, Composer, Int) is expected. invoke casts its untyped arguments to the
 * types the chosen handler declares and returns that handler's result unchanged. The first
 * argument's type depends on the case: NotificationStyle, RowScope, ColumnScope, FlowRowScope,
 * PaddingValues, LazyItemScope or LazyGridItemScope.
 */
package live.alist.mpv.ui.preferences

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import live.alist.mpv.ui.player.NotificationStyle

/**
 * classId is not checked when the instance is built; any value outside 0 to 28, negative ones
 * included, reaches the else branch.
 */
class AdvancedPreferencesScreenLambda58(val classId: Int) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * The casts are checked only when invoke runs, so a p1 or p2 of the wrong type, or a null or
     * non-Int p3, throws instead of returning.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (classId) {
            // Only this case calls into AdvancedPreferencesScreen, and it takes a
            // NotificationStyle as its first argument rather than a layout scope; every other case
            // calls its handler by bare name.
            0 -> return AdvancedPreferencesScreen.lambda_bzpSfYvpUxRUe8fwcyzutxh37DQ(p1 as NotificationStyle, p2 as Composer, p3 as Int)
            1 -> return lambda_GzHI1iRgsnwtDGPkMG4aqdliv9k(p1 as RowScope, p2 as Composer, p3 as Int)
            2 -> return lambda_dr2QUi4uFoaO_aij_rhhkIYAmfQ(p1 as RowScope, p2 as Composer, p3 as Int)
            3 -> return lambda_obZv2wWXeDUDzm4B5_h9HEKWB_Q(p1 as LazyItemScope, p2 as Composer, p3 as Int)
            4 -> return lambda_iTB6j3z3o8dSmNAd63PcAorfYh0(p1 as PaddingValues, p2 as Composer, p3 as Int)
            5 -> return lambda_RQageCCw0EwQ0hSb7y4T_xT1R6Q(p1 as RowScope, p2 as Composer, p3 as Int)
            6 -> return lambda_1eFuaQ3Ng60li0sN6fPXdjKDPco(p1 as LazyItemScope, p2 as Composer, p3 as Int)
            7 -> return lambda_E7nbu813DmhqNhkbIJ86Cy3OFAs(p1 as RowScope, p2 as Composer, p3 as Int)
            8 -> return lambda_Bqt9pTBX4AEwEZpem3XHkfLlsnk(p1 as LazyItemScope, p2 as Composer, p3 as Int)
            9 -> return lambda_gcBXN10luVR_rHUUdn6pgKi_EQk(p1 as LazyItemScope, p2 as Composer, p3 as Int)
            10 -> return lambda_1C20rsns_6oPD8NNhJ7H3O43rE0(p1 as LazyItemScope, p2 as Composer, p3 as Int)
            11 -> return lambda_DbYtHUAK4JJwtcBXHuJjbdC6XMs(p1 as LazyItemScope, p2 as Composer, p3 as Int)
            12 -> return lambda_WkGr4Gd8gogqfVn1lbLX68EyDaY(p1 as LazyItemScope, p2 as Composer, p3 as Int)
            13 -> return lambda_ay_IZv1skIVFtYF91tgvLSxUHVI(p1 as LazyItemScope, p2 as Composer, p3 as Int)
            14 -> return lambda_ym3SXOk4PrTVNftlM8_BZUpazss(p1 as LazyItemScope, p2 as Composer, p3 as Int)
            15 -> return lambda_Ov2A68AAw_0cxtvV2dCTBdBXr10(p1 as LazyItemScope, p2 as Composer, p3 as Int)
            16 -> return lambda_YU6vwn0Pf9FQu1zWF_HWdT6j1rM(p1 as LazyItemScope, p2 as Composer, p3 as Int)
            17 -> return lambda_X8zjfI7ttj2rHPkvgK8cRJx0s9o(p1 as LazyItemScope, p2 as Composer, p3 as Int)
            18 -> return lambda_5Wd3onNQPlOJrkzoTQaukeP14ms(p1 as LazyItemScope, p2 as Composer, p3 as Int)
            // Cases 19 to 22 cast p1 to LazyGridItemScope, so their instances only work inside a
            // lazy grid item, not a lazy list item.
            19 -> return lambda_jKBDBxDaeozwRBvAIOXQWUE_MKE(p1 as LazyGridItemScope, p2 as Composer, p3 as Int)
            20 -> return lambda_YVV6J_orMa3sMhBvYMKJ8Ig6MSw(p1 as LazyGridItemScope, p2 as Composer, p3 as Int)
            21 -> return lambda_PWq8iHzGRGYLLqCyVqk051BDjD4(p1 as LazyGridItemScope, p2 as Composer, p3 as Int)
            22 -> return lambda_TDfgGcOPwrt4tDNlrTFS2AvAu_A(p1 as LazyGridItemScope, p2 as Composer, p3 as Int)
            // Case 23 expects a FlowRowScope and case 24 a ColumnScope; for example, classId 24
            // invoked with a RowScope throws a ClassCastException.
            23 -> return lambda_Ve7NnYcDqnYwnJCd0GJZs01Pai8(p1 as FlowRowScope, p2 as Composer, p3 as Int)
            24 -> return lambda_qRY5Vp0866zSIMiYFUMzdv9ew8U(p1 as ColumnScope, p2 as Composer, p3 as Int)
            25 -> return lambda_beTSLHukPOJ3FIBKB83ypUZfKxE(p1 as RowScope, p2 as Composer, p3 as Int)
            26 -> return lambda_R1Dv8sT9bZXBauzD8uugEzUMdSM(p1 as LazyItemScope, p2 as Composer, p3 as Int)
            27 -> return lambda_KimJm3AMnv5vCIoexZjch3CrhJ8(p1 as RowScope, p2 as Composer, p3 as Int)
            28 -> return lambda_HrnS6mKlsztE0o3Zkt4564rKslk(p1 as LazyItemScope, p2 as Composer, p3 as Int)
            else -> return lambda_svvs97u2BW_VEfXXZFnfD6l2o44(p1 as LazyItemScope, p2 as Composer, p3 as Int)
        }
    }
}
