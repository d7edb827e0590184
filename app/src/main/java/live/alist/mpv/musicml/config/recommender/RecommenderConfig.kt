package live.alist.mpv.musicml.config.recommender

/**
 * Immutable tuning defaults; override single fields with copy().
 */
data class RecommenderConfig(
    /** 排除最近 N 天播放过的歌 */
    val recentPlayExcludeDays: Long = 3L,
    /** 每批推荐歌曲数 */
    val recommendCount: Int = 50,
    /** 探索新歌比例 (0.0~1.0) */
    val explorationRate: Double = 0.15,
    /** 候选集上限 */
    val maxCandidates: Int = 400,
)
