/*
 * Looks up a color resource by id through the application instance.
 */
package remix.myplayer.util;

import live.alist.mpv.App;

public abstract class ColorUtil {
  public static int getColor(int id) {
    return App.Companion.getInstance().getColor(id);
  }
}
