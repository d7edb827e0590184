/*
 * Wraps one MutableState and a numeric selector into a one-argument function object shared by
 * browser screens and player-control panels and sheets. On invoke, the selector picks a branch.
 * Most branches cast the incoming argument to the type their target expects (String, Boolean, Int,
 * IntSize or FocusState) and pass it, with the stored state, to a static method. The last branch
 * calls nothing and instead writes the argument into the stored state itself. Both fields are
 * fixed at construction, so one instance always follows one branch.
 */
package live.alist.mpv.ui.browser.playlist

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.IntSize
import live.alist.mpv.ui.browser.networkstreaming.viewer.NetworkImageViewerKt
import live.alist.mpv.ui.browser.recentlyplayed.RecentlyPlayedScreen
import live.alist.mpv.ui.browser.sheets.PlaylistActionSheetKt
import live.alist.mpv.ui.player.controls.components.panels.SubtitleSettingsColorsCardKt
import live.alist.mpv.ui.player.controls.components.panels.SubtitleSettingsMiscellaneousCardKt
import live.alist.mpv.ui.player.controls.components.panels.SubtitleSettingsTypographyCardKt
import live.alist.mpv.ui.player.controls.components.panels.VideoSettingsDebandCardKt
import live.alist.mpv.ui.player.controls.components.panels.VideoSettingsFilterPresetsCardKt
import live.alist.mpv.ui.player.controls.components.panels.VideoSettingsFiltersCardKt
import live.alist.mpv.ui.player.controls.components.sheets.AudioTracksSheetKt
import live.alist.mpv.ui.player.controls.components.sheets.BookmarksSheetKt
import live.alist.mpv.ui.player.controls.components.sheets.DanmakuSheetKt
import live.alist.mpv.ui.player.controls.components.sheets.GenericTracksSheetKt
import live.alist.mpv.ui.player.controls.components.sheets.OnlineSubtitleSearchSheetKt
import live.alist.mpv.ui.player.controls.components.sheets.OpenSubtitlesDownloadSheetKt
import live.alist.mpv.ui.player.controls.components.sheets.SubtitleDownloadSheetKt
import live.alist.mpv.ui.player.controls.components.sheets.SubtitleTracksSheetKt
import live.alist.mpv.ui.player.controls.components.sheets.XunleiSubtitleDownloadSheetKt

// Shared one-argument lambda holder: `$r8$classId` selects which lambda body runs for the captured state.
class PlaylistScreenExternalSyntheticLambda1(mutableState: MutableState<Any?>, i: Int) : Function1<Any?, Any?> {
    /**
     * Ids 0 through 28 select a forwarding branch. Any other value, including negatives, falls
     * through to the direct state write at the end.
     */
    @JvmField
    val `$r8$classId`: Int = i

    /**
     * Every forwarding target receives this state as its first argument. It is the only state this
     * class changes directly, in the else branch.
     */
    @JvmField
    val `f$0`: MutableState<Any?> = mutableState

    /**
     * The argument's type is checked only by the cast in the chosen branch. A non-null value of
     * the wrong type throws a ClassCastException there, while null passes every nullable cast and
     * reaches the target as null.
     */
    override fun invoke(obj: Any?): Any? {
        val i = `$r8$classId`
        val mutableState = `f$0`
        // Example: id 22 casts obj to Int? and calls a DanmakuSheetKt method with the state and
        // that number. Passing 5 forwards 5, and passing a String throws before the call.
        return when (i) {
            0 -> PlaylistScreen.`$r8$lambda$GKXQFOI49NoN5nRySUx_VAfw1yI`(mutableState, obj as String?)
            1 -> NetworkImageViewerKt.`$r8$lambda$oi7Nix28V5FuxdyXxeqOd_O6xo4`(mutableState, obj as IntSize?)
            2 -> PlaylistDetailScreen.`$r8$lambda$p2j07Byh5klOj24tIGqD9n9EFlw`(mutableState, obj as String?)
            3 -> PlaylistDetailScreen.`$r8$lambda$4HzOFFarlLNqcU7ivJxJ8BgFhIE`(mutableState, obj as String?)
            4 -> PlaylistScreen.`$r8$lambda$LaX3ybvaP4nTw1YwlvgAoK5FRfs`(mutableState, obj as String?)
            5 -> RecentlyPlayedScreen.`$r8$lambda$fmYDoPAWwBw8kvkP5PVYPxBY7Ec`(mutableState, obj as Boolean?)
            6 -> RecentlyPlayedScreen.`$r8$lambda$LzpwCsQuQmTTEIjIziCe_tdEXSc`(mutableState, obj as Boolean?)
            7 -> RecentlyPlayedScreen.`$r8$lambda$suJYVnrD8CoKKesTlOtKbowariw`(mutableState, obj as Boolean?)
            8 -> PlaylistActionSheetKt.`$r8$lambda$gJEOWG82zVVQFoSRGvo_t_P8Wc0`(mutableState, obj as String?)
            9 -> PlaylistActionSheetKt.`$r8$lambda$1QIzdFDSC_G2e3_lNxu67gsqzac`(mutableState, obj as String?)
            10 -> PlaylistActionSheetKt.`$r8$lambda$o15VqbKAJJTfS8nqX5wRGeLRxyE`(mutableState, obj as String?)
            11 -> SubtitleSettingsColorsCardKt.`$r8$lambda$mrIa85Tu_ba8Tzk6CPW9LZ0yifQ`(mutableState, obj as Boolean?)
            12 -> SubtitleSettingsMiscellaneousCardKt.`$r8$lambda$Rx4YvSmajntVchKvDpNW2d5kOc4`(mutableState, obj as Boolean?)
            13 -> SubtitleSettingsTypographyCardKt.`$r8$lambda$Wdz3ZgJilZjS5S4jz6cqjuQCeMo`(mutableState, obj as Boolean?)
            14 -> VideoSettingsDebandCardKt.`$r8$lambda$qQMfXMq63rr6wcarYEFckye2BtM`(mutableState, obj as Boolean?)
            15 -> VideoSettingsFilterPresetsCardKt.`$r8$lambda$j_9lwFqTyjjql8g0BT4DgD8CBm8`(mutableState, obj as Boolean?)
            16 -> VideoSettingsFiltersCardKt.`$r8$lambda$3Irhft7mFmhOm2bKvpTMSVGZGT8`(mutableState, obj as String?)
            17 -> VideoSettingsFiltersCardKt.`$r8$lambda$8PS848lZwv2JBGiUEm5BLsdO2aU`(mutableState, obj as String?)
            18 -> VideoSettingsFiltersCardKt.`$r8$lambda$8NGvm_NHFeofr4Wl5Q8y0vpgjfI`(mutableState, obj as Boolean?)
            // Branches 19, 23 and 27 are the only ones that accept a FocusState; giving them any
            // other non-null type throws at the cast.
            19 -> AudioTracksSheetKt.`$r8$lambda$Z0dZfrT7RRxSeXhGgO8gSm8mifc`(mutableState, obj as FocusState?)
            20 -> BookmarksSheetKt.`$r8$lambda$NcJ3Uo8oC5tmkXFIYYNbawp8_iM`(mutableState, obj as String?)
            21 -> DanmakuSheetKt.`$r8$lambda$_lFvRMsbVRTPPlGf5rVmkk8vnT0`(mutableState, obj as String?)
            22 -> DanmakuSheetKt.`$r8$lambda$dTNAynr7DY5GwRnu4zJqy4SKSjk`(mutableState, obj as Int?)
            23 -> GenericTracksSheetKt.`$r8$lambda$0tIKFcVC1mb4TVz9BVjVGuwTzWM`(mutableState, obj as FocusState?)
            24 -> OnlineSubtitleSearchSheetKt.`$r8$lambda$mt5p_Y5PMVwk_RpL6c1egrW4SL4`(mutableState, obj as String?)
            25 -> OpenSubtitlesDownloadSheetKt.`$r8$lambda$AHffKksOjSxieKw9mSNv39k6OKk`(mutableState, obj as String?)
            26 -> SubtitleDownloadSheetKt.`$r8$lambda$ZHeYy1c6rBr6mn9dX2e488VJAZU`(mutableState, obj as String?)
            27 -> SubtitleTracksSheetKt.`$r8$lambda$DMv6_wWAmik8XnQOQD4KhDqabGs`(mutableState, obj as FocusState?)
            28 -> XunleiSubtitleDownloadSheetKt.`$r8$lambda$dFQCyuqy_d4opbtLh5i21VZb2d0`(mutableState, obj as String?)
            else -> {
                // This cast is to a non-null type, so unlike the other branches a null argument
                // throws here instead of being forwarded. A TextFieldValue argument replaces the
                // state's current value.
                mutableState.value = obj as TextFieldValue
                // Unit is returned so this branch yields a value like the forwarding branches,
                // whose results invoke hands back unchanged.
                Unit
            }
        }
    }
}
