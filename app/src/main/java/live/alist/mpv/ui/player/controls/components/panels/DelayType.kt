/*
 * Distinguishes audio delay from subtitle delay with two enum constants.
 */
package live.alist.mpv.ui.player.controls.components.panels

enum class DelayType {
    Audio,
    Subtitle,
}
