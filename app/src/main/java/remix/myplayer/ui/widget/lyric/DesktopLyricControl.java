/*
 * Holds an icon, an optional content description and a required click action together as one
 * immutable desktop-lyric control.
 */
package remix.myplayer.ui.widget.lyric;

import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.jvm.functions.Function0;

public final class DesktopLyricControl {
    public final Function0 action;
    public final String contentDescription;
    public final ImageVector icon;

    public DesktopLyricControl(ImageVector imageVector, String contentDescription, Function0 action) {
        // Throws NullPointerException right away when action is null; the other two arguments are
        // not checked.
        action.getClass();
        this.icon = imageVector;
        this.contentDescription = contentDescription;
        this.action = action;
    }
}
