package live.alist.mpv.ui.player

/**
 * Pairs the two values unchanged, giving the shape SeekModeCollector takes.
 */
internal suspend fun combineAbLoop(playlistCount: Int?, abLoopState: PlayerViewModel.ABLoopState): Pair<Int?, PlayerViewModel.ABLoopState> {
    return Pair(playlistCount, abLoopState)
}
