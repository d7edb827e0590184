/*
 * Captures one String and a classId. invoke passes that string, followed by its argument, to one
 * of thirty static functions across the genre, lyric config, artist, music, player and progress
 * DAO implementations. Most branches treat the argument as an SQLiteConnection, but three expect
 * an SQLiteStatement, so the caller must pass the kind that its classId needs.
 */
package live.alist.mpv.musicml.localdata.dao.album

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import live.alist.mpv.musicml.localdata.dao.genre.XyGenreDao_Impl
import live.alist.mpv.musicml.localdata.dao.lrc.XyLrcConfigDao_Impl
import live.alist.mpv.musicml.localdata.dao.music.ArtistDao_Impl
import live.alist.mpv.musicml.localdata.dao.music.XyMusicDao_Impl
import live.alist.mpv.musicml.localdata.dao.player.XyPlayerDao_Impl
import live.alist.mpv.musicml.localdata.dao.progress.EnableProgressDao_Impl
import live.alist.mpv.musicml.localdata.dao.progress.ProgressDao_Impl

public class AlbumDao_Impl_ExternalSyntheticLambda42(
    val text: String,
    val classId: Int,
) : Function1<Any?, Any?> {
    // Dispatches to the lambda body selected by classId.
    public override fun invoke(p0: Any?): Any? {
        val s = this.text
        return when (classId) {
            // Id 0 is the only AlbumDao_Impl target; every other id reaches a class in another dao
            // package.
            0 -> AlbumDao_Impl.`$r8$lambda$rITAPy_29ngnfyGjNsTKbTsBeNU`(s, p0 as SQLiteConnection)
            1 -> XyGenreDao_Impl.`$r8$lambda$MGu4Xa7AnjCFtNqetn6P0tg0jzs`(s, p0 as SQLiteConnection)
            2 -> XyLrcConfigDao_Impl.`$r8$lambda$AUk_og4y5mrGtkUkgOcSyPSe3y8`(s, p0 as SQLiteConnection)
            // Ids 3 through 9 all go to ArtistDao_Impl, each to a different function.
            3 -> ArtistDao_Impl.`$r8$lambda$lhrKB78DiGSTDpbTSGl_qc4fj5Q`(s, p0 as SQLiteConnection)
            4 -> ArtistDao_Impl.`$r8$lambda$Al7tng5B2_bYHndK9HpZeuc4Ooc`(s, p0 as SQLiteConnection)
            5 -> ArtistDao_Impl.`$r8$lambda$Lgqonj8VP24XPab4eYQX72plbsM`(s, p0 as SQLiteConnection)
            6 -> ArtistDao_Impl.`$r8$lambda$D8HMSW76vL3sCZYBVKkLsH8VLHo`(s, p0 as SQLiteConnection)
            7 -> ArtistDao_Impl.`$r8$lambda$qD6BBw7qocqlqGGuYvb_tRvA8Vs`(s, p0 as SQLiteConnection)
            8 -> ArtistDao_Impl.`$r8$lambda$xKeO_Mqbc7q1VNQtkSo_Xwfu5uc`(s, p0 as SQLiteConnection)
            9 -> ArtistDao_Impl.`$r8$lambda$LdmMp7W035dBCsufsXBEuWrgW_0`(s, p0 as SQLiteConnection)
            // Ids 10 through 20 go to XyMusicDao_Impl, and the expected argument type changes
            // within this range.
            10 -> XyMusicDao_Impl.`$r8$lambda$5jBTzbwXGBRjNioSVB0XTaMQPQA`(s, p0 as SQLiteConnection)
            // Here, and at ids 14 and 16, the argument is cast to SQLiteStatement, so passing a
            // connection throws ClassCastException. The reverse holds for every other id.
            11 -> XyMusicDao_Impl.`$r8$lambda$jEKTN3mxLy5UNpYEniRO3gGqYnM`(s, p0 as SQLiteStatement)
            12 -> XyMusicDao_Impl.`$r8$lambda$mYdH5FdkaER22A2cSZxEoIZBI5A`(s, p0 as SQLiteConnection)
            13 -> XyMusicDao_Impl.`$r8$lambda$fC5Q4BaG4h2uzX_FkfPHw9llZ28`(s, p0 as SQLiteConnection)
            14 -> XyMusicDao_Impl.`$r8$lambda$NqLAIf17t_reXUPOts4Wu7Q8eWU`(s, p0 as SQLiteStatement)
            15 -> XyMusicDao_Impl.`$r8$lambda$EWScYKb4_HLn_avRMg0d0U1fyXA`(s, p0 as SQLiteConnection)
            16 -> XyMusicDao_Impl.`$r8$lambda$EAorVGjUlto_oWz_Erka4wLIDSg`(s, p0 as SQLiteStatement)
            17 -> XyMusicDao_Impl.`$r8$lambda$SrJBi230ijKciNa6ogfqcqHltOc`(s, p0 as SQLiteConnection)
            18 -> XyMusicDao_Impl.`$r8$lambda$S_FHyeDqvz4ttzkzEe8uSc6Z03U`(s, p0 as SQLiteConnection)
            19 -> XyMusicDao_Impl.`$r8$lambda$NrVwzrWisYjD264c2CHuQpo8xHM`(s, p0 as SQLiteConnection)
            20 -> XyMusicDao_Impl.`$r8$lambda$1bPvKXD7D_pVnKuTLA0loY5zojw`(s, p0 as SQLiteConnection)
            // Id 21 is the sole XyPlayerDao_Impl target, and id 22 is the sole
            // EnableProgressDao_Impl target.
            21 -> XyPlayerDao_Impl.`$r8$lambda$wit6vl4j1vHkimbuLyzvgBvYZ3w`(s, p0 as SQLiteConnection)
            22 -> EnableProgressDao_Impl.`$r8$lambda$7nNp2Kw_3B587MMjtds28wAk2wk`(s, p0 as SQLiteConnection)
            // Ids 23 to 28 and the else branch go to ProgressDao_Impl. Any id above 28 or below 0,
            // such as 42 or -1, lands in else instead of failing.
            23 -> ProgressDao_Impl.`$r8$lambda$LGUk_oQ099fIenGvP6JDghyLAAg`(s, p0 as SQLiteConnection)
            24 -> ProgressDao_Impl.`$r8$lambda$rx6XyyqYnI5o3ukVdDOb20nl6uA`(s, p0 as SQLiteConnection)
            25 -> ProgressDao_Impl.`$r8$lambda$Los32XmGwIkRxH5RByVj5Gg5kGA`(s, p0 as SQLiteConnection)
            26 -> ProgressDao_Impl.`$r8$lambda$SWGRto_JxB3yAxcHFDVkDP8aVys`(s, p0 as SQLiteConnection)
            27 -> ProgressDao_Impl.`$r8$lambda$ZgNJvhL44adIcnzS89yomDT6iOc`(s, p0 as SQLiteConnection)
            28 -> ProgressDao_Impl.`$r8$lambda$ocWevbtavVtmyzeYlEcRVrPfHek`(s, p0 as SQLiteConnection)
            else -> ProgressDao_Impl.`$r8$lambda$cT2LrVdW8klZtpPbHY3MDRpwAps`(s, p0 as SQLiteConnection)
        }
    }
}
