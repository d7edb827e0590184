package live.alist.mpv.musicml.config.recommender

import live.alist.mpv.musicml.localdata.config.DatabaseClient

/**
 * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
 */
internal const val DAY_MS = 86_400_000L

/**
 * Picks the daily recommended songs, leaving out those of [recentHistoryCache].
 */
class DailyRecommender(
    private val db: DatabaseClient,
    private val recentHistoryCache: RecentHistoryCache,
)
