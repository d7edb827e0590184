/*
 * Bundles one sample of playback stats: preformatted text fields, numeric CPU, GPU-estimate and
 * network values, a network history list, and battery strings.
 */
package live.alist.mpv.ui.player.controls

internal data class CustomStatsSnapshot(
    val fileName: String,
    val renderContext: String,
    val cache: String,
    val fps: String,
    val droppedFrames: String,
    val video: String,
    val audio: String,
    val cpuPercent: Float,
    val gpuEstimatePercent: Float,
    val networkText: String,
    val networkMbps: Float,
    val networkHistory: List<Float>,
    val batteryPercentText: String,
    val batteryRateText: String,
)
