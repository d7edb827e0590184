/*
 * Calls one of seven targets with the single value captured at construction, cast to the type that
 * target expects. The expected types are a list state, a playlist view model, a bottom-sheet
 * object, a string, a float, a permission state and a list. The constructor takes the value first
 * and the id second.
 */
package live.alist.mpv.musicml.ui.components

import androidx.compose.foundation.lazy.LazyListState
import com.google.accompanist.permissions.MultiplePermissionsState
import live.alist.mpv.musicml.viewmodel.PlaylistBottomViewModel

/**
 * Shared no-argument lambda capturing one value; `$r8$classId` selects which lambda body is run.
 */
class `PickerKt$Picker$4$1$$ExternalSyntheticLambda0`(o: Any?, i: Int) : Function0<Any?> {
    @JvmField val `$r8$classId`: Int = i
    @JvmField val `f$0`: Any? = o

    override fun invoke(): Any? {
        val i = `$r8$classId`
        val o = `f$0`
        // Ids other than 0 to 5 fall to the else branch, which casts the value to List. A
        // wrong-typed value throws ClassCastException on each invoke, not at construction.
        return when (i) {
            0 -> `PickerKt$Picker$4$1`.`$r8$lambda$YuqMUIZFiDCrx5SCp6CHNv5qHCc`(o as LazyListState?)
            1 -> AddPlaylistBottomCompnentKt.`$r8$lambda$hCdDR01Kl8Vdc4QdBxs_jnocUhU`(o as PlaylistBottomViewModel?)
            2 -> BottomSheetComposeKt.`$r8$lambda$fH_1eujdqxwn3IZ37o93JY4DlpA`(o as BottomSheetObject?)
            3 -> `ComposableSingletons$IndexBarKt`.`$r8$lambda$4W4EEZvPFji3r7SL7f6EOyY7VZk`(o as String?)
            4 -> `ComposableSingletons$LoadingComponentKt`.`$r8$lambda$AjeIEiscHl8QlGZH6ihM2qAN6A4`(o as Float?)
            5 -> MusicBottomMenuComponentKt.`$r8$lambda$DirSzZzkdA8xoYJYlOwPE7RpTP0`(o as MultiplePermissionsState?)
            else -> MusicPlayerSimilarPopularComponentKt.`$r8$lambda$9p8nrl4_bZeptx9DaLtBi_rER4o`(o as List<*>?)
        }
    }
}
