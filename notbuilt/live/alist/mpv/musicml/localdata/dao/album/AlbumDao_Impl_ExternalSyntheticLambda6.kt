/*
 * Captures an AlbumDao_Impl and a list. On invoke, it passes both, together with the connection
 * argument, to one of eight static AlbumDao_Impl functions picked by classId.
 */
package live.alist.mpv.musicml.localdata.dao.album

import androidx.sqlite.SQLiteConnection

public class AlbumDao_Impl_ExternalSyntheticLambda6(
    val impl: AlbumDao_Impl,
    val list: List<*>,
    val classId: Int,
) : Function1<Any?, Any?> {
    // Dispatches to the lambda body selected by classId.
    public override fun invoke(p0: Any?): Any? {
        val connection = p0 as SQLiteConnection
        // Ids 0 to 6 are listed explicitly; 7 and every id outside 0 to 6 share the else target.
        return when (classId) {
            0 -> AlbumDao_Impl.`$r8$lambda$SX8yYY6_w6ug4mrJgP0_PtTsaTU`(this.impl, this.list, connection)
            1 -> AlbumDao_Impl.`$r8$lambda$7JjB_WoDxMLuo36xryiNDPM3Xuk`(this.impl, this.list, connection)
            2 -> AlbumDao_Impl.`$r8$lambda$91gQx1DZL6TGwk_QIM2nzPQltYw`(this.impl, this.list, connection)
            3 -> AlbumDao_Impl.`$r8$lambda$7U7bKwwWTVzyyMjbRARiECw8f9o`(this.impl, this.list, connection)
            4 -> AlbumDao_Impl.`$r8$lambda$7gLG3tvXs9atFYt7NYRXFaogf_0`(this.impl, this.list, connection)
            5 -> AlbumDao_Impl.`$r8$lambda$VnIywGE9ZlxOqDf1S6RBs5QR7WQ`(this.impl, this.list, connection)
            6 -> AlbumDao_Impl.`$r8$lambda$9eBVSero6x6NWH1kwAOm6_xQCj4`(this.impl, this.list, connection)
            else -> AlbumDao_Impl.`$r8$lambda$ciDJsEeXB5x6IIU0VwtF8kRpL0U`(this.impl, this.list, connection)
        }
    }
}
