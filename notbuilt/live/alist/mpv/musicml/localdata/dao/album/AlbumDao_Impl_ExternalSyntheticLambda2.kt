/*
 * Wraps a captured AlbumDao_Impl and XyAlbum as a one-argument function. invoke casts its argument
 * to SQLiteConnection and hands all three values to one of two static AlbumDao_Impl methods.
 */
package live.alist.mpv.musicml.localdata.dao.album

import androidx.sqlite.SQLiteConnection
import live.alist.mpv.musicml.localdata.data.album.XyAlbum

public class AlbumDao_Impl_ExternalSyntheticLambda2(
    val impl: AlbumDao_Impl,
    val album: XyAlbum,
    val classId: Int,
) : Function1<Any?, Any?> {
    // Dispatches to the lambda body selected by classId.
    public override fun invoke(p0: Any?): Any? {
        val connection = p0 as SQLiteConnection
        // Only 0 picks the first method; any other id takes the second.
        return when (classId) {
            0 -> AlbumDao_Impl.`$r8$lambda$eJgr3Z2WRd1Ki3pXnuaktsbOvxc`(this.impl, this.album, connection)
            else -> AlbumDao_Impl.`$r8$lambda$QJsJdefVxuTgeNr6pbU4pgk_YoE`(this.impl, this.album, connection)
        }
    }
}
