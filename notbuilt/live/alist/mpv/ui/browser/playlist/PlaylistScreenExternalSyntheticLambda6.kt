/*
 * Holds only an integer selector and exposes it as a no-argument Function0. Each call runs one of
 * thirty argument-free static functions across PlaylistScreen, NetworkImageViewerKt,
 * PlaylistDetailScreen, PlaylistDetailScreenKt, RecentlyPlayedScreen, SelectionManagerKt,
 * PlaylistActionSheetKt and VideoListScreen. With nothing captured, two instances with the same
 * selector call the same function. The chosen function's result is returned as is.
 */
package live.alist.mpv.ui.browser.playlist

import live.alist.mpv.ui.browser.networkstreaming.viewer.NetworkImageViewerKt
import live.alist.mpv.ui.browser.recentlyplayed.RecentlyPlayedScreen
import live.alist.mpv.ui.browser.selection.SelectionManagerKt
import live.alist.mpv.ui.browser.sheets.PlaylistActionSheetKt
import live.alist.mpv.ui.browser.videolist.VideoListScreen

// Shared lambda class: $r8$classId selects which lambda body runs.
class `PlaylistScreen$$ExternalSyntheticLambda6`(
    i: Int,
) : Function0<Any?> {
    /**
     * This is the only field, so the number alone is what tells instances apart.
     */
    @JvmField
    val `$r8$classId`: Int = i

    override fun invoke(): Any? {
        return when (`$r8$classId`) {
            // Case 0 and cases 12 to 15 target PlaylistScreen, and the cases between them go to
            // the viewer and detail-screen functions.
            0 -> PlaylistScreen.`$r8$lambda$grDw85QcfeQBDU4V49hN5DG96Rg`()
            1 -> NetworkImageViewerKt.`$r8$lambda$pimnLfji_4GUz_wsefm1y3eZA0k`()
            2 -> NetworkImageViewerKt.`$r8$lambda$H8DTpjOgx06LxRd2QbaLSVv3SW4`()
            3 -> NetworkImageViewerKt.`$r8$lambda$0MWN0qg_Ln0Taqsn50QHjj_Uw_M`()
            4 -> PlaylistDetailScreen.`$r8$lambda$23y5EK7d9mxaUby_wJ5ok8Xbmxc`()
            5 -> PlaylistDetailScreen.`$r8$lambda$D7DmpnDady_sbH8Cd7_X_Jqdaf4`()
            6 -> PlaylistDetailScreen.`$r8$lambda$oBvp4WjjAJxwlqmww_pc3aO5tT4`()
            7 -> PlaylistDetailScreen.`$r8$lambda$C7nfZ3SRI_Tp3xQ8mPJMBF89IAU`()
            8 -> PlaylistDetailScreen.`$r8$lambda$OvPE4eGfQfIxoUpi3b1Wl1__AZM`()
            9 -> PlaylistDetailScreen.`$r8$lambda$0hIyRSw6tFCBPOFC9Oq5Pmw394s`()
            10 -> PlaylistDetailScreen.`$r8$lambda$N6vg54oQBscFIWRYgZN9OwtQxL0`()
            // Selector 11 is the only case routed to PlaylistDetailScreenKt instead of
            // PlaylistDetailScreen.
            11 -> PlaylistDetailScreenKt.`$r8$lambda$TR0pp7MkcvnRfXHONVXCztw2wj4`()
            12 -> PlaylistScreen.`$r8$lambda$kBGqzwN_oJ8vTYmzzjR45h4BD5Y`()
            13 -> PlaylistScreen.`$r8$lambda$gySmMHFXMM9iwvmg6I_i3yKzXaY`()
            14 -> PlaylistScreen.`$r8$lambda$IM2m6UTdZn5_QHEg29S90opi7sg`()
            15 -> PlaylistScreen.`$r8$lambda$uWbVKzN1b3iC0c_XmxrNxckJwJs`()
            16 -> RecentlyPlayedScreen.`$r8$lambda$UI2aLxFymumwHB9aK_yYl7nJ_XE`()
            17 -> RecentlyPlayedScreen.`$r8$lambda$0NR_Pnp3RPEEuelnFOeoHw01dxI`()
            18 -> RecentlyPlayedScreen.`$r8$lambda$Yl0rEUsnG8eZGe7asWCKWiS8gIo`()
            19 -> RecentlyPlayedScreen.`$r8$lambda$tVnCiQR9U46ctJQZju0NhnM1aSA`()
            // Selectors 20 and 21 are the only ones that reach SelectionManagerKt and
            // PlaylistActionSheetKt.
            20 -> SelectionManagerKt.`$r8$lambda$Kq3ATJL99jfbCMWlyQ2PoWuXQH4`()
            21 -> PlaylistActionSheetKt.`$r8$lambda$42AVUfTnwFRuG3SnuriRYSqdBfQ`()
            22 -> VideoListScreen.`$r8$lambda$N1wYMotiZIceE2tfazmutsGt01M`()
            23 -> VideoListScreen.`$r8$lambda$5gFegPN49uj94D6OEmGCRQvsK_g`()
            24 -> VideoListScreen.`$r8$lambda$Hn_kf_SXzoy8L2CuavwjpNfjLVw`()
            25 -> VideoListScreen.`$r8$lambda$gy4cwXey_qt1q_918tBvfPhdfMM`()
            26 -> VideoListScreen.`$r8$lambda$a7m3tvewLJOFet0_efMGZOZn_3s`()
            27 -> VideoListScreen.`$r8$lambda$PajV3qoLCG2_eeEadaAuS9hyal4`()
            // 28 is the last explicit case. Selector 29, and any value outside 0 to 28, falls to
            // the final VideoListScreen function.
            28 -> VideoListScreen.`$r8$lambda$jp38_LnCtG8UPmTGKNzdGow9km4`()
            else -> VideoListScreen.`$r8$lambda$IpHAZwh6UaFSq61ibN_hc4Wo8Kc`()
        }
    }
}
