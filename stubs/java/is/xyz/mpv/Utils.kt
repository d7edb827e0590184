// Stand-in for is.xyz.mpv.Utils of the native mpv library's Android wrapper: only prettyTime,
// the time text the player shows (m:ss, or h:mm:ss from one hour on).
package `is`.xyz.mpv

object Utils {
    fun prettyTime(d: Int, sign: Boolean = false): String {
        val prefix = if (d < 0) "-" else if (sign) "+" else ""
        val total = kotlin.math.abs(d)
        val hours = total / 3600
        val minutes = total % 3600 / 60
        val seconds = total % 60
        return if (hours > 0) "%s%d:%02d:%02d".format(prefix, hours, minutes, seconds)
        else "%s%02d:%02d".format(prefix, minutes, seconds)
    }
}
