/*
 * Holds an icon, its content description and a no-argument callback together as three immutable
 * public fields, set once by the constructor.
 */
package remix.myplayer.ui.widget.common;

import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.jvm.functions.Function0;

public final class AppBarAction {
    public final ImageVector icon;
    public final String contentDescription;
    public final Function0 action;

    public AppBarAction(ImageVector icon, String contentDescription, Function0 action) {
        this.icon = icon;
        this.contentDescription = contentDescription;
        this.action = action;
    }
}
