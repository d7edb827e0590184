package live.alist.mpv.musicml.ui.screens

/**
 * Private, so only code in this file can use it.
 */
private enum class ScreenType {
    SELECT_DATA_SOURCE,
    INPUT_DATA,
    SELECT_ADDRESS,
    LOGIN
}
