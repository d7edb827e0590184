/*
 * Captures a String, a Boolean and a classId. When invoked, it passes the two values to one of
 * five functions across DAO, preference and UI classes, with the argument cast inside each branch
 * to the type that branch needs.
 */
package live.alist.mpv.musicml.localdata.dao.album

import android.content.SharedPreferences
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.sqlite.SQLiteConnection
import live.alist.mpv.musicml.localdata.dao.music.ArtistDao_Impl
import live.alist.mpv.musicml.localdata.dao.music.XyMusicDao_Impl
import live.alist.mpv.preferences.preference.AndroidPreference
import live.alist.mpv.ui.browser.networkstreaming.`$r8$lambda$BcdUe_Tvt_8hcVABgJ1Jq7sVI_E`

public class AlbumDao_Impl_ExternalSyntheticLambda20(
    val text: String,
    val flag: Boolean,
    val classId: Int,
) : Function1<Any?, Any?> {

    /**
     * Holds the same fields with text and flag swapped in the parameter list, so callers may pass
     * either order.
     */
    constructor(flag: Boolean, text: String, classId: Int) : this(text, flag, classId)

    // Dispatches to the lambda body selected by classId.
    public override fun invoke(p0: Any?): Any? {
        return when (classId) {
            0 -> AlbumDao_Impl.`$r8$lambda$AXCaCD3YVRm1BWBFpdSMCtVQxNM`(p0 as SQLiteConnection, this.text, this.flag)
            1 -> ArtistDao_Impl.`$r8$lambda$LjAhSyOhDSHSool3_t8Lp26LeyA`(p0 as SQLiteConnection, this.text, this.flag)
            2 -> XyMusicDao_Impl.`$r8$lambda$Gu_rryQxa4AbhQkEHp0krNp9gXM`(p0 as SQLiteConnection, this.text, this.flag)
            // This branch needs a SharedPreferences.Editor, and the captured values come before
            // it, unlike ids 0 to 2. The else branch expects a SemanticsPropertyReceiver.
            3 -> AndroidPreference.BooleanPrimitive.`$r8$lambda$6azBCkc2UF71ePaG_vumaBcs96g`(
                this.text, this.flag, p0 as SharedPreferences.Editor
            )
            else -> `$r8$lambda$BcdUe_Tvt_8hcVABgJ1Jq7sVI_E`(this.text, this.flag, p0 as SemanticsPropertyReceiver)
        }
    }
}
