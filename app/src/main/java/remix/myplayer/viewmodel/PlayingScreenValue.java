/*
 * Two states a playing screen can take: hidden or expanded.
 */
package remix.myplayer.viewmodel;

public enum PlayingScreenValue {
    Hidden,
    Expanded
}
