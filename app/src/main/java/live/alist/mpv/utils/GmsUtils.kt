package live.alist.mpv.utils

import android.content.Context
import android.content.pm.PackageManager

object GmsUtils {
    private const val GMS_PACKAGE = "com.google.android.gms"

    /** True only when Google Play services is installed and enabled on the device. */
    fun isGmsAvailable(context: Context): Boolean = try {
        context.packageManager.getApplicationInfo(GMS_PACKAGE, 0).enabled
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
