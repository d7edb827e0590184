/*
 * Adapts Room's raw-query execution into a function of a SQLiteConnection, so one class can serve
 * several paging sources; each call forwards the same query, DAO implementation and connection to
 * the chosen source's convertRowsLambda and returns its untyped result.
 */
package live.alist.mpv.musicml.localdata.dao.music

import androidx.room.RoomRawQuery
import androidx.sqlite.SQLiteConnection

// Shared row-conversion block; classId selects which paging source's converter runs.
internal class MusicListPageLambda(private val query: RoomRawQuery, private val impl: XyMusicDao_Impl,private val classId:Int) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? {
        // Ids 0 to 4 select the home, album, artist, favorite and by-year converters, in that
        // order.
        return when(classId){
             0->{
                 HomeMusicListPagingSource.convertRowsLambda(query,impl,connection)
             }
             1->{
                 AlbumMusicListPagingSource.convertRowsLambda(query,impl,connection)
             }
             2->{
                 ArtistMusicListPagingSource.convertRowsLambda(query,impl,connection)
             }
             3->{
                 FavoriteMusicListPagingSource.convertRowsLambda(query,impl,connection)
             }
            4->{
                 HomeMusicListByYearPagingSource.convertRowsLambda(query,impl,connection)
            }
            else->{
                // Any other id, such as 5 or -1, reaches the playlist converter, so an unmatched
                // id never throws here.
                PlaylistMusicListPagingSource.convertRowsLambda(query,impl,connection)
            }
        }


    }

}
