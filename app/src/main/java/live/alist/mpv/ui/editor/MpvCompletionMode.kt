/*
 * Selects which completion set the mpv completion provider offers.
 */
package live.alist.mpv.ui.editor

enum class MpvCompletionMode {
    SCRIPT,
    MPV_CONF,
    INPUT_CONF,
}
