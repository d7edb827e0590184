package live.alist.mpv

/**
 * Runs in order; each suspend step returns before the next one starts.
 */
private suspend fun MainActivity.startupSequence() {
    autoStartLastPlayed()
    autoConnectToOpenList()
    autoConnectToNetworks()
}
