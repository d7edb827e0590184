package live.alist.mpv.musicml.config.recommender

import java.util.TimeZone
import kotlin.math.roundToInt
import kotlin.random.Random
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import live.alist.mpv.musicml.api.client.IDataSourceParentServer
import live.alist.mpv.musicml.localdata.config.DatabaseClient
import live.alist.mpv.musicml.localdata.data.music.XyMusic

/**
 * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
 */
internal const val DAY_MS = 86_400_000L

/**
 * Picks the daily recommended songs, leaving out those of [recentHistoryCache].
 *
 * The candidates are up to [RecommenderConfig.maxCandidates] songs of the server. The taste is
 * read from the favourite songs and the songs played before (play count): their artists, albums
 * and genres weigh each candidate. Songs recommended lately (the recent history) and songs played
 * in the last [RecommenderConfig.recentPlayExcludeDays] days are left out. Of
 * [RecommenderConfig.recommendCount] songs, a share of [RecommenderConfig.explorationRate] are
 * songs that match nothing of the taste. The list is kept in the Room cache (xy_music and
 * xy_daily_recommend_history) and handed out again for the rest of the day.
 */
class DailyRecommender(
    private val db: DatabaseClient,
    private val recentHistoryCache: RecentHistoryCache,
    private val config: RecommenderConfig = RecommenderConfig(),
) {
    private val mutex = Mutex()

    /** Today's recommendation of [server]'s connection: the one made earlier today, else a new one. */
    suspend fun getDailyRecommend(server: IDataSourceParentServer): List<XyMusic> = mutex.withLock {
        val connectionId = server.connectionConfig?.id ?: return emptyList()
        val now = System.currentTimeMillis()
        val dayStart = now - (now + TimeZone.getDefault().getOffset(now)) % DAY_MS
        db.recentHistoryDao.getLatestSongs(connectionId, dayStart).ifEmpty { recommend(server, connectionId, now) }
    }

    /** Makes a new recommendation for [server]'s connection, other songs than the ones of late. */
    suspend fun generate(server: IDataSourceParentServer): List<XyMusic> = mutex.withLock {
        val connectionId = server.connectionConfig?.id ?: return emptyList()
        recommend(server, connectionId, System.currentTimeMillis())
    }

    private suspend fun recommend(server: IDataSourceParentServer, connectionId: Long, now: Long): List<XyMusic> {
        val candidates = server.getMusicList(config.maxCandidates).distinctBy { it.itemId }
        if (candidates.isEmpty()) return emptyList()
        val liked = server.getFavoriteMusicList() + candidates.filter { it.ifFavoriteStatus || it.playedCount > 0 }
        val weights = HashMap<String, Double>()
        liked.forEach { music ->
            val weight = 1.0 + music.playedCount + if (music.ifFavoriteStatus) 2.0 else 0.0
            tasteKeys(music).forEach { weights.merge(it, weight, Double::plus) }
        }
        val playedBefore = now - config.recentPlayExcludeDays * DAY_MS
        val notPlayedLately = candidates.filter { it.lastPlayedDate < playedBefore }
        // When every song was recommended lately (a small library), the recent history is not left out.
        val pool = recentHistoryCache.contains(notPlayedLately).ifEmpty { notPlayedLately }
        val random = Random(now)
        val (matching, others) = pool.map { it to tasteKeys(it).sumOf { key -> weights[key] ?: 0.0 } }
            .partition { it.second > 0.0 }
        val exploreCount = minOf((config.recommendCount * config.explorationRate).roundToInt(), others.size)
        val picked = matching.sortedByDescending { it.second * (1.0 + random.nextDouble()) }
            .take(config.recommendCount - exploreCount).map { it.first }
        val explored = others.map { it.first }.shuffled(random).take(config.recommendCount - picked.size)
        val songs = (picked + explored).shuffled(random)
        recentHistoryCache.addAll(songs, connectionId)
        return songs
    }

    /** What a song tells of the taste: its artists, album and genres. */
    private fun tasteKeys(music: XyMusic): List<String> =
        music.artistIds.ifEmpty { music.artists }.map { "artist:$it" } +
            listOf("album:${music.album}").filter { music.album.isNotEmpty() } +
            music.genreIds.map { "genre:$it" }
}
