/*
 * Names the red, green and blue channels, each with a one-letter label.
 */
package remix.myplayer.ui.dialog

enum class ColorSpace(val text: String) {
    Red("R"),
    Green("G"),
    Blue("B")
}
