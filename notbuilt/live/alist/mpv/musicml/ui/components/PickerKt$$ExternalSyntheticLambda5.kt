/*
 * Dispatches a pair of arguments to one of thirty static targets, chosen by the id fixed at
 * construction. Every branch except id 0 casts the pair to a Composer and an Int. These branches
 * reach composable bodies in the select-sort sheet, snack-bar player, top app bar, music player,
 * menu item data and the album and artist screen files. Instances hold no state other than the id.
 */
package live.alist.mpv.musicml.ui.components

import androidx.compose.runtime.Composer
import live.alist.mpv.musicml.ui.popup.MenuItemDefaultData
import live.alist.mpv.musicml.ui.screens.AlbumInfoScreenKt
import live.alist.mpv.musicml.ui.screens.`ComposableSingletons$AlbumInfoScreenKt`
import live.alist.mpv.musicml.ui.screens.`ComposableSingletons$AlbumScreenKt`
import live.alist.mpv.musicml.ui.screens.`ComposableSingletons$ArtistInfoScreenKt`
import live.alist.mpv.musicml.ui.screens.`ComposableSingletons$ArtistScreenKt`

/**
 * Shared two-argument lambda; `$r8$classId` selects which lambda body is run.
 */
class `PickerKt$$ExternalSyntheticLambda5`(@JvmField val `$r8$classId`: Int) : Function2<Any?, Any?, Any?> {

    /**
     * All casts are to nullable types, so nulls reach the targets. A non-null argument of the
     * wrong type throws ClassCastException before the call.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        // Ids outside 0 to 28, for example 30 or -1, fall to the else branch and reach the second
        // ArtistScreen singleton target.
        return when (`$r8$classId`) {
            // Id 0 is the only branch that leaves the second argument uncast and casts the first
            // argument to Int instead of Composer.
            0 -> PickerKt.`$r8$lambda$zydcSxZxAOX1XRcYv_je_4XgP18`(o as Int?, o1)
            // Ids 1 to 3 go to three different select-sort bottom-sheet singleton targets.
            1 -> `ComposableSingletons$SelectSortBottomSheetComponentKt`.`$r8$lambda$_XewVcGk8v3_AGXU3EaImL8HKbQ`(
                o as Composer?, o1 as Int?
            )
            2 -> `ComposableSingletons$SelectSortBottomSheetComponentKt`.`$r8$lambda$UFRCd01SDVcsY2jPBYDFwh3lozo`(
                o as Composer?, o1 as Int?
            )
            3 -> `ComposableSingletons$SelectSortBottomSheetComponentKt`.`$r8$lambda$ZvEtaoGKWdfX24KGO6XQlsk2ZjQ`(
                o as Composer?, o1 as Int?
            )
            // Ids 4 to 8 go to five snack-bar player singleton targets.
            4 -> `ComposableSingletons$SnackBarPlayerComponentKt`.`$r8$lambda$galO7ZZMXlOhdh2dcIXZNZ5vXuE`(
                o as Composer?, o1 as Int?
            )
            5 -> `ComposableSingletons$SnackBarPlayerComponentKt`.`$r8$lambda$qSjYCLIqrufc_t4MA_NSAyFPFUg`(
                o as Composer?, o1 as Int?
            )
            6 -> `ComposableSingletons$SnackBarPlayerComponentKt`.`$r8$lambda$BW3s8BTyQJvRweFCmqtQN_w3QFE`(
                o as Composer?, o1 as Int?
            )
            7 -> `ComposableSingletons$SnackBarPlayerComponentKt`.`$r8$lambda$FMhRdpgWsBiB7BL_w_mBRDOtz54`(
                o as Composer?, o1 as Int?
            )
            8 -> `ComposableSingletons$SnackBarPlayerComponentKt`.`$r8$lambda$AUtploO5r9DgHjO6kHIbJNwh0XQ`(
                o as Composer?, o1 as Int?
            )
            // Id 9 is the only branch that targets the top app bar singletons.
            9 -> `ComposableSingletons$TopAppBarComponentKt`.`$r8$lambda$gmrVx26K3llKivR2RjB5QwoGAVM`(
                o as Composer?, o1 as Int?
            )
            // Ids 10 and 12 call functions on the component and screen file classes directly
            // rather than on a singleton holder.
            10 -> MusicPlayerComponentKt.`$r8$lambda$srjBuCGmpr9zKsyHcmPPF7yXG5o`(o as Composer?, o1 as Int?)
            // Id 11 targets MenuItemDefaultData.
            11 -> MenuItemDefaultData.`$r8$lambda$CkAQrhhxQVWANKOeqoXCNJo7ius`(o as Composer?, o1 as Int?)
            12 -> AlbumInfoScreenKt.`$r8$lambda$q2MIWubBptzxLm8_gmPAZ_ER4dc`(o as Composer?, o1 as Int?)
            // Ids 13 to 19 cover seven album-info singleton targets.
            13 -> `ComposableSingletons$AlbumInfoScreenKt`.`$r8$lambda$cVOoQfmuJzdxt2Oj5otHfKGYbnc`(
                o as Composer?, o1 as Int?
            )
            14 -> `ComposableSingletons$AlbumInfoScreenKt`.`$r8$lambda$x2_oA57MBCc_H5ZIPh_q6Y9QmFI`(
                o as Composer?, o1 as Int?
            )
            15 -> `ComposableSingletons$AlbumInfoScreenKt`.`$r8$lambda$6aZwB2Hb3KjW8jRqg6mW9U6Zolk`(
                o as Composer?, o1 as Int?
            )
            16 -> `ComposableSingletons$AlbumInfoScreenKt`.`$r8$lambda$V_1RQDc6iCXPN_ieFIEmgGsg1bo`(
                o as Composer?, o1 as Int?
            )
            17 -> `ComposableSingletons$AlbumInfoScreenKt`.`$r8$lambda$zpzCn0N5g85O4DoIVH5J_Yt_yYs`(
                o as Composer?, o1 as Int?
            )
            18 -> `ComposableSingletons$AlbumInfoScreenKt`.`$r8$lambda$jllrWaynlTzTWn3rl_4xSjxSxHk`(
                o as Composer?, o1 as Int?
            )
            19 -> `ComposableSingletons$AlbumInfoScreenKt`.`$r8$lambda$K9DXtKE_bf5F_K_0MPgaDMhDo_U`(
                o as Composer?, o1 as Int?
            )
            // Ids 20 and 21 cover the album screen singletons.
            20 -> `ComposableSingletons$AlbumScreenKt`.`$r8$lambda$UypYdLIb6Gfy0qZGMCIoZNptLsI`(
                o as Composer?, o1 as Int?
            )
            21 -> `ComposableSingletons$AlbumScreenKt`.`$r8$lambda$qgO5MxFAGrf0EwYxPTeAnnha1zE`(
                o as Composer?, o1 as Int?
            )
            // Ids 22 to 27 cover six artist-info singleton targets.
            22 -> `ComposableSingletons$ArtistInfoScreenKt`.`$r8$lambda$NE_cUGp71NTH8THMBPmJG4MHXTY`(
                o as Composer?, o1 as Int?
            )
            23 -> `ComposableSingletons$ArtistInfoScreenKt`.`$r8$lambda$5S5pw6AxDHqGlJM3epiKxjTq9kY`(
                o as Composer?, o1 as Int?
            )
            24 -> `ComposableSingletons$ArtistInfoScreenKt`.`$r8$lambda$kfEM3iJI_R__v9jMFbVvIqTaIQk`(
                o as Composer?, o1 as Int?
            )
            25 -> `ComposableSingletons$ArtistInfoScreenKt`.`$r8$lambda$yxaX1lrT6shXSJsHDwYyIHbDbfA`(
                o as Composer?, o1 as Int?
            )
            26 -> `ComposableSingletons$ArtistInfoScreenKt`.`$r8$lambda$qvRF7GDsPXWnxqrq_y7uATI6NZo`(
                o as Composer?, o1 as Int?
            )
            27 -> `ComposableSingletons$ArtistInfoScreenKt`.`$r8$lambda$klEf9AcOlRPfJOxTdIHUeIg4zwM`(
                o as Composer?, o1 as Int?
            )
            // Both id 28 and the else branch reach ArtistScreen singletons, so id 28 is the only
            // way to select this first one.
            28 -> `ComposableSingletons$ArtistScreenKt`.`$r8$lambda$jHkXOR2Unp2vk164cyHaAWUEMGw`(
                o as Composer?, o1 as Int?
            )
            else -> `ComposableSingletons$ArtistScreenKt`.`$r8$lambda$XJ_xPD8N_o3P_r_YS7kHRjpdH_E`(
                o as Composer?, o1 as Int?
            )
        }
    }
}
