/*
 * Wraps one MutableState and a numeric selector into a no-argument function object, so one class
 * can stand in for many different callbacks. Each call to invoke reads the selector and passes the
 * stored state, as the only argument, to one static method on PlaylistScreen,
 * PlaylistDetailScreen, RecentlyPlayedScreen, PlaylistActionSheetKt, PermissionDeniedStateKt or
 * VideoListScreen. It returns that method's result unchanged. Both fields are set once in the
 * constructor and never change, so a given instance always calls the same target.
 */
package live.alist.mpv.ui.browser.playlist

import androidx.compose.runtime.MutableState
import live.alist.mpv.ui.browser.recentlyplayed.RecentlyPlayedScreen
import live.alist.mpv.ui.browser.sheets.PlaylistActionSheetKt
import live.alist.mpv.ui.browser.states.PermissionDeniedStateKt
import live.alist.mpv.ui.browser.videolist.VideoListScreen

// Shared lambda holder: `$r8$classId` selects which lambda body runs for the captured state.
class PlaylistScreenExternalSyntheticLambda0(mutableState: MutableState<Any?>, i: Int) : Function0<Any?> {
    /**
     * Fixed at construction. Ids 0 through 28 each name one branch, and every other value,
     * negative ones included, runs the final else branch.
     */
    @JvmField
    val `$r8$classId`: Int = i

    /**
     * This state is handed as is to whichever target the id picks; this class never reads or
     * writes its value itself.
     */
    @JvmField
    val `f$0`: MutableState<Any?> = mutableState

    /**
     * Example: an instance built with id 10 calls the first RecentlyPlayedScreen method with the
     * stored state, while id 29 or id -1 both reach the last VideoListScreen method.
     */
    override fun invoke(): Any? {
        val i = `$r8$classId`
        val mutableState = `f$0`
        // The else makes the when cover every id, so each invoke calls exactly one target.
        return when (i) {
            0 -> PlaylistScreen.`$r8$lambda$jhpckIj2V9EPGWt9rdtLt0udVKA`(mutableState)
            1 -> PlaylistDetailScreen.`$r8$lambda$H47wLXFBtk8FgaVxyQDtz6ntPwM`(mutableState)
            2 -> PlaylistDetailScreen.`$r8$lambda$Gk_hqIjz6ABU7PhRIfQX0wH4OVg`(mutableState)
            3 -> PlaylistScreen.`$r8$lambda$QlZvBd8Un4EW1fGk1wWzIFlnST8`(mutableState)
            4 -> PlaylistScreen.`$r8$lambda$fcg05Dh5eOFv__zDQgQs5qh2lGM`(mutableState)
            5 -> PlaylistScreen.`$r8$lambda$QUPkcf17FSZMi6tioDQxSITtHTY`(mutableState)
            6 -> PlaylistScreen.`$r8$lambda$8Bxu7_w4FHT7mEIXcx3p7JZkvT0`(mutableState)
            7 -> PlaylistScreen.`$r8$lambda$2TT1loAfrpImMAanI6zxgmbFYjs`(mutableState)
            8 -> PlaylistScreen.`$r8$lambda$ArANexCUZO5oT9PeYZgTWRKfGc8`(mutableState)
            9 -> PlaylistScreen.`$r8$lambda$5cbtncAbpVmJ9j4_Yc2RwIQ7Xzo`(mutableState)
            10 -> RecentlyPlayedScreen.`$r8$lambda$R7PWclz8VR2AT8iF9pGBtT0iEbE`(mutableState)
            11 -> RecentlyPlayedScreen.`$r8$lambda$FjNwlnUPAkY_KCxSfXQLzvNyKJU`(mutableState)
            12 -> PlaylistActionSheetKt.`$r8$lambda$rWL2ygtWWgOHr_JpqjNhDLagZus`(mutableState)
            13 -> PlaylistActionSheetKt.`$r8$lambda$2U3kc8qrbePvBSCuATurySIqYx0`(mutableState)
            14 -> PlaylistActionSheetKt.`$r8$lambda$H9mlvBhGCO6Pm3n_w2pmuiNDz7c`(mutableState)
            15 -> PlaylistActionSheetKt.`$r8$lambda$B0X8G1_a9JtiEDZYMRNW6ywRG08`(mutableState)
            16 -> PlaylistActionSheetKt.`$r8$lambda$6tou6p2GsHEHffPHfiEFZY9cvxU`(mutableState)
            17 -> PermissionDeniedStateKt.`$r8$lambda$svsrJC2QFWOaZ27NsDFpW1rdPhQ`(mutableState)
            18 -> PermissionDeniedStateKt.`$r8$lambda$RJ0Zu2hbfZqNjicvcnsTnyn0DJY`(mutableState)
            19 -> PermissionDeniedStateKt.`$r8$lambda$MIqfcm34VSmW746bOjNfoT2exTM`(mutableState)
            20 -> VideoListScreen.`$r8$lambda$QxQaA5tcEdk8prnuOJbFDQCnipM`(mutableState)
            21 -> VideoListScreen.`$r8$lambda$QFXwTxJVwdXf1XoNS6sjrQa4_aw`(mutableState)
            22 -> VideoListScreen.`$r8$lambda$Tm9BKs6cQ92A2vrxAm16fMNDv_Q`(mutableState)
            23 -> VideoListScreen.`$r8$lambda$Rr_WdcgByfpb5_8nBqfoUk79aUM`(mutableState)
            24 -> VideoListScreen.`$r8$lambda$yUQgnQCrpvHFVX5KHfdHVVvKFHU`(mutableState)
            25 -> VideoListScreen.`$r8$lambda$zlKcpVBpFUqRP6crRryMBEdcPb8`(mutableState)
            26 -> VideoListScreen.`$r8$lambda$YPkHZbDxBIU6jFi7g79Q3yD9KyQ`(mutableState)
            27 -> VideoListScreen.`$r8$lambda$g0FiFE_eDavTR1AvUT_JUqJ3QxQ`(mutableState)
            28 -> VideoListScreen.`$r8$lambda$AEdwgZG_NujFfqgxSWSdXKdtdX0`(mutableState)
            else -> VideoListScreen.`$r8$lambda$8ReO1m8JqRN6_ii0zj8np7Nnfbo`(mutableState)
        }
    }
}
