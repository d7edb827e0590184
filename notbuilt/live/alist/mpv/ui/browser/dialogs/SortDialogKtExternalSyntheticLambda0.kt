/*
 * Wraps one captured MutableState and an integer id in a single Function0 object, so that thirty
 * no-argument callbacks share one class. These callbacks live in SortDialogKt,
 * AddConnectionDialogKt, AddToPlaylistDialogKt, DanmakuFilePickerDialogKt, EditConnectionDialogKt,
 * FilePickerDialogKt, FolderPickerDialogKt, FileSystemBrowserScreenKt, NetworkImageViewerKt and
 * PlaylistDetailScreen. The caller fixes the behaviour when it builds the object. Each call to
 * invoke then reads the id and hands the stored state to the matching static function. Neither
 * field is reassigned, so repeated calls on one instance always reach the same target with the
 * same state.
 */
package live.alist.mpv.ui.browser.dialogs

import androidx.compose.runtime.MutableState
import live.alist.mpv.ui.browser.filesystem.FileSystemBrowserScreenKt
import live.alist.mpv.ui.browser.networkstreaming.viewer.NetworkImageViewerKt
import live.alist.mpv.ui.browser.playlist.PlaylistDetailScreen

// Shared no-argument lambda; `$r8$classId` selects which lambda body runs on the captured state.
class SortDialogKtExternalSyntheticLambda0(state: MutableState<*>?, classId: Int) : Function0<Any?> {
    /**
     * This is set once in the constructor. Ids 0 to 28 each map to one named function. Every other
     * value, negative or above 28, falls through to the last PlaylistDetailScreen function.
     */
    @JvmField
    val `$r8$classId`: Int = classId

    /**
     * This may be null. It is passed on unchecked to whichever target the id selects, so null
     * handling is left to that function.
     */
    @JvmField
    val `f$0`: MutableState<*>? = state

    /**
     * No argument is taken, so the captured state is the only input any target receives.
     */
    override fun invoke(): Any? {
        val state = `f$0`
        // The when is an expression, so the chosen function's return value becomes the result of
        // invoke. For example, an id of 12 calls the first FileSystemBrowserScreenKt function
        // listed and returns its value.
        return when (`$r8$classId`) {
            0 -> SortDialogKt.`$r8$lambda$CKFJzJs1lBsfbR_2nc1WufWn00A`(state)
            1 -> AddConnectionDialogKt.`$r8$lambda$ikSt9f1Eq9XzTnGClC4IL9iyLzE`(state)
            // Ids 2–3, 4–5, 7–8 and 9–11 each pick different functions from the same class, so
            // neighbouring ids are not interchangeable.
            2 -> AddToPlaylistDialogKt.`$r8$lambda$eI_U_ABmrQKknZRcGe2slAgR4Pw`(state)
            3 -> AddToPlaylistDialogKt.`$r8$lambda$LGNHYCaq3yrtc_WT1E4vhNYWet0`(state)
            4 -> DanmakuFilePickerDialogKt.`$r8$lambda$7RXsuZDPm5KeMWRZIHgQH8phfoM`(state)
            5 -> DanmakuFilePickerDialogKt.`$r8$lambda$vIeLOOW8LpVbSuW_Rk4pMy8pF98`(state)
            6 -> EditConnectionDialogKt.`$r8$lambda$_NLwUenH_wNwMBS40v714CnqCCE`(state)
            7 -> FilePickerDialogKt.`$r8$lambda$vvwhnbqbj0JTffZ71qNrkySdA1I`(state)
            8 -> FilePickerDialogKt.`$r8$lambda$bsZ684TmdLC_5u741M9FtwpSzb4`(state)
            9 -> FolderPickerDialogKt.`$r8$lambda$bx6ym1YwS4joz0xS3G_xcMnil48`(state)
            10 -> FolderPickerDialogKt.`$r8$lambda$RiHPfIRirwX2fGaVe1sVkeSZCJA`(state)
            11 -> FolderPickerDialogKt.`$r8$lambda$bMl_2880VwNTFSqGY5FNchsR7Uk`(state)
            // Ids 12 through 23 all route into FileSystemBrowserScreenKt, one distinct function
            // per id.
            12 -> FileSystemBrowserScreenKt.`$r8$lambda$eN67gc5roH_y2PHHrH4hvNrCxSw`(state)
            13 -> FileSystemBrowserScreenKt.`$r8$lambda$bB_pQ96EqVWNNObGVcudNj9EQU0`(state)
            14 -> FileSystemBrowserScreenKt.`$r8$lambda$Se6YwdSzr_hp9Yei4vL7phJvF3s`(state)
            15 -> FileSystemBrowserScreenKt.`$r8$lambda$3uKQKqtRw__PTC4FUq3_W0n_w8k`(state)
            16 -> FileSystemBrowserScreenKt.`$r8$lambda$A2v3QQEAxANnaX3EdSnYmlFv7Oo`(state)
            17 -> FileSystemBrowserScreenKt.`$r8$lambda$yNCekNqRLbzoaidfeZ003pUO0Aw`(state)
            18 -> FileSystemBrowserScreenKt.`$r8$lambda$bq1KTrsY_bVTsDLc2Y4Joi4L9eA`(state)
            19 -> FileSystemBrowserScreenKt.`$r8$lambda$8t82mILFNbXY01_6U_3D_rgvPr0`(state)
            20 -> FileSystemBrowserScreenKt.`$r8$lambda$HJFufztxxV2Yu7HvX5Mp8GXhPJ8`(state)
            21 -> FileSystemBrowserScreenKt.`$r8$lambda$QA2QeW5XfLbKOwfW_8DLsopCvAw`(state)
            22 -> FileSystemBrowserScreenKt.`$r8$lambda$FfbURNHa41P3_z2P7t1AG_ClSm4`(state)
            23 -> FileSystemBrowserScreenKt.`$r8$lambda$X6fbeKJKHIreWaRxIYLCTefjkGo`(state)
            24 -> NetworkImageViewerKt.`$r8$lambda$L7Qvtn6h159c44skbY2S6Y8pfLI`(state)
            25 -> NetworkImageViewerKt.`$r8$lambda$uaCckOQbxMc9wFYhuMMf0mrHsjY`(state)
            26 -> PlaylistDetailScreen.`$r8$lambda$4fQaMCjiIjBy9p1XXEsp4Qd_ULo`(state)
            27 -> PlaylistDetailScreen.`$r8$lambda$qGMXNJC4FvllqGCwsqBipCqh_2w`(state)
            28 -> PlaylistDetailScreen.`$r8$lambda$SHZwx3_X_UvJXRM_ldDz_JHkG2M`(state)
            else -> PlaylistDetailScreen.`$r8$lambda$M3ymAn2hEHQISh_RNQFFNDUJ_d4`(state)
        }
    }
}
