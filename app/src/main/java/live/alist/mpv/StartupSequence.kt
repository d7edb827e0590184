/*
 * Runs three suspending MainActivity startup steps strictly in the order written.
 */
package live.alist.mpv

internal suspend fun MainActivity.startupSequence() {
    autoStartLastPlayed()
    autoConnectToOpenList()
    autoConnectToNetworks()
}
