/*
 * Adapts a captured SelectionManager into a no-argument Function0. Each call passes that manager
 * to one of twenty-one static functions in PlaylistScreen, PlaylistDetailScreen,
 * RecentlyPlayedScreen and VideoListScreen. The selector, fixed at construction, decides which
 * function runs, so one class can serve many call sites. Whatever the chosen function returns is
 * handed back unchanged.
 */
package live.alist.mpv.ui.browser.playlist

import live.alist.mpv.ui.browser.recentlyplayed.RecentlyPlayedScreen
import live.alist.mpv.ui.browser.selection.SelectionManager
import live.alist.mpv.ui.browser.videolist.VideoListScreen

// Shared lambda class: $r8$classId selects which lambda body runs.
class `PlaylistScreen$$ExternalSyntheticLambda29`(
    manager: SelectionManager<*, *>,
    i: Int,
) : Function0<Any?> {
    /**
     * This is a val set only by the constructor, so one instance always dispatches to the same
     * target.
     */
    @JvmField
    val `$r8$classId`: Int = i
    /**
     * The star-projected type lets one class hold managers with any type arguments.
     */
    @JvmField
    val `f$0`: SelectionManager<*, *> = manager

    override fun invoke(): Any? {
        val i = `$r8$classId`
        val manager = `f$0`
        // For example, selector 4 reaches the fifth PlaylistDetailScreen function. 19 is the last
        // explicit case, and 20 or more, or below 0, falls to the VideoListScreen fallback.
        return when (i) {
            0 -> PlaylistScreen.`$r8$lambda$mu3_HUI2IhR0QMgxDM8vaURuBIE`(manager)
            1 -> PlaylistDetailScreen.`$r8$lambda$mAy9yzK1PIhlX8dclzDaX5EX62o`(manager)
            2 -> PlaylistDetailScreen.`$r8$lambda$3YNKdxaLuNmIBTsV5DJdx7DNBc0`(manager)
            3 -> PlaylistDetailScreen.`$r8$lambda$gLX6HmYQXNThYcFc5t_6RV1juCU`(manager)
            4 -> PlaylistDetailScreen.`$r8$lambda$6re2vbv9rSmPLDBZcU7MpFoqid4`(manager)
            5 -> PlaylistDetailScreen.`$r8$lambda$7x0S0DQ1HHXkXNhteEvFaY9TyPo`(manager)
            6 -> PlaylistScreen.`$r8$lambda$87UOsHo025zG8CzPomVodZhFXns`(manager)
            7 -> PlaylistScreen.`$r8$lambda$mp6G1t3xC_hmSIxQfe_LRBehZRY`(manager)
            8 -> PlaylistScreen.`$r8$lambda$OEg7sHTfLXHQDgvLneeXzAhw_vs`(manager)
            9 -> RecentlyPlayedScreen.`$r8$lambda$uUY0VSuEPxzk6Jbcqb4R8k2fUEU`(manager)
            10 -> RecentlyPlayedScreen.`$r8$lambda$OeHUMLvrOB5Ns1v_2xrZFj__O_4`(manager)
            11 -> RecentlyPlayedScreen.`$r8$lambda$etKycDUgTlFylyDWygu7i2oa4Sc`(manager)
            12 -> RecentlyPlayedScreen.`$r8$lambda$coNzr_8oMc8fXxf_OnEpVtNDhQI`(manager)
            13 -> VideoListScreen.`$r8$lambda$gWQKNDNj8ja_ZXS_C8aTh76mniI`(manager)
            14 -> VideoListScreen.`$r8$lambda$JQ3_WMjognzCU4ytg5weQQBdniI`(manager)
            15 -> VideoListScreen.`$r8$lambda$JJiO5E2YERLtpUDZQvGaFv7_D6w`(manager)
            16 -> VideoListScreen.`$r8$lambda$IgzszsNEj_kgahT4tWDi8WtDGO0`(manager)
            17 -> VideoListScreen.`$r8$lambda$cEBtBasMnxSqGVpd0wBXHnInCjY`(manager)
            18 -> VideoListScreen.`$r8$lambda$eoiAc6UhWwN6U87puGDfYQrmLUQ`(manager)
            19 -> VideoListScreen.`$r8$lambda$Yf2rv0eSc__MWT6D6U2_g_BJplk`(manager)
            else -> VideoListScreen.`$r8$lambda$YTEF0cQQBkKo66rqTmavFddig2c`(manager)
        }
    }
}
