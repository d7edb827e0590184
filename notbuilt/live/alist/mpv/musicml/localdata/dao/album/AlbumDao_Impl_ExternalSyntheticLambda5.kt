/*
 * Holds only a classId. When invoked with an SQLiteConnection, it routes that connection alone to
 * one of thirty static functions in eight DAO implementation classes. No other value is captured,
 * so each target receives nothing but the connection. Ids are grouped by target class in ascending
 * runs, and the else branch takes every id past the last listed one.
 */
package live.alist.mpv.musicml.localdata.dao.album

import androidx.sqlite.SQLiteConnection
import live.alist.mpv.musicml.localdata.dao.connection.ConnectionConfigDao_Impl
import live.alist.mpv.musicml.localdata.dao.count.XyDataCountDao_Impl
import live.alist.mpv.musicml.localdata.dao.era.XyEraItemDao_Impl
import live.alist.mpv.musicml.localdata.dao.genre.XyGenreDao_Impl
import live.alist.mpv.musicml.localdata.dao.library.XyLibraryDao_Impl
import live.alist.mpv.musicml.localdata.dao.music.ArtistDao_Impl
import live.alist.mpv.musicml.localdata.dao.music.XyMusicDao_Impl

public class AlbumDao_Impl_ExternalSyntheticLambda5(
    val classId: Int,
) : Function1<Any?, Any?> {
    // Dispatches to the lambda body selected by classId.
    public override fun invoke(p0: Any?): Any? {
        // The cast runs before the when, so an argument that is not a connection fails with
        // ClassCastException whatever classId holds.
        val connection = p0 as SQLiteConnection
        return when (classId) {
            // Ids 0 to 4 cover the AlbumDao_Impl functions.
            0 -> AlbumDao_Impl.`$r8$lambda$KaYxDYFeFsgkqXyqLdmS1NWZ0Z4`(connection)
            1 -> AlbumDao_Impl.`$r8$lambda$SA9ewI1o6KiYxzdtOPgpcgfFVAI`(connection)
            2 -> AlbumDao_Impl.`$r8$lambda$VbqOwAvu0Sw1mr1hOIqOtfpSNbA`(connection)
            3 -> AlbumDao_Impl.`$r8$lambda$_cCFsgIxpNMAX6XVj5tipn2ggs8`(connection)
            4 -> AlbumDao_Impl.`$r8$lambda$z_CTc82xCcmJ_ZrBUBKWopCDW4o`(connection)
            // Ids 5 and 6 go to ConnectionConfigDao_Impl, 7 and 8 go to XyDataCountDao_Impl, and 9
            // and 10 go to XyEraItemDao_Impl.
            5 -> ConnectionConfigDao_Impl.`$r8$lambda$xnHzxE9WgrI_jM2w1H5HYCJ_QR8`(connection)
            6 -> ConnectionConfigDao_Impl.`$r8$lambda$pyScLRnQWBeBU9Y5w3nC0Q0XtM0`(connection)
            7 -> XyDataCountDao_Impl.`$r8$lambda$tJBR_4vg_4ah3sxz_7eI3DgLAR8`(connection)
            8 -> XyDataCountDao_Impl.`$r8$lambda$feXKrjXDf7y5kXzEeWUTnxw0eOA`(connection)
            9 -> XyEraItemDao_Impl.`$r8$lambda$BdXQZ9p9xEbwr5YehvvRgrIXXp8`(connection)
            10 -> XyEraItemDao_Impl.`$r8$lambda$2giABH8Fez8i5JO7AJ4_GVHEGQY`(connection)
            // Ids 11 to 14 go to XyGenreDao_Impl, and ids 15 to 17 go to XyLibraryDao_Impl.
            11 -> XyGenreDao_Impl.`$r8$lambda$uVYZlUEv35dQYDVjJEqAMIqtw_s`(connection)
            12 -> XyGenreDao_Impl.`$r8$lambda$b9xqVAnyv2_3TDfj9ee2EneU5nI`(connection)
            13 -> XyGenreDao_Impl.`$r8$lambda$l1ME2fJFeeBGeNCyiXYho_j2lBY`(connection)
            14 -> XyGenreDao_Impl.`$r8$lambda$O2ULUWwRRLGCAxcENLr2BgD_pOs`(connection)
            15 -> XyLibraryDao_Impl.`$r8$lambda$8d1z94y4ggiebuj_HE5Q84WdjL0`(connection)
            16 -> XyLibraryDao_Impl.`$r8$lambda$tLLNqKCodg8K2pHkKwqOT_nufeE`(connection)
            17 -> XyLibraryDao_Impl.`$r8$lambda$LMys0wzC2jYm9Pftc2DYlJ3SBog`(connection)
            // Ids 18 to 22 go to ArtistDao_Impl.
            18 -> ArtistDao_Impl.`$r8$lambda$3DFS4bn6fCLeRjrnBPCN7_5pzWI`(connection)
            19 -> ArtistDao_Impl.`$r8$lambda$i_vQQnsKudSG9CNEJ40oKXpxoR8`(connection)
            20 -> ArtistDao_Impl.`$r8$lambda$HzxjRgrlKHhwb8hEI0A030M6pg0`(connection)
            21 -> ArtistDao_Impl.`$r8$lambda$PwyemiimVQhqY_o_YLpr_zGLUBA`(connection)
            22 -> ArtistDao_Impl.`$r8$lambda$P4MvpNR9zC5ZwKkQGo8_zohLGKc`(connection)
            // From 23 on, the target is XyMusicDao_Impl. This includes every id the when does not
            // list, such as 29 or a negative id.
            23 -> XyMusicDao_Impl.`$r8$lambda$Hh2OybLjcHH_SKMmyHO9KFfomUk`(connection)
            24 -> XyMusicDao_Impl.`$r8$lambda$2LoQNlX8N1PwRN52pG9_3eXOffg`(connection)
            25 -> XyMusicDao_Impl.`$r8$lambda$wYgLhlWelPNXDxSFCBjrLuLbDY4`(connection)
            26 -> XyMusicDao_Impl.`$r8$lambda$S1h6ceS9dhgVcU8VqhhQ1PPE_lw`(connection)
            27 -> XyMusicDao_Impl.`$r8$lambda$dPz3zUWMiIcRzAc2X5QhPL63iIE`(connection)
            28 -> XyMusicDao_Impl.`$r8$lambda$tySpGqiXa_Ntsu_dGVF_c2qBxq0`(connection)
            else -> XyMusicDao_Impl.`$r8$lambda$Z1pa68JNCGUhAP8fowyc2JWhiWQ`(connection)
        }
    }
}
