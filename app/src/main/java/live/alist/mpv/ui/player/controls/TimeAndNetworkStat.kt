/*
 * Holds three preformatted display strings for the time, network and battery readouts as one
 * value.
 */
package live.alist.mpv.ui.player.controls

data class TimeAndNetworkStat(
  val time: String,
  val network: String,
  val battery: String,
)
