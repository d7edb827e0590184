/*
 * Registers the Room database as one Koin singleton and exposes each DAO as its own singleton
 * taken from that database, so all DAOs share its connections.
 */
package live.alist.mpv.di

import androidx.room.Room
import live.alist.mpv.database.MpvExDatabase
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * The Room database (file mpvex.db) and its DAOs.
 */
val databaseModule = module {
    single {
        // Room opens the database lazily, so the mpvex.db file is created or opened on first use
        // rather than here.
        Room.databaseBuilder(androidContext(), MpvExDatabase::class.java, "mpvex.db").build()
    }
    single { get<MpvExDatabase>().videoDataDao() }
    single { get<MpvExDatabase>().recentlyPlayedDao() }
    single { get<MpvExDatabase>().externalSubtitleDao() }
    single { get<MpvExDatabase>().videoMetadataDao() }
    single { get<MpvExDatabase>().networkConnectionDao() }
    single { get<MpvExDatabase>().playlistDao() }
    single { get<MpvExDatabase>().recentNetworkPlaybackDao() }
    single { get<MpvExDatabase>().videoBookmarkDao() }
    single { get<MpvExDatabase>().networkFavoriteDao() }
    single { get<MpvExDatabase>().danmakuServerDao() }
}
