/*
 * Declares an empty interface, a type with no members to implement.
 */
package remix.myplayer.ui.theme;

public interface ThemeController {
}
