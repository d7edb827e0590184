package live.alist.mpv.musicml.config.recommender

/**
 * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
 */
internal const val DAY_MS = 86_400_000L
