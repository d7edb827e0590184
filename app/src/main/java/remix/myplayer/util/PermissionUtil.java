/*
 * Reports whether the app holds the permission it needs to read audio, choosing that permission by
 * the device's Android version.
 */
package remix.myplayer.util;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import live.alist.mpv.App;

public abstract class PermissionUtil {

  /** Whether the permission to read audio on this Android version is granted. */
  public static boolean hasNecessaryPermission() {
    // From Android 13 (TIRAMISU) on, reading audio needs READ_MEDIA_AUDIO; older versions check
    // READ_EXTERNAL_STORAGE instead.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      String[] STORAGE_PERMISSION = new String[] {Manifest.permission.READ_MEDIA_AUDIO};
      // True only when the check against the application context returns PERMISSION_GRANTED.
      return (ContextCompat.checkSelfPermission(App.Companion.getInstance(), STORAGE_PERMISSION[0])
          == PackageManager.PERMISSION_GRANTED);
    } else {
      String[] STORAGE_PERMISSION = new String[] {Manifest.permission.READ_EXTERNAL_STORAGE};
      return (ContextCompat.checkSelfPermission(App.Companion.getInstance(), STORAGE_PERMISSION[0])
          == PackageManager.PERMISSION_GRANTED);
    }
  }
}
