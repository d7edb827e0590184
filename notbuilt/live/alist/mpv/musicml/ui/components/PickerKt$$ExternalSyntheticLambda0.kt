/*
 * Routes one argument to one of thirty static targets, chosen by the integer fixed at
 * construction. The targets sit in the picker, settings and background DAO implementation,
 * navigation-transition, router-animation, playlist, permission, index-bar, grid and bottom-menu
 * classes. The id is the only state, so one class serves many call sites. Each call casts the
 * argument to the type its target expects and returns that target's result unchanged.
 */
package live.alist.mpv.musicml.ui.components

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.sqlite.SQLiteConnection
import live.alist.mpv.musicml.localdata.dao.setting.SettingsDao_Impl
import live.alist.mpv.musicml.localdata.dao.setting.SkipTimeDao_Impl
import live.alist.mpv.musicml.localdata.dao.setting.XyBackgroundConfigDao_Impl
import live.alist.mpv.musicml.localdata.data.artist.XyArtist
import live.alist.mpv.musicml.router.RootNavTransitionKt
import live.alist.mpv.musicml.router.RouterAnimate

/**
 * Shared one-argument lambda; `$r8$classId` selects which lambda body is run.
 */
class `PickerKt$$ExternalSyntheticLambda0`(@JvmField val `$r8$classId`: Int) : Function1<Any?, Any?> {

    /**
     * The when is evaluated on every call. The casts are to nullable types, so null reaches the
     * target, but a non-null value of the wrong type throws ClassCastException before the target
     * runs.
     */
    override fun invoke(o: Any?): Any? {
        // Ids 0 through 28 each match an exact branch. Any other id, such as 35 or -1, falls to
        // the else branch and has its argument cast to List.
        return when (`$r8$classId`) {
            // Ids 0 and 28 are the only branches that pass the argument uncast, so a value of any
            // type reaches those two targets.
            0 -> PickerKt.`$r8$lambda$CBUpxILuzChyXKsNAB47YdMTNrs`(o)
            // Ids 1 to 6 go in pairs to three DAO implementation classes, and each receives an
            // SQLiteConnection.
            1 -> SettingsDao_Impl.`$r8$lambda$jrmzYWU6KL_LJFG7sRm28Qfyhb4`(o as SQLiteConnection?)
            2 -> SettingsDao_Impl.`$r8$lambda$i5Ywv3xZRdhAux4R7Sa8cHXMZlk`(o as SQLiteConnection?)
            3 -> SkipTimeDao_Impl.`$r8$lambda$B8upUAS8tniqjw4TKp8iy5aMCqQ`(o as SQLiteConnection?)
            4 -> SkipTimeDao_Impl.`$r8$lambda$NM0JNDh15KH8FlJ6b2bCsCWkVBA`(o as SQLiteConnection?)
            5 -> XyBackgroundConfigDao_Impl.`$r8$lambda$m9jmMv14ZWTotelLCVYMrBz4E3Q`(o as SQLiteConnection?)
            6 -> XyBackgroundConfigDao_Impl.`$r8$lambda$X9vXOqSKF605nv1dww5za3OAtOA`(o as SQLiteConnection?)
            // Ids 7 and 8 expect an Int; id 9 expects an animated-content transition scope.
            7 -> RootNavTransitionKt.`$r8$lambda$hi0zjxmrIv3jAuUzdhrKBh_P1e8`(o as Int?)
            8 -> RootNavTransitionKt.`$r8$lambda$mJvSb4QuNO4cDFVE0cR2Z57OBBM`(o as Int?)
            9 -> RootNavTransitionKt.`$r8$lambda$WUSxgM5uuG9pzXg9JLvZ7O6HEZM`(o as AnimatedContentTransitionScope<*>?)
            // Ids 10 to 17 call through the RouterAnimate.DEFAULT instance rather than a top-level
            // class. Ids 10 to 15 take an Int, and 16 and 17 take a transition scope.
            10 -> RouterAnimate.DEFAULT.`$r8$lambda$QfkJ4Vg4L0HeeX434C5f1Dqg9FU`(o as Int?)
            11 -> RouterAnimate.DEFAULT.`$r8$lambda$YMACW4anpGgwpRsXzvEinO_EG5k`(o as Int?)
            12 -> RouterAnimate.DEFAULT.`$r8$lambda$hRL0bAm6_9d0wRxfsDU88V5UCKY`(o as Int?)
            13 -> RouterAnimate.DEFAULT.`$r8$lambda$P7KyJW5EZENK6Cj_DFc9K74klP8`(o as Int?)
            14 -> RouterAnimate.DEFAULT.`$r8$lambda$CI8vr8yzb5WgwJEWf8SwW47XLYk`(o as Int?)
            15 -> RouterAnimate.DEFAULT.`$r8$lambda$pRC4IiZvfVQMODndawiXlV7lXVo`(o as Int?)
            16 -> RouterAnimate.DEFAULT.`$r8$lambda$z7r5ApSY5H597tN2elQSHXw6tFA`(o as AnimatedContentTransitionScope<*>?)
            17 -> RouterAnimate.DEFAULT.`$r8$lambda$dD3vKrwlwWndL1N_McqmEJZVFps`(o as AnimatedContentTransitionScope<*>?)
            // Ids 18 and 26 are the branches that expect a Throwable.
            18 -> AddPlaylistBottomCompnentKt.`$r8$lambda$UHPA_DdcRf_e9L6Ph_kRNNwy2cY`(o as Throwable?)
            19 -> DownloadPermissionKt.`$r8$lambda$FpAjnkijvWsiDHtsA3gQoq_ANw8`(o as Map<*, *>?)
            20 -> IndexBarKt.`$r8$lambda$NzrPJzTrCrVBx3_vM0A48v7DB7Q`(o as Char?)
            // Ids 21 to 24 all receive a LazyGridItemSpanScope, each going to a different target.
            21 -> LazyVerticalGridComponentKt.`$r8$lambda$kl58RvC5np9Xtmt91XI0qYYhNOQ`(o as LazyGridItemSpanScope?)
            22 -> LazyVerticalGridComponentKt.`$r8$lambda$G2f_32kMIIbGxF06Wstw45JT31c`(o as LazyGridItemSpanScope?)
            23 -> LazyVerticalGridComponentKt.`$r8$lambda$hKNVTvgLlCRpujk_j5Dm_Az0tMo`(o as LazyGridItemSpanScope?)
            24 -> LazyVerticalGridComponentKt.`$r8$lambda$4MwcWR_x_hF0ggMR1HC9BF3Tjps`(o as LazyGridItemSpanScope?)
            25 -> MusicBottomMenuComponentKt.`$r8$lambda$Ez57Fl5B78hnCguzF0ZPRhE9Ju8`(o as XyArtist?)
            26 -> MusicBottomMenuComponentKt.`$r8$lambda$2T9khR5Mf6KVOPYpsBtKybjDQ8o`(o as Throwable?)
            // Id 27 expects an Int, while the neighbouring ids 28 and else take an uncast value
            // and a List.
            27 -> PickerKt.`$r8$lambda$MoHrjoY7K2NeUlAmZ46qYEH6brk`(o as Int?)
            28 -> PickerKt.`$r8$lambda$C_kkLu4xW3YZ4iTU8rzTEtRJhqw`(o)
            else -> PickerKt.`$r8$lambda$58gkbrVBEqD5m_30XVnqOrxSuFE`(o as List<*>?)
        }
    }
}
